/*
 * Runs each operation end to end the way a user would. main opens the form with command-line style
 * arguments, the helpers fill the credentials, press the action button and wait until the progress
 * dialog can be closed. The checks then read the progress text, the printed report, and the files
 * the local service stored or served. Send, update and certificate download are covered, followed
 * by their failure paths; the base class resets the options to type 3 before each test and closes
 * all windows after it.
 */
package talvalix.V9TJU000.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import talvalix.V9TJG000.generale.VersioneApplicazione;

/**
 * Ogni operazione eseguita dalla finestra come la apre main, contro il servizio sostituto.
 */
public class LavoriTest extends Finestre {
	/**
	 * The local service keeps files uploaded by the 8-character user here, named
	 * protocol_filename.
	 */
	private final File inviati = new File(DATI, "utenti/" + ENTRATEL[0] + "/inviati");

	/** Crea un file da inviare nella radice dell'applicazione. */
	private String file(String nome) throws Exception {
		File f = new File(RADICE, nome);
		// The content embeds the file name, so each received copy can be matched to its source.
		Files.write(f.toPath(), ("contenuto di " + nome).getBytes());
		return f.getPath();
	}

	/** Il file ricevuto dal sostituto con quel protocollo. */
	private String ricevuto(String protocollo, String nome) throws Exception {
		return new String(Files.readAllBytes(new File(inviati, protocollo + "_" + nome).toPath()));
	}

	@Test
	public void invioDiDueFile() throws Exception {
		ImpostaChiavi f = apri("I", file("primo.txt"), file("secondo.txt"));
		credenziali(f, ENTRATEL[0], ENTRATEL[1], ENTRATEL[2]);
		Window avanzamento = esegui(f);
		String testo = testo(avanzamento);
		// Protocols are 17 digits; the first match must be primo.txt and the second secondo.txt.
		Matcher m = Pattern.compile("Il file (\\S+) e' stato ricevuto con protocollo (\\d{17})").matcher(testo);
		assertTrue(testo, m.find());
		assertEquals("contenuto di primo.txt", ricevuto(m.group(2), m.group(1)));
		assertTrue(m.find());
		assertEquals("contenuto di secondo.txt", ricevuto(m.group(2), m.group(1)));
		String resoconto = resoconto(avanzamento);
		// After the second find, group 2 holds the second file's protocol, which the report must
		// also quote.
		assertTrue(resoconto, resoconto.startsWith("INVIA FILE") && resoconto.contains("protocollo " + m.group(2)));
	}

	@Test
	public void invioPerContoDiUnAltroSoggetto() throws Exception {
		ImpostaChiavi f = apri("I", file("delega.txt"));
		credenziali(f, FISCONLINE[0], FISCONLINE[1], FISCONLINE[2]);
		perContoDi(f, "07643520567", "001");
		String testo = testo(esegui(f));
		// The receipt repeats the subject's code and the branch given with perContoDi.
		assertTrue(testo, testo.contains("delega.txt e' stato ricevuto per conto di 07643520567 sede 001 con protocollo"));
	}

	@Test
	public void invioSullaReteLocalePrivata() throws Exception {
		// Type 4 still reaches the same local service, since opzioni writes the same URLs whatever
		// the type.
		opzioni("4");
		ImpostaChiavi f = apri("I", file("privata.txt"));
		credenziali(f, ENTRATEL[0], ENTRATEL[1], ENTRATEL[2]);
		String testo = testo(esegui(f));
		assertTrue(testo, testo.contains("Il file privata.txt e' stato ricevuto con protocollo"));
	}

