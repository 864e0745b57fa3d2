/*
 * Stand-in for the ksoap2 library, which no registry here serves: only the members the app calls,
 * doing real SOAP 1.1 over HTTP.
 */
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Posts the envelope's SoapObject as a SOAP 1.1 request to the URL, with the SOAPAction header, and
 * reads the answer's body into the envelope. A SOAP fault or an answer that is no envelope ends in
 * an IOException.
 */
public class HttpTransportSE {

	private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	public void call(String soapAction, SoapEnvelope envelope) throws IOException {
		byte[] request = write((SoapObject) envelope.bodyOut).getBytes("UTF-8");
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
		connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
		OutputStream out = connection.getOutputStream();
		out.write(request);
		out.close();
		int status = connection.getResponseCode();
		InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
		ByteArrayOutputStream answer = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; in != null && (n = in.read(buffer)) > 0;) {
			answer.write(buffer, 0, n);
		}
		connection.disconnect();
		Element body;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element root = factory.newDocumentBuilder()
					.parse(new ByteArrayInputStream(answer.toByteArray())).getDocumentElement();
			body = firstChild(root, "Body");
		} catch (Exception e) {
			throw new IOException("HTTP status " + status + ": the answer is no SOAP envelope", e);
		}
		Element first = body == null ? null : firstChild(body, null);
		if (first == null) {
			throw new IOException("HTTP status " + status + ": the SOAP body is empty");
		}
		if ("Fault".equals(first.getLocalName())) {
			Element fault = firstChild(first, "faultstring");
			throw new IOException(fault == null ? "SOAP fault" : fault.getTextContent());
		}
		envelope.bodyIn = read(first, true);
	}

	private static String write(SoapObject request) {
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
				.append("<soap:Envelope xmlns:soap=\"").append(SOAP_NS).append("\"><soap:Body>")
				.append('<').append(request.getName()).append(" xmlns=\"")
				.append(escape(request.getNamespace())).append("\">");
		for (int i = 0; i < request.getPropertyCount(); i++) {
			String name = request.getPropertyName(i);
			Object value = request.getProperty(i);
			xml.append('<').append(name).append('>').append(escape(value == null ? "" : value.toString()))
					.append("</").append(name).append('>');
		}
		return xml.append("</").append(request.getName()).append("></soap:Body></soap:Envelope>").toString();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** The first child element, of the given local name when one is given. */
	private static Element firstChild(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		return null;
	}

	/** An element with child elements becomes a SoapObject of them, one with text a SoapPrimitive. */
	private static Object read(Element element, boolean object) {
		if (!object && firstChild(element, null) == null) {
			return new SoapPrimitive(element.getTextContent());
		}
		SoapObject result = new SoapObject(element.getNamespaceURI(), element.getLocalName());
		for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				result.addProperty(n.getLocalName(), read((Element) n, false));
			}
		}
		return result;
	}
}
