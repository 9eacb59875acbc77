package org.ksoap2.serialization;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Stand-in for ksoap2's SOAP 1.1 envelope: writes headerOut and the SoapObject set as the body,
 * and parses a reply into SoapObjects and SoapPrimitives. A nil element becomes null, an element
 * with child elements a SoapObject named "anyType", an empty one an empty SoapObject "anyType",
 * and any other a SoapPrimitive of its text. A SOAP fault is thrown as an IOException.
 */
public class SoapSerializationEnvelope {
	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	public SoapObject headerOut;
	public Object bodyOut;
	public Object bodyIn;

	public void setOutputSoapObject(SoapObject soapObject) {
		bodyOut = soapObject;
	}

	/** The single child of the response element, such as its "out". */
	public Object getResponse() {
		SoapObject response = (SoapObject) bodyIn;
		return response.getPropertyCount() == 0 ? null : response.getProperty(0);
	}

	public String toXml() {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<v:Envelope xmlns:i=\"").append(XSI).append("\" xmlns:v=\"").append(ENV).append("\">");
		if (headerOut != null) {
			sb.append("<v:Header>");
			write(sb, headerOut.getName(), headerOut);
			sb.append("</v:Header>");
		}
		sb.append("<v:Body>");
		write(sb, ((SoapObject) bodyOut).getName(), bodyOut);
		return sb.append("</v:Body></v:Envelope>").toString();
	}

	private static void write(StringBuilder sb, String name, Object value) {
		if (value == null) {
			sb.append('<').append(name).append(" i:nil=\"true\" />");
		} else if (value instanceof SoapObject) {
			SoapObject o = (SoapObject) value;
			sb.append('<').append(name);
			if (o.getNamespace() != null) {
				sb.append(" xmlns=\"").append(escape(o.getNamespace())).append('"');
			}
			sb.append('>');
			for (int i = 0; i < o.getPropertyCount(); i++) {
				write(sb, o.getPropertyName(i), o.getProperty(i));
			}
			sb.append("</").append(name).append('>');
		} else {
			sb.append('<').append(name).append('>').append(escape(value.toString()))
					.append("</").append(name).append('>');
		}
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	public void parse(InputStream in) throws IOException {
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(in, null);
			while (parser.next() != XmlPullParser.END_DOCUMENT) {
				if (parser.getEventType() == XmlPullParser.START_TAG && "Body".equals(parser.getName())) {
					parser.nextTag();
					String name = parser.getName();
					Object body = read(parser);
					if ("Fault".equals(name)) {
						SoapObject fault = (SoapObject) body;
						throw new IOException(fault.hasProperty("faultstring")
								? fault.getPropertyAsString("faultstring") : "SOAP fault");
					}
					bodyIn = body;
					return;
				}
			}
			throw new IOException("no SOAP body in the reply");
		} catch (XmlPullParserException e) {
			throw new IOException(e);
		}
	}

	/** Reads the element the parser is on, up to and including its end tag. */
	private static Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
		if ("true".equals(parser.getAttributeValue(XSI, "nil"))) {
			while (parser.next() != XmlPullParser.END_TAG) {
			}
			return null;
		}
		SoapObject object = new SoapObject(parser.getNamespace(), "anyType");
		StringBuilder text = new StringBuilder();
		boolean children = false;
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.START_TAG) {
				children = true;
				String name = parser.getName();
				object.addProperty(name, read(parser));
			} else if (parser.getEventType() == XmlPullParser.TEXT) {
				text.append(parser.getText());
			}
		}
		return children || text.length() == 0 ? object : new SoapPrimitive(text.toString());
	}
}
