/*
 * Stand-in for org.ksoap2.serialization.SoapSerializationEnvelope (ksoap2-android SOAP client),
 * which no registry serves here. Written from its callers in this app (utils/KsoapUtils).
 */
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

/**
 * Writes a SoapObject as the method element with one child element per property (children in the
 * method's namespace, as .NET services expect), and reads the reply's first Body element into a
 * SoapObject. A SOAP Fault in the reply is thrown as an IOException carrying its faultstring.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    /** Kept for the callers; children are always written in the method's namespace. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    /**
     * The value of the reply's first property, or null when there is no reply or no property.
     */
    public Object getResponse() {
        // With several properties only the first comes back, where ksoap2 returns a Vector of all
        // of them.
        if (bodyIn instanceof SoapObject && ((SoapObject) bodyIn).getPropertyCount() > 0) {
            return ((SoapObject) bodyIn).getProperty(0);
        }
        return null;
    }

    @Override
    public void writeBody(XmlSerializer writer) throws IOException {
        if (!(bodyOut instanceof SoapObject)) {
            return;
        }
        SoapObject method = (SoapObject) bodyOut;
        String ns = method.getNamespace();
        writer.setPrefix("", ns);
        writer.startTag(ns, method.getName());
        for (int i = 0; i < method.getPropertyCount(); i++) {
            Object value = method.getProperty(i);
            // No xsi:type attribute is written on the property elements, unlike ksoap2 when
            // implicitTypes is not set.
            writer.startTag(ns, method.getPropertyName(i));
            if (value != null) {
                writer.text(value.toString());
            }
            writer.endTag(ns, method.getPropertyName(i));
        }
        writer.endTag(ns, method.getName());
    }

    @Override
    public void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        if (parser.nextTag() == XmlPullParser.END_TAG) {
            return; // empty Body
        }
        // A Fault is thrown here as a plain IOException, where ksoap2 stores it in bodyIn as a
        // SoapFault for getResponse to throw.
        if ("Fault".equals(parser.getName()) && ENV.equals(parser.getNamespace())) {
            String faultString = "SOAP Fault";
            Object fault = readElement(parser);
            if (fault instanceof SoapObject) {
                SoapObject f = (SoapObject) fault;
                for (int i = 0; i < f.getPropertyCount(); i++) {
                    if ("faultstring".equals(f.getPropertyName(i))) {
                        faultString = String.valueOf(f.getProperty(i));
                    }
                }
            }
            throw new IOException(faultString);
        }
        Object body = readElement(parser);
        bodyIn = body instanceof SoapObject ? body
                : new SoapObject(parser.getNamespace(), parser.getName());
    }

    /**
     * Reads the element the parser is on: a SoapObject when it has child elements, else its text.
     */
    private static Object readElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
        StringBuilder text = new StringBuilder();
        while (true) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                String childName = parser.getName();
                object.addProperty(childName, readElement(parser));
            } else if (event == XmlPullParser.TEXT || event == XmlPullParser.CDSECT
                    || event == XmlPullParser.ENTITY_REF) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                break;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document", parser, null);
            }
        }
        // Text-only elements come back as a String, where ksoap2 gives a SoapPrimitive.
        return object.getPropertyCount() > 0 ? object : text.toString();
    }
}
