package talvalix.V9TJS000.sicurezza;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collection;

/**
 * Ambiente di sicurezza dell'utente: un file PKCS12 i cui certificati non hanno password,
 * mentre le chiavi private conservano la propria.
 */
public class GestoreKeystore {
	/** L'ambiente di sicurezza non esiste. */
	public static final int KEYSTORE_ASSENTE = 1;
	/** Il file dei certificati manca o non si puo' leggere. */
	public static final int FILE_CERT_ILLEGGIBILE = 2;
	/** Il file non contiene certificati. */
	public static final int NESSUN_CERTIFICATO = 3;
	/** L'ambiente di sicurezza non si puo' leggere o salvare. */
	public static final int KEYSTORE_ILLEGGIBILE = 4;
	private String fileKeystore = "";
/**
 * @param fileKeystore percorso dell'ambiente di sicurezza
 */
public GestoreKeystore(String fileKeystore) {
	this.fileKeystore = fileKeystore;
}
/**
 * Importa come certificati fidati tutti i certificati X.509 del file (PEM o DER) e salva
 * l'ambiente di sicurezza; le chiavi private e le voci gia' presenti restano invariate.
 * @param fileCert file dei certificati
 */
public void importFileCert(String fileCert) throws GestoreKeyStoreException {
	// The keystore is checked before the certificate file is opened, so a missing keystore is
	// reported first even when the certificate file is also bad.
	if (!new File(fileKeystore).isFile()) {
		throw new GestoreKeyStoreException(KEYSTORE_ASSENTE,
			"L'ambiente di sicurezza " + fileKeystore + " non esiste: deve essere generato");
	}
	Collection<? extends Certificate> certificati;
	try (InputStream in = new FileInputStream(fileCert)) {
		// Reads every certificate in the file, not just the first.
		certificati = CertificateFactory.getInstance("X.509").generateCertificates(in);
	} catch (IOException e) {
		throw new GestoreKeyStoreException(FILE_CERT_ILLEGGIBILE,
			"Il file dei certificati " + fileCert + " non e' leggibile");
	} catch (GeneralSecurityException e) {
		// A file that cannot be parsed is treated like an empty one and reported as
		// NESSUN_CERTIFICATO.
		certificati = null;
	}
	if (certificati == null || certificati.isEmpty()) {
		throw new GestoreKeyStoreException(NESSUN_CERTIFICATO,
			"Il file " + fileCert + " non contiene certificati");
	}
	try {
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(fileKeystore)) {
			// Loaded with a null password, as the certificates carry none; private key entries
			// stay as stored.
			ks.load(in, null);
		}
		for (Certificate c : certificati) {
			// The cast holds because the factory was created for X.509.
			X509Certificate cert = (X509Certificate) c;
			// A certificate already present under any alias is skipped, so importing the same file
			// twice changes nothing.
			if (ks.getCertificateAlias(cert) == null) {
				// The alias is "cert" plus the serial number in hex; serial 255 gives "certff".
				ks.setCertificateEntry("cert" + cert.getSerialNumber().toString(16), cert);
			}
		}
		// Il file viene riscritto solo quando l'ambiente e' stato salvato per intero.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ks.store(out, null);
		Files.write(Paths.get(fileKeystore), out.toByteArray());
	} catch (IOException | GeneralSecurityException e) {
		throw new GestoreKeyStoreException(KEYSTORE_ILLEGGIBILE,
			"L'ambiente di sicurezza " + fileKeystore + " non e' leggibile: " + e.getMessage());
	}
}
}
