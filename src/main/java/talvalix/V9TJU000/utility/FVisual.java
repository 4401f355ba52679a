package talvalix.V9TJU000.utility;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Visualizza un testo in sola lettura, con il bottone "?" che apre la pagina di aiuto.
 */
public class FVisual extends Dialog implements ActionListener {
	/**
	 * Empty until setHelp is called; while it is empty the "?" button stays disabled.
	 */
	private String help = "";
	private TextArea ivjTextArea1 = null;
	private Panel ivjPanelBottoni = null;
	private Button ivjBHelp = null;
	private Button ivjBChiudi = null;
/**
 * @param owner finestra proprietaria
 */
public FVisual(Frame owner) {
	super(owner);
	initialize();
}
/**
 * Gestisce l'evento sul bottone.
 */
public void actionPerformed(ActionEvent e) {
	if (e.getSource() == getBChiudi()) dispose();
	// The help window is another FVisual with no page set, so its own "?" button stays disabled.
	if (e.getSource() == getBHelp()) Help.visualizza(help);
}
/**
 * Centra una componente in base allo schermo + un'offset.
 * @param c componente
 * @param xOffset offset della componente in x
 * @param yOffset offset della componente in y
 */
public void centra(Component c, int xOffset, int yOffset) {
	// Example: a 1280x1024 screen and a 640x480 component with offsets 0 give location (320, 272).
	// The current size is used, so set it first.
	Dimension schermo = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension dimComp = c.getSize();
	c.setLocation((schermo.width - dimComp.width) / 2 + xOffset, (schermo.height - dimComp.height) / 2 + yOffset);
}
/**
 * Ritorna il bChiudi.
 */
private Button getBChiudi() {
	if (ivjBChiudi == null) {
		try {
			ivjBChiudi = new Button();
			ivjBChiudi.setName("BChiudi");
			ivjBChiudi.setLabel(" Chiudi ");
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjBChiudi;
}
/**
 * Ritorna il bHelp.
 */
private Button getBHelp() {
	if (ivjBHelp == null) {
		try {
			ivjBHelp = new Button();
			ivjBHelp.setName("BHelp");
			ivjBHelp.setFont(new java.awt.Font("dialog", 0, 20));
			ivjBHelp.setLabel("?");
			// Only setHelp with a non-empty page enables it.
			ivjBHelp.setEnabled(false);
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjBHelp;
}
/**
 * Ritorna il pannello dei bottoni.
 */
private Panel getPanelBottoni() {
	if (ivjPanelBottoni == null) {
		try {
			ivjPanelBottoni = new Panel();
			ivjPanelBottoni.setName("PanelBottoni");
			ivjPanelBottoni.setLayout(new FlowLayout(FlowLayout.RIGHT));
			ivjPanelBottoni.add(getBHelp());
			ivjPanelBottoni.add(getBChiudi());
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjPanelBottoni;
}
/**
 * Ritorna il textArea1.
 */
private TextArea getTextArea1() {
	if (ivjTextArea1 == null) {
		try {
			ivjTextArea1 = new TextArea();
			ivjTextArea1.setName("TextArea1");
			// Read-only for the user; setTesto is the way to change the text.
			ivjTextArea1.setEditable(false);
			ivjTextArea1.setFont(new java.awt.Font("monospaced", 0, 12));
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjTextArea1;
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
	setName("FVisual");
	setLayout(new BorderLayout());
	setBackground(Color.lightGray);
	setSize(640, 480);
	add(getTextArea1(), "Center");
	add(getPanelBottoni(), "South");
	getBChiudi().addActionListener(this);
	getBHelp().addActionListener(this);
	addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			dispose();
		}
	});
}
/**
 * Imposta la pagina di aiuto aperta dal bottone "?".
 */
public void setHelp(String pagina) {
	help = pagina;
	// null and "" both disable the button; help keeps the value as given.
	getBHelp().setEnabled(pagina != null && !pagina.equals(""));
}
/**
 * Imposta il testo visualizzato.
 */
public void setTesto(String testo) {
	getTextArea1().setText(testo);
	// The caret goes back to 0 so a long text opens at its top rather than at its end.
	getTextArea1().setCaretPosition(0);
}
}
