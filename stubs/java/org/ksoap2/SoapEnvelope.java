/*
 * Stand-in for org.ksoap2.SoapEnvelope (ksoap2-android SOAP client), which no registry serves here.
 * Written from its callers in this app (utils/KsoapUtils): only what they use, SOAP 1.1 only.
 */
package org.ksoap2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

/**
 * A SOAP 1.1 envelope: writes bodyOut into an Envelope/Body and reads a reply's Body into bodyIn.
 * Subclasses say how the body content is written and read.
 */
public class SoapEnvelope {

    /** SOAP 1.1, the only version this stand-in speaks. */
    public static final int VER11 = 110;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String XSD = "http://www.w3.org/2001/XMLSchema";

    /** What the reply's Body held, set by parse(). */
    public Object bodyIn;
    /** What the request's Body holds. */
    public Object bodyOut;
    public int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /**
     * Writes the whole request document.
     */
    public void write(XmlSerializer writer) throws IOException {
        writer.startDocument("UTF-8", null);
        writer.setPrefix("xsi", XSI);
        writer.setPrefix("xsd", XSD);
        writer.setPrefix("soap", ENV);
        writer.startTag(ENV, "Envelope");
        // Unlike the library, which writes an empty Header element before the Body, this stub
        // writes only the Body.
        writer.startTag(ENV, "Body");
        writeBody(writer);
        writer.endTag(ENV, "Body");
        writer.endTag(ENV, "Envelope");
        writer.endDocument();
    }

    /**
     * Writes the Body's content; the plain envelope writes nothing.
     */
    public void writeBody(XmlSerializer writer) throws IOException {
    }

    /**
     * Reads a reply document: skips any Header, then hands the Body to parseBody.
     */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        parser.require(XmlPullParser.START_TAG, ENV, "Envelope");
        parser.nextTag();
        if ("Header".equals(parser.getName()) && ENV.equals(parser.getNamespace())) {
            // This stub discards the Header, where the library reads its elements into headerIn.
            skip(parser);
            parser.nextTag();
        }
        parser.require(XmlPullParser.START_TAG, ENV, "Body");
        // The library then requires the Body and Envelope end tags; this stub stops after
        // parseBody.
        parseBody(parser);
    }

    /**
     * Reads the Body's content, starting on the Body start tag; the plain envelope skips it.
     */
    public void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        skip(parser);
    }

    /**
     * Skips the element whose start tag the parser is on, through its end tag.
     */
    protected static void skip(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int event = parser.next();
            if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                throw new XmlPullParserException("unexpected end of document", parser, null);
            }
        }
    }
}
