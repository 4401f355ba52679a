/*
 * Unit checks of the rules behind the form: fiscal code and VAT number check digits, length
 * trimming of a text field, and an options round trip through the saved file.
 */
package talvalix.V9TJU000.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.TextField;
import java.awt.event.TextEvent;

import org.junit.Test;

/**
 * Le regole su cui poggiano i controlli della finestra e le opzioni.
 */
public class RegoleTest {

	@Test
	public void codiceFiscale() {
		assertTrue(new U1CheckDigit("RSSMRA80A01H501U").controllaCorrettezza());
		assertFalse("carattere di controllo errato", new U1CheckDigit("RSSMRA80A01H501A").controllaCorrettezza());
		// A code with letters in place of some digits is still accepted.
		assertTrue("omocodico", new U1CheckDigit("RSSMRA80A01H50MM").controllaCorrettezza());
		assertFalse("lunghezza errata", new U1CheckDigit("RSSMRA80A01H501").controllaCorrettezza());
	}

	@Test
	public void partitaIva() {
		assertTrue(new CkPartitaIva().controlPartIva("07643520567"));
		assertFalse(new CkPartitaIva().controlPartIva("07643520568"));
	}

	@Test
	public void validaLunghezzaTagliaIlTestoInEccesso() {
		TextField campo = new TextField();
		campo.setText("1234567890AB");
		// The event goes straight to the listener, so no window or event queue is needed; the 12
		// characters are cut to the first 10.
		new ValidaLunghezza(10).textValueChanged(new TextEvent(campo, TextEvent.TEXT_VALUE_CHANGED));
		assertEquals("1234567890", campo.getText());
	}

	@Test
	public void leOpzioniSalvateSiRileggono() throws Exception {
		Finestre.opzioni("3");
		OptionManager om = new OptionManager();
		om.setProxyUtente("utente.proxy");
		// writeOptions saves the proxy user and keeps the type 3 that opzioni wrote.
		om.writeOptions();
		assertEquals("utente.proxy", new OptionManager().getProxyUtente());
		assertEquals("3", new OptionManager().getConn());
	}
}
