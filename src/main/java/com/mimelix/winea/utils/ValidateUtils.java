/*
 * Static input checks: phone number against four patterns, email shape, QQ as 6 to 11 digits, and
 * password rules for length, confirmation match and no spaces. Each pattern is compiled anew on
 * every call. A null argument makes any check throw a NullPointerException.
 */
package com.mimelix.winea.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidateUtils {
	public static boolean validateTelFormat(String tel) {
		String MOBILE = "^1(3[0-9]|5[0-235-9]|8[0235-9]|7[0-9])\\d{8}$";
		/**
		 * 移动电话正则
		 */
		String CM = "^1(34[0-8]|(3[5-9]|5[01567-9]|8[25678]|7[0-9])\\d)\\d{7}$";
		/**
		 * 联通电话正则
		 */
		String CU = "^1(3[0-3]|5[2356]|8[01569])\\d{8}$";
		/**
		 * 电信电话正则
		 */
		String CT = "^1((33|53|8[09])[0-9]|349)\\d{7}$";
		Pattern pMOBILE = Pattern.compile(MOBILE);
		Pattern pCM = Pattern.compile(CM);
		Pattern pCU = Pattern.compile(CU);
		Pattern pCT = Pattern.compile(CT);
		Matcher mMOBILE = pMOBILE.matcher(tel);
		Matcher mCM = pCM.matcher(tel);
		Matcher mCU = pCU.matcher(tel);
		Matcher mCT = pCT.matcher(tel);
		// A number passes if any one pattern accepts it. For example, 18112345678 fails MOBILE (8
		// is not followed by 1 there) but passes CU. The ^ and $ anchors make find() a full match.
		if (mMOBILE.find() || mCM.find() || mCU.find() || mCT.find()) {
			return true;
		}
		return false;
	}

	public static boolean validateEmail(String email) {
		// Runs of letters and digits joined by single separators, two characters at least. Each run
		// can be read one way only, so a long run without '@' fails at once.
		String MAIL = "^(?![a-z0-9A-Z]@)[a-z0-9A-Z]+([-|_.][a-z0-9A-Z]+)*@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
		Pattern pattern = Pattern.compile(MAIL);
		Matcher matcher = pattern.matcher(email);
		return matcher.find();
	}

	public static boolean validateQQ(String qq) {
		// For example, "12345" fails, "123456" passes, and a 12-digit string fails.
		String QQ = "^\\d{6,11}$";
		Pattern pQQ = Pattern.compile(QQ);
		Matcher mQQ = pQQ.matcher(qq);
		return mQQ.find();
	}

	/**
	 * Checks length only, for both fields. Whether they match is left to verifyPassword.
	 */
	public static boolean verifyPasswordLength(String mPswdStr, String mPswdConfirmStr) {
		return mPswdStr.length() >= 6 && mPswdConfirmStr.length() >= 6;
	}

	public static boolean verifyPassword(String mPswdStr, String mPswdConfirmStr) {
		return mPswdStr.equals(mPswdConfirmStr);
	}

	public static boolean validatePasswordLength(String hp_password) {
		return hp_password.length() >= 6;
	}

	public static boolean validatePasswordFormat(String hp_password) {
		// validatePassword is true when a space is present, hence the negation. For example, "abc
		// 123" is 7 characters but fails, while "abc123" passes.
		return validatePasswordLength(hp_password) && !validatePassword(hp_password);
	}

	public static boolean validatePassword(String hp_password) {
		return hp_password.contains(" ");
	}
}
