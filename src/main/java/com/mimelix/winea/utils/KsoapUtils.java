/*
 * Sends SOAP 1.1 requests in .NET style to Constant.URL_WEBSERVICE, using the namespace plus the
 * method name as the SOAP action. Both sendRequest overloads block the caller. call instead runs
 * the request on a shared thread pool and hands the result back to a callback through a Handler.
 * All three take the reply text between the first '=' and the last ';' of the response object's
 * string form.
 */
package com.mimelix.winea.utils;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.mimelix.winea.WineAApplication;
import com.mimelix.winea.commons.Constant;

import java.io.IOException;
import java.net.ConnectException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class KsoapUtils {

	/**
	 * Static, so all call() requests share these 10 threads; an eleventh concurrent request waits
	 * in the queue.
	 */
	private static final ExecutorService executorService = Executors.newFixedThreadPool(10);

	/**
	 * Blocks on network I/O and passes network and parse errors on to the caller, so it must run
	 * off the main thread.
	 */
	public static String sendRequest(String methodName, Property... propertys) throws IOException, XmlPullParserException {
		SoapObject soapObject = new SoapObject("http://www.service.example/", methodName);
		for (Property p : propertys) {
			// Parameters are added in the order given, which is the order they appear in the
			// request body.
			soapObject.addProperty(p.getName(), p.getValue());
		}
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = soapObject;
		envelope.dotNet = true;
		envelope.setOutputSoapObject(soapObject);
		HttpTransportSE ht = new HttpTransportSE(Constant.URL_WEBSERVICE);
		ht.debug = true;
		// The SOAP action must match the service's namespace plus the method name, or the server
		// will not route the request.
		ht.call("http://www.service.example/" + methodName, envelope);
		// No reply body, or a fault in its place, gives null.
		if (!(envelope.bodyIn instanceof SoapObject)) return null;
		SoapObject response = (SoapObject) envelope.bodyIn;
		// For a reply printed as GetXResponse{GetXResult=abc; } this returns abc. A value that
		// itself holds '=' is kept whole, since the cut starts at the first '='.
		return response.toString().substring(response.toString().indexOf("=") + 1, response.toString().lastIndexOf(";"));
	}

	/**
	 * Network and parse errors are swallowed here, so this returns null when no response body
	 * arrived or it held a fault.
	 */
	public static String sendRequest(String methodName) {
		SoapObject soapObject = new SoapObject("http://www.service.example/", methodName);
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = soapObject;
		envelope.dotNet = true;
		envelope.setOutputSoapObject(soapObject);
		HttpTransportSE ht = new HttpTransportSE(Constant.URL_WEBSERVICE);
		ht.debug = true;
		// Failures are only printed, then the code falls through to the bodyIn check, which yields
		// null.
		try {
			ht.call("http://www.service.example/" + methodName, envelope);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		SoapObject response = envelope.bodyIn instanceof SoapObject ? (SoapObject) envelope.bodyIn : null;
		String ret = null;
		if (response != null) {
			ret = response.toString().substring(response.toString().indexOf("=") + 1, response.toString().lastIndexOf(";"));
		}
		return ret;
	}

	/**
	 * With no network it only shows a toast, and the callback is never invoked. Property names and
	 * values are written to the log.
	 */
	public static void call(final String methodName, final soapCallBack soapCallBack, Property... properties) {
		if (NetworkUtils.isNetworkConnected(WineAApplication.getContext())) {
			final HttpTransportSE httpTransportSE = new HttpTransportSE(Constant.URL_WEBSERVICE);
			SoapObject soapObject = new SoapObject("http://www.service.example/", methodName);

			for (Property p : properties) {
				soapObject.addProperty(p.getName(), p.getValue());
				Log.i("Property", " name= " + p.getName() + ", value=" + p.getValue());
			}

			final SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			soapEnvelope.setOutputSoapObject(soapObject);
			soapEnvelope.dotNet = true;

			httpTransportSE.debug = true;
			// Built without a Looper argument, the Handler binds to the calling thread's looper.
			// So call() needs a thread with a Looper, and the callback runs on that thread.
			final Handler mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					String obj = (String) msg.obj;
					soapCallBack.callBack(obj);
				}
			};

			executorService.submit(new Runnable() {
				@Override
				public void run() {
					String result = null;
					try {
						httpTransportSE.call("http://www.service.example/" + methodName, soapEnvelope);
						if (soapEnvelope.getResponse() != null) {
							SoapObject response = (SoapObject) soapEnvelope.bodyIn;
							// When the text lacks '=' or ';', the whole response string is passed
							// on uncut.
							if (response.toString().contains("=") & response.toString().contains(";")) {
								result = response.toString().substring(response.toString().indexOf("=") + 1, response.toString().lastIndexOf(";"));
							}else {
								result = response.toString();
							}
							Log.i(methodName, "网络访问成功 " + result.substring(9,13));
						}
					} catch (ConnectException e) {
						e.printStackTrace();
						Log.e("net", "run: 无网络连接+++++++++++++++++++++++++++++++++++++++++++++++++++无网络连接+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ ");
					} catch (IOException e) {
						e.printStackTrace();
					} catch (XmlPullParserException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// Runs on success and on every caught failure, so once the request is
						// submitted the callback fires once, with null on failure.
						mHandler.sendMessage(mHandler.obtainMessage(0, result));
					}
				}
			});
		} else {
			Toast.makeText(WineAApplication.getContext(), "无网络连接", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Receives the extracted reply text, or null when the request failed.
	 */
	public interface soapCallBack {
		void callBack(String result);
	}
}
