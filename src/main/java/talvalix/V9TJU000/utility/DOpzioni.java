/*
 * Edits the saved connection options in an AWT dialog. show() reads a fresh OptionManager, ticks
 * the checkbox whose one-based position equals the saved type, and fills the seven fields. OK
 * calls salva, which copies the chosen type and the trimmed field texts into another OptionManager
 * and writes the file; OK and Annulla both then dispose the dialog. Each getter builds its
 * component on the first call and caches it in an ivj field, so later calls return that same
 * object. TIPI, ETICHETTE and NOMI share indices with ivjTipi and ivjCampi.
 */
package talvalix.V9TJU000.utility;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Opzioni di connessione: sceglie il tipo di connessione e ne modifica i dati.
 * OK salva le opzioni e chiude, Annulla chiude senza salvare.
 */
public class DOpzioni extends Dialog implements ActionListener {
	/** Descrizioni dei tipi di connessione "1"-"4". */
	private static final String[] TIPI = {"1 - Rete privata tramite modem o ISDN",
		"2 - Internet tramite modem o ISDN", "3 - Internet tramite rete locale",
		"4 - Rete privata tramite rete locale"};
	/** Etichette dei campi, con il tipo di connessione che li usa. */
	private static final String[] ETICHETTE = {"Nome della connessione (1)", "Numero di telefono (1)",
		"Connessione a internet (2)", "Indirizzo del proxy (3)", "Porta del proxy (3)",
		"Indirizzo del proxy della rete privata (4)", "Porta del proxy della rete privata (4)"};
	/** Nomi dei campi. */
	private static final String[] NOMI = {"TextFieldNomeConnessione", "TextFieldTelefono",
		"TextFieldConnessioneISP", "TextFieldProxyIp", "TextFieldProxyPorta",
		"TextFieldProxyIpPrivato", "TextFieldProxyPortaPrivato"};
	/**
	 * Putting the four type checkboxes in this group makes them mutually exclusive, so at most one
	 * is selected.
	 */
	private CheckboxGroup ivjCheckboxGroup1 = null;
	private Checkbox[] ivjTipi = new Checkbox[4];
	/**
	 * Index i matches ETICHETTE[i] and NOMI[i]; salva and show rely on this order through the
	 * fixed indices 0 to 6.
	 */
	private TextField[] ivjCampi = new TextField[7];
	private Panel ivjPanelTipi = null;
	private Panel ivjPanelCampi = null;
	private Panel ivjPanelBottoni = null;
	private Button ivjBOk = null;
	private Button ivjBAnnulla = null;
/**
 * @param owner finestra proprietaria
 */
public DOpzioni(Frame owner) {
	super(owner);
	initialize();
}
/**
 * Gestisce l'evento sul bottone.
 */
public void actionPerformed(ActionEvent e) {
	// Saving comes before dispose, so OK stores the values still shown. Annulla reaches only the
	// next line, so nothing is written.
	if (e.getSource() == getBOk()) salva();
	if (e.getSource() == getBOk() || e.getSource() == getBAnnulla()) dispose();
}
/**
 * Ritorna il bAnnulla.
 */
private Button getBAnnulla() {
	if (ivjBAnnulla == null) {
		try {
			ivjBAnnulla = new Button();
			ivjBAnnulla.setName("BAnnulla");
			ivjBAnnulla.setLabel("Annulla");
		} catch (Throwable e) {
			// handleException is empty, so if construction fails the field stays null and the
			// getter returns null.
			handleException(e);
		}
	}
	return ivjBAnnulla;
}
/**
 * Ritorna il bOk.
 */
private Button getBOk() {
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
 * Ritorna il campo di indice i.
 */
private TextField getCampo(int i) {
	if (ivjCampi[i] == null) {
		try {
			ivjCampi[i] = new TextField();
			ivjCampi[i].setName(NOMI[i]);
			ivjCampi[i].setColumns(25);
			ivjCampi[i].setBackground(Color.white);
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjCampi[i];
}
/**
 * Ritorna il checkboxGroup1.
 */
private CheckboxGroup getCheckboxGroup1() {
	if (ivjCheckboxGroup1 == null) {
		try {
			ivjCheckboxGroup1 = new CheckboxGroup();
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjCheckboxGroup1;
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
			ivjPanelBottoni.add(getBOk());
			ivjPanelBottoni.add(getBAnnulla());
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjPanelBottoni;
}
/**
 * Ritorna il pannello dei campi.
 */
private Panel getPanelCampi() {
	if (ivjPanelCampi == null) {
		try {
			ivjPanelCampi = new Panel();
			ivjPanelCampi.setName("PanelCampi");
			// One row per label and two columns, each label followed by its field, with 5-pixel
			// gaps.
			ivjPanelCampi.setLayout(new GridLayout(ETICHETTE.length, 2, 5, 5));
			for (int i = 0; i < ETICHETTE.length; i++) {
				ivjPanelCampi.add(new Label(ETICHETTE[i]));
				ivjPanelCampi.add(getCampo(i));
			}
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjPanelCampi;
}
/**
 * Ritorna il pannello dei tipi di connessione.
 */
private Panel getPanelTipi() {
	if (ivjPanelTipi == null) {
		try {
			ivjPanelTipi = new Panel();
			ivjPanelTipi.setName("PanelTipi");
			ivjPanelTipi.setLayout(new GridLayout(TIPI.length, 1));
			for (int i = 0; i < TIPI.length; i++) {
				// The checkbox sits in a left-aligned FlowLayout row, so it keeps its preferred
				// width instead of filling the whole grid cell.
				Panel riga = new Panel(new FlowLayout(FlowLayout.LEFT));
				riga.add(getTipo(i));
				ivjPanelTipi.add(riga);
			}
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjPanelTipi;
}
/**
 * Ritorna la scelta del tipo di connessione di indice i (tipo i+1).
 */
private Checkbox getTipo(int i) {
	if (ivjTipi[i] == null) {
		try {
			// Every checkbox starts unselected; show sets the real state before the dialog
			// appears.
			ivjTipi[i] = new Checkbox(TIPI[i], getCheckboxGroup1(), false);
			ivjTipi[i].setName("CheckboxConn" + (i + 1));
		} catch (Throwable e) {
			handleException(e);
		}
	}
	return ivjTipi[i];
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
	setName("DOpzioni");
	setTitle("Opzioni di connessione");
	setLayout(new BorderLayout(10, 10));
	setBackground(Color.lightGray);
	setSize(620, 420);
	setLocationRelativeTo(null);
	add(getPanelTipi(), "North");
	add(getPanelCampi(), "Center");
	add(getPanelBottoni(), "South");
	getBOk().addActionListener(this);
	getBAnnulla().addActionListener(this);
	addWindowListener(new WindowAdapter() {
		public void windowClosing(WindowEvent e) {
			dispose();
		}
	});
}
/**
 * Salva le opzioni indicate.
 */
private void salva() {
	// The new instance first reads the current file, so keys not edited here, such as the proxy
	// users, service URLs and floppyJava, are written back unchanged.
	OptionManager OM = new OptionManager();
	for (int i = 0; i < TIPI.length; i++) {
		// Only a selected checkbox writes conn. For example, i = 1 stores "2". If none is
		// selected, conn keeps the value read from the file.
		if (getTipo(i).getState()) OM.setConn(String.valueOf(i + 1));
	}
	OM.setConnectionName(getCampo(0).getText().trim());
	OM.setNumTelephone(getCampo(1).getText().trim());
	OM.setNumTelephoneISP(getCampo(2).getText().trim());
	OM.setProxyIp(getCampo(3).getText().trim());
	OM.setProxyPorta(getCampo(4).getText().trim());
	OM.setProxyIpPrivato(getCampo(5).getText().trim());
	OM.setProxyPortaPrivato(getCampo(6).getText().trim());
	// A failed write goes to the empty handleException, so nothing is reported and actionPerformed
	// still closes the dialog.
	try {
		OM.writeOptions();
	} catch (java.io.IOException e) {
		handleException(e);
	}
}
/**
 * Propone le opzioni salvate e visualizza la finestra.
 */
public void show() {
	OptionManager OM = new OptionManager();
	// For example, a saved conn of "3" selects only index 2. Any other value, including "", leaves
	// all four unselected.
	for (int i = 0; i < TIPI.length; i++) getTipo(i).setState(OM.getConn().equals(String.valueOf(i + 1)));
	getCampo(0).setText(OM.getConnectionName());
	getCampo(1).setText(OM.getNumTelephone());
	getCampo(2).setText(OM.getNumTelephoneISP());
	getCampo(3).setText(OM.getProxyIp());
	getCampo(4).setText(OM.getProxyPorta());
	getCampo(5).setText(OM.getProxyIpPrivato());
	getCampo(6).setText(OM.getProxyPortaPrivato());
	// The fields are filled before display. Each call reloads them from the file, so edits left
	// unsaved by Annulla do not reappear.
	super.show();
}
}
