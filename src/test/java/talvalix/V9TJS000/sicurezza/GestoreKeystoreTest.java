/*
 * Checks GestoreKeystore.importFileCert against a freshly built PKCS12 keystore. A good import
 * adds trusted certificates and keeps the existing key entry. Each failure case must raise a
 * GestoreKeyStoreException carrying its own error number.
 */
package talvalix.V9TJS000.sicurezza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.KeyStore;

import org.junit.Test;

import talvalix.V9TJU000.utility.Finestre;

/**
 * L'importazione dei certificati nell'ambiente di sicurezza.
 */
public class GestoreKeystoreTest {
	private final File cartella = new File(Finestre.RADICE, "prova-keystore");
	/**
	 * The certificate file the local service holds for the first sample user; LavoriTest compares
	 * its download byte for byte with this same file.
	 */
	private final String certificati = new File(Finestre.DATI, "utenti/" + Finestre.FISCONLINE[0] + "/certif.in").getPath();

	@Test
	public void importaICertificatiELasciaLaChiave() throws Exception {
		// ambienteSicurezza deletes and regenerates UTENTE.KS with one generated key pair, so the
		// counts below start from a single entry whatever earlier runs left.
		File ks = Finestre.ambienteSicurezza(cartella);
		new GestoreKeystore(ks.getPath()).importFileCert(certificati);
		KeyStore ambiente = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(ks)) {
			ambiente.load(in, "chiave123".toCharArray());
		}
		// One key plus two certificate entries: the import adds two trusted certificates and
		// leaves the key readable with the keystore password.
		assertEquals(3, ambiente.size());
		assertNotNull(ambiente.getKey("utente", "chiave123".toCharArray()));
		int fidati = 0;
		for (String alias : java.util.Collections.list(ambiente.aliases())) {
			if (ambiente.isCertificateEntry(alias)) fidati++;
		}
		assertEquals(2, fidati);
	}

	/** L'importazione deve fallire con quel numero di errore. */
	private void errore(String keystore, String file, int numero) {
		try {
			new GestoreKeystore(keystore).importFileCert(file);
			fail("nessun errore");
		} catch (GestoreKeyStoreException e) {
			assertEquals(e.getMessaggio(), numero, e.getErrornum());
		}
	}

	@Test
	public void gliErrori() throws Exception {
		// A keystore path that is never created yields KEYSTORE_ASSENTE; the certificate file is
		// the valid one, so only the keystore can cause the error.
		errore(new File(cartella, "MANCANTE.KS").getPath(), certificati, GestoreKeystore.KEYSTORE_ASSENTE);
		File ks = Finestre.ambienteSicurezza(cartella);
		File vuoto = new File(cartella, "vuoto.in");
		Files.write(vuoto.toPath(), "nessun certificato".getBytes());
		errore(ks.getPath(), vuoto.getPath(), GestoreKeystore.NESSUN_CERTIFICATO);
		errore(ks.getPath(), new File(cartella, "mancante.in").getPath(), GestoreKeystore.FILE_CERT_ILLEGGIBILE);
		// The failed imports leave the keystore file in place.
		assertTrue(ks.exists());
	}
}
