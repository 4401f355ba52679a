package talvalix.V9TJU000.utility;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Finestra di errore: quattro righe di messaggio e il bottone OK che la chiude.
 */
public class DErrore extends Dialog implements ActionListener {
	/**
	 * Always four labels; getRiga and the 4x1 grid index them 0-3.
	 */
	private Label[] ivjRighe = new Label[4];
	private Panel ivjPanelRighe = null;
	private Panel ivjPanelBottoni = null;
	private Button ivjBOk = null;
/**
 * @param owner finestra proprietaria
 */
public DErrore(Frame owner) {
	super(owner);
	initialize();
}
/**
 * Gestisce l'evento sul bottone.
 */
public void actionPerformed(ActionEvent e) {
	// The identity check works because getBOk always returns the single button built for the
	// panel.
	if (e.getSource() == getBOk()) dispose();
}
/**
 * Svuota le righe del messaggio.
 */
public void cancellaRighe() {
	// Clears the text only; the dialog stays open and keeps its size.
	for (int i = 0; i < 4; i++) getRiga(i).setText("");
}
/**
 * Ritorna il bOk.
 */
private Button getBOk() {
	// Built on the first call; later calls return the same instance, so the panel and the listener
	// share it.
	if (ivjBOk == null) {
		try {
			ivjBOk = new Button();
			ivjBOk.setName("BOk");
			ivjBOk.setLabel("   OK   ");
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjBOk;
}
/**
 * Ritorna il pannello dei bottoni.
 */
private Panel getPanelBottoni() {
	if (ivjPanelBottoni == null) {
		try {
			ivjPanelBottoni = new Panel();
			ivjPanelBottoni.setName("PanelBottoni");
			ivjPanelBottoni.setLayout(new FlowLayout());
			ivjPanelBottoni.add(getBOk());
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjPanelBottoni;
}
/**
 * Ritorna il pannello delle righe.
 */
private Panel getPanelRighe() {
	if (ivjPanelRighe == null) {
		try {
			ivjPanelRighe = new Panel();
			ivjPanelRighe.setName("PanelRighe");
			ivjPanelRighe.setLayout(new GridLayout(4, 1));
			for (int i = 0; i < 4; i++) ivjPanelRighe.add(getRiga(i));
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjPanelRighe;
}
/**
 * Ritorna la riga di indice i (0-3).
 */
private Label getRiga(int i) {
	// An index outside 0-3 throws ArrayIndexOutOfBoundsException.
	if (ivjRighe[i] == null) {
		try {
			ivjRighe[i] = new Label();
			ivjRighe[i].setName("riga" + (i + 1));
			// Style 0 is Font.PLAIN.
			ivjRighe[i].setFont(new java.awt.Font("dialog", 0, 14));
			ivjRighe[i].setAlignment(Label.CENTER);
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjRighe[i];
}
/**
 * Gestisce una generica eccezione.
 */
private void handleException(Throwable exception) {
}
/**
 * Inizializza la classe.
 */
private void initialize() {
	setName("DErrore");
	setLayout(new BorderLayout());
	setBackground(Color.lightGray);
	setSize(420, 180);
	add(getPanelRighe(), "Center");
	add(getPanelBottoni(), "South");
	getBOk().addActionListener(this);
	// Without this listener the close box would do nothing, since a Dialog does not close itself.
	addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			dispose();
		}
	});
}
/** Imposta la prima riga. */
public void setRiga1(String testo) { getRiga(0).setText(testo); }
/** Imposta la seconda riga. */
public void setRiga2(String testo) { getRiga(1).setText(testo); }
/** Imposta la terza riga. */
public void setRiga3(String testo) { getRiga(2).setText(testo); }
/** Imposta la quarta riga. */
public void setRiga4(String testo) { getRiga(3).setText(testo); }
}
