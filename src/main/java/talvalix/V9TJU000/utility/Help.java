package talvalix.V9TJU000.utility;

import java.awt.Frame;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Aiuto in linea: visualizza una pagina di aiuto.
 */
public class Help {
/**
 * Visualizza la pagina di aiuto indicata.
 * @param pagina percorso della pagina
 * @return 0 se la pagina e' stata visualizzata, 1 se non si puo' leggere
 */
public static int visualizza(String pagina) {
	String testo;
	try {
		// The whole page is read as UTF-8; a missing or unreadable file returns 1 without opening
		// a window.
		testo = new String(Files.readAllBytes(Paths.get(pagina)), "UTF-8");
	} catch (IOException e) {
		return 1;
	}
	FVisual visual = new FVisual(new Frame());
	visual.setName("Help");
	visual.setTitle("Aiuto");
	visual.setTesto(testo);
	visual.setModal(true);
	visual.centra(visual, 0, 0);
	// The window is modal, so this blocks until the user closes it, then returns 0.
	visual.show();
	return 0;
}
}
