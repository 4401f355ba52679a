/*
 * Stand-in for the HttpURLConnection of the W3C HTTP client (Jigsaw), written for this project:
 * the real class cannot be extended from iaik.protocol.https. It does the work by handing the
 * request on to the JDK's java.net.http.HttpClient, with the TLS context set by the subclass
 * (the JVM's default otherwise) and the proxy named by https.proxyHost/https.proxyPort.
 */
package org.w3c.www.protocol.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.net.ProxySelector;
import java.net.URL;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

public class HttpURLConnection extends java.net.HttpURLConnection {
	/** TLS context of the connection; null takes the JVM's default. */
	protected SSLContext sslContext = null;
	private ByteArrayOutputStream body = null;
	private HttpResponse<InputStream> response = null;

	protected HttpURLConnection(URL url) {
		super(url);
	}

	/** Sends the request once, with what was written to the output stream as its body. */
	public void connect() throws IOException {
		if (response != null) return;
		HttpClient.Builder client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1);
		try {
			client.sslContext(sslContext != null ? sslContext : SSLContext.getDefault());
		} catch (NoSuchAlgorithmException e) {
			throw new IOException(e);
		}
		String proxyHost = System.getProperty("https.proxyHost", "");
		if (!proxyHost.equals("")) {
			client.proxy(ProxySelector.of(new InetSocketAddress(proxyHost,
					Integer.parseInt(System.getProperty("https.proxyPort", "443")))));
		}
		HttpRequest.Builder request;
		try {
			request = HttpRequest.newBuilder(url.toURI());
		} catch (java.net.URISyntaxException e) {
			throw new IOException(e);
		}
		request.method(method, body == null ? HttpRequest.BodyPublishers.noBody()
				: HttpRequest.BodyPublishers.ofByteArray(body.toByteArray()));
		for (Map.Entry<String, List<String>> header : getRequestProperties().entrySet()) {
			for (String value : header.getValue()) request.header(header.getKey(), value);
		}
		try {
			response = client.build().send(request.build(), HttpResponse.BodyHandlers.ofInputStream());
		} catch (InterruptedException e) {
			throw new IOException(e);
		}
		responseCode = response.statusCode();
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}

	/** The answer's body, whatever the status. */
	public InputStream getInputStream() throws IOException {
		connect();
		return response.body();
	}

	public OutputStream getOutputStream() throws IOException {
		if (!doOutput) throw new ProtocolException("output not enabled: call setDoOutput(true)");
		if (body == null) body = new ByteArrayOutputStream();
		return body;
	}

	public int getResponseCode() throws IOException {
		connect();
		return responseCode;
	}

	public boolean usingProxy() {
		return !System.getProperty("https.proxyHost", "").equals("");
	}
}
