package talvalix.V9TJU000.utility;

import java.awt.Panel;

/**
 * Pannello di avanzamento collocato nelle finestre di progressione.
 */
public class PCorso extends Panel {
}
