package talvalix.V9TJU000.utility;

import java.awt.Dialog;
import java.awt.Frame;

/**
 * Finestra di attenzione.
 */
public class DAttenzione1 extends Dialog {
/**
 * @param owner finestra proprietaria
 */
public DAttenzione1(Frame owner) {
	// A plain Dialog with the given owner; no content is added.
	super(owner);
}
}
