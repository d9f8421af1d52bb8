/*
 * Drives a verification-code button: while counting it is unclickable and shows the seconds left,
 * and on finish it is clickable again with the send-code label.
 */
package com.mimelix.winea.commons;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * 倒计时器
 */

public class TimeCountDown extends CountDownTimer {
    /**
     * Set only by the three-argument constructor; the two-argument one leaves it null.
     */
    private Button button;
    public TimeCountDown(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
    public TimeCountDown(long millisInFuture, long countDownInterval, Button button) {
        this(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        // Integer division floors, so 59,999 ms left shows 59.
        button.setText(millisUntilFinished / 1000 + "秒后可再次获取");
    }

    @Override
    public void onFinish() {
        button.setClickable(true);
        button.setText("发送验证码");
    }
}
