package talvalix.V9TJU000.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * Le chiamate di GestoreWeb sul suo percorso HTTPS, contro il servizio sostituto.
 */
public class GestoreWebTest {

	/** Un GestoreWeb HTTPS con l'utente di esempio. */
	private GestoreWeb gestore(String password) throws Exception {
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
		assertEquals("00", gw.getPageCode());
		assertTrue(gw.getInvioResponse().contains("web.txt e' stato ricevuto"));
		File arrivo = new File(Finestre.RADICE, "web.in");
		gw.getFile(om.getUrlScarico(), arrivo.getPath());
		assertEquals("00", gw.getPageCode());
		assertArrayEquals(dati("utenti/" + Finestre.FISCONLINE[0] + "/certif.in"), Files.readAllBytes(arrivo.toPath()));
		gw.getFileFisconline(om.getUrlScarico(), arrivo.getPath());
		assertEquals("00", gw.getPageCode());
		assertArrayEquals(dati("utenti/" + Finestre.FISCONLINE[0] + "/certif.in"), Files.readAllBytes(arrivo.toPath()));
		gw.getFileAggiornamento(om.getUrlAggiornamento() + "?VERS=559&AGG=codaut.txt", arrivo.getPath());
		assertEquals("00", gw.getPageCode());
		assertArrayEquals(dati("aggiornamenti/codaut.txt"), Files.readAllBytes(arrivo.toPath()));
	}

	@Test
	public void laPasswordRifiutataNelloScarico() throws Exception {
		try {
			gestore("Sbagliata").getFile(new OptionManager().getUrlScarico(), new File(Finestre.RADICE, "web.in").getPath());
			fail("nessun errore");
		} catch (GestoreWebException e) {
			assertEquals(7, e.getErrornum());
		}
	}
}
