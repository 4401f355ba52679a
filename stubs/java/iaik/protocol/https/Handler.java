/*
 * Stand-in for the https URL handler of the IAIK SSL library, written for this project: the JVM
 * takes it when java.protocol.handler.pkgs names iaik.protocol.
 */
package iaik.protocol.https;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class Handler extends URLStreamHandler {

	protected URLConnection openConnection(URL url) {
		return new HttpsURLConnection(url);
	}

	protected int getDefaultPort() {
		return 443;
	}
}
