package talvalix.V9TJU000.utility;

import static org.junit.Assert.assertEquals;

import java.awt.Button;

import org.junit.Test;

import talvalix.V9TJG000.generale.VersioneApplicazione;

/**
 * L'avvio: main apre la finestra per l'operazione della riga di comando.
 */
public class AvvioTest extends Finestre {

	@Test
	public void mainApreLaFinestraPerLOperazione() throws Exception {
		// Gli argomenti come li da' la riga di comando: stringhe nuove, non costanti.
		ImpostaChiavi f = apri("A H".split(" "));
		// "A" with "H" gives the update button; "I" gives the send button, whose label is padded
		// with spaces.
		assertEquals("Aggiorna", ((Button) trova(f, "BOk11")).getLabel());
		assertEquals(VersioneApplicazione.getVersione(), f.getTitle());
		// The first window is closed so that finestra finds the new one, which has the same name.
		chiudiTutto();
		f = apri("I file.txt".split(" "));
		assertEquals("  Invia  ", ((Button) trova(f, "BOk11")).getLabel());
	}
}
