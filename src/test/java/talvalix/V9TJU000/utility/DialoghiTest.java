/*
 * Drives the dialogs opened from the credentials form: the options dialog changing the connection
 * type, the help page and the error shown when its file is missing, and the form's own input
 * checks. Each failed check is reported in a DErrore1 dialog that leaves the form open. Windows
 * and components are found by name, and buttons are pressed through the event queue with the
 * Finestre helpers.
 */
package talvalix.V9TJU000.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Label;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.junit.Test;

/**
 * Le finestre che la finestra delle credenziali apre: opzioni, aiuto, errori.
 */
public class DialoghiTest extends Finestre {

	/** Imposta, sceglie il tipo di connessione e preme il bottone dato; ritorna la finestra riproposta. */
	private ImpostaChiavi impostaTipo(ImpostaChiavi f, String tipo, String bottone) throws Exception {
		// Button1 opens the options dialog, the CheckboxConn suffix picks the connection type, and
		// the last button either confirms or cancels the choice.
		premi(f, "Button1");
		Window opzioni = finestra("DOpzioni1");
		scegli(opzioni, "CheckboxConn" + tipo);
		premi(opzioni, bottone);
		return (ImpostaChiavi) finestra("ImpostaUtenza");
	}

	@Test
	public void leOpzioniCambianoIlTipoDiConnessione() throws Exception {
		// The base class writes type 3 before each test, so reading back 4 proves the OK button
		// saved the choice.
		ImpostaChiavi f = impostaTipo(apri("I", "file.txt"), "4", "BOk");
		Label descrizione = trova(f, "Label3");
		attendi(() -> descrizione.getText().contains("rete privata del Servizio Telematico Entratel tramite rete locale"),
				"la descrizione del tipo 4");
		assertEquals("4", new OptionManager().getConn());
		// Choosing 1 and then cancelling must leave the saved type at 4.
		impostaTipo(f, "1", "BAnnulla");
		assertEquals("4", new OptionManager().getConn());
	}

	@Test
	public void ilBottoneAiutoApreLaPagina() throws Exception {
		ImpostaChiavi f = apri("I", "file.txt");
		premi(f, "BHelp1");
		Window aiuto = finestra("Help");
		assertTrue(((TextArea) trova(aiuto, "TextArea1")).getText().contains("CODICE PIN"));
		premi(aiuto, "BChiudi");
		File pagina = new File(RADICE, "help/13.1");
		File altrove = new File(RADICE, "help/13.1.via");
		// Moving the page file away makes the same button report an error mentioning the help; the
		// finally block puts the file back so later tests still find it.
		assertTrue(pagina.renameTo(altrove));
		try {
			premi(f, "BHelp1");
			Window errore = finestra("DErrore1");
			assertTrue(((Label) trova(errore, "riga3")).getText().contains("Aiuto"));
		} finally {
			altrove.renameTo(pagina);
		}
	}

	/** Preme il bottone e attende l'errore le cui righe contengono il testo; lo chiude. */
	private void errore(ImpostaChiavi f, String messaggio) {
		premi(f, "BOk11");
		Window errore = finestra("DErrore1");
		String testo = "";
		// The four label rows are joined with spaces, so a message that wraps across rows can
		// still be matched as one phrase.
		for (int i = 1; i <= 4; i++) testo += ((Label) trova(errore, "riga" + i)).getText() + " ";
		assertTrue(testo, testo.contains(messaggio));
		premi(errore, "BOk");
		attendi(() -> !errore.isShowing(), "la chiusura dell'errore");
		// A failed check only shows the error; the form must stay open for correction.
		assertTrue("la finestra resta aperta", f.isShowing());
	}

	@Test
	public void iControlliDellaFinestra() throws Exception {
		// Each step fixes the previous fault and brings in the next, so the checks are reached in
		// order: user code, its check character, PIN length (10 for a 16-character user, 8 for an
		// 8-character one), the missing subject, the subject's code (check digit, then length),
		// and the branch number, where 12 and A12 are both refused.
		ImpostaChiavi f = apri("I", "file.txt");
		credenziali(f, "ABCDEF123456", "Prova2026", "1234567890");
		errore(f, "L'utente per l'accesso ai servizi");
		credenziali(f, "RSSMRA80A01H501A", "Prova2026", "1234567890");
		errore(f, "Errore nella verifica del");
		credenziali(f, "RSSMRA80A01H501U", "Prova2026", "12345678");
		errore(f, "Il codice PIN e' composto da 10");
		credenziali(f, "ENTR0001", "Chiave2026", "1234567890");
		errore(f, "Il codice PIN e' composto da 8");
		credenziali(f, "RSSMRA80A01H501U", "Prova2026", "1234567890");
		errore(f, "Indicare il codice fiscale ed il");
		perContoDi(f, "07643520568", "000");
		errore(f, "soggetto incaricante");
		perContoDi(f, "RSSMRA80A01H501A", "000");
		errore(f, "soggetto incaricante");
		perContoDi(f, "0764352056", "000");
		errore(f, "deve avere una lunghezza");
		perContoDi(f, "07643520567", "12");
		errore(f, "Il progressivo sede");
		perContoDi(f, "07643520567", "A12");
		errore(f, "Il progressivo sede");
	}

	@Test
	public void leChiaviDellaReteSonoRiproposte() throws Exception {
		// With connection type 1 the run stops, reporting that the connection was not activated,
		// yet the network key typed below in lower case is still saved.
		opzioni("1");
		ImpostaChiavi f = apri("I", "file.txt");
		scrivi(f, "TextField1111", "chiave01");
		scrivi(f, "TextField1121", "passwd01");
		credenziali(f, ENTRATEL[0], ENTRATEL[1], ENTRATEL[2]);
		Window avanzamento = esegui(f);
		assertTrue(resoconto(avanzamento).contains("La connessione non \u00e8 stata attivata"));
		chiudiTutto();
		Properties profilo = new Properties();
		try (InputStream in = new FileInputStream(new File(RADICE, "prog/utente.properties"))) {
			profilo.load(in);
		}
		// The key is stored in prog/utente.properties in upper case, and both fields are filled
		// back, upper-cased, when the form reopens.
		assertEquals("CHIAVE01", profilo.getProperty("utenza"));
		f = apri("I", "file.txt");
		assertEquals("CHIAVE01", ((TextField) trova(f, "TextField1111")).getText());
		assertEquals("PASSWD01", ((TextField) trova(f, "TextField1121")).getText());
	}
}
