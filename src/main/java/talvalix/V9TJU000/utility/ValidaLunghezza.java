package talvalix.V9TJU000.utility;

import java.awt.TextComponent;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Limita il numero di caratteri di un campo di testo, tagliando quelli in eccesso.
 */
public class ValidaLunghezza implements TextListener {
	/**
	 * Text longer than max is cut to max characters. With max 10, "1234567890AB" becomes
	 * "1234567890" and the caret moves to position 10.
	 */
	private int max = 0;
/**
 * @param max numero massimo di caratteri
 */
public ValidaLunghezza(int max) {
	this.max = max;
}
/**
 * Taglia il testo del campo oltre il numero massimo di caratteri.
 */
public void textValueChanged(TextEvent e) {
	TextComponent campo = (TextComponent) e.getSource();
	String testo = campo.getText();
	if (testo.length() > max) {
		campo.setText(testo.substring(0, max));
		campo.setCaretPosition(max);
	}
}
}
