/*
 * Calls GestoreWeb directly, without the form. It covers an upload and three kinds of download
 * over HTTPS against the local service, the error numbers for HTTP status codes from a throwaway
 * server, the refusal of an HTTPS server whose key is not trusted, and a rejected password on
 * download. gestore rewrites the options file first, so the addresses read through OptionManager
 * point at the local service.
 */
package talvalix.V9TJU000.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import servizio.ServizioTelematico;

/**
 * Le chiamate di GestoreWeb sul suo percorso HTTPS, contro il servizio sostituto, e gli errori del percorso HTTP.
 */
public class GestoreWebTest {

	/** Un GestoreWeb HTTPS con l'utente di esempio. */
	private GestoreWeb gestore(String password) throws Exception {
		// Rewrites the options with type 3 so OptionManager returns URLs on the local service's
		// port.
		Finestre.opzioni("3");
		GestoreWeb gw = new GestoreWeb(Finestre.FISCONLINE[0], password);
		gw.setHTTPS();
		gw.setPincode(Finestre.FISCONLINE[2]);
		return gw;
	}

	private byte[] dati(String percorso) throws Exception {
		return Files.readAllBytes(new File(Finestre.DATI, percorso).toPath());
	}

	@Test
	public void leChiamate() throws Exception {
		GestoreWeb gw = gestore(Finestre.FISCONLINE[1]);
		OptionManager om = new OptionManager();
		File file = new File(Finestre.RADICE, "web.txt");
		Files.write(file.toPath(), "invio diretto".getBytes());
		gw.invia(om.getUrlInvio(), file.getPath());
		// "00" is the page code every successful call in this test leaves behind.
		assertEquals("00", gw.getPageCode());
		assertTrue(gw.getInvioResponse().contains("web.txt e' stato ricevuto"));
		File arrivo = new File(Finestre.RADICE, "web.in");
		gw.getFile(om.getUrlScarico(), arrivo.getPath());
		assertEquals("00", gw.getPageCode());
		assertArrayEquals(dati("utenti/" + Finestre.FISCONLINE[0] + "/certif.in"), Files.readAllBytes(arrivo.toPath()));
		gw.getFileFisconline(om.getUrlScarico(), arrivo.getPath());
		assertEquals("00", gw.getPageCode());
		assertArrayEquals(dati("utenti/" + Finestre.FISCONLINE[0] + "/certif.in"), Files.readAllBytes(arrivo.toPath()));
		// The update download names the version and the file in the query string; the result must
		// equal aggiornamenti/codaut.txt in the service's data folder.
		gw.getFileAggiornamento(om.getUrlAggiornamento() + "?VERS=559&AGG=codaut.txt", arrivo.getPath());
		assertEquals("00", gw.getPageCode());
		assertArrayEquals(dati("aggiornamenti/codaut.txt"), Files.readAllBytes(arrivo.toPath()));
	}

	@Test
	public void gliStatiDiErroreDellInvioHttp() throws Exception {
		// il server risponde con lo stato scritto nel percorso
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// Bound to loopback on port 0, so the system picks a free port, read back from getAddress
		// below. The handler drains the request body before answering.
		server.createContext("/", s -> {
			s.getRequestBody().readAllBytes();
			// The status is the path without its slash, so /401 answers 401; the length -1 sends
			// no body.
			s.sendResponseHeaders(Integer.parseInt(s.getRequestURI().getPath().substring(1)), -1);
			s.close();
		});
		server.start();
		File file = new File(Finestre.RADICE, "web.txt");
		Files.write(file.toPath(), "invio http".getBytes());
		try {
			for (int stato : new int[] {401, 500}) {
				try {
					// Plain http URL and no setHTTPS; status 401 must map to error 7 and 500 to
					// error 6.
					new GestoreWeb(Finestre.FISCONLINE[0], "Sbagliata").invia("http://localhost:" + server.getAddress().getPort() + "/" + stato, file.getPath());
					fail("nessun errore");
				} catch (GestoreWebException e) {
					assertEquals(stato == 401 ? 7 : 6, e.getErrornum());
				}
			}
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void unServerNonFidatoERifiutato() throws Exception {
		// un altro sostituto, con una chiave che il trust store non contiene
		File dati = new File(Finestre.RADICE, "impostore");
		dati.mkdirs();
		// A copy of the users file lets the second service accept the same credentials, so only
		// its server key can cause the refusal.
		Files.copy(new File(Finestre.DATI, "utenti.properties").toPath(), new File(dati, "utenti.properties").toPath(),
				StandardCopyOption.REPLACE_EXISTING);
		ServizioTelematico impostore = new ServizioTelematico(dati, 0);
		File file = new File(Finestre.RADICE, "web.txt");
		Files.write(file.toPath(), "al server sbagliato".getBytes());
		try {
			gestore(Finestre.FISCONLINE[1]).invia("https://localhost:" + impostore.getPorta() + "/servizi/invio", file.getPath());
			fail("inviato a un server non fidato");
		} catch (GestoreWebException e) {
			assertEquals(1, e.getErrornum());
		}
		// No inviati folder for the user means the untrusted server stored nothing.
		assertFalse(new File(dati, "utenti/" + Finestre.FISCONLINE[0] + "/inviati").exists());
	}

	@Test
	public void laPasswordRifiutataNelloScarico() throws Exception {
		try {
			gestore("Sbagliata").getFile(new OptionManager().getUrlScarico(), new File(Finestre.RADICE, "web.in").getPath());
			fail("nessun errore");
		} catch (GestoreWebException e) {
			// A wrong password on download gives the same error 7 as the HTTP 401 case.
			assertEquals(7, e.getErrornum());
		}
	}
}
