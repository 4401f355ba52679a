/*
 * Stand-in for the HTTPS connection of the IAIK SSL library, written for this project: an
 * org.w3c HttpURLConnection whose TLS context comes from an iaik SSLClientContext.
 */
package iaik.protocol.https;

import java.net.URL;

import iaik.security.ssl.SSLClientContext;

public class HttpsURLConnection extends org.w3c.www.protocol.http.HttpURLConnection {

	public HttpsURLConnection(URL url) {
		super(url);
	}

	public void setSSLContext(SSLClientContext context) {
		sslContext = context.getSSLContext();
	}
}