	@Test
	public void invioTramiteIlProxyDellaRetePrivata() throws Exception {
		// A free loopback port with a backlog of 1; the fake proxy accepts a single connection.
		try (ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			// il proxy legge la prima riga della richiesta che gli arriva e chiude la connessione
			CompletableFuture<String> richiesta = CompletableFuture.supplyAsync(() -> {
				try (Socket s = proxy.accept()) {
					return new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
				} catch (IOException e) {
					return e.toString();
				}
			});
			// Points the type-4 proxy options at the socket; only the request line it receives is
			// checked, not the outcome of the send.
			opzioni("4", "proxyIpPrivato", "localhost", "proxyPortaPrivato", "" + proxy.getLocalPort());
			ImpostaChiavi f = apri("I", file("proxy.txt"));
			credenziali(f, ENTRATEL[0], ENTRATEL[1], ENTRATEL[2]);
			esegui(f);
			String riga = richiesta.get(5, TimeUnit.SECONDS);
			// An HTTPS request through a proxy opens with a CONNECT line naming the target host.
			assertTrue(riga, riga.startsWith("CONNECT localhost:"));
		} finally {
			// Clears the JVM-wide proxy properties so later tests in the same JVM do not go
			// through this closed socket.
			for (String p : new String[] {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort"}) {
				System.clearProperty(p);
			}
		}
	}

	/** Esegue l'aggiornamento del tipo dato con l'utente di esempio e ritorna il testo dell'avanzamento. */
	private String aggiorna(String tipo) throws Exception {
		ImpostaChiavi f = apri("A", tipo);
		credenziali(f, FISCONLINE[0], FISCONLINE[1], FISCONLINE[2]);
		// Updates are also requested for a subject; 07643520567 is the code the VAT number check
		// in RegoleTest accepts.
		perContoDi(f, "07643520567", "000");
		return testo(esegui(f));
	}

	/** Verifica che il file scaricato sia quello del sostituto. */
	private void scaricato(String radice, String nome) throws Exception {
		assertArrayEquals(nome, Files.readAllBytes(new File(DATI, "aggiornamenti/" + nome).toPath()),
				Files.readAllBytes(new File(RADICE, radice + nome).toPath()));
	}

	@Test
	public void aggiornamenti() throws Exception {
		String testo = aggiorna("H");
		// Type H fetches the manual zip into the application root, for the running version number.
		assertTrue(testo, testo.contains("Aggiornamento AGG_MANUALE.zip per la versione " + VersioneApplicazione.getVersioneNum()));
		scaricato("", "AGG_MANUALE.zip");
		// Closes the first form, because apri looks the window up by name and could otherwise
		// return the old one.
		chiudiTutto();
		testo = aggiorna("F");
		assertTrue(testo, testo.contains("I file di configurazione sono stati scaricati"));
		// Type F stores the configuration files under prog/.
		scaricato("prog/", "decoder.jar");
		scaricato("prog/", "codaut.txt");
		scaricato("prog/", "tipodic.txt");
	}

	/** Esegue lo scarico dei certificati con l'utente di esempio e ritorna il testo dell'avanzamento. */
	private String certificati() throws Exception {
		ImpostaChiavi f = apri("C");
		credenziali(f, FISCONLINE[0], FISCONLINE[1], FISCONLINE[2]);
		perContoDi(f, "07643520567", "000");
		return testo(esegui(f));
	}

	@Test
	public void scaricoEImportazioneDeiCertificati() throws Exception {
		// Builds a fresh keystore under sicurezza; the missing-keystore test below deletes this
		// same file to make the import fail.
		File ks = ambienteSicurezza(new File(RADICE, "sicurezza"));
		File ricezione = new File(Userinfo.getRicezione());
		// Removes any marker left by an earlier run and writes iscrizio.att; after a successful
		// import only iscrizio_NOKS.att must remain.
		new File(ricezione, "iscrizio_NOKS.att").delete();
		Files.write(new File(ricezione, "iscrizio.att").toPath(), "iscrizione".getBytes());
		String testo = certificati();
		assertTrue(testo, testo.contains("OPERAZIONE COMPLETATA CON SUCCESSO"));
		assertArrayEquals(Files.readAllBytes(new File(DATI, "utenti/" + FISCONLINE[0] + "/certif.in").toPath()),
				Files.readAllBytes(new File(ricezione, "certif.in").toPath()));
		KeyStore ambiente = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(ks)) {
			ambiente.load(in, "chiave123".toCharArray());
		}
		// One generated key plus the two imported certificates, as in GestoreKeystoreTest.
		assertEquals(3, ambiente.size());
		assertTrue(new File(ricezione, "iscrizio_NOKS.att").exists());
		assertTrue(!new File(ricezione, "iscrizio.att").exists());
	}

	// --- i percorsi di errore

	@Test
	public void passwordRifiutata() throws Exception {
		ImpostaChiavi f = apri("I", file("rifiutato.txt"));
		credenziali(f, ENTRATEL[0], "Sbagliata", ENTRATEL[2]);
		Window avanzamento = esegui(f);
		assertTrue(testo(avanzamento).contains("ERRORE: 7"));
		// The progress text shows error 7, and the printed report adds the notice about attempts.
		assertTrue(resoconto(avanzamento).contains("8 TENTATIVI"));
	}

	@Test
	public void fileDaInviareInesistente() throws Exception {
		ImpostaChiavi f = apri("I", new File(RADICE, "inesistente.txt").getPath());
		credenziali(f, ENTRATEL[0], ENTRATEL[1], ENTRATEL[2]);
		assertTrue(testo(esegui(f)).contains("ERRORE: 2"));
	}

	@Test
	public void codicePinErrato() throws Exception {
		ImpostaChiavi f = apri("I", file("pin.txt"));
		credenziali(f, ENTRATEL[0], ENTRATEL[1], "ZZ99ZZ99");
		String testo = testo(esegui(f));
		// A PIN of the right length but the wrong value passes the form's checks and is refused
		// only during the send.
		assertTrue(testo, testo.contains("Invio del file interrotto.\nCodice PIN non corretto"));
	}

	@Test
	public void aggiornamentoNonDisponibile() throws Exception {
		// lo zip del manuale, e il primo dei file di configurazione
		for (String[] caso : new String[][] {{"H", "AGG_MANUALE.zip"}, {"F", "decoder.jar"}}) {
			// For each update type, the first file it needs is moved out of the service's data and
			// error 14 is expected. The finally block restores the file, and windows are closed
			// between rounds so the next apri finds the new form.
			File file = new File(DATI, "aggiornamenti/" + caso[1]);
			File altrove = new File(DATI, caso[1] + ".via");
			assertTrue(file.renameTo(altrove));
			try {
				String testo = aggiorna(caso[0]);
				assertTrue(testo, testo.contains("ERRORE: 14"));
			} finally {
				altrove.renameTo(file);
			}
			chiudiTutto();
		}
	}

	@Test
	public void ambienteDiSicurezzaMancante() throws Exception {
		new File(RADICE, "sicurezza/UTENTE.KS").delete();
		String testo = certificati();
		// Without UTENTE.KS the import step reports error 1 and the message about the security
		// environment.
		assertTrue(testo, testo.contains("Importazione dei certificati interrotta\nERRORE: 1\nL'ambiente di sicurezza"));
	}
}
