/*
 * Stand-in for org.ksoap2.transport.HttpTransportSE (ksoap2-android SOAP client), which no registry
 * serves here. Written from its callers in this app (utils/KsoapUtils): only what they use.
 */
package org.ksoap2.transport;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts a SOAP 1.1 envelope to a URL with HttpURLConnection and parses the reply into the
 * envelope's bodyIn. Refused connections surface as java.net.ConnectException, other transport
 * errors, HTTP error statuses and SOAP Faults as IOException, malformed XML as
 * XmlPullParserException.
 */
public class HttpTransportSE {

    private static final int TIMEOUT_MS = 20000;

    public String url;
    /** When set, call() keeps the request and reply texts in requestDump and responseDump. */
    public boolean debug;
    public String requestDump;
    public String responseDump;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);

        ByteArrayOutputStream request = new ByteArrayOutputStream();
        XmlSerializer writer = factory.newSerializer();
        writer.setOutput(request, "UTF-8");
        envelope.write(writer);
        writer.flush();
        byte[] requestData = request.toByteArray();
        if (debug) {
            requestDump = new String(requestData, "UTF-8");
        }

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // SOAP 1.1 headers are sent for every envelope, where ksoap2 sends
            // application/soap+xml and no SOAPAction for a 1.2 envelope, and also sets a
            // User-Agent and a gzip Accept-Encoding.
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            connection.setRequestProperty("SOAPAction", soapAction);
            connection.setFixedLengthStreamingMode(requestData.length);
            OutputStream out = connection.getOutputStream();
            out.write(requestData);
            out.close();

            int status = connection.getResponseCode();
            boolean failed = status >= 400;
            InputStream in = failed ? connection.getErrorStream() : connection.getInputStream();
            byte[] replyData = in == null ? new byte[0] : readAll(in);
            if (debug) {
                responseDump = new String(replyData, "UTF-8");
            }

            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new ByteArrayInputStream(replyData), null);
            if (failed) {
                // A SOAP Fault in the error reply is thrown by parse() with its faultstring.
                try {
                    envelope.parse(parser);
                } catch (XmlPullParserException e) {
                    // not a SOAP reply: report the status below
                }
                // Status errors surface as a plain IOException, where ksoap2 uses its
                // HttpResponseException subclass, which carries the status code.
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            envelope.parse(parser);
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toByteArray();
        } finally {
            in.close();
        }
    }
}
