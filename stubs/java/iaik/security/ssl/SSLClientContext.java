/*
 * Stand-in for the client TLS context of the IAIK SSL library, written for this project: the
 * JVM's default TLS context, which trusts what javax.net.ssl.trustStore holds.
 */
package iaik.security.ssl;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public class SSLClientContext {
	private final SSLContext context;

	public SSLClientContext() {
		try {
			context = SSLContext.getDefault();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The JDK context that the connection hands on to. */
	public SSLContext getSSLContext() {
		return context;
	}
}
