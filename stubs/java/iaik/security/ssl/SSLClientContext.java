/*
 * Stand-in for the client TLS context of the IAIK SSL library, written for this project: a JDK
 * TLS context that trusts only the certificates added to it (none added, no server is trusted).
 */
package iaik.security.ssl;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class SSLClientContext {
	private final KeyStore fidati;

	public SSLClientContext() {
		try {
			fidati = KeyStore.getInstance(KeyStore.getDefaultType());
			fidati.load(null, null);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Adds a certificate that the server's chain may end in. */
	public void addTrustedCertificate(X509Certificate certificate) {
		try {
			fidati.setCertificateEntry("fidato" + fidati.size(), certificate);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The JDK context that the connection hands on to. */
	public SSLContext getSSLContext() {
		try {
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(fidati);
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, tmf.getTrustManagers(), null);
			return context;
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}
}
