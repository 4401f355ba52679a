/*
 * Collects network and service credentials, checks them, then runs one of three jobs on a
 * background thread while a second modal dialog shows progress: sending a list of files,
 * downloading an update archive or configuration files, or downloading a certificate file and
 * importing it into a keystore. The Connetti path is actionPerformed, then controllachiavi, then
 * chiamaConnessione. chiamaConnessione stores the network user for the connection type, disposes
 * this dialog, picks seq from tipoOp, starts run() through gestioneParallelo and shows the
 * progress dialog. run() reads the text fields directly and writes its outcome both to the shared
 * text area and to testoDettagli, which the Stampa button later displays. The connection type code
 * "1" to "4" read from OptionManager drives the labels, the input limits, the dialing and the
 * proxy settings. setTipoOp, setTipoAgg and setListaFile are read when the dialog is shown and
 * when the job starts, so they must be called before showing it.
 */
package talvalix.V9TJU000.utility;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.Vector;

import talvalix.V9TJG000.generale.VersioneApplicazione;
import talvalix.V9TJS000.sicurezza.GestoreKeyStoreException;
import talvalix.V9TJS000.sicurezza.GestoreKeystore;

public class ImpostaChiavi extends Dialog implements
		ActionListener, ItemListener, WindowListener, Runnable {
  /**
   * Platform path separator, used to build the exe, img and help paths relative to the working
   * directory.
   */
  public static String FS = java.io.File.separator;

  private VersioneApplicazione VA = new VersioneApplicazione();
  /**
   * Web client for the current job; run() creates it with the service user and password, and
   * inizializza and the send branch reset it to null.
   */
  private GestoreWeb GW = null;
  /**
   * Keystore handler, created only in the certificate branch of run() to import the downloaded
   * certif.in.
   */
  private GestoreKeystore GK = null;
  /**
   * Job selector set by chiamaConnessione from tipoOp: 1 sends files, 2 downloads certificates, 3
   * downloads updates. run() branches on it, so it must be set before gestioneParallelo starts the
   * thread.
   */
  private int seq = 0;
  /**
   * Worker thread started by gestioneParallelo with this dialog as its Runnable; the update branch
   * stops it explicitly when it succeeds.
   */
  public Thread runner = null;

	private Button ivjBAnnulla11 = null;
	private Button ivjBHelp1 = null;
	private Button ivjBOk11 = null;
	private DErrore ivjDErrore1 = null;
	/**
	 * Name that appears only in the connection-failure messages of run(); set through setNomeFile.
	 * run() declares a local nomeFile for the loop, so those messages use this.nomeFile.
	 */
	private String nomeFile = "";
	/**
	 * Text block describing the latest outcome, appended to testoDettagli; rigaInvia1 holds the
	 * follow-up advice appended after it.
	 */
	private String rigaInvia = "";
  private String rigaInvia1 = "";
	/**
	 * Keystore import failure text and its advice (rigaImporta1), appended to testoDettagli only
	 * when the import fails.
	 */
	private String rigaImporta = "";
	private String rigaImporta1 = "";
	/**
	 * Report of the current run. run() clears it at the start, each branch appends to it or
	 * replaces it, and connEtoM2 shows it in FVisual when Stampa is pressed.
	 */
	private String testoDettagli = "";
	private Label ivjLabel11 = null;
	private Label ivjLabel122 = null;
	private Label ivjLabel3111 = null;
	private Panel ivjPanel101 = null;
	private FlowLayout ivjPanel101FlowLayout = null;
	private Panel ivjPanel81 = null;
	private GridLayout ivjPanel81GridLayout = null;
	private TextField ivjTextField1111 = null;
	private TextField ivjTextField1121 = null;
	private Connessione ivjConnessione1 = null;
	private Label ivjLabel111 = null;
	private Panel ivjPanel71111 = null;
	private FlowLayout ivjPanel71111FlowLayout = null;
	private Panel ivjPanel71112 = null;
	private FlowLayout ivjPanel71112FlowLayout = null;
	private TextField ivjTextField11111 = null;
	private TextField ivjTextField11112 = null;
	/**
	 * Label that show() puts on the Connetti button. inizializza overwrites it with "Aggiorna" for
	 * tipoOp "A" and "  Invia  " otherwise before show() applies it, so a value from setBottone1
	 * does not reach the button.
	 */
	private String labelBottone1 = "  Invia  ";
	/**
	 * Title applied to this dialog by inizializza and to the progress dialog by chiamaConnessione.
	 */
	private String titolo = "";
	/**
	 * Requested job: "I" (default) sends files, "A" downloads updates, and any other value
	 * downloads certificates.
	 */
	private String tipoOp = "I";
	/**
	 * Update kind read by the seq 3 branch: "E" fetches a system-specific archive, "H" a second
	 * archive, and "F" configuration files into the prog folder.
	 */
	private String tipoAgg = "";
	private Dialog ivjDialog1 = null;
	private Img ivjImg1 = null;
	private Label ivjLabel112 = null;
	private Label ivjLabel5 = null;
	private Label ivjLabel51 = null;
	private Label ivjLabel511 = null;
	private Panel ivjPanel12 = null;
	private Panel ivjPanel4 = null;
	private BorderLayout ivjPanel4BorderLayout = null;
	private Panel ivjPCorso = null;
	private TextArea ivjTextArea1 = null;
	private Button ivjBChiudi = null;
	private Button ivjBHelp11 = null;
	private Button ivjBStampa = null;
	private Label ivjLabel1221 = null;
	private Panel ivjPanel1011 = null;
	private FlowLayout ivjPanel1011FlowLayout = null;
	private FVisual ivjFVisual1 = null;
  /**
   * Options store. attivaConnessione replaces it with a new instance. Several methods declare a
   * local OptionManager with the same name, so what they read never touches this field.
   */
  private OptionManager OM = new OptionManager();
	private static final boolean InternalHandler = false;
  /**
   * First standard-output line of the last disconnect command; disconnetti checks its prefix to
   * decide whether the line went down.
   */
  private String lineaOutput = null;
	/**
	 * First standard-error line of the last command run by handleExt, filled only when the exit
	 * code is non-zero.
	 */
	private String lineaLetta = null;
	/**
	 * True once the line has been dropped or no drop is needed. attivaDisconnessione skips the
	 * command while it is true, and the send branch sets it false so that fine() hangs up.
	 */
	private boolean disconnessione = false;
	private Panel ivjcLayout = null;
	/**
	 * CardLayout of cLayout, copied in by connPtoP1SetTarget during initConnections; run() calls
	 * show on it to bring the PCorso card forward. It stays null if initialize never ran.
	 */
	private CardLayout ivjObject1 = null;
	private Button ivjBAnnulla = null;
	private DAttenzione1 ivjDAttenzione11 = null;
	private Button ivjButton1 = null;
	private DOpzioni ivjDOpzioni1 = null;
  /**
   * Shared listener instances, so inizializza can remove them by identity before adding one; VL8
   * caps input at 8 characters and VL255 at 255.
   */
  private ValidaLunghezza VL8 = new ValidaLunghezza(8);
  private ValidaLunghezza VL255 = new ValidaLunghezza(255);
	private Label ivjLabel3 = null;
	private Panel ivjPanel2 = null;
	private GridLayout ivjPanel2GridLayout = null;
	private Label ivjTitolo2 = null;
	private Label ivjTitolo1 = null;
	private Label ivjriga1 = null;
	private Label ivjriga2 = null;
	private Label ivjriga3 = null;
	/**
	 * Result read through getParam: 1 after Connetti, 2 after Annulla, 3 after closing the window,
	 * 0 if none of these happened.
	 */
	private int param1 = 0;
	/**
	 * Becomes true only at the end of a successful update download, and is read through
	 * getEsitoScaricoAgg.
	 */
	private boolean esitoScaricoAgg = false;
	private Panel ivjContentsPane = null;
	private Panel ivjPanel13 = null;
	private GridLayout ivjPanel13GridLayout = null;
	private Panel ivjPanel21 = null;
	private FlowLayout ivjPanel21FlowLayout = null;
	private PCorso ivjPCorso1 = null;
	/**
	 * Set to false when the update branch starts and to true once its download ends or fails.
	 */
	private boolean fermaThread = false;
	private Dialog ivjProgressioneDownload = null;
	private PCorso ivjPCorso11 = null;
	private Panel ivjPanel14 = null;
	private float downloaded = 0;
	private long percentuale = 0;
	private String perc = "";
	private String fileConf = "";
	private boolean fineDownload = false;
  /**
   * File names that the send branch posts one at a time; replaced by setListaFile, which main
   * fills from args[1] onward.
   */
  private Vector listaFileDaInviare = new Vector();
	private Label ivjLabel6 = null;
	private Checkbox ivjCheckbox11 = null;
	private CheckboxGroup ivjCheckboxGroup1 = null;
	private Panel ivjPanel15 = null;
	private FlowLayout ivjPanel15FlowLayout = null;
	private Panel ivjPanel16 = null;
	private FlowLayout ivjPanel16FlowLayout = null;
	private Label ivjriga311 = null;
	private Label ivjLabel1 = null;
	private Label ivjLabel13 = null;
	private Label ivjLabel2 = null;
	private Label ivjLabel21 = null;
	private Label ivjLabel22 = null;
	private Label ivjLabel221 = null;
	private Panel ivjPanel71113 = null;
	private Panel ivjPanel711131 = null;
	private FlowLayout ivjPanel711131FlowLayout = null;
	private FlowLayout ivjPanel71113FlowLayout = null;
	private Label ivjLabel4 = null;
	private Label ivjLabel7 = null;
	private Label ivjLabel8 = null;
	private Label ivjLabel9 = null;
	private Checkbox ivjCheckbox1111 = null;
	private Label ivjLabel81 = null;
	private Panel ivjPanel151 = null;
	private FlowLayout ivjPanel151FlowLayout = null;
	private TextField ivjTextFieldCF = null;
	private Label ivjLabel10 = null;
	private Panel ivjPanel1 = null;
	private GridLayout ivjPanel1GridLayout = null;
	private Label ivjLabel101 = null;
	private Panel ivjPanel11 = null;
	private GridLayout ivjPanel11GridLayout = null;
	private Label ivjLabel91 = null;
	private TextField ivjTextFieldSede = null;
	private Label ivjLabel1011 = null;
	private Label ivjLabel1111 = null;
	private Label ivjLabel2211 = null;
	private Panel ivjPanel111 = null;
	private GridLayout ivjPanel111GridLayout = null;
	private Panel ivjPanel711121 = null;
	private FlowLayout ivjPanel711121FlowLayout = null;
	private TextField ivjTextField111121 = null;
/**
 * Impostazione.
 */
public ImpostaChiavi(Frame frame) {
	// Only this constructor calls initialize, which builds the three main panels, registers every
	// listener, makes the dialog modal and centres it.
	super(frame);
	initialize();
}
/**
 * Impostazione.
 */
public ImpostaChiavi(Frame owner, String title) {
	// No layout is built and no listener is registered here. Components appear only if their
	// getters are called, and getObject1 stays null, so run() would fail on this path.
	super(owner, title);
}
/**
 * Impostazione.
 */
public ImpostaChiavi(Frame owner, String title, boolean modal) {
	// Like the owner-and-title constructor, this leaves initialize uncalled; only the modal flag
	// and the title are set.
	super(owner, title, modal);
}
/**
 * Impostazione.
 */
public ImpostaChiavi(Frame owner, boolean modal) {
	// Same as the other non-Frame constructors: no panels, no listeners, no card layout.
	super(owner, modal);
}
/**
 * Gestisce l'evento sul bottone.
 */
public void actionPerformed(ActionEvent e) {
	// The tests are independent, so one source can fire two handlers in order. Annulla stores 2
	// and then disposes. Connetti stores 1 and then validates, so param stays 1 even when
	// validation rejects the input. The progress dialog's Annulla disposes that dialog and then
	// shows this one again.
	if (e.getSource() == getBAnnulla11()) 
		connEtoC5(e);
	if (e.getSource() == getBAnnulla11()) 
		conn1(e);
	if (e.getSource() == getBHelp1()) 
		conn20(e);
	if (e.getSource() == getBOk11()) 
		connEtoC6(e);
	if (e.getSource() == getBOk11()) 
		connEtoC1(e);
	if (e.getSource() == getBHelp11()) 
		connEtoC2(e);
	if (e.getSource() == getBChiudi()) 
		connEtoM1(e);
	if (e.getSource() == getBStampa()) 
		connEtoM2(e);
	if (e.getSource() == getBAnnulla()) 
		connEtoM4(e);
	if (e.getSource() == getBAnnulla()) 
		connEtoM3(e);
	if (e.getSource() == getButton1()) 
		connEtoC3(e);
}
//** Inserisce nella stringa un \n dopo l'ultimo ".L" in modo da far spezzare la riga.
private String aggiustaStringa(String stringa) {
  // Breaks the line after the dot of the last ".L". For "A.B.Lx", lastIndexOf returns 3, giving
  // "A.B." + "\n" + "Lx". When ".L" is absent, the index is -1, the first part is empty and the
  // whole string is just prefixed by a newline.
  return stringa.substring(0, stringa.lastIndexOf(".L")+1) + "\n" + stringa.substring(stringa.lastIndexOf(".L")+1);
}
//** Sospende l'esecuzione per un periodo di millisecondi.
private void attendere(int ms) {
  // An interrupt only ends the pause early; the exception is dropped and the interrupt flag is not
  // restored.
  try {
    Thread.sleep(ms);
  }
  catch (InterruptedException e){}
}
/**
 @param       null
 @return      boolean true/false
 @function    attiva la connessione al servizio
 */
private boolean attivaConnessione() {
  // Returns true only when a connection is reported active. Messages go to the shared text area,
  // so the user sees each step in the progress dialog.
  boolean esito = false;
  try {
    setTestoPannello("Connessione in corso...");
	  // Takes a fresh OptionManager into the field, so the URL and connection type checks below,
	  // and the later disconnect, read from this instance.
	  OM = new OptionManager();
    // When the send URL starts with this fixed host prefix, no dialing happens: after a 400 ms
    // pause the connection is reported active. getPCorso() here only makes sure the card panel
    // exists.
    if (OM.getUrlInvio().startsWith("http://sp2n14.")){
      getPCorso();
      attendere(400);
      setTestoPannello("Connessione con il servizio attivata");
      esito = true;
      return esito;
    }
    // Windows dials through connettiWin and needs a zero exit code. Mac dials through connettiMac,
    // whose non-zero result is turned into text by parseErroreMAC. Any other system value leaves
    // the result false.
    if (CostantiGlobali.SistemaOp.equals("WIN")) {
      if (connettiWin()) {
        getPCorso();
        setTestoPannello("Connessione con il servizio attivata");
        esito = true;
      }
      else    setTestoPannello("Connessione fallita");
    }
    else if(CostantiGlobali.SistemaOp.equals("MAC")){
	    int errore = connettiMac();
	    if (errore != 0) {
				setTestoPannello("Connessione fallita\n "+parseErroreMAC(errore));
			}
			else {
        setTestoPannello("Connessione con il servizio attivata");
        esito = true;
			}
		}
	}
	catch(Throwable e) { }
	// Any Throwable raised while dialing, including a NumberFormatException from connettiMac, ends
	// here and yields false.
	return esito;
}
//** Attiva la disconnessione al servizio
public void attivaDisconnessione() {
  // Hangs up only for the dial-up types 1 and 2, and only when os.version does not contain "9.",
  // the same condition under which run() dials. The flag is set true afterwards in every case,
  // which overrides the value disconnetti stored, so a second call does nothing until run() resets
  // it.
  if ( (OM.getConn().equals("1") || OM.getConn().equals("2")) && System.getProperty("os.version").indexOf("9.") == -1) {
    if (!disconnessione) {
		  if (CostantiGlobali.SistemaOp.equals("WIN"))    disconnetti();
	    else if(CostantiGlobali.SistemaOp.equals("MAC"))   disconnettiMac();
    }
  }
  disconnessione = true;
}
/**
 * Centra una componente in base allo schermo.
 * @param c componente
 */
private void centra(Component c) {
	// Uses zero offsets, so the height reduction by CostantiGlobali.riduzione still applies.
	centra(c, 0, 0);
}
/**
 * Centra una componente in base allo schermo + un'offset.
 * @param c componente
 * @param xOffset offset della componente in x
 * @param yOffset offset della componente in y
 */
private void centra(Component c, int xOffset, int yOffset) {
	// Shrinks the height by the fraction CostantiGlobali.riduzione before centring. For example, a
	// height of 400 with riduzione 0.1 becomes 360, and on a 768-pixel screen the top edge goes to
	// (768-360)/2 = 204 plus yOffset. Each call shrinks again, so calling it twice on the same
	// component compounds the reduction.
	Dimension schermo = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension dimComp = c.getSize();
	dimComp.height = (int)(dimComp.height*(1-CostantiGlobali.riduzione));
	c.setSize(dimComp.width, dimComp.height);
	c.setLocation((schermo.width - dimComp.width) / 2 + xOffset, (schermo.height - dimComp.height) / 2 + yOffset);
}
/**
 * Ridimensiona e centra una componente in base allo schermo + un'offset.
 @param c componente
 */
public void centra(Component c, int xOffset, int yOffset, double ridLarghezza, double ridAltezza) {
	// Grows both sides by the given fractions before centring; negative fractions shrink. For
	// example, 600x400 with 0.1 and 0 becomes 660x400 and is then centred plus the offsets.
	Dimension schermo = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension dimComp = c.getSize();
	dimComp.width = (int)(dimComp.width*(1+ridLarghezza));
	dimComp.height = (int)(dimComp.height*(1+ridAltezza));
	c.setSize(dimComp.width, dimComp.height);
	c.setLocation((schermo.width - dimComp.width) / 2 + xOffset, (schermo.height - dimComp.height) / 2 + yOffset);
}
/**
 * @function dato un testo cerca il numero di protocollo
 * @param      String testo
 * @return       number
 */
  private String cercaProt(String testo){
    // Scans left to right for the first digit from which a 17-character run parses as a long, and
    // returns that run; returns "" when no such run exists. Assigning the length to i ends the
    // loop at the first match. A digit among the last 16 characters makes substring throw
    // StringIndexOutOfBoundsException.
    String numero    = "";
    String numero1S  = "";
    String numero2S  = "";
    int lungTest = testo.length();
    for(int i=0; i<lungTest; i++){
      numero1S = testo.substring(i,i+1);
      if (isNumeric(numero1S)) {
        numero2S = testo.substring(i,i+17);
        if (isNumeric(numero2S)) {
          numero = numero2S;
          i = lungTest;
        }
      }
    }
    return numero;
  }
/**
 * Chiama la connessione per attivare il servizio richiesto.
 */
private void chiamaConnessione() {
	// This local OptionManager shadows the field for the rest of the method.
	OptionManager OM = new OptionManager();
	String utenza = "";
	String password = "";
	// Type 1 network credentials are upper-cased; types 2 to 4 keep the case the user typed.
	if (OM.getConn().equals("1")) {
		utenza = getTextField1111().getText().trim().toUpperCase();
		password = getTextField1121().getText().trim().toUpperCase();
	}
	if (OM.getConn().equals("2") || OM.getConn().equals("3") || OM.getConn().equals("4")) {
		utenza = getTextField1111().getText().trim();
		password = getTextField1121().getText().trim();
	}
	try {
		// Type 1 builds a User with the identifier held by Userinfo and installs its profiles only
		// when modificaUser returns 0. Types 2, 3 and 4 save the network user name into their own
		// option, write the options, and hand user and password to the Connessione helper.
		if (OM.getConn().equals("1")) {
			User user = new User(utenza, password, Userinfo.getIdentificativo());
			UserProfils profiliUtente = new UserProfils(user);
			if (Userinfo.modificaUser(user) == 0) Userinfo.setUserProfiles(profiliUtente);
		}
		if (OM.getConn().equals("2")) {
			OM.setUtenteISP(utenza);
			OM.writeOptions();
			getConnessione1().impostaUtenza(utenza, password);
		}
		if (OM.getConn().equals("3")) {
			OM.setProxyUtente(utenza);
			OM.writeOptions();
			getConnessione1().impostaUtenza(utenza, password);
		}
		if (OM.getConn().equals("4")) {
			OM.setProxyUtentePrivato(utenza);
			OM.writeOptions();
			getConnessione1().impostaUtenza(utenza, password);
		}
		// This dialog is disposed before the progress dialog opens; run() later reads the text
		// fields of the disposed dialog.
		dispose();
		getDialog1().setModal(true);
    centra(getDialog1(), 80, 20);
		getDialog1().setTitle(titolo);
		// tipoOp chooses the job: "I" gives seq 1 (send), "A" gives seq 3 (update) and clears
		// fineDownload, and any other value gives seq 2 (certificates) with a different image.
		// ivjImg1 is used directly because building the progress dialog has already created it.
		if (tipoOp.equals("I")) {
      seq = 1;
			getLabel112().setText("Invia file");
			ivjImg1.setNome("img" + FS + "connessioneRete.gif");
		}
		else if (tipoOp.equals("A")) {
      seq = 3;
			fineDownload = false;
			getLabel112().setText("Aggiornamento ");
			ivjImg1.setNome("img" + FS + "connessioneRete.gif");
		}
		else {
      seq = 2;
			getLabel112().setText("Scarico file certificati");
			ivjImg1.setNome("img" + FS + "connessioneRete2.gif");
		}
    // The worker starts before show(), because show() on a modal dialog blocks this thread until
    // the dialog closes, and run() must already be working by then.
    getDialog1().setCursor(new Cursor(Cursor.WAIT_CURSOR));
    gestioneParallelo();
    getDialog1().show();
	} catch (Throwable e) {
		getDErrore1().setTitle("Errore");
		ivjDErrore1.cancellaRighe();
		ivjDErrore1.setRiga1("Si sono  verificati  problemi in");
		ivjDErrore1.setRiga2("fase  di registrazione  dei dati");
		ivjDErrore1.setRiga3("sull'utenza.Effettuare una nuova");
		ivjDErrore1.setRiga4("configurazione  dell'utenza.");
		centra(ivjDErrore1, 120, 30);
		ivjDErrore1.show();
	}
}
/**
 * Gestisce l'evento sulla window.
 */
private void conn0(WindowEvent WindowEvent) {
	try {
		// Runs after connEtoC4 has stored 3 in param1, so a caller reading getParam sees that the
		// window was closed.
		dispose();
	} catch (Throwable e) {
		handleException(e);
	}
}
/**
 * Gestisce l'evento sul bottone.
 */
private void conn1(ActionEvent e) {
	try {
		// Runs after connEtoC5 has stored 2, so closing through Annulla is reported to the caller.
		dispose();
	} catch (Throwable e2) {
		handleException(e2);
	}
}
/**
 * Gestisce l'evento sul bottone.
 */
private void conn20(ActionEvent e) {
	try {
		// Help from the "?" button of this dialog.
		help();
	} catch (Throwable e2) {
		handleException(e2);
	}
}
/**
 * Gestisce l'evento sul bottone.
 */
private void connEtoC1(ActionEvent e) {
	try {
		// Runs after connEtoC6 has stored 1; controllachiavi starts the job only when every field
		// passes.
		controllachiavi();
	} catch (Throwable e2) {
		handleException(e2);
	}
}
/**
 * Gestisce l'evento sul bottone.
 */
private void connEtoC2(ActionEvent e) {
	try {
		// Help from the "?" button of the progress dialog.
		help();
	} catch (Throwable e2) {
		handleException(e2);
	}
}
/**
 * Gestisce l'evento sul bottone.
 */
private void connEtoC3(ActionEvent e) {
	try {
		// The Imposta button: edit the connection options, then come back to a refreshed dialog.
		impostaConnessione();
	} catch (Throwable e2) {
		handleException(e2);
	}
}
/**
 * Gestisce l'evento sulla window.
 */
private void connEtoC4(WindowEvent WindowEvent) {
	try {
		// Stores the close-window result before conn0 disposes the dialog.
		impostaParam(3);
	} catch (Throwable e) {
		handleException(e);
	}
}
/**
 * Gestisce l'evento sul bottone.
 */
private void connEtoC5(ActionEvent e) {
	try {
		// Stores the cancel result before conn1 disposes the dialog.
		impostaParam(2);
	} catch (Throwable e2) {
		handleException(e2);
	}
}
/**
 * Gestisce l'evento sul bottone.
 */
private void connEtoC6(ActionEvent e) {
	try {
		// Stores the connect result before validation starts.
		impostaParam(1);
	} catch (Throwable e2) {
		handleException(e2);
	}
}
/**
 * Gestisce l'evento sul bottone.
 */
private void connEtoC7(ItemEvent e) {
	try {
		// Both checkboxes share disabilita, which reads the state of both, so the order of item
		// events does not matter.
		disabilita();
	} catch (Throwable e2) {
		handleException(e2);
	}
}
/**
 * Gestisce l'evento sul bottone.
 */
private void connEtoC8(ItemEvent e) {
	try {
		disabilita();
	} catch (Throwable e2) {
		handleException(e2);
	}
}
/**
 * Gestisce l'evento sul bottone.
 */
private void connEtoM1(ActionEvent e) {
	try {
		// Chiudi hides and disposes the progress dialog and then this dialog, which returns
		// control to whoever showed them.
		getDialog1().setVisible(false);
	    getDialog1().dispose();
    	dispose();
	} catch (Throwable e2) {
		handleException(e2);
	}
}
/**
 * Gestisce l'evento sul bottone.
 */
private void connEtoM2(ActionEvent e) {
	try {
		// Shows the accumulated report of the run in a modal viewer with the same help page as
		// this dialog.
		getFVisual1().setTitle("Visualizza dettagli");
		getFVisual1().setTesto(testoDettagli);
		getFVisual1().setHelp(System.getProperty("user.dir") + FS + "help" + FS + "13.1");
		getFVisual1().setModal(true);
		getFVisual1().show();
	} catch (Throwable e2) {
		handleException(e2);
	}
}
/**
 * Gestisce l'evento sul bottone.
 */
private void connEtoM3(ActionEvent e) {
	try {
		// Goes through the show() override, so the fields are reset by inizializza before the
		// dialog reappears.
		show();
	} catch (Throwable e2) {
		handleException(e2);
	}
}
/**
 * Gestisce l'evento sul bottone.
 */
private void connEtoM4(ActionEvent e) {
	try {
		// Disposes the progress dialog; connEtoM3 then runs and reopens this dialog.
		getDialog1().dispose();
	} catch (Throwable e2) {
		handleException(e2);
	}
}
/**
 * Gestisce l'evento sulla window.
 */
private void connEtoM5(WindowEvent WindowEvent) {
	try {
		// Closing the progress dialog's window only disposes it; param1 is left unchanged.
		getDialog1().dispose();
	} catch (Throwable e) {
		handleException(e);
	}
}
/**
 * Gestisce l'evento sulla window.
 */
private void connEtoM7(WindowEvent WindowEvent) {
	try {
		// Closing the download-progress dialog's window disposes it.
		getProgressioneDownload().dispose();
	} catch (Throwable e) {
		handleException(e);
	}
}
/**
 @param      null
 @return     int
 @function   Connette il MAC al servizio richiesto.
 Gestisce i sistemi operativi MAC8, MAC9 e MACX.
*/
private int connettiMac() {
  // Picks the helper by os.version: "9." selects connect9, "10." selects connectX, anything else
  // selects connect. The "9." test runs first, so a version such as "10.9.5" also selects
  // connect9. The first two set commOnOff to 0, which means no parameter file is written.
  String nomeProgramma = "";
  String paramConn = "";
  int commOnOff = 1;
  if(System.getProperty("os.version").indexOf("9.") != -1) {
    nomeProgramma = "exe" + FS + "connect9 ";
    commOnOff = 0;
  }
  else if(System.getProperty("os.version").indexOf("10.") != -1) {
    System.out.println("connectX");
    nomeProgramma = "exe" + FS + "connectX ";
    commOnOff = 0;
  }
  else {
    nomeProgramma = "exe" + FS + "connect ";
  }
  Process p = null;
  int esitoProgr = 0;
  // Leftover connect.in and connect.out from an earlier run are deleted first, so the wait loops
  // below only see a file written for this call.
  File connIn = new File("exe" + FS + "connect.in");
  File connOut = new File("exe" + FS + "connect.out");
  if(connOut.exists())  connOut.delete();
  if(connIn.exists())   connIn.delete();
  // For the plain helper, connect.in holds the number followed by a carriage return, then user and
  // password each followed by a carriage return when a user is known. For example, number N, user
  // U and password P give "N\rU\rP\r".
  if(commOnOff != 0) {
    String numero = "";
    // Type 1 uses the main telephone number with the stored upper-cased credentials; type 2 uses
    // the ISP number with the typed credentials. Other types leave all three empty.
    if(OM.getConn().equals("1")) numero = OM.getNumTelephone();
    if(OM.getConn().equals("2")) numero = OM.getNumTelephoneISP();
    paramConn = numero + '\r';
    String utente = "";
    String password = "";
    if(OM.getConn().equals("1")) {
      utente = Userinfo.getUserName().toUpperCase();
      password = Userinfo.getPassword().toUpperCase();
    }
    if(OM.getConn().equals("2")) {
      utente = getTextField1111().getText().trim();
      password = getTextField1121().getText().trim();
    }
    if(!utente.equals(null) && !utente.equals(""))
      paramConn += utente + '\r' + password + '\r';
    try {
      RandomAccessFile connessIn =
          new RandomAccessFile("exe" + FS + "connect.in","rw");
      connessIn.writeBytes(paramConn);
      connessIn.close();
    }
    catch (IOException ioe){
      esitoProgr = 0;
      connIn.delete();
      connOut.delete();
      return -1111;
    }
  }
  try {
    p = Runtime.getRuntime().exec(nomeProgramma);
    esitoProgr = 1;
  }
  catch (IOException ioe)   {
    esitoProgr = 0;
    connIn.delete();
    connOut.delete();
    return -1111;
  }
  // For connect9 and connectX the method only polls once a second until connect.out exists. It
  // then returns 0 without reading the file and deletes only connect.in.
  if(esitoProgr != 0 && commOnOff == 0) {
    try {
      while(!connOut.exists()) {
        java.lang.Thread.sleep(1000);
      }
    }
    catch (InterruptedException e) {
      connIn.delete();
      connOut.delete();
      e.printStackTrace();
    }
  }
  // For the plain helper it waits for the process, polls for connect.out, and parses its first
  // line as the integer result before deleting both files. A line that is not an integer throws
  // NumberFormatException, which these catches do not handle and which reaches attivaConnessione.
  if(esitoProgr != 0 && commOnOff != 0) {
    try {
      p.waitFor();
      while(!connOut.exists()) {
        java.lang.Thread.sleep(1000);
      }
      int esito = 0;
      try {
        BufferedReader leggiOutput =  new BufferedReader(new
                                     FileReader("exe" + FS + "connect.out"));
        String r = leggiOutput.readLine();
        leggiOutput.close();
        esito = Integer.parseInt(r);
      }
      catch (IOException e)     {
        e.printStackTrace();
        esito = -1111;
      }
      connIn.delete();
      connOut.delete();
      return esito;
    }
    catch (InterruptedException e) {
      connIn.delete();
      connOut.delete();
      e.printStackTrace();
    }
  }
  // Reached after an interrupted wait or after the polling for the versioned helpers; 0 counts as
  // success for the caller.
  connIn.delete();
  return 0;
}
/**
 @param      null
 @return     boolean true/false
 @function   connette macchina dos/win a un provider
 */
private boolean connettiWin() {
  // Builds the rasdial95 command as entry, user and password separated by spaces. Type 1 uses the
  // configured connection name and the stored upper-cased credentials; type 2 uses the ISP number
  // as the entry and the typed credentials. A space inside any value would split it into extra
  // arguments.
  OptionManager OM = new OptionManager();
  String linea = "";
  if(OM.getConn().equals("1")) {
		linea = "exe" + FS + "rasdial95 "+OM.getConnectionName()+" "+
					  Userinfo.getUserName().toUpperCase()+" "+Userinfo.getPassword().toUpperCase();
  }
  if(OM.getConn().equals("2")) {
		linea = "exe" + FS + "rasdial95 "+OM.getNumTelephoneISP()+" "+
	          getTextField1111().getText().trim()+" "+getTextField1121().getText().trim();
  }
	// Only exit code 0 counts as connected; -1111 from a failed launch and any error code give
	// false.
	int esito = handleExt(linea);
	if (esito != 0) return false;
  return true;
}
/**
 * Imposta object1 come layout del pannello cLayout.
 */
private void connPtoP1SetSource() {
	try {
		// Puts the CardLayout held in object1 back onto cLayout; called by setObject1 whenever
		// object1 changes.
		getcLayout().setLayout(getObject1());
	} catch (java.lang.Throwable e) {
		handleException(e);
	};
}
/**
 * Set the object1 to a new value.
 */
private void connPtoP1SetTarget() {
	try {
		// Copies the CardLayout that getcLayout created into object1, so run() can switch cards;
		// must run before run() calls getObject1().
		setObject1((CardLayout)getcLayout().getLayout());
	} catch (java.lang.Throwable e) {
		handleException(e);
	};
}
/**
 * Set the checkboxGroup1 to a new value.
 */
private void connPtoP2SetTarget() {
	try {
		// Puts the own-account checkbox into the shared group, so that it and the delegation
		// checkbox behave as radio buttons.
		getCheckbox1111().setCheckboxGroup(getCheckboxGroup1());
	} catch (java.lang.Throwable e) {
		handleException(e);
	};
}
/**
 * Set the checkboxGroup1 to a new value.
 */
private void connPtoP3SetTarget() {
	try {
		// Puts the delegation checkbox into the same group as the own-account one.
		getCheckbox11().setCheckboxGroup(getCheckboxGroup1());
	} catch (java.lang.Throwable e) {
		handleException(e);
	};
}
/**
@param      null
   @return     null
   @function   Controlla le chiavi al verificarsi dell'evento clic sul
               bottone di conferma
   */
private void controllachiavi() {
	  // Checks run in a fixed order and stop at the first failure, which shows a message, clears
	  // the offending field and gives it focus; chiamaConnessione runs only when every check
	  // passes.
	  int esito = 0;
		OptionManager OM = new OptionManager();
		// For type 1, both network fields must be exactly 8 characters after trimming; other types
		// accept anything here.
		if (OM.getConn().equals("1")) {
			if(getTextField1111().getText().trim().length() != 8) {
				getDErrore1().setTitle("Errore");
		    ivjDErrore1.cancellaRighe();
		    ivjDErrore1.setRiga1("La chiave e la password");
		    ivjDErrore1.setRiga2("della sezione 1 della ");
		    ivjDErrore1.setRiga3("busta devono avere una");
		    ivjDErrore1.setRiga4("lunghezza di 8 caratteri.");
				centra(ivjDErrore1);
		    ivjDErrore1.show();
		    getTextField1111().setText("");
		    getTextField1111().requestFocus();
		    return;
		  }
			if(getTextField1121().getText().trim().length() != 8) {
				getDErrore1().setTitle("Errore");
		    ivjDErrore1.cancellaRighe();
		    ivjDErrore1.setRiga1("La chiave e la password");
		    ivjDErrore1.setRiga2("della sezione 1 della ");
		    ivjDErrore1.setRiga3("busta devono avere una");
		    ivjDErrore1.setRiga4("lunghezza di 8 caratteri.");
				centra(ivjDErrore1);
		    ivjDErrore1.show();
		    getTextField1121().setText("");
		    getTextField1121().requestFocus();
		    return;
		  }
		}
		// The service user must be 8 characters or 16 characters long; for example, a 12-character
		// entry is rejected and cleared.
		if (getTextField11111().getText().trim().length() != 8 &&
				getTextField11111().getText().trim().length() != 16) {
			getDErrore1().setTitle("Errore");
			ivjDErrore1.cancellaRighe();
			ivjDErrore1.setRiga1("L'utente per l'accesso ai servizi ha una lunghezza di");
			ivjDErrore1.setRiga2("di 8 caratteri se corrisponde con la chiave della sez.2");
			ivjDErrore1.setRiga3("della busta, oppure ha una lunghezza di 16 caratteri");
			ivjDErrore1.setRiga4("corrispondenti al proprio codice fiscale.");
			centra(ivjDErrore1);
			ivjDErrore1.setSize(480, 159);
			ivjDErrore1.show();
			getTextField11111().setText("");
			getTextField11111().requestFocus();
			return;
		}

		// The service password passes with 3 or more characters after trimming.
		if (getTextField11112().getText().trim().length() < 3) {
			getDErrore1().setTitle("Errore");
			ivjDErrore1.cancellaRighe();
			ivjDErrore1.setRiga1("La password per l'accesso ai");
			ivjDErrore1.setRiga2("servizi deve avere una lunghezza");
			ivjDErrore1.setRiga3("minima di 8 caratteri  ed una ");
			ivjDErrore1.setRiga4("massima di 15 caratteri.");
			centra(ivjDErrore1);
			ivjDErrore1.show();
			getTextField11112().setText("");
			getTextField11112().requestFocus();
			return;
		}

		// A 16-character user must also pass U1CheckDigit on its upper-cased form.
		if (getTextField11111().getText().trim().length() == 16) {
			if (!(new U1CheckDigit(getTextField11111().getText().trim().toUpperCase()).controllaCorrettezza())) {
				getDErrore1().setTitle("Errore");
				ivjDErrore1.cancellaRighe();
				ivjDErrore1.setRiga1( "Errore nella verifica del");
				ivjDErrore1.setRiga2("codice fiscale indicato");
				ivjDErrore1.setRiga3("per l'accesso ai servizi.");
				centra(ivjDErrore1);
				ivjDErrore1.show();
				getTextField11111().setText("");
				getTextField11111().requestFocus();
				return;
			}
		}
		// The PIN length depends on the user form: 8 characters for an 8-character user and 10 for
		// a 16-character one. For example, a 16-character user with an 8-character PIN is
		// rejected.
		if (getTextField11111().getText().trim().length() == 8 &&
				getTextField111121().getText().trim().length() != 8) {
			getDErrore1().setTitle("Errore");
			ivjDErrore1.cancellaRighe();
			ivjDErrore1.setRiga1("Indicare correttamente il");
			ivjDErrore1.setRiga2("codice PIN. Il codice PIN");
			ivjDErrore1.setRiga3("e' composto da 8 caratteri");
			centra(ivjDErrore1);
			ivjDErrore1.show();
			getTextField111121().setText("");
			getTextField111121().requestFocus();
			return;
		}
		if (getTextField11111().getText().trim().length() == 16 &&
				getTextField111121().getText().trim().length() != 10) {
			getDErrore1().setTitle("Errore");
			ivjDErrore1.cancellaRighe();
			ivjDErrore1.setRiga1("Indicare correttamente il");
			ivjDErrore1.setRiga2("codice PIN. Il codice PIN");
			ivjDErrore1.setRiga3("e' composto da 10 numeri.");
			centra(ivjDErrore1);
			ivjDErrore1.show();
			getTextField111121().setText("");
			getTextField111121().requestFocus();
			return;
		}
		// The own-account checkbox starts selected, and with it a 16-character user is always
		// rejected, so such a user can only continue after choosing the delegation option.
		if(getCheckbox1111().getState() && getTextField11111().getText().trim().length() == 16) {
			getDErrore1().setTitle("Errore");
			ivjDErrore1.cancellaRighe();
			ivjDErrore1.setRiga1("Indicare il codice fiscale ed il");
			ivjDErrore1.setRiga2("progressivo sede del soggetto dal");
			ivjDErrore1.setRiga3("quale si e' stati incaricati per");
			ivjDErrore1.setRiga4("la trasmissione.");
			centra(ivjDErrore1);
			ivjDErrore1.setSize(480, 159);
			ivjDErrore1.show();
			getTextFieldCF().setText("");
			getTextFieldSede().setText("");
			getTextFieldCF().requestFocus();
			return;
		}
		// With delegation chosen, both the delegating tax code and the branch must be non-empty;
		// both are cleared on failure.
		if(getCheckbox11().getState() &&(getTextFieldCF().getText().trim().length() == 0
	  	                              || getTextFieldSede().getText().trim().length() == 0)) {
			getDErrore1().setTitle("Errore");
			ivjDErrore1.cancellaRighe();
			ivjDErrore1.setRiga1("Indicare il codice fiscale ed il");
			ivjDErrore1.setRiga2("progressivo sede del soggetto dal");
			ivjDErrore1.setRiga3("quale si e' stati incaricati per");
			ivjDErrore1.setRiga4("la trasmissione.");
			centra(ivjDErrore1);
			ivjDErrore1.setSize(480, 159);
			ivjDErrore1.show();
 	  	getTextFieldCF().setText("");
	    getTextFieldSede().setText("");
			getTextFieldCF().requestFocus();
			return;
		}
		int cfIncaricante = 0;
		// A delegating code of 16 characters goes through U1CheckDigit and one of 11 characters
		// through CkPartitaIva; any other length is rejected before either check runs.
		if (getCheckbox11().getState() == true &&
				getTextFieldCF().getText().trim().length() != 0) {
		  if (getTextFieldCF().getText().trim().length() != 16 && getTextFieldCF().getText().trim().length() != 11) {
				getDErrore1().setTitle("Errore");
				ivjDErrore1.cancellaRighe();
				ivjDErrore1.setRiga1("Il codice fiscale del soggetto ");
			  ivjDErrore1.setRiga2("incaricante deve avere una lunghezza");
			  ivjDErrore1.setRiga3("di 11 caratteri (se numerico) oppure");
			  ivjDErrore1.setRiga4("di 16 caratteri (se non numerico).");
				centra(ivjDErrore1);
				ivjDErrore1.show();
				getTextFieldCF().setText("");
				getTextFieldCF().requestFocus();
				return;
			}
			if (getTextFieldCF().getText().trim().length() == 16) {
				if (!(new U1CheckDigit(getTextFieldCF().getText().trim().toUpperCase()).controllaCorrettezza())) {
					getDErrore1().setTitle("Errore");
					ivjDErrore1.cancellaRighe();
					ivjDErrore1.setRiga1("Errore nella verifica");
					ivjDErrore1.setRiga2("del codice fiscale del");
					ivjDErrore1.setRiga3("soggetto incaricante.");
					centra(ivjDErrore1);
					ivjDErrore1.show();
					getTextFieldCF().setText("");
					getTextFieldCF().requestFocus();
					return;
				}
			}
			if (getTextFieldCF().getText().trim().length() == 11) {
				if (! (new CkPartitaIva().controlPartIva(getTextFieldCF().getText().trim().toUpperCase()))) {
					getDErrore1().setTitle("Errore");
					ivjDErrore1.cancellaRighe();
					ivjDErrore1.setRiga1("Errore nella verifica");
					ivjDErrore1.setRiga2("del codice fiscale del");
					ivjDErrore1.setRiga3("soggetto incaricante.");
					centra(ivjDErrore1);
					ivjDErrore1.show();
					getTextFieldCF().setText("");
					getTextFieldCF().requestFocus();
					return;
			  }
			}
		}
		if (getCheckbox11().getState() == true &&
				getTextFieldSede().getText().trim().length() != 0) {
			// The branch must be exactly 3 characters and parse as a long: "001" passes, while
			// "01" and "0A1" are rejected.
			if (getTextFieldSede().getText().trim().length() != 3) {
				getDErrore1().setTitle("Errore");
				ivjDErrore1.cancellaRighe();
				ivjDErrore1.setRiga1("Il progressivo sede del soggetto ");
				ivjDErrore1.setRiga2("incaricante deve essere numerico ed");
				ivjDErrore1.setRiga3("avere una lunghezza di 3 caratteri");
				centra(ivjDErrore1);
				ivjDErrore1.show();
				getTextFieldSede().setText("");
				getTextFieldSede().requestFocus();
				return;
			}
			if (!(isNumeric(getTextFieldSede().getText().trim()))) {
				getDErrore1().setTitle("Errore");
				ivjDErrore1.cancellaRighe();
				ivjDErrore1.setRiga1("Il progressivo sede del soggetto ");
				ivjDErrore1.setRiga2("incaricante deve essere numerico ed");
				ivjDErrore1.setRiga3("avere una lunghezza di 3 caratteri");
				centra(ivjDErrore1);
				ivjDErrore1.show();
				getTextFieldSede().setText("");
				getTextFieldSede().requestFocus();
				return;
			}
		}
		// Reached only after every check has passed.
		chiamaConnessione();
	}
/*
 @param      null
 @param      testo String
 @return     boolean
 @function   Effettua il controllo di semplicita' nel testo
 */
private boolean controllaTesto(String testo) {
	// Returns false at the first character that is not an ASCII letter or digit: "AB1" gives true,
	// "AB-1" gives false, and "" gives true because the loop never runs.
	int leng = testo.length();
	int contatore = 0;
	String caratteri = "1234567890qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM";
	for (int j=0; j<leng; j++) {
		char a = testo.charAt(j);
		for (int k=0; k<caratteri.length(); k++) {
			if (a == caratteri.charAt(k)) {
				contatore +=1;
			}
		}
		if(contatore == 0) return false;
		else contatore = 0;
	}
	return true;
}
//** Abilita o disabilita i campi del soggetto incaricante in base alla scelta effettuata
private void disabilita() {
	// First puts the delegation fields into a cleared, read-only, grey state. The own-account
	// branch repeats that state, and the delegation branch reopens the fields with white
	// backgrounds, so the last selected checkbox decides the final look.
	getTextFieldCF().setText("");
	getTextFieldSede().setText("");
	getTextFieldCF().setEditable(false);
	getTextFieldCF().setBackground(Color.lightGray);
	getTextFieldSede().setEditable(false);
	getTextFieldSede().setBackground(Color.lightGray);
	getLabel7().setEnabled(false);
	getLabel8().setEnabled(false);
	getLabel9().setEnabled(false);
	getLabel91().setEnabled(false);
	getriga311().setEnabled(false);
	if(getCheckbox1111().getState() == true){
	  getTextFieldCF().setText("");
    getTextFieldSede().setText("");
	  getTextFieldCF().setEditable(false);
	  getTextFieldCF().setBackground(Color.lightGray);
	  getTextFieldSede().setEditable(false);
	  getTextFieldSede().setBackground(Color.lightGray);
	  getLabel7().setEnabled(false);
	  getLabel8().setEnabled(false);
	  getLabel9().setEnabled(false);
	  getLabel91().setEnabled(false);
	  getriga311().setEnabled(false);
	}
	if(getCheckbox11().getState() == true){
	  getTextFieldCF().setText("");
    getTextFieldSede().setText("");
	  getTextFieldCF().setEditable(true);
	  getTextFieldCF().setBackground(Color.white);
	  getTextFieldSede().setEditable(true);
	  getTextFieldSede().setBackground(Color.white);
	  getLabel7().setEnabled(true);
	  getLabel8().setEnabled(true);
	  getLabel9().setEnabled(true);
	  getLabel91().setEnabled(true);
	  getriga311().setEnabled(true);
	}
}
/**
 @param      null
 @return     null
 @function   disconnette la connessione precedentemente attivata
 */
private void disconnetti() {
 // A non-zero exit code leaves the flag false. With exit code 0, the flag becomes true only when
 // the first output line starts with one of the two expected messages; attivaDisconnessione then
 // sets it true in any case.
 if (handleExtDisconnessione("exe" + FS + "rasdial95 " + OM.getConnectionName() + " /disconnect") != 0) {
	disconnessione = false;
	 }
 else {
	if(lineaOutput.trim().startsWith("Disconnecting from")) disconnessione = true;
  if(lineaOutput.trim().startsWith("You are not connected to")) disconnessione = true;
	}
}
/**
   @param      null
   @return     null
   @function   disconnette MAC da un provider
   Gestisce i sistemi operativi MAC8, MAC9 e MACX.
*/
private void disconnettiMac() {
  // Picks the disconnect helper with the same os.version order as connettiMac. It launches the
  // helper without waiting, counts the launch itself as a disconnection, and removes a leftover
  // connect.out.
  String paramConn = "";
  String nomeProgramma = "";
  if(System.getProperty("os.version").indexOf("9.") != -1)
      nomeProgramma = "exe" + FS + "disconnect9 ";
  else if(System.getProperty("os.version").indexOf("10.") != -1) 
      nomeProgramma = "exe" + FS + "disconnectX ";
  else
      nomeProgramma = "exe" + FS + "disconnect ";
  try    {
    Runtime.getRuntime().exec(nomeProgramma);
    disconnessione = true;
    File connOut = new File("exe" + FS + "connect.out");
    if(connOut.exists()) connOut.delete();
  }
  catch (Exception e1)   {
    e1.printStackTrace();
    disconnessione = false;
  }
}
//** Conclude l'operazione: disconnette e riabilita i bottoni
private void fine() {
  // Closing step for the failure paths and for a completed send: hang up if needed, restore the
  // cursor, enable Stampa and Chiudi, and disable Annulla. Called on the worker thread.
  attivaDisconnessione();
	getDialog1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	ivjBStampa.setEnabled(true);
	ivjBChiudi.setEnabled(true);
	ivjBAnnulla.setEnabled(false);
}
/**
 @param        null
 @function     avvia in un thread separato l'operazione richiesta
 */
public void gestioneParallelo() {
	// Each call creates a new thread over this same instance; run() reads seq and the text fields
	// at the moment it starts.
	runner = new Thread(this);
	runner.start();
}
/**
 * Ritorna il bAnnulla.
 */
private Button getBAnnulla() {
	// Annulla of the progress dialog. run() disables it at the start and re-enables it only when
	// the service rejects the user.
	if (ivjBAnnulla == null) {
		try {
			ivjBAnnulla = new java.awt.Button();
			ivjBAnnulla.setName("BAnnulla");
			ivjBAnnulla.setFont(new java.awt.Font("dialog", 0, 12));
			ivjBAnnulla.setLabel("Annulla");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjBAnnulla;
}
/**
 * Ritorna il bAnnulla11.
 */
private Button getBAnnulla11() {
	// Annulla of the credentials dialog; it stores 2 in param1 and disposes the dialog.
	if (ivjBAnnulla11 == null) {
		try {
			ivjBAnnulla11 = new java.awt.Button();
			ivjBAnnulla11.setName("BAnnulla11");
			ivjBAnnulla11.setLabel("Annulla");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjBAnnulla11;
}
/**
 * Ritorna il bChiudi.
 */
private Button getBChiudi() {
	// Chiudi of the progress dialog; the update branch relabels it "Installa" after a successful
	// archive download.
	if (ivjBChiudi == null) {
		try {
			ivjBChiudi = new java.awt.Button();
			ivjBChiudi.setName("BChiudi");
			ivjBChiudi.setLabel(" Chiudi ");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjBChiudi;
}
/**
 * Ritorna il bHelp1.
 */
private Button getBHelp1() {
	if (ivjBHelp1 == null) {
		try {
			ivjBHelp1 = new java.awt.Button();
			ivjBHelp1.setName("BHelp1");
			ivjBHelp1.setFont(new java.awt.Font("dialog", 0, 20));
			ivjBHelp1.setLabel("?");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjBHelp1;
}
/**
 * Ritorna il bHelp11.
 */
private Button getBHelp11() {
	if (ivjBHelp11 == null) {
		try {
			ivjBHelp11 = new java.awt.Button();
			ivjBHelp11.setName("BHelp11");
			ivjBHelp11.setFont(new java.awt.Font("dialog", 0, 20));
			ivjBHelp11.setLabel("?");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjBHelp11;
}
/**
 * Ritorna il bOk11.
 */
private Button getBOk11() {
	// Connetti button; show() replaces this label with labelBottone1 every time the dialog opens.
	if (ivjBOk11 == null) {
		try {
			ivjBOk11 = new java.awt.Button();
			ivjBOk11.setName("BOk11");
			ivjBOk11.setFont(new java.awt.Font("dialog", 0, 12));
			ivjBOk11.setLabel("Connetti");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjBOk11;
}
/**
 * Ritorna il bStampa.
 */
private Button getBStampa() {
	// Opens the report of the run; inizializza disables it until a job finishes.
	if (ivjBStampa == null) {
		try {
			ivjBStampa = new java.awt.Button();
			ivjBStampa.setName("BStampa");
			ivjBStampa.setFont(new java.awt.Font("dialog", 0, 12));
			ivjBStampa.setLabel("Stampa");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjBStampa;
}
/**
 * Ritorna il button1.
 */
private Button getButton1() {
	// Imposta button, which opens the options dialog through impostaConnessione.
	if (ivjButton1 == null) {
		try {
			ivjButton1 = new java.awt.Button();
			ivjButton1.setName("Button1");
			ivjButton1.setLabel("Imposta");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjButton1;
}
/**
 * Ritorna il checkbox11.
 */
private Checkbox getCheckbox11() {
	// Delegation option, off at creation; when selected, it opens the delegating tax code and
	// branch fields.
	if (ivjCheckbox11 == null) {
		try {
			ivjCheckbox11 = new java.awt.Checkbox();
			ivjCheckbox11.setName("Checkbox11");
			ivjCheckbox11.setFont(new java.awt.Font("monospaced", 0, 14));
			ivjCheckbox11.setEnabled(true);
			ivjCheckbox11.setLabel("");
			ivjCheckbox11.setState(false);
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjCheckbox11;
}
/**
 * Ritorna il checkbox1111.
 */
private Checkbox getCheckbox1111() {
	// Own-account option, selected at creation and again by every inizializza.
	if (ivjCheckbox1111 == null) {
		try {
			ivjCheckbox1111 = new java.awt.Checkbox();
			ivjCheckbox1111.setName("Checkbox1111");
			ivjCheckbox1111.setFont(new java.awt.Font("dialog", 0, 14));
			ivjCheckbox1111.setLabel("");
			ivjCheckbox1111.setState(true);
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjCheckbox1111;
}
/**
 * Ritorna il checkboxGroup1.
 */
private CheckboxGroup getCheckboxGroup1() {
	if (ivjCheckboxGroup1 == null) {
		try {
			ivjCheckboxGroup1 = new CheckboxGroup();
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjCheckboxGroup1;
}

/**
 * Ritorna il cLayout.
 */
private Panel getcLayout() {
	// Panel with a CardLayout holding one card, PCorso; run() shows that card by name after each
	// text update.
	if (ivjcLayout == null) {
		try {
			ivjcLayout = new Panel();
			ivjcLayout.setName("cLayout");
			ivjcLayout.setLayout(new CardLayout());
			getcLayout().add(getPCorso(), getPCorso().getName());
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjcLayout;
}
/**
 * Ritorna il connessione1.
 */
private Connessione getConnessione1() {
	// A Connessione is first built with a new Frame and then replaced by one owned by the parent
	// frame; only the second is kept.
	if (ivjConnessione1 == null) {
		try {
			ivjConnessione1 = new Connessione(new Frame());
			ivjConnessione1.setName("Connessione1");
			// user code begin {1}
			   ivjConnessione1 = new Connessione((Frame)getParent());
         ivjConnessione1.setName("Connessione1");
      // user code end
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjConnessione1;
}
/**
 * Ritorna il contentsPane.
 */
private Panel getContentsPane() {
	// Content of the download-progress dialog: a PCorso panel in the centre and an empty button
	// row at the bottom.
	if (ivjContentsPane == null) {
		try {
			ivjContentsPane = new java.awt.Panel();
			ivjContentsPane.setName("ContentsPane");
			ivjContentsPane.setLayout(new java.awt.BorderLayout());
			getContentsPane().add(getPanel13(), "Center");
			getContentsPane().add(getPanel21(), "South");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjContentsPane;
}
/**
 * Ritorna il dAttenzione11.
 */
private DAttenzione1 getDAttenzione11() {
	if (ivjDAttenzione11 == null) {
		try {
			ivjDAttenzione11 = new DAttenzione1(new Frame());
			ivjDAttenzione11.setName("DAttenzione11");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjDAttenzione11;
}
/**
 * Ritorna il errore.
 */
private DErrore getDErrore1() {
	// The error dialog is built with a new Frame and made modal. On WIN or AIX it is replaced by
	// one owned by the parent frame, and the later setModal covers that replacement. The preset
	// lines are defaults that callers clear with cancellaRighe.
	if (ivjDErrore1 == null) {
		try {
			ivjDErrore1 = new DErrore(new Frame());
			ivjDErrore1.setName("DErrore1");
			// user code begin {1}
			ivjDErrore1.setModal(true);
			 if (CostantiGlobali.SistemaOp.equals("WIN") ||CostantiGlobali.SistemaOp.equals("AIX")) {
				  ivjDErrore1 = new DErrore((Frame)getParent());
				  ivjDErrore1.setName("DErrore1");
				}
			ivjDErrore1.setRiga2("Il nome utente deve essere");
			ivjDErrore1.setRiga3("formato  da  8  caratteri.");
			ivjDErrore1.setModal(true);
			ivjDErrore1.setRiga4("");
			// user code end
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjDErrore1;
}
/**
 * Ritorna il dialog1.
 */
private Dialog getDialog1() {
	// Progress dialog: button row south, card panel north, PCorso11 centre. It is built once with
	// a new Frame and again owned by the parent frame. The nested getDialog1() calls return the
	// instance currently in the field. Adding the same panels to the second dialog moves them out
	// of the first, because an AWT component has only one parent.
	if (ivjDialog1 == null) {
		try {
			ivjDialog1 = new java.awt.Dialog(new java.awt.Frame());
			ivjDialog1.setName("Dialog1");
			ivjDialog1.setLayout(new java.awt.BorderLayout());
      ivjDialog1.setBounds(352, 596, 614, 408);
			ivjDialog1.setModal(true);
			getDialog1().add(getPanel1011(), "South");
			getDialog1().add(getcLayout(), "North");
			getDialog1().add(getPanel14(), "Center");
			// user code begin {1}
			   ivjDialog1 = new java.awt.Dialog((Frame)getParent());
         ivjDialog1.setName("Dialog1");
         ivjDialog1.setLayout(new java.awt.BorderLayout());
         ivjDialog1.setBounds(352, 596, 614, 408);
         ivjDialog1.setModal(true);
         getDialog1().add(getPanel1011(), "South");
         getDialog1().add(getcLayout(), "North");
         getDialog1().add(getPanel14(), "Center");
      // user code end
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjDialog1;
}
/**
 * Ritorna il dOpzioni1.
 */
private DOpzioni getDOpzioni1() {
	// Options dialog, rebuilt owned by the parent frame and made modal, so impostaConnessione
	// blocks until it closes.
	if (ivjDOpzioni1 == null) {
		try {
			ivjDOpzioni1 = new DOpzioni(new Frame());
			ivjDOpzioni1.setName("DOpzioni1");
			// user code begin {1}
			   ivjDOpzioni1 = new DOpzioni((Frame)getParent());
         ivjDOpzioni1.setName("DOpzioni1");
 		     ivjDOpzioni1.setModal(true);
		  // user code end
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjDOpzioni1;
}
/**
 * Ritorna l'esito dello scarico degli aggiornamenti.
 */
public boolean getEsitoScaricoAgg() {
  // Lets the caller find out, after the modal dialogs close, whether the update download finished.
  return esitoScaricoAgg;
}
/**
 * Ritorna il fVisual1.
 */
private FVisual getFVisual1() {
	// Report viewer, rebuilt owned by the parent frame, sized to the screen minus 180 by 200
	// pixels and centred with a small offset.
	if (ivjFVisual1 == null) {
		try {
			ivjFVisual1 = new FVisual(new Frame());
			ivjFVisual1.setName("FVisual1");
			// user code begin {1}
			   ivjFVisual1 = new FVisual((Frame)getParent());
         ivjFVisual1.setName("FVisual1");
         ivjFVisual1.setModal(true);
         Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
         ivjFVisual1.setSize(d.width-180, d.height-200);
         ivjFVisual1.centra(ivjFVisual1, 30, 10);
		  // user code end
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjFVisual1;
}
/*
 * Ritorna l'immagine 
*/
private Img getImg1() {
	// Image chosen from tipoOp on first creation; chiamaConnessione changes its name later through
	// ivjImg1 for each job.
	if (ivjImg1 == null) {
		try {
			ivjImg1 = new Img();
			ivjImg1.setName("Img1");
			ivjImg1.setNome("fasi500.gif");
			ivjImg1.setLarghezza(200);
			ivjImg1.setBackground(Color.lightGray);
			if (tipoOp.equals("I")) ivjImg1.setNome("img" + FS + "connessioneRete.gif");
			else ivjImg1.setNome("img" + FS + "connessioneRete2.gif");
			ivjImg1.setAltezza(58);
			ivjImg1.setLarghezza(183);
			ivjImg1.setMargine1(0);
			ivjImg1.setMargine2(0);
			ivjImg1.setLayout(null);
        ivjImg1.inizializza();
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjImg1;
}
/**
 * Ritorna la label1.
 */
private Label getLabel1() {
	if (ivjLabel1 == null) {
		try {
			ivjLabel1 = new java.awt.Label();
			ivjLabel1.setName("Label1");
			ivjLabel1.setFont(new java.awt.Font("monospaced", 0, 14));
			ivjLabel1.setText("UTENTE  ");
			// The second setText replaces the first, so the label reads "UTENTE    ".
			ivjLabel1.setText("UTENTE    ");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel1;
}
/**
 * Ritorna la label10.
 */
private Label getLabel10() {
	if (ivjLabel10 == null) {
		try {
			ivjLabel10 = new java.awt.Label();
			ivjLabel10.setName("Label10");
			ivjLabel10.setFont(new java.awt.Font("dialog", 0, 10));
			ivjLabel10.setText("Indicare il codice fiscale se l'utente e' abilitato al Servizio Fisconline o la");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel10;
}
/**
 * Ritorna la label101.
 */
private Label getLabel101() {
	if (ivjLabel101 == null) {
		try {
			ivjLabel101 = new java.awt.Label();
			ivjLabel101.setName("Label101");
			ivjLabel101.setFont(new java.awt.Font("dialog", 0, 10));
			ivjLabel101.setText("chiave della sez. 2 della busta se l'utente e' abilitato al Servizio Entratel");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel101;
}
/**
 * Ritorna la label1011.
 */
private Label getLabel1011() {
	if (ivjLabel1011 == null) {
		try {
			ivjLabel1011 = new java.awt.Label();
			ivjLabel1011.setName("Label1011");
			ivjLabel1011.setFont(new java.awt.Font("dialog", 0, 10));
			ivjLabel1011.setText("");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel1011;
}
/**
 * Ritorna la label11.
 */
private Label getLabel11() {
	if (ivjLabel11 == null) {
		try {
			ivjLabel11 = new java.awt.Label();
			ivjLabel11.setName("Label11");
			ivjLabel11.setFont(new java.awt.Font("monospaced", 0, 14));
			ivjLabel11.setText("UTENTE  ");
			ivjLabel11.setText("UTENTE    ");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel11;
}
/**
 * Ritorna la label111.
 */
private Label getLabel111() {
	if (ivjLabel111 == null) {
		try {
			ivjLabel111 = new java.awt.Label();
			ivjLabel111.setName("Label111");
			ivjLabel111.setFont(new java.awt.Font("monospaced", 0, 14));
			ivjLabel111.setText("PASSWORD  ");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel111;
}
/**
 * Ritorna la label1111.
 */
private Label getLabel1111() {
	if (ivjLabel1111 == null) {
		try {
			ivjLabel1111 = new java.awt.Label();
			ivjLabel1111.setName("Label1111");
			ivjLabel1111.setFont(new java.awt.Font("monospaced", 0, 14));
			ivjLabel1111.setText("CODICE PIN");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel1111;
}
/**
 * Ritorna la label112.
 */
private Label getLabel112() {
	if (ivjLabel112 == null) {
		try {
			ivjLabel112 = new java.awt.Label();
			ivjLabel112.setName("Label112");
			ivjLabel112.setAlignment(java.awt.Label.CENTER);
			ivjLabel112.setFont(new java.awt.Font("dialog", 1, 20));
			ivjLabel112.setText("");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel112;
}
/**
 * Ritorna la label122.
 */
private Label getLabel122() {
	if (ivjLabel122 == null) {
		try {
			ivjLabel122 = new java.awt.Label();
			ivjLabel122.setName("Label122");
			ivjLabel122.setText("   ");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel122;
}
/**
 * Ritorna la label1221.
 */
private Label getLabel1221() {
	if (ivjLabel1221 == null) {
		try {
			ivjLabel1221 = new java.awt.Label();
			ivjLabel1221.setName("Label1221");
			ivjLabel1221.setText("   ");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel1221;
}
/**
 * Ritorna la label13.
 */
private Label getLabel13() {
	if (ivjLabel13 == null) {
		try {
			ivjLabel13 = new java.awt.Label();
			ivjLabel13.setName("Label13");
			ivjLabel13.setFont(new java.awt.Font("monospaced", 0, 14));
			ivjLabel13.setText("PASSWORD  ");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel13;
}
/**
 * Ritorna la label2.
 */
private Label getLabel2() {
	if (ivjLabel2 == null) {
		try {
			ivjLabel2 = new java.awt.Label();
			ivjLabel2.setName("Label2");
			ivjLabel2.setFont(new java.awt.Font("monospaced", 0, 12));
			ivjLabel2.setText("              ");
			ivjLabel2.setText("      ");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel2;
}
/**
 * Ritorna la label21.
 */
private Label getLabel21() {
	if (ivjLabel21 == null) {
		try {
			ivjLabel21 = new java.awt.Label();
			ivjLabel21.setName("Label21");
			ivjLabel21.setFont(new java.awt.Font("monospaced", 0, 12));
			ivjLabel21.setText("              ");
			ivjLabel21.setText("      ");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel21;
}
/**
 * Ritorna la label22.
 */
private Label getLabel22() {
	if (ivjLabel22 == null) {
		try {
			ivjLabel22 = new java.awt.Label();
			ivjLabel22.setName("Label22");
			ivjLabel22.setFont(new java.awt.Font("monospaced", 0, 12));
			ivjLabel22.setText("              ");
			ivjLabel22.setText("      ");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel22;
}
/**
 * Ritorna la label221.
 */
private Label getLabel221() {
	if (ivjLabel221 == null) {
		try {
			ivjLabel221 = new java.awt.Label();
			ivjLabel221.setName("Label221");
			ivjLabel221.setFont(new java.awt.Font("monospaced", 0, 12));
			ivjLabel221.setText("              ");
			ivjLabel221.setText("      ");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel221;
}
/**
 * Ritorna la label2211.
 */
private Label getLabel2211() {
	if (ivjLabel2211 == null) {
		try {
			ivjLabel2211 = new java.awt.Label();
			ivjLabel2211.setName("Label2211");
			ivjLabel2211.setFont(new java.awt.Font("monospaced", 0, 12));
			ivjLabel2211.setText("      ");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel2211;
}
/**
 * Ritorna la label3.
 */
private Label getLabel3() {
	if (ivjLabel3 == null) {
		try {
			ivjLabel3 = new java.awt.Label();
			ivjLabel3.setName("Label3");
			ivjLabel3.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel3.setText("");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel3;
}
/**
 * Ritorna la label3111.
 */
private Label getLabel3111() {
	if (ivjLabel3111 == null) {
		try {
			ivjLabel3111 = new java.awt.Label();
			ivjLabel3111.setName("Label3111");
			ivjLabel3111.setAlignment(java.awt.Label.CENTER);
			ivjLabel3111.setFont(new java.awt.Font("dialog", 0, 20));
			ivjLabel3111.setText("Imposta chiavi");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel3111;
}
/**
 * Ritorna la label4.
 */
private Label getLabel4() {
	if (ivjLabel4 == null) {
		try {
			ivjLabel4 = new java.awt.Label();
			ivjLabel4.setName("Label4");
			ivjLabel4.setText("   ");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel4;
}
/**
 * Ritorna la label5.
 */
private Label getLabel5() {
	if (ivjLabel5 == null) {
		try {
			ivjLabel5 = new java.awt.Label();
			ivjLabel5.setName("Label5");
			ivjLabel5.setText("  ");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel5;
}
/**
 * Ritorna la label51.
 */
private Label getLabel51() {
	if (ivjLabel51 == null) {
		try {
			ivjLabel51 = new java.awt.Label();
			ivjLabel51.setName("Label51");
			ivjLabel51.setText("  ");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel51;
}
/**
 * Ritorna la label511.
 */
private Label getLabel511() {
	if (ivjLabel511 == null) {
		try {
			ivjLabel511 = new java.awt.Label();
			ivjLabel511.setName("Label511");
			ivjLabel511.setText("  ");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel511;
}
/**
 * Ritorna la label6.
 */
private Label getLabel6() {
	if (ivjLabel6 == null) {
		try {
			ivjLabel6 = new java.awt.Label();
			ivjLabel6.setName("Label6");
			ivjLabel6.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel6.setText("");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel6;
}
/**
 * Ritorna la label7.
 */
private Label getLabel7() {
	if (ivjLabel7 == null) {
		try {
			ivjLabel7 = new java.awt.Label();
			ivjLabel7.setName("Label7");
			ivjLabel7.setFont(new java.awt.Font("dialog", 0, 14));
			// Delegation text, greyed by disabilita and inizializza unless the delegation option
			// is selected.
			ivjLabel7.setText("Invio da effettuare per conto di un altro soggetto dal quale si \u00e8 stati incaricati    ");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel7;
}
/**
 * Ritorna la label8.
 */
private Label getLabel8() {
	if (ivjLabel8 == null) {
		try {
			ivjLabel8 = new java.awt.Label();
			ivjLabel8.setName("Label8");
			ivjLabel8.setFont(new java.awt.Font("monospaced", 0, 12));
			ivjLabel8.setText("      ");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel8;
}
/**
 * Ritorna la label81.
 */
private Label getLabel81() {
	if (ivjLabel81 == null) {
		try {
			ivjLabel81 = new java.awt.Label();
			ivjLabel81.setName("Label81");
			ivjLabel81.setFont(new java.awt.Font("dialog", 0, 14));
			ivjLabel81.setText("Invio da effettuare per proprio conto");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel81;
}
/**
 * Ritorna la label9.
 */
private Label getLabel9() {
	if (ivjLabel9 == null) {
		try {
			ivjLabel9 = new java.awt.Label();
			ivjLabel9.setName("Label9");
			ivjLabel9.setFont(new java.awt.Font("monospaced", 0, 14));
			ivjLabel9.setText("UTENTE  ");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel9;
}
/**
 * Ritorna la label91.
 */
private Label getLabel91() {
	if (ivjLabel91 == null) {
		try {
			ivjLabel91 = new java.awt.Label();
			ivjLabel91.setName("Label91");
			ivjLabel91.setFont(new java.awt.Font("monospaced", 0, 14));
			ivjLabel91.setText("       SEDE");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjLabel91;
}
/**
 * Ritorna l'object1.
 */
private CardLayout getObject1() {
	// Stays null until connPtoP1SetTarget has run during initConnections.
	return ivjObject1;
}
/**
 * Ritorna il panel1.
 */
private Panel getPanel1() {
	if (ivjPanel1 == null) {
		try {
			ivjPanel1 = new java.awt.Panel();
			ivjPanel1.setName("Panel1");
			ivjPanel1.setLayout(getPanel1GridLayout());
			getPanel1().add(getLabel10(), getLabel10().getName());
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPanel1;
}
/**
 * Ritorna il panel101.
 */
private Panel getPanel101() {
	if (ivjPanel101 == null) {
		try {
			ivjPanel101 = new java.awt.Panel();
			ivjPanel101.setName("Panel101");
			ivjPanel101.setLayout(getPanel101FlowLayout());
			// Button order from the left: help, spacer, Imposta, Connetti, Annulla, right-aligned
			// by the flow layout.
			getPanel101().add(getBHelp1(), getBHelp1().getName());
			getPanel101().add(getLabel122(), getLabel122().getName());
			getPanel101().add(getButton1(), getButton1().getName());
			getPanel101().add(getBOk11(), getBOk11().getName());
			getPanel101().add(getBAnnulla11(), getBAnnulla11().getName());
			// user code begin {1}
			ivjPanel101.setBackground(Color.lightGray);
			// user code end
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPanel101;
}
/**
 * Ritorna il panel1011.
 */
private Panel getPanel1011() {
	if (ivjPanel1011 == null) {
		try {
			ivjPanel1011 = new java.awt.Panel();
			ivjPanel1011.setName("Panel1011");
			ivjPanel1011.setLayout(getPanel1011FlowLayout());
			// user code begin {1}
			ivjPanel1011.setBackground(Color.lightGray);
			// Progress buttons: help, spacer, Stampa, Annulla, Chiudi; inizializza and fine switch
			// them on and off.
			getPanel1011().add(getBHelp11(), getBHelp11().getName());
			getPanel1011().add(getLabel1221(), getLabel1221().getName());
			getPanel1011().add(getBStampa(), getBStampa().getName());
			getPanel1011().add(getBAnnulla(), getBAnnulla().getName());
			getPanel1011().add(getBChiudi(), getBChiudi().getName());
			ivjPanel1011.setBackground(Color.lightGray);
     // user code end
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPanel1011;
}
/**
 * Ritorna il panel1011FlowLayout.
 */
private FlowLayout getPanel1011FlowLayout() {
	// Returns a new layout on every call; the local variable shadows the field of the same name,
	// which stays null. The other layout getters follow the same pattern.
	FlowLayout ivjPanel1011FlowLayout = null;
	try {
		/* Create part */
		ivjPanel1011FlowLayout = new java.awt.FlowLayout();
		ivjPanel1011FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
	} catch (java.lang.Throwable e) {
		handleException(e);
	};
	return ivjPanel1011FlowLayout;
}
/**
 * Ritorna il panel101FlowLayout.
 */
private FlowLayout getPanel101FlowLayout() {
	FlowLayout ivjPanel101FlowLayout = null;
	try {
		/* Create part */
		ivjPanel101FlowLayout = new java.awt.FlowLayout();
		ivjPanel101FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
	} catch (java.lang.Throwable e) {
		handleException(e);
	};
	return ivjPanel101FlowLayout;
}
/**
 * Ritorna il panel11.
 */
private Panel getPanel11() {
	if (ivjPanel11 == null) {
		try {
			ivjPanel11 = new java.awt.Panel();
			ivjPanel11.setName("Panel11");
			ivjPanel11.setLayout(getPanel11GridLayout());
			getPanel11().add(getLabel101(), getLabel101().getName());
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPanel11;
}
/**
 * Ritorna il panel111.
 */
private Panel getPanel111() {
	if (ivjPanel111 == null) {
		try {
			ivjPanel111 = new java.awt.Panel();
			ivjPanel111.setName("Panel111");
			ivjPanel111.setLayout(getPanel111GridLayout());
			getPanel111().add(getLabel1011(), getLabel1011().getName());
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPanel111;
}
/**
 * Ritorna il panel111GridLayout.
 */
private GridLayout getPanel111GridLayout() {
	GridLayout ivjPanel111GridLayout = null;
	try {
		/* Create part */
		ivjPanel111GridLayout = new java.awt.GridLayout();
		ivjPanel111GridLayout.setRows(1);
	} catch (java.lang.Throwable e) {
		handleException(e);
	};
	return ivjPanel111GridLayout;
}
/**
 * Ritorna il panel11GridLayout.
 */
private GridLayout getPanel11GridLayout() {
	GridLayout ivjPanel11GridLayout = null;
	try {
		/* Create part */
		ivjPanel11GridLayout = new java.awt.GridLayout();
		ivjPanel11GridLayout.setRows(1);
	} catch (java.lang.Throwable e) {
		handleException(e);
	};
	return ivjPanel11GridLayout;
}
/**
 * Ritorna il pannello per l'icona di connessione
 */
private Panel getPanel12() {
	if (ivjPanel12 == null) {
		try {
			ivjPanel12 = new java.awt.Panel();
			ivjPanel12.setName("Panel12");
			ivjPanel12.setLayout(new FlowLayout());
			// Holds the connection image; creating it here is what makes ivjImg1 available to
			// chiamaConnessione.
			getPanel12().add(getImg1(), getImg1().getName());
			ivjPanel12.setBackground(Color.lightGray);
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPanel12;
}
/**
 * Ritorna il panel13.
 */
private Panel getPanel13() {
	if (ivjPanel13 == null) {
		try {
			ivjPanel13 = new java.awt.Panel();
			ivjPanel13.setName("Panel13");
			ivjPanel13.setLayout(getPanel13GridLayout());
			getPanel13().add(getPCorso1(), getPCorso1().getName());
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPanel13;
}
/**
 * Ritorna il panel13GridLayout.
 */
private GridLayout getPanel13GridLayout() {
	// One row with any number of columns, so the single PCorso fills the panel.
	GridLayout ivjPanel13GridLayout = null;
	try {
		/* Create part */
		ivjPanel13GridLayout = new java.awt.GridLayout(1, 0);
	} catch (java.lang.Throwable e) {
		handleException(e);
	};
	return ivjPanel13GridLayout;
}
/**
 * Ritorna il panel14.
 */
private Panel getPanel14() {
	if (ivjPanel14 == null) {
		try {
			ivjPanel14 = new java.awt.Panel();
			ivjPanel14.setName("Panel14");
			ivjPanel14.setLayout(new java.awt.GridLayout());
			getPanel14().add(getPCorso11(), getPCorso11().getName());
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPanel14;
}
/**
 * Ritorna il panel15.
 */
private Panel getPanel15() {
	if (ivjPanel15 == null) {
		try {
			ivjPanel15 = new java.awt.Panel();
			ivjPanel15.setName("Panel15");
			ivjPanel15.setLayout(getPanel15FlowLayout());
			getPanel15().add(getLabel8(), getLabel8().getName());
			getPanel15().add(getLabel9(), getLabel9().getName());
			getPanel15().add(getTextFieldCF(), getTextFieldCF().getName());
			getPanel15().add(getLabel91(), getLabel91().getName());
			getPanel15().add(getTextFieldSede(), getTextFieldSede().getName());
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPanel15;
}
/**
 * Ritorna il panel151.
 */
private Panel getPanel151() {
	if (ivjPanel151 == null) {
		try {
			ivjPanel151 = new java.awt.Panel();
			ivjPanel151.setName("Panel151");
			ivjPanel151.setLayout(getPanel151FlowLayout());
			getPanel151().add(getCheckbox1111(), getCheckbox1111().getName());
			getPanel151().add(getLabel81(), getLabel81().getName());
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPanel151;
}
/**
 * Ritorna il panel151FlowLayout.
 */
private FlowLayout getPanel151FlowLayout() {
	FlowLayout ivjPanel151FlowLayout = null;
	try {
		/* Create part */
		ivjPanel151FlowLayout = new java.awt.FlowLayout();
		ivjPanel151FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
		ivjPanel151FlowLayout.setHgap(25);
	} catch (java.lang.Throwable e) {
		handleException(e);
	};
	return ivjPanel151FlowLayout;
}
/**
 * Ritorna il panel15FlowLayout.
 */
private FlowLayout getPanel15FlowLayout() {
	FlowLayout ivjPanel15FlowLayout = null;
	try {
		/* Create part */
		ivjPanel15FlowLayout = new java.awt.FlowLayout();
		ivjPanel15FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
		ivjPanel15FlowLayout.setHgap(5);
	} catch (java.lang.Throwable e) {
		handleException(e);
	};
	return ivjPanel15FlowLayout;
}
/**
 * Ritorna il panel16.
 */
private Panel getPanel16() {
	if (ivjPanel16 == null) {
		try {
			ivjPanel16 = new java.awt.Panel();
			ivjPanel16.setName("Panel16");
			ivjPanel16.setLayout(getPanel16FlowLayout());
			getPanel16().add(getCheckbox11(), getCheckbox11().getName());
			getPanel16().add(getLabel7(), getLabel7().getName());
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPanel16;
}
/**
 * Ritorna il panel16FlowLayout.
 */
private FlowLayout getPanel16FlowLayout() {
	FlowLayout ivjPanel16FlowLayout = null;
	try {
		/* Create part */
		ivjPanel16FlowLayout = new java.awt.FlowLayout();
		ivjPanel16FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
		ivjPanel16FlowLayout.setHgap(25);
	} catch (java.lang.Throwable e) {
		handleException(e);
	};
	return ivjPanel16FlowLayout;
}
/**
 * Ritorna il panel1GridLayout.
 */
private GridLayout getPanel1GridLayout() {
	GridLayout ivjPanel1GridLayout = null;
	try {
		/* Create part */
		ivjPanel1GridLayout = new java.awt.GridLayout();
		ivjPanel1GridLayout.setRows(1);
	} catch (java.lang.Throwable e) {
		handleException(e);
	};
	return ivjPanel1GridLayout;
}
/**
 * Ritorna il panel2.
 */
private Panel getPanel2() {
	if (ivjPanel2 == null) {
		try {
			ivjPanel2 = new java.awt.Panel();
			ivjPanel2.setName("Panel2");
			ivjPanel2.setLayout(getPanel2GridLayout());
			// Fifteen components for a fifteen-row grid: network section title and lines, network
			// user and password rows, service section title and line, service user, password and
			// PIN rows, a spacer, both options, the delegation row and a footer.
			getPanel2().add(getTitolo1(), getTitolo1().getName());
			getPanel2().add(getriga1(), getriga1().getName());
			getPanel2().add(getriga2(), getriga2().getName());
			getPanel2().add(getPanel71113(), getPanel71113().getName());
			getPanel2().add(getPanel711131(), getPanel711131().getName());
			getPanel2().add(getTitolo2(), getTitolo2().getName());
			getPanel2().add(getriga3(), getriga3().getName());
			getPanel2().add(getPanel71111(), getPanel71111().getName());
			getPanel2().add(getPanel71112(), getPanel71112().getName());
			getPanel2().add(getPanel711121(), getPanel711121().getName());
			getPanel2().add(getLabel4(), getLabel4().getName());
			getPanel2().add(getPanel151(), getPanel151().getName());
			getPanel2().add(getPanel16(), getPanel16().getName());
			getPanel2().add(getPanel15(), getPanel15().getName());
			getPanel2().add(getriga311(), getriga311().getName());
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPanel2;
}
/**
 * Ritorna il panel21.
 */
private Panel getPanel21() {
	if (ivjPanel21 == null) {
		try {
			ivjPanel21 = new java.awt.Panel();
			ivjPanel21.setName("Panel21");
			ivjPanel21.setLayout(getPanel21FlowLayout());
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPanel21;
}
/**
 * Ritorna il panel21FlowLayout.
 */
private FlowLayout getPanel21FlowLayout() {
	FlowLayout ivjPanel21FlowLayout = null;
	try {
		/* Create part */
		ivjPanel21FlowLayout = new java.awt.FlowLayout();
		ivjPanel21FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
	} catch (java.lang.Throwable e) {
		handleException(e);
	};
	return ivjPanel21FlowLayout;
}
/**
 * Ritorna il panel2GridLayout.
 */
private GridLayout getPanel2GridLayout() {
	GridLayout ivjPanel2GridLayout = null;
	try {
		/* Create part */
		ivjPanel2GridLayout = new java.awt.GridLayout();
		// Must match the fifteen components added by getPanel2.
		ivjPanel2GridLayout.setRows(15);
	} catch (java.lang.Throwable e) {
		handleException(e);
	};
	return ivjPanel2GridLayout;
}
/**
 * Ritorna il panel4.
 */
private Panel getPanel4() {
	if (ivjPanel4 == null) {
		try {
			ivjPanel4 = new java.awt.Panel();
			ivjPanel4.setName("Panel4");
			ivjPanel4.setLayout(getPanel4BorderLayout());
			// Image at the top and the read-only message area in the centre; this is where run()
			// writes its progress.
			getPanel4().add(getPanel12(), "North");
			getPanel4().add(getTextArea1(), "Center");
			getPanel4().add(getLabel5(), "South");
			// user code begin {1}
			ivjPanel4.setBackground(Color.lightGray);
			// user code end
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPanel4;
}
/**
 * Ritorna il panel4BorderLayout.
 */
private BorderLayout getPanel4BorderLayout() {
	BorderLayout ivjPanel4BorderLayout = null;
	try {
		/* Create part */
		ivjPanel4BorderLayout = new java.awt.BorderLayout();
		ivjPanel4BorderLayout.setHgap(20);
	} catch (java.lang.Throwable e) {
		handleException(e);
	};
	return ivjPanel4BorderLayout;
}
/**
 * Ritorna il panel71111.
 */
private Panel getPanel71111() {
	if (ivjPanel71111 == null) {
		try {
			ivjPanel71111 = new java.awt.Panel();
			ivjPanel71111.setName("Panel71111");
			ivjPanel71111.setLayout(getPanel71111FlowLayout());
			getPanel71111().add(getLabel22(), getLabel22().getName());
			getPanel71111().add(getLabel11(), getLabel11().getName());
			getPanel71111().add(getTextField11111(), getTextField11111().getName());
			getPanel71111().add(getPanel1(), getPanel1().getName());
			// user code begin {1}
			ivjPanel71111.setBackground(Color.lightGray);
			// user code end
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPanel71111;
}
/**
 * Ritorna il panel71111FlowLayout.
 */
private FlowLayout getPanel71111FlowLayout() {
	FlowLayout ivjPanel71111FlowLayout = null;
	try {
		/* Create part */
		ivjPanel71111FlowLayout = new java.awt.FlowLayout();
		ivjPanel71111FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
	} catch (java.lang.Throwable e) {
		handleException(e);
	};
	return ivjPanel71111FlowLayout;
}
/**
 * Ritorna il panel71112.
 */
private Panel getPanel71112() {
	if (ivjPanel71112 == null) {
		try {
			ivjPanel71112 = new java.awt.Panel();
			ivjPanel71112.setName("Panel71112");
			ivjPanel71112.setLayout(getPanel71112FlowLayout());
			getPanel71112().add(getLabel221(), getLabel221().getName());
			getPanel71112().add(getLabel111(), getLabel111().getName());
			getPanel71112().add(getTextField11112(), getTextField11112().getName());
			getPanel71112().add(getPanel11(), getPanel11().getName());
			// user code begin {1}
			ivjPanel71112.setBackground(Color.lightGray);
			// user code end
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPanel71112;
}
/**
 * Ritorna il panel711121.
 */
private Panel getPanel711121() {
	if (ivjPanel711121 == null) {
		try {
			ivjPanel711121 = new java.awt.Panel();
			ivjPanel711121.setName("Panel711121");
			ivjPanel711121.setLayout(getPanel711121FlowLayout());
			getPanel711121().add(getLabel2211(), getLabel2211().getName());
			getPanel711121().add(getLabel1111(), getLabel1111().getName());
			getPanel711121().add(getTextField111121(), getTextField111121().getName());
			getPanel711121().add(getPanel111(), getPanel111().getName());
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPanel711121;
}
/**
 * Ritorna il panel711121FlowLayout.
 */
private FlowLayout getPanel711121FlowLayout() {
	FlowLayout ivjPanel711121FlowLayout = null;
	try {
		/* Create part */
		ivjPanel711121FlowLayout = new java.awt.FlowLayout();
		ivjPanel711121FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
	} catch (java.lang.Throwable e) {
		handleException(e);
	};
	return ivjPanel711121FlowLayout;
}
/**
 * Ritorna il panel71112FlowLayout.
 */
private FlowLayout getPanel71112FlowLayout() {
	FlowLayout ivjPanel71112FlowLayout = null;
	try {
		/* Create part */
		ivjPanel71112FlowLayout = new java.awt.FlowLayout();
		ivjPanel71112FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
	} catch (java.lang.Throwable e) {
		handleException(e);
	};
	return ivjPanel71112FlowLayout;
}
/**
 * Ritorna il panel71113.
 */
private Panel getPanel71113() {
	if (ivjPanel71113 == null) {
		try {
			ivjPanel71113 = new java.awt.Panel();
			ivjPanel71113.setName("Panel71113");
			ivjPanel71113.setLayout(getPanel71113FlowLayout());
			getPanel71113().add(getLabel2(), getLabel2().getName());
			getPanel71113().add(getLabel1(), getLabel1().getName());
			getPanel71113().add(getTextField1111(), getTextField1111().getName());
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPanel71113;
}
/**
 * Ritorna il panel711131.
 */
private Panel getPanel711131() {
	if (ivjPanel711131 == null) {
		try {
			ivjPanel711131 = new java.awt.Panel();
			ivjPanel711131.setName("Panel711131");
			ivjPanel711131.setLayout(getPanel711131FlowLayout());
			getPanel711131().add(getLabel21(), getLabel21().getName());
			getPanel711131().add(getLabel13(), getLabel13().getName());
			getPanel711131().add(getTextField1121(), getTextField1121().getName());
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPanel711131;
}
/**
 * Ritorna il panel711131FlowLayout.
 */
private FlowLayout getPanel711131FlowLayout() {
	FlowLayout ivjPanel711131FlowLayout = null;
	try {
		/* Create part */
		ivjPanel711131FlowLayout = new java.awt.FlowLayout();
		ivjPanel711131FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
	} catch (java.lang.Throwable e) {
		handleException(e);
	};
	return ivjPanel711131FlowLayout;
}
/**
 * Ritorna il panel71113FlowLayout.
 */
private FlowLayout getPanel71113FlowLayout() {
	FlowLayout ivjPanel71113FlowLayout = null;
	try {
		/* Create part */
		ivjPanel71113FlowLayout = new java.awt.FlowLayout();
		ivjPanel71113FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
	} catch (java.lang.Throwable e) {
		handleException(e);
	};
	return ivjPanel71113FlowLayout;
}
/**
 * Ritorna il panel81.
 */
private Panel getPanel81() {
	if (ivjPanel81 == null) {
		try {
			ivjPanel81 = new java.awt.Panel();
			ivjPanel81.setName("Panel81");
			ivjPanel81.setLayout(getPanel81GridLayout());
			getPanel81().add(getLabel3111(), getLabel3111().getName());
			getPanel81().add(getLabel3(), getLabel3().getName());
			getPanel81().add(getLabel6(), getLabel6().getName());
			// user code begin {1}
			ivjPanel81.setBackground(Color.lightGray);
			// user code end
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPanel81;
}
/**
 * Ritorna il panel81GridLayout.
 */
private GridLayout getPanel81GridLayout() {
	GridLayout ivjPanel81GridLayout = null;
	try {
		/* Create part */
		ivjPanel81GridLayout = new java.awt.GridLayout(3, 1);
	} catch (java.lang.Throwable e) {
		handleException(e);
	};
	return ivjPanel81GridLayout;
}
/**
 * Ritorna il parametro impostato dal bottone o dall'evento di chiusura.
 */
public int getParam() {
	// Read by the caller after the modal dialog returns; see param1 for the codes.
	return param1;
}
/**
 * Ritorna il pCorso.
 */
private Panel getPCorso() {
	if (ivjPCorso == null) {
		try {
			ivjPCorso = new java.awt.Panel();
			ivjPCorso.setName("PCorso");
			ivjPCorso.setLayout(new java.awt.BorderLayout());
			// user code begin {1}
			ivjPCorso.setBackground(Color.lightGray);
			// The card shown during a job: job title north, image and messages centre, spacers
			// east and south.
			getPCorso().add(getLabel112(), "North");
			getPCorso().add(getPanel4(), "Center");
			getPCorso().add(getLabel51(), "East");
			getPCorso().add(getLabel511(), "South");
			// user code end
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPCorso;
}
/**
 * Ritorna il pCorso1.
 */
private PCorso getPCorso1() {
	if (ivjPCorso1 == null) {
		try {
			ivjPCorso1 = new PCorso();
			ivjPCorso1.setName("PCorso1");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPCorso1;
}
/**
 * Ritorna il pCorso11.
 */
private PCorso getPCorso11() {
	if (ivjPCorso11 == null) {
		try {
			ivjPCorso11 = new PCorso();
			ivjPCorso11.setName("PCorso11");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjPCorso11;
}
/**
 * Ritorna il progressioneDownload.
 */
private Dialog getProgressioneDownload() {
	if (ivjProgressioneDownload == null) {
		try {
			// Built with a new Frame and rebuilt owned by the parent frame with larger bounds; the
			// second instance is the one kept and the one initConnections listens to.
			ivjProgressioneDownload = new java.awt.Dialog(new java.awt.Frame());
			ivjProgressioneDownload.setName("ProgressioneDownload");
			ivjProgressioneDownload.setLayout(new java.awt.BorderLayout());
      ivjProgressioneDownload.setBounds(986, 772, 465, 158);
			getProgressioneDownload().add(getContentsPane(), "Center");
			// user code begin {1}
			ivjProgressioneDownload = new java.awt.Dialog((Frame)getParent());
		  ivjProgressioneDownload.setName("ProgressioneDownload");
			ivjProgressioneDownload.setLayout(new java.awt.BorderLayout());
			ivjProgressioneDownload.setBounds(841,260,465,240);
	  	getProgressioneDownload().add(getContentsPane(), "Center");
			// user code end
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjProgressioneDownload;
}
/**
 * Ritorna la riga1.
 */
private Label getriga1() {
	if (ivjriga1 == null) {
		try {
			ivjriga1 = new java.awt.Label();
			ivjriga1.setName("riga1");
			ivjriga1.setFont(new java.awt.Font("dialog", 0, 14));
			ivjriga1.setText("");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjriga1;
}
/**
 * Ritorna la riga2.
 */
private Label getriga2() {
	if (ivjriga2 == null) {
		try {
			ivjriga2 = new java.awt.Label();
			ivjriga2.setName("riga2");
			ivjriga2.setFont(new java.awt.Font("dialog", 0, 14));
			ivjriga2.setText("");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjriga2;
}
/**
 * Ritorna la riga3.
 */
private Label getriga3() {
	if (ivjriga3 == null) {
		try {
			ivjriga3 = new java.awt.Label();
			ivjriga3.setName("riga3");
			ivjriga3.setFont(new java.awt.Font("dialog", 0, 14));
			ivjriga3.setText("                                ");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjriga3;
}
/**
 * Ritorna la riga311.
 */
private Label getriga311() {
	if (ivjriga311 == null) {
		try {
			ivjriga311 = new java.awt.Label();
			ivjriga311.setName("riga311");
			ivjriga311.setFont(new java.awt.Font("dialog", 0, 14));
			ivjriga311.setText("                                ");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjriga311;
}
//** Ritorna il testo del pannello centrale
public String getTestoPannello() {
  // Returns the whole message area; setTestoPannello uses it to decide whether a newline is
  // needed.
  return getTextArea1().getText();
}
//** Aggiunge il testo al pannello centrale
public void getTestoPannello(String testo) {
   // Despite its name, this appends: the text goes after the current content with a newline, even
   // when the area is empty.
   String app = getTextArea1().getText();
   getTextArea1().setText(app + "\n" + testo);
}
/**
 * Ritorna il textArea1.
 */
private TextArea getTextArea1() {
	if (ivjTextArea1 == null) {
		try {
			ivjTextArea1 = new java.awt.TextArea();
			ivjTextArea1.setName("TextArea1");
			// Read-only message area where every job writes its progress and outcome.
			ivjTextArea1.setRows(90);
			// user code begin {1}
			ivjTextArea1.setBackground(Color.lightGray);
			ivjTextArea1.setEditable(false);
			// user code end
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjTextArea1;
}
/**
 * Ritorna il textField1111.
 */
private TextField getTextField1111() {
	// Network user field; inizializza sets its width and input limit per connection type and
	// removes the other limit first.
	if (ivjTextField1111 == null) {
		try {
			ivjTextField1111 = new java.awt.TextField();
			ivjTextField1111.setName("TextField1111");
			ivjTextField1111.setFont(new java.awt.Font("dialog", 0, 14));
			ivjTextField1111.setBackground(Color.white);
			ivjTextField1111.setColumns(20);
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjTextField1111;
}
/**
 * Ritorna il textField11111.
 */
private TextField getTextField11111() {
	if (ivjTextField11111 == null) {
		try {
			ivjTextField11111 = new java.awt.TextField();
			ivjTextField11111.setName("TextField11111");
			ivjTextField11111.setFont(new java.awt.Font("dialog", 0, 14));
			ivjTextField11111.setBackground(Color.white);
			ivjTextField11111.setColumns(20);
			// Service user: 8 characters for the envelope key or 16 for the tax code, as
			// controllachiavi requires.
			ivjTextField11111.addTextListener(new ValidaLunghezza(16));
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjTextField11111;
}
/**
 * Ritorna il textField11112.
 */
private TextField getTextField11112() {
	if (ivjTextField11112 == null) {
		try {
			ivjTextField11112 = new java.awt.TextField();
			ivjTextField11112.setName("TextField11112");
			// Service password, echoed as asterisks.
			ivjTextField11112.setEchoChar('*');
			ivjTextField11112.setFont(new java.awt.Font("dialog", 0, 14));
			ivjTextField11112.setBackground(Color.white);
			ivjTextField11112.setColumns(20);
			ivjTextField11112.addTextListener(new ValidaLunghezza(15));
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjTextField11112;
}
/**
 * Ritorna il textField111121.
 */
private TextField getTextField111121() {
	if (ivjTextField111121 == null) {
		try {
			ivjTextField111121 = new java.awt.TextField();
			ivjTextField111121.setName("TextField111121");
			// PIN, echoed as asterisks; controllachiavi requires 8 or 10 characters depending on
			// the user.
			ivjTextField111121.setEchoChar('*');
			ivjTextField111121.setFont(new java.awt.Font("dialog", 0, 14));
			ivjTextField111121.setBackground(Color.white);
			ivjTextField111121.setColumns(20);
			ivjTextField111121.addTextListener(new ValidaLunghezza(10));
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjTextField111121;
}
/**
 * Ritorna il textField1121.
 */
private TextField getTextField1121() {
	if (ivjTextField1121 == null) {
		try {
			ivjTextField1121 = new java.awt.TextField();
			ivjTextField1121.setName("TextField1121");
			// Network password, echoed as asterisks; its length listener is attached by
			// inizializza.
			ivjTextField1121.setEchoChar('*');
			ivjTextField1121.setFont(new java.awt.Font("dialog", 0, 14));
			ivjTextField1121.setBackground(Color.white);
			ivjTextField1121.setColumns(20);
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjTextField1121;
}
/**
 * Ritorna il textFieldCF.
 */
private TextField getTextFieldCF() {
	if (ivjTextFieldCF == null) {
		try {
			ivjTextFieldCF = new java.awt.TextField();
			ivjTextFieldCF.setName("TextFieldCF");
			ivjTextFieldCF.setFont(new java.awt.Font("dialog", 0, 14));
			ivjTextFieldCF.setBackground(Color.white);
			ivjTextFieldCF.setColumns(20);
			// Delegating tax code: 16 characters, or 11 for a numeric code, as checked by
			// controllachiavi.
			ivjTextFieldCF.addTextListener(new ValidaLunghezza(16));
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjTextFieldCF;
}
/**
 * Ritorna il textFieldSede.
 */
private TextField getTextFieldSede() {
	if (ivjTextFieldSede == null) {
		try {
			ivjTextFieldSede = new java.awt.TextField();
			ivjTextFieldSede.setName("TextFieldSede");
			ivjTextFieldSede.setFont(new java.awt.Font("dialog", 0, 14));
			ivjTextFieldSede.setBackground(Color.white);
			ivjTextFieldSede.setColumns(5);
			// Delegating branch, three characters, narrow at five columns.
			ivjTextFieldSede.addTextListener(new ValidaLunghezza(3));
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjTextFieldSede;
}
/**
 * Ritorna il titolo1.
 */
private Label getTitolo1() {
	if (ivjTitolo1 == null) {
		try {
			ivjTitolo1 = new java.awt.Label();
			ivjTitolo1.setName("Titolo1");
			ivjTitolo1.setFont(new java.awt.Font("dialog", 1, 14));
			ivjTitolo1.setAlignment(java.awt.Label.CENTER);
			ivjTitolo1.setText("Sezione 1 della busta");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjTitolo1;
}
/**
 * Ritorna il titolo2.
 */
private Label getTitolo2() {
	if (ivjTitolo2 == null) {
		try {
			ivjTitolo2 = new java.awt.Label();
			ivjTitolo2.setName("Titolo2");
			ivjTitolo2.setFont(new java.awt.Font("dialog", 1, 14));
			ivjTitolo2.setAlignment(java.awt.Label.CENTER);
			ivjTitolo2.setText("");
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}
	return ivjTitolo2;
}
/**
 * Gestisce una generica eccezione.
 */
private void handleException(Throwable exception) {
}
/**
 * Esegue un comando esterno e ne ritorna il codice di uscita;
 * in caso di errore legge la prima riga dello standard error.
*/
private int handleExt(String azio) {
   // Returns -1111 when the command cannot be launched, otherwise the exit code after waiting. On
   // a non-zero code it reads the first standard-error line into lineaLetta. An interrupt or a
   // read error falls through to 0, which connettiWin treats as connected.
   Process p = null;
   int esitoProgr = 0;
   int esito = 0;
   try {
  p = Runtime.getRuntime().exec(azio);
   esitoProgr = 1;
   }catch (IOException ioe) {
     esitoProgr = 0;
	   ioe.printStackTrace();
	   return -1111;
    }
    if (esitoProgr != 0) {
     try {
      esito = p.waitFor();
	   if (esito != 0) {
	     InputStream out = p.getErrorStream();
       BufferedReader r = new BufferedReader(new InputStreamReader(out));
       lineaLetta = r.readLine();
       out.close();
     }
	  p.destroy();
       return esito;
	}
    catch (InterruptedException i)   {
    i.printStackTrace();
    }
    catch (IOException ioe)   {
   ioe.printStackTrace();
    }
    }
    return 0;
}
/**
 * Esegue il comando esterno di disconnessione e ne ritorna il codice di uscita;
 * legge la prima riga dello standard output.
*/
private int handleExtDisconnessione(String azio) {
 // Same launch and wait as handleExt, but it always reads the first standard-output line into
 // lineaOutput; that line is null when the command prints nothing.
 Process p = null;
 int esitoProgr = 0;
 int esito = 0;
 try {
  p = Runtime.getRuntime().exec(azio);
  esitoProgr = 1;
 }
 catch (IOException ioe)   {
  esitoProgr = 0;
	return -1111;
 }
 if (esitoProgr != 0) {
 try {
  esito = p.waitFor();
	InputStream out = p.getInputStream();
	BufferedReader r = new BufferedReader(new InputStreamReader(out));
  lineaOutput = r.readLine();
  out.close();
	p.destroy();
  return esito;
  }
  catch (InterruptedException i) {
   i.printStackTrace();
  }
  catch (IOException ioe)   {
   ioe.printStackTrace();
  }
  }
  return 0;
}
/**
 * Richiama l'help in linea
 */
private void help() {
	// A non-zero result from Help.visualizza shows a modal error and re-enables the main buttons;
	// the button fields exist once initialize has run.
	if (Help.visualizza(System.getProperty("user.dir") + FS + "help" + FS + "13.1") != 0) {
	  getDErrore1();
		ivjDErrore1.cancellaRighe();
    ivjDErrore1.setRiga2("Errore irrecuperabile. ");
    ivjDErrore1.setRiga3("L'opzione \"Aiuto\" non \u00e8 visualizzabile");
    ivjDErrore1.setModal(true);
    centra(ivjDErrore1, 120, 30);
    ivjDErrore1.show();
    ivjBAnnulla11.setEnabled(true);
    ivjBOk11.setEnabled(true);
		ivjBHelp1.setEnabled(true);
	}
}
/**
 * Apre la finestra delle opzioni di connessione e
 * ripropone questa finestra reinizializzata.
 */
public void impostaConnessione() {
 	// Disposes this dialog, blocks on the modal options dialog, then reopens this one. show()
 	// calls inizializza again, so the reset runs twice and picks up the new connection type.
 	dispose();
	getDOpzioni1().setModal(true);
	getDOpzioni1().show();
	inizializza();
	show();
}
/**
 * Imposta il parametro restituito da getParam.
 */
private void impostaParam(int c) {
	// Sets the value returned by getParam; the last handler to run before the dialog closes
	// decides it.
	param1 = c;
}
/**
 * Inizializza le connessioni.
 */
private void initConnections() {
  // This dialog is the single listener for itself, the progress dialog and the download-progress
  // dialog; windowClosing tells them apart by source.
  addWindowListener(this);
	getBAnnulla11().addActionListener(this);
	getBHelp1().addActionListener(this);
	getBOk11().addActionListener(this);
	getBHelp11().addActionListener(this);
	getBChiudi().addActionListener(this);
	getBStampa().addActionListener(this);
	getBAnnulla().addActionListener(this);
  getDialog1().addWindowListener(this);
	getButton1().addActionListener(this);
	// user code begin {1}
  getProgressioneDownload().addWindowListener(this);
	getCheckbox1111().addItemListener( this );
	getCheckbox11().addItemListener( this );
	// Must run here so that getObject1 is non-null before any job calls show on the card layout.
	connPtoP1SetTarget();
	connPtoP2SetTarget();
	connPtoP3SetTarget();
	// user code end
}
/**
 * Inizializza la classe.
 */
private void initialize() {
	// Builds header north, buttons south and form centre, wires the listeners, then makes the
	// dialog modal and centres it with the height reduction.
	setName("ImpostaUtenza");
	setLayout(new java.awt.BorderLayout());
	setBackground(Color.lightGray);
	setSize(768, 587);
	setTitle("Connetti");
	add(getPanel81(), "North");
	add(getPanel101(), "South");
	add(getPanel2(), "Center");
	initConnections();
	this.setModal(true);
	centra(this, 70, 5);
}
/**
 * Reimposta i campi della finestra in base al tipo di connessione.
 */
public void inizializza() {
  // Runs on every show(): picks the button label, clears GW and the fields, resets both options,
  // and chooses texts and input limits from the connection type.
  if (tipoOp.equals("A"))   labelBottone1 = "Aggiorna";
  else                 labelBottone1 = "  Invia  ";
  GW = null;
		OptionManager OM = new OptionManager();
	ivjBOk11.setEnabled(true);
	getTextFieldCF().setText("");
  getTextFieldSede().setText("");
  getTextField11111().setText("");
  getTextField111121().setText("");
  getTextField11112().setText("");
	// The checkbox fields are used directly because initialize created them before any show().
	ivjCheckbox1111.setState(true);
	ivjCheckbox11.setState(false);
	setTitle(titolo);
	// The four types change only the titles and guide lines; the second section always asks for
	// the service credentials.
	if (OM.getConn().equals("1")) {
		getTitolo1().setText("Accesso alla rete");
		getriga1().setText("   Indicare le chiavi della sezione 1 contenute nella busta.");
		getriga2().setText("");
		getTitolo2().setText("Accesso ai servizi");
		getriga3().setText("   Indicare le proprie credenziali di accesso all'area riservata del sito.");
	}
	if (OM.getConn().equals("2")) {
		getTitolo1().setText("Connessione: " + OM.getNumTelephoneISP());
		getriga1().setText("   Inserire il nome utente e la password della connessione al sito\"" +OM.getNumTelephoneISP() + "\".");
		getriga2().setText("");
		getTitolo2().setText("Accesso ai servizi");
		getriga3().setText("   Indicare le proprie credenziali di accesso all'area riservata del sito.");
	}
	if (OM.getConn().equals("3")) {
		getTitolo1().setText("Accesso alla rete - Nome utente e password del proxy");
		getriga1().setText("   Per questo tipo di connessione non e' supportata l'autenticazione: se il proxy la richiede rivolgersi");
		getriga2().setText("   all'amministratore del sistema.");
		getTitolo2().setText("Accesso ai servizi");
		getriga3().setText("   Indicare le proprie credenziali di accesso all'area riservata del sito.");
	}
	if (OM.getConn().equals("4")) {
		getTitolo1().setText("Accesso alla rete - Nome utente e password del proxy");
		getriga1().setText("   Inserire il nome utente e la password del proxy (se questo richiede");
		getriga2().setText("   l'autenticazione).");
		getTitolo2().setText("Accesso ai servizi");
		getriga3().setText("   Indicare le proprie credenziali di accesso all'area riservata del sito.");
	}
	getriga311().setText("   ");
 	getTextArea1().setText("");
 	ivjBStampa.setEnabled(false);
  ivjBChiudi.setEnabled(false);
  ivjBHelp11.setEnabled(true);
	getTextFieldCF().setText("");
  getTextFieldSede().setText("");
	// The fields are first all made read-only and grey; only the two network fields are reopened,
	// and the delegation fields wait for disabilita.
	getTextField1111().setEditable(false);
	getTextFieldCF().setEditable(false);
	getTextFieldCF().setBackground(Color.lightGray);
	getTextFieldSede().setEditable(false);
	getTextFieldSede().setBackground(Color.lightGray);
	getLabel7().setEnabled(false);
	getLabel8().setEnabled(false);
	getLabel9().setEnabled(false);
	getLabel91().setEnabled(false);
	getriga311().setEnabled(false);
	getTextField1111().setEditable(true);
	getTextField1111().setBackground(Color.white);
	getTextField1121().setEditable(true);
	getTextField1121().setBackground(Color.white);
	if (OM.getConn().equals("1")) {
		getTextField1111().setColumns(10);
		// Both validators are removed before one is added, so repeated calls do not stack
		// listeners. VL8 limits to 8 characters and VL255 to 255.
		getTextField1111().removeTextListener(VL8);
		getTextField1111().removeTextListener(VL255);
		getTextField1111().addTextListener(VL8);
		getTextField1121().setColumns(10);
		getTextField1121().removeTextListener(VL8);
		getTextField1121().removeTextListener(VL255);
		getTextField1121().addTextListener(VL8);
		// Type 1 prefills the stored user and password and moves focus to Connetti; otherwise it
		// clears both fields and focuses the user field.
		if(Userinfo.getUserName() != null && !Userinfo.getUserName().equals("")) {
			getTextField1111().setText(Userinfo.getUserName());
			getTextField1121().setText(Userinfo.getPassword());
			getBOk11().requestFocus();
		}
		else {
			getTextField1111().setText("");
			getTextField1121().setText("");
			getTextField1111().requestFocus();
		}
	}
	if (OM.getConn().equals("2")) {
		getTextField1111().setColumns(22);
		getTextField1111().removeTextListener(VL8);
		getTextField1111().removeTextListener(VL255);
		getTextField1111().addTextListener(VL255);
		getTextField1121().setColumns(22);
		getTextField1121().removeTextListener(VL8);
		getTextField1121().removeTextListener(VL255);
		getTextField1121().addTextListener(VL255);
		// Type 2 prefills only the saved ISP user; the password is always typed again.
		if(OM.getUtenteISP() != null && !OM.getUtenteISP().equals("")) {
			getTextField1111().setText(OM.getUtenteISP());
			getTextField1121().setText("");
		}
		else {
			getTextField1111().setText("");
			getTextField1121().setText("");
			getTextField1111().requestFocus();
		}
	}
	// Type 3 clears the network fields and makes them read-only, so run() never sends proxy
	// credentials for this type.
	if (OM.getConn().equals("3")) {
		getTextField1111().setColumns(22);
		getTextField1111().removeTextListener(VL8);
		getTextField1111().removeTextListener(VL255);
		getTextField1111().addTextListener(VL255);
		getTextField1121().setColumns(22);
		getTextField1121().removeTextListener(VL8);
		getTextField1121().removeTextListener(VL255);
		getTextField1121().addTextListener(VL255);
		getTextField1111().setText("");
		getTextField1121().setText("");
		getTextField1111().setEditable(false);
		getTextField1111().setBackground(Color.lightGray);
		getTextField1121().setEditable(false);
		getTextField1121().setBackground(Color.lightGray);
		if(OM.getProxyUtente() == null || OM.getProxyUtente().equals("")) {
			getTextField1111().setText("");
			getTextField1121().setText("");
			getTextField1111().requestFocus();
		}
	}
	if (OM.getConn().equals("4")) {
		getTextField1111().setColumns(22);
		getTextField1111().removeTextListener(VL8);
		getTextField1111().removeTextListener(VL255);
		getTextField1111().addTextListener(VL255);
		getTextField1121().setColumns(22);
		getTextField1121().removeTextListener(VL8);
		getTextField1121().removeTextListener(VL255);
		getTextField1121().addTextListener(VL255);
		// Type 4 prefills only the saved private proxy user; run() passes both fields to the proxy
		// when a proxy IP is configured.
		if(OM.getProxyUtentePrivato() != null && !OM.getProxyUtentePrivato().equals("")) {
			getTextField1111().setText(OM.getProxyUtentePrivato());
			getTextField1121().setText("");
		}
		else {
			getTextField1111().setText("");
			getTextField1121().setText("");
			getTextField1111().requestFocus();
		}
	}
}
/**
 * @param        String
 * @return     boolean
 * @function   verifica se il testo rappresenta un numero intero
 */
private boolean isNumeric(String testo){
 // True for any text that Long.parseLong accepts after trimming: "007" and "-5" pass, while "",
 // "1.5" and values outside the long range fail.
 boolean esito = true;
 try {
  Long.parseLong(testo.trim());
 }
 catch (NumberFormatException nfe){
  esito = false;
 }
 return esito;
}
/**
 * Gestisce il cambio di stato delle checkbox.
 */
public void itemStateChanged(ItemEvent e) {
	// Both checkbox changes lead to disabilita, which recomputes the delegation fields from the
	// current state of both options.
	if (e.getSource() == getCheckbox1111()) connEtoC8(e);
	if (e.getSource() == getCheckbox11()) connEtoC7(e);
}
/**
 * Main
 */
public static void main(String args[]) {
	// Standalone launch with a new owner frame; the window result is not read here.
	try {
		// Crea la finestra
		ImpostaChiavi ivjImpostaChiavi = new ImpostaChiavi(new Frame());
		ivjImpostaChiavi.setModal(true);
		// Il primo argomento e' l'operazione; i seguenti sono i file da inviare o, per "A", il tipo di aggiornamento.
		if (args.length > 0) ivjImpostaChiavi.setTipoOp(args[0]);
		Vector lista = new Vector();
		for (int i = 1; i < args.length; i++) lista.addElement(args[i]);
		ivjImpostaChiavi.setListaFile(lista);
		if (args.length > 1 && args[0].equals("A")) ivjImpostaChiavi.setTipoAgg(args[1]);
		// The version string from VersioneApplicazione serves as the title of both dialogs.
		ivjImpostaChiavi.setTitolo(VersioneApplicazione.getVersione());
		// WindowCloser
		try {
			// Tries to attach a window-closer helper class through reflection; if that class
			// cannot be loaded, the exception is ignored and the dialog still opens.
			Class aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			Class params[] = new Class[1];
			params[0] = java.awt.Window.class;
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(params);
			Object paramsObj[] = new Object[1];
			paramsObj[0] = ivjImpostaChiavi;
			aCtor.newInstance(paramsObj);
		} catch (Throwable exc) {
		}
		// Opening the modal dialog blocks main until it closes.
		ivjImpostaChiavi.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Dialog");
		exception.printStackTrace(System.out);
	}
}
/**
 @param        int num
 @function     converte gli errori del connect mac
 */
public String parseErroreMAC(int num) {
	// Turns Mac connection error codes into Italian messages; any code not listed gives "Errore: "
	// plus the number, so -7000 gives "Errore: -7000".
	if (num==-6019) {
  return "Modem non collegato o linea assente";}
   //  Errori del OT/PPP e relativa descrizione
    if (num == -7102) return "OT/PPP non \u00e8 stato caricato correttamente";
    if (num == -7103)  return "OT/PPP non \u00e8 in grado di configurare una porta";
    if (num == -7104) return "Memoria insufficiente per OT/PPP";
    if (num == -7105) return "Non \u00e8 possibile eseguire l'operazione richiesta";
    if (num == -7106) return "Mancano alcune risorse dei documenti di OT/PPP";
    if (num == -7107) return "Connessione RAS non compatibile con versione di OT/PPP";
    if (num == -7108) return "Collegamento non disponibile";
    if (num == -7109) return "Collegamento interrotto dall'utente";
    if (num == -7110) return "Nome utente sconosciuto";
    if (num == -7111) return "Password non corretta";
    if (num == -7112) return "Errore imprevisto";
    if (num == -7113) return "Documenti OT/PPP danneggiati";
    if (num == -7114) return "OT/PPP non disponibile";
    if (num == -7115) return "Stato porta logica OT/PPP sconosciuto";
    if (num == -7116) return "Stato non valido per porta logica OT/PPP";
    if (num == -7117) return "Protocollo seriale non valido per porta logica OT/PPP";
    if (num == -7118) return "Password disabilitata per l'utente scelto";
    if (num == -7120) return "Richiesta d'inserimento password";
    if (num == -7122) return "OT/PPP non \u00e8 in grado di configurare Open Transport";
    if (num == -7123) return "OT/PPP non \u00e8 completamente configurato";
    if (num == -7124) return "TCP/IP non \u00e8 attivo e non pu\u00f2 essere caricato";
    if (num == -7125) return "TCP/IP non \u00e8 stato configurato";
    if (num == -7126) return "PPP non selezionato nella configurazione TCP/IP";
    if (num == -7128) return "Protocollo PPP rifiutato dal peer PPP";
    if (num == -7129) return "Autenticazione PPP fallita";
    if (num == -7130) return "Negoziazione PPP fallita";
    if (num == -7131) return "PPP e stato scollegato localmente";
    if (num == -7132) return "Il peer PPP \u00e8 stato scollegato inaspettatamente";
    if (num == -7133) return "Il peer PPP non risponde";
    if (num == -7134) return "Documento attivit\u00e0 OT/PPP non aperto";
    if (num == -7135) return "Documento attivit\u00e0 OT/PPP non ancora aperto";
    if (num == -7136) return "Elemento delle attivit\u00e0 OT/PPP non trovato";
    if (num == -7138) return "OT/PPP non trova la Cartella di Sistema attiva";
    if (num == -7139) return "Impossibile trovare la Cartella delle Preferenze di OT/PPP";
    if (num == -7140) return "Documento esistente del tipo di OT/PPP";
    if (num == -7141) return "Cartella di OT/PPP gi\u00e0 esistente";
    if (num == -7142) return "Connessione RAS non aperta";
    if (num == -7144) return "Protocollo di controllo PPP sconosciuto";
    if (num == -7145) return "PPP ha ricevuto un pacchetto di lunghezza non corretta";
    if (num == -7146) return "Opzione di negoziazione PPP non valida";
    if (num == -7147) return "Opzione di negoziazione PPP non valida";
		if (num == -7148) return "Memoria PPP insufficiente durante la negoziazione";
		if (num == -7152) return "Errore PPP sconosciuto";
		if (num == -7153) return "Stato PPP non valido";
		if (num == -7165) return "Porta seriale di Open Transport sconosciuta";
		if (num == -7166) return "La porta logica di OT/PPP non configurata";
		if (num == -7167) return "Endpoint AppleTalk non disponibile";
  return "Errore: "+String.valueOf(num);
}
/**
 * @param        String nomeFileOrig
 @param        String nomeFileDest
 @return      null
 @function    rinomina un file da un nome ad un altro
 */
  private void rinomina(String nomeFileOrig, String nomeFileDest) {
 	// Renames only when the source exists; the result of renameTo is not checked, so a failed
 	// rename goes unnoticed.
 	File fileOrig = new File(nomeFileOrig);
 	File fileDest = new File(nomeFileDest);
 	if (fileOrig.exists()) fileOrig.renameTo(fileDest);
}
/**
 * @param           null
 @return          null
 @function        esegue l'operazione richiesta (invio dei file, scarico
                  aggiornamenti o certificati) durante la visualizzazione
                  dell'avanzamento
 */
public void run() {
  // This local OptionManager shadows the field for the whole run.
  OptionManager OM = new OptionManager();
  int i = 0;
	testoDettagli = "";
	String nomeFile = "";
	String intestazione = "INVIA FILE";
  // Keystore path: the floppy folder from the options followed by UTENTE.KS; only the certificate
  // branch uses it.
  String percorsoFile = OM.getFloppyJava()+"UTENTE.KS";
	String textMessaggio = "";
  String textNota = "\n\nPer ulteriori informazioni si raccomanda di premere il bottone \"Stampa\", altrimenti premere il \nbottone \"Chiudi\".";
  String textNotaBloccoPwd = "ATTENZIONE: e' previsto un numero massimo di 8 TENTATIVI di accesso errati a seguito dei quali la\npassword viene automaticamente BLOCCATA dal sistema per motivi di sicurezza.\n\nPer ulteriori informazioni si rimanda alla sezione \"In primo piano\" della pagina iniziale del sito.\n\n\n";
  String testoAnnulla = "\nPremere il bottone \"Annulla\".";
  // Annulla stays disabled for the whole job; only a rejected user in the send branch enables it
  // again.
  ivjBAnnulla.setEnabled(false);
  String utenza = "";
  String password = "";
  String codPIN = "";
	// Both branches read the same fields: the service user and the PIN upper-cased, the password
	// as typed.
	if (OM.getConn().equals("1")) {
    utenza = getTextField11111().getText().trim().toUpperCase();
    password = getTextField11112().getText().trim();
	  codPIN = getTextField111121().getText().trim().toUpperCase();
	}
	else {
    utenza = getTextField11111().getText().trim().toUpperCase();
    password = getTextField11112().getText().trim();
	  codPIN = getTextField111121().getText().trim().toUpperCase();
	}
	// Update branch (seq 3): connect if needed, download the archive or configuration files, then
	// report.
	if(seq == 3) {
    fermaThread = false;
    esitoScaricoAgg = false;
    attendere(300);
    // Dials only for types 1 and 2 on versions without "9."; in that case show() has already told
    // the user to connect manually.
    if ( (OM.getConn().equals("1") || OM.getConn().equals("2")) && System.getProperty("os.version").indexOf("9.") == -1) {
      //Connessione se necessaria
      boolean attivaConne = attivaConnessione();
			getObject1().show(getcLayout(), getPCorso().getName());
			attendere(300);
      // Setting the flag before fine() stops fine() from hanging up a line that never came up.
      if (!attivaConne) {
        rigaInvia = "SCARICO AGGIORNAMENTI\nLa connessione non \u00e8 stata attivata. Verificare la correttezza della chiave\ne della password inserite ed il nome della connessione.\n il file \"" + this.nomeFile + "\" non e' stato inviato.\n\n";
        testoDettagli += rigaInvia ;
        textMessaggio = textNota;
        setTestoPannello(textMessaggio);
    		getObject1().show(getcLayout(), getPCorso().getName());
        disconnessione = true;
        fine();
        return;
      }
    }
		getObject1().show(getcLayout(), getPCorso().getName());
		String nomeFileAgg = "";
		try {
		  // Type 2 and type 3 switch to HTTPS; type 3 adds a proxy when an IP is set, and type 4
		  // adds the private proxy with the network fields as proxy credentials.
		  GW = new GestoreWeb(utenza, password);
			if (OM.getConn().equals("2")) GW.setHTTPS();
			if (OM.getConn().equals("3")) {
			  GW.setHTTPS();
				if (!OM.getProxyIp().trim().equals("")) {
					GW.setProxy(OM.getProxyIp().trim(), OM.getProxyPorta().trim());
				}
			}
			if (OM.getConn().equals("4")) {
				if (!OM.getProxyIpPrivato().trim().equals("")) {
					GW.setProxy(OM.getProxyIpPrivato().trim(), OM.getProxyPortaPrivato().trim());
				}
				if (!OM.getProxyIpPrivato().trim().equals("")) {
					GW.setProxyUser(getTextField1111().getText().trim(), getTextField1121().getText().trim());
				}
			}
			String url = "";
			String nomeF = "";
			// Kind "E" picks the archive name by system; on a system other than MAC or WIN, url
			// and nomeF stay empty. Any old copy of the archive is deleted before the download.
			if(tipoAgg.equals("E")) {
        if (CostantiGlobali.SistemaOp.equals("MAC")) {
          nomeFileAgg = "AGG_ENTRATEL_MAC.zip";
				  nomeF= CurrentDirectory.getRoot() + nomeFileAgg;
          File file1 = new File(nomeF);
          file1.delete();
          System.out.println("nomeF:  "+nomeF);   
          url = OM.getUrlAggiornamento() +"?VERS="+VersioneApplicazione.getVersioneNum()+"&AGG=" + nomeFileAgg;
				}
				if (CostantiGlobali.SistemaOp.equals("WIN")){
        	nomeFileAgg = "AGG_ENTRATEL.zip";
				  nomeF= CurrentDirectory.getRoot() + nomeFileAgg;
          File file1 = new File(nomeF);
          file1.delete();
          System.out.println("nomeF:  "+nomeF);   
          url = OM.getUrlAggiornamento() +"?VERS="+VersioneApplicazione.getVersioneNum()+"&AGG=" + nomeFileAgg;
				}
			}
			// Kind "H" uses a single archive name on every system and also deletes any old copy
			// first.
			if(tipoAgg.equals("H")) {
      	nomeFileAgg = "AGG_MANUALE.zip";
				nomeF= CurrentDirectory.getRoot() + nomeFileAgg;
        File file1 = new File(nomeF);
        file1.delete();
        url = OM.getUrlAggiornamento() +"?VERS="+VersioneApplicazione.getVersioneNum()+"&AGG=" + nomeFileAgg;
        System.out.println("url:  "+url);
			}	
			setTestoPannello("Scarico degli aggiornamenti in corso...\nl'operazione di scarico richiedera' qualche minuto... ");
			getObject1().show(getcLayout(), getPCorso().getName());
		  attendere(100);
      // tipoAgg "F" downloads the configuration files into the prog folder instead of a zip. The
      // second is fetched only when the first succeeded, so the check below sees the first failure.
      if (!tipoAgg.equals("F")) {
        GW.getFileAggiornamento(url, nomeF);
      }
      else {
        //Scarico del file decoder.jar
        String urlFile = OM.getUrlAggiornamento() +"?VERS="+VersioneApplicazione.getVersioneNum()+"&AGG=" + "decoder.jar";
        GW.getFileAggiornamento(urlFile, CurrentDirectory.getRoot() + "prog" + FS + "decoder.jar");
        //Scarico del file codaut.txt
        if (GW.getPageCode().equals("00")) {
          urlFile = OM.getUrlAggiornamento() +"?VERS="+VersioneApplicazione.getVersioneNum()+"&AGG=" + "codaut.txt";
          GW.getFileAggiornamento(urlFile, CurrentDirectory.getRoot() + "prog" + FS + "codaut.txt");
        }
      }
			getDialog1().show();
			// Page code "00" is the only success value checked after each request; any other code
			// stops the branch with the code and the server response in the report.
			if (!GW.getPageCode().equals("00"))	{
			  fermaThread = true;
			  rigaInvia ="SCARICO AGGIORNAMENTI" + "\n" + "Il file \" " + nomeFileAgg + " \", contenente gli aggiornamenti, non e' stato scaricato.\nERRORE: " + GW.getPageCode() + "\n" + GW.getInvioResponse() + "\n\n";
        testoDettagli += rigaInvia;
        textMessaggio = "Scarico degli aggiornamenti interrotto." + "\n" + "Il file \" " + nomeFileAgg + " \", contenente gli aggiornamenti," + "\n" + "non e' stato scaricato." + "\n" + "ERRORE: " + GW.getPageCode()  + "\n" + GW.getInvioResponse() + textNota ;
        setTestoPannello(textMessaggio);
				getObject1().show(getcLayout(), getPCorso().getName());
				fine();
				return;
			}
      // The third configuration file is fetched only after the first two requests passed the check
      // above.
      if (tipoAgg.equals("F")) {
        //Scarico del file tipodic.txt
        String urlFile = OM.getUrlAggiornamento() +"?VERS="+VersioneApplicazione.getVersioneNum()+"&AGG=" + "tipodic.txt";
        GW.getFileAggiornamento(urlFile, CurrentDirectory.getRoot() + "prog" + FS + "tipodic.txt");
  			if (!GW.getPageCode().equals("00"))	{
  			  fermaThread = true;
  			  rigaInvia ="SCARICO AGGIORNAMENTI" + "\n" + "Il file \" " + nomeFileAgg + " \", contenente gli aggiornamenti, non e' stato scaricato.\nERRORE: " + GW.getPageCode() + "\n" + GW.getInvioResponse() + "\n\n";
          testoDettagli += rigaInvia;
          textMessaggio = "Scarico degli aggiornamenti interrotto." + "\n" + "Il file \" " + nomeFileAgg + " \", contenente gli aggiornamenti," + "\n" + "non e' stato scaricato." + "\n" + "ERRORE: " + GW.getPageCode()  + "\n" + GW.getInvioResponse() + textNota ;
          setTestoPannello(textMessaggio);
    			getObject1().show(getcLayout(), getPCorso().getName());
    			fine();
    			return;
  			}
      }
      fermaThread = true;
			attendere(1000);
      // Kind "F" reports the prog folder. An archive reports the root folder without its last
      // character, the separator that the path concatenations rely on, so a root of "C:\app\"
      // shows as "C:\app". Chiudi is then relabelled "Installa".
      if (tipoAgg.equals("F")) {
        rigaInvia ="SCARICO AGGIORNAMENTI" + "\n" + "I file di configurazione sono stati scaricati nella cartella:" + "\n" + CurrentDirectory.getRoot() + "prog" + "\n\n";
        setTestoPannello("Scarico degli aggiornamenti effettuato.\n" + GW.getInvioResponse() + ".\n" + "I file di configurazione sono stati scaricati nella cartella:" + "\n" + CurrentDirectory.getRoot() + "prog" + "\n\n");
			}
      else {
        rigaInvia ="SCARICO AGGIORNAMENTI" + "\n" + "Il file \" " + nomeFileAgg + " \", contenente gli aggiornamenti e' stato scaricato nella cartella:" + "\n" + CurrentDirectory.getRoot().substring(0, CurrentDirectory.getRoot().length()-1) + "\n\n";
  			setTestoPannello("Scarico degli aggiornamenti effettuato.\n" + GW.getInvioResponse() + ".\n" + "Il file \" " + nomeFileAgg + " \" e' stato scaricato nella cartella:" + "\n" + CurrentDirectory.getRoot().substring(0, CurrentDirectory.getRoot().length()-1) + "\n\n");
        getBChiudi().setLabel("Installa");
      }
      testoDettagli += rigaInvia;
			getObject1().show(getcLayout(), getPCorso().getName());
      // Set only here, after every request in this branch has succeeded.
      esitoScaricoAgg = true;
		}
		catch (GestoreWebException e) {
      fermaThread = true;
      String notaBloccoPwd = "";
	    // Error number 7 adds the warning about the password being locked after repeated wrong
	    // attempts.
	    if (e.getErrornum()==7){
	     notaBloccoPwd = textNotaBloccoPwd;
     	}
		  rigaInvia ="SCARICO AGGIORNAMENTI" + "\n" + "Il file \" " + nomeFileAgg + " \", contenente gli aggiornamenti, non e' stato scaricato in quanto si e' verificato" + "\n" + "un errore in fase di scarico del file.\n(Errore: " + e.getErrornum() + ")." + "\n" + e.getMessaggio() + ".\n\n";
			testoDettagli += rigaInvia + notaBloccoPwd;
      textMessaggio = "Scarico degli aggiornamenti interrotto." + "\n" + "ERRORE: "+e.getErrornum() + "\n" + e.getMessaggio() + textNota;
			setTestoPannello(textMessaggio);
			getObject1().show(getcLayout(), getPCorso().getName());
			fine();
			return;
		} catch (Exception e) {
		  // Any other exception is reported as error 950 in both the report and the panel.
		  fermaThread = true;
			e.printStackTrace();
			rigaInvia ="SCARICO AGGIORNAMENTI" + "\n" + "Il file \" " + nomeFileAgg + " \", contenente gli aggiornamenti, non e' stato scaricato in quanto si e' verificato" + "\n" + "un errore in fase di scarico del file.\n(Errore: " + 950 + ".\n\n";
			testoDettagli += rigaInvia;
      textMessaggio = "Scarico degli aggiornamenti interrotto." + "\n" + "ERRORE: " + 950 + textNota;
			setTestoPannello(textMessaggio);
			getObject1().show(getcLayout(), getPCorso().getName());
			fine();
			return;
		}
  // The successful update ends without fine(), so no hang-up happens here; the buttons are set
  // directly and stop() ends the worker thread.
  ivjBStampa.setEnabled(true);
  ivjBAnnulla.setEnabled(false);
  ivjBChiudi.setEnabled(true);
  ivjBChiudi.requestFocus();
	getDialog1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	runner.stop();
	}
	// Send branch (seq 1): connect if needed, post every file, then disconnect through fine().
	if(seq == 1) {
    attendere(300);
    if ( (OM.getConn().equals("1") || OM.getConn().equals("2")) && System.getProperty("os.version").indexOf("9.") == -1) {
      //Connessione se necessaria
      boolean attivaConne = attivaConnessione();
			getObject1().show(getcLayout(), getPCorso().getName());
			// A longer 2-second pause than the other branches after connecting.
			attendere(2000);
      if (!attivaConne) {
        rigaInvia = "INVIA FILE"+"\n"+"La connessione non \u00e8 stata attivata. Verificare la correttezza della chiave\ne della password inserite ed il nome della connessione.\nNon e' stato inviato alcun file.\n\n";
        testoDettagli += rigaInvia ;
        textMessaggio = textNota;
        setTestoPannello(textMessaggio);
    		getObject1().show(getcLayout(), getPCorso().getName());
        disconnessione = true;
        fine();
        return;
      }
    }
    attendere(100);
    // Cleared so that fine() at the end hangs up the line this run opened.
    disconnessione = false;
  	String carattere = "del";
  	// Italian article for the message: "del" for one file, "dei" for more.
  	if(listaFileDaInviare.size() > 1)  carattere = "dei";
		setTestoPannello("Invio " + carattere +" file in corso...\n");
		getObject1().show(getcLayout(), getPCorso().getName());
      try {
       boolean delega = false;
       GW = new GestoreWeb(utenza,password);
       GW.setPincode(getTextField111121().getText().trim().toUpperCase());
       // Delegation applies only when both the tax code and the branch are filled; otherwise both
       // are sent empty.
       if (!getTextFieldCF().getText().trim().equals("") && !getTextFieldSede().getText().trim().equals("")) {
        delega = true;
        GW.setUserDelegante(getTextFieldCF().getText().trim());
        GW.setSedeDelegante(getTextFieldSede().getText().trim());
       } else {
         GW.setUserDelegante("");
         GW.setSedeDelegante("");
       }
       if (OM.getConn().equals("3")) {
			   GW.setHTTPS();
				 if (!OM.getProxyIp().trim().equals("")) {
					 GW.setProxy(OM.getProxyIp().trim(), OM.getProxyPorta().trim());
           System.out.println("Proxy impostato, conn:3: "+OM.getProxyIp() + " " +OM.getProxyPorta());
         }
       }
	     if (OM.getConn().equals("4")) {
         if (!OM.getProxyIpPrivato().trim().equals("")) {
					 GW.setProxy(OM.getProxyIpPrivato().trim(), OM.getProxyPortaPrivato().trim());
           System.out.println("Proxy impostato, conn:4: "+OM.getProxyIpPrivato()+" " +OM.getProxyPortaPrivato());
         }
			   if (!OM.getProxyIpPrivato().trim().equals("")) {
				   GW.setProxyUser(getTextField1111().getText().trim(), getTextField1121().getText().trim());
           System.out.println("Utente impostato, conn:4: "+ getTextField1111().getText().trim());
        } 
       }
       System.out.println("OM.getUrlInvio():  "+OM.getUrlInvio());
			 if (OM.getConn().equals("2")) GW.setHTTPS();
       nomeFile = "";
       // Files go one at a time. A page code other than "00" is reported but does not stop the
       // loop. intestazione is cleared after the first file, so the "INVIA FILE" header appears
       // only once in the report.
       for(i=0; i<listaFileDaInviare.size(); i++) {
        nomeFile = (String) listaFileDaInviare.elementAt(i);
        setTestoPannello("Invio del file " + nomeFile + ".");
			  getObject1().show(getcLayout(), getPCorso().getName());
        System.out.println("URL: "+OM.getUrlInvio());
  		  GW.invia(OM.getUrlInvio(), nomeFile);
				attendere(100);
			  if(i>0) intestazione = "";
				if (!GW.getPageCode().equals("00"))	{
  				rigaInvia = intestazione + "\n" + GW.getInvioResponse() + "\n" + "                  ----------" + "\n";
					testoDettagli = testoDettagli + rigaInvia;
			  	setTestoPannello("Invio del file interrotto." + "\n" + GW.getInvioResponse() +  ".\n                  ----------\n");
					getObject1().show(getcLayout(), getPCorso().getName());
				}
      	else {
  				attendere(1000);
      		setTestoPannello("Invio del file effettuato correttamente.\n" + GW.getInvioResponse() + ".\n                  ----------\n");
    			rigaInvia = intestazione + "\n" + GW.getInvioResponse() + ".\n                  ----------\n";
          testoDettagli = testoDettagli + rigaInvia;
          getObject1().show(getcLayout(), getPCorso().getName());
	        attendere(2000);
        }
       }
       // Advice on checking the receipts; it is replaced by a single space when the last file
       // failed and delegation was used.
       rigaInvia1 = "\n\nSi consiglia di verificare, una volta disponibile, la ricevuta e/o l'attestazione di scarto\nrelativa ad ogni singolo file inviato mediante le seguenti modalita':" + "\n" + "  - richiamare la funzione "+'"'+"Connetti"+'"'+" del menu "+'"'+"Sito WEB"+'"'+" di "+'"'+"Entratel"+'"'+";" + "\n" + "  - accedere al sito WEB inserendo le proprie credenziali;" + "\n" + "  - richiamare all'interno della sezione "+'"'+"Ricevute"+'"'+" la funzione "+'"'+"Ricerca ricevute"+'"'+";" + "\n" + "  - selezionare l'opzione Riepilogo invii per documento"+'"'+";"+ "\n" + "  - selezionare la tipologia di documento inviato;" + "\n" + "  - selezionare la ricevuta corrispondente al file inviato.\n\n";
       if (!GW.getPageCode().equals("00") && delega)
       rigaInvia1 = " ";
       GW = null;
       textMessaggio = textNota;
       setTestoPannello(textMessaggio);
    		getObject1().show(getcLayout(), getPCorso().getName());
         testoDettagli = testoDettagli + rigaInvia1 ;
         getObject1().show(getcLayout(), getPCorso().getName());
         // Leaves the final message on screen for 6 seconds before fine() hangs up and enables the
         // buttons.
         attendere(6000);
  				getObject1().show(getcLayout(), getPCorso().getName());
      	 fine();
			}catch (GestoreWebException e)	{
			  System.out.println("GestoreWebException");
			  if(i>0) intestazione = "";
  			// Error 3 (user rejected) hangs up and replaces the whole report with this message. It
  			// re-enables Annulla and skips fine(), so Stampa and Chiudi stay disabled and the user
  			// returns through Annulla.
  			if (e.getErrornum() == 3) {
  				System.out.println("GestoreWebException - WEB_USERNOTVALID");
          e.printStackTrace();
          attivaDisconnessione();
  				rigaInvia = intestazione + "\n" + "Il file "+ '"'  + nomeFile + '"' + " non e' stato inviato." + "\n" + "(Errore: " + e.getErrornum() + ")." + "\n" + e.getMessaggio() + ".\n\n";
  				rigaInvia1 = "Si ricorda che il file " + '"'  + nomeFile + '"' + " puo' essere inviato all'Agenzia" + "\n" + "delle Entrate anche mediante le seguenti modalita':" + "\n" + "  - richiamare la funzione "+'"'+"Connetti"+'"'+" del menu "+'"'+"Sito WEB"+'"'+" di "+'"'+"Entratel"+'"'+";" + "\n" + "  - accedere al sito WEB inserendo le proprie credenziali;" + "\n" + "  - richiamare la funzione "+'"'+"Servizi per > Invio"+'"'+" del Sito WEB;" + "\n" + "  - selezionare il file ed effettuare l'invio.\n\n";
  				testoDettagli = rigaInvia + rigaInvia1;
          setTestoPannello("Invio del file interrotto" + "\n" + "ERRORE: " + e.getErrornum() + "\n" + e.getMessaggio() + testoAnnulla);
  				getDialog1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  				getObject1().show(getcLayout(), getPCorso().getName());
          ivjBAnnulla.setEnabled(true);
  			}
  			else {
  				System.out.println("GestoreWebException - Altro");
          e.printStackTrace();
          String notaBloccoPwd = "";
  				// Other service errors warn that the file may not have been sent, add the lock
  				// note for error 7, and close through fine(); the remaining files are not sent.
  				if (e.getErrornum() == 7) notaBloccoPwd = textNotaBloccoPwd;
	  			rigaInvia  = intestazione + "\n" + "Il file "+ '"'  + nomeFile + '"' + " potrebbe non essere stato inviato." + "\n" + "(Errore: " + e.getErrornum() + ")." + "\n" + e.getMessaggio() + "\n\n";
  				rigaInvia1 = "Si ricorda che il file " +'"'+ nomeFile + '"' + " puo' essere inviato" + "\n"+"all'Agenzia delle Entrate anche mediante le seguenti modalita':" + "\n" + "  - richiamare la funzione "+'"'+"Connetti"+'"'+" del menu "+'"'+"Sito WEB"+'"'+" di "+'"'+"Entratel"+'"'+";" + "\n" + "  - accedere al sito WEB inserendo le proprie credenziali;" + "\n" + "  - richiamare la funzione "+'"'+"Servizi per > Invio"+'"'+" del Sito WEB;" + "\n" + "  - selezionare il file ed effettuare l'invio.\n\n";
  			  testoDettagli = rigaInvia + notaBloccoPwd + rigaInvia1;
          textMessaggio = "Invio del file interrotto" + "\n" + "ERRORE: " + e.getErrornum() +"\n" + e.getMessaggio() + textNota;
          setTestoPannello(textMessaggio);
          getObject1().show(getcLayout(), getPCorso().getName());
	         fine();
  			 }
         GW = null;
		     return;
			}
			catch (Exception e)	{
        // Any other exception is reported as error 900 for the current file and ends the branch
        // through fine().
        System.out.println("Eccezioni generiche");
				e.printStackTrace();
				if(i>0) intestazione = "";
			  rigaInvia = intestazione + "\n" + "Il file "+  '"' + nomeFile + '"' + " non e' stato inviato" + "\n" + "in quanto si e' verificato un errore in fase di invio.\n (Errore: " + 900 + ".\n\n";
  			rigaInvia1 = "Si ricorda che il file "+  '"' + nomeFile + '"' + " puo' essere inviato all'Agenzia" + "\n" + "delle Entrate anche mediante le seguenti modalita':" + "\n" + "  - richiamare la funzione "+'"'+"Connetti"+'"'+" del menu "+'"'+"Sito WEB"+'"'+" di "+'"'+"Entratel"+'"'+";" + "\n" + "  - accedere al sito WEB inserendo le proprie credenziali;" + "\n" + "  - richiamare la funzione "+'"'+"Servizi per > Invio"+'"'+" del Sito WEB;" + "\n" + "  - selezionare il file ed effettuare l'invio.\n\n";
      	testoDettagli = rigaInvia + rigaInvia1;
          textMessaggio = "Invio del file interrotto" + "\n" + "ERRORE: " + 900  + textNota;
          setTestoPannello(textMessaggio);
    			getObject1().show(getcLayout(), getPCorso().getName());
          fine();
          GW = null;
          return;
			}
	}
	// Certificate branch: connect if needed, download certif.in, hang up, import into the
	// keystore, then rename the enrolment file.
	if(seq == 2) {    //scarico certificati
    attendere(300);
    if ( (OM.getConn().equals("1") || OM.getConn().equals("2")) && System.getProperty("os.version").indexOf("9.") == -1) {
      //Connessione se necessaria
      boolean attivaConne = attivaConnessione();
			getObject1().show(getcLayout(), getPCorso().getName());
			attendere(300);
      if (!attivaConne) {
        rigaInvia = "SCARICO CERTIFICATI" + "\n" + "La connessione non \u00e8 stata attivata. Verificare la correttezza della chiave\ne della password inserite ed il nome della connessione." + "\n" + " il file " + '"' + this.nomeFile + '"' + " non e' stato inviato." + "\n\n";
        testoDettagli += rigaInvia ;
        textMessaggio = textNota;
        setTestoPannello(textMessaggio);
    		getObject1().show(getcLayout(), getPCorso().getName());
        disconnessione = true;
        fine();
        return;
      }
    }
		getObject1().show(getcLayout(), getPCorso().getName());
		try {
		  GW = new GestoreWeb(utenza,password);
			// Type 3 sets HTTPS and a proxy only when a proxy IP is configured; type 4 sets the
			// private proxy and its credentials when an IP is configured. Other types use the
			// client as created.
			if (OM.getConn().equals("3") && !OM.getProxyIp().trim().equals("")) {
			 GW.setHTTPS();
			 GW.setProxy(OM.getProxyIp().trim(), OM.getProxyPorta().trim());
       System.out.println("Proxy impostato: "+OM.getProxyIp()+" "+OM.getProxyPorta());
			}
	    if (OM.getConn().equals("4")) {
         if (!OM.getProxyIpPrivato().trim().equals("")) {
					 GW.setProxy(OM.getProxyIpPrivato().trim(), OM.getProxyPortaPrivato().trim());
           System.out.println("Proxy impostato: "+OM.getProxyIpPrivato()+" "+OM.getProxyPortaPrivato());
         }
         if (!OM.getProxyIpPrivato().trim().equals("")) {
				   GW.setProxyUser(getTextField1111().getText().trim(), getTextField1121().getText().trim());
           System.out.println("Utente impostato: "+ getTextField1111().getText().trim());
         }
		  }
		  String url = OM.getUrlScarico();
      System.out.println("url:  "+url);
      // The downloaded file goes into the reception folder held by Userinfo, which the import
      // reads below.
      String nomeF= Userinfo.getRicezione()+"certif.in";
			setTestoPannello("Scarico dei certificati in corso...\nl'operazione di scarico richiedera' qualche minuto... ");
			getObject1().show(getcLayout(), getPCorso().getName());
		  attendere(100);
			GW.getFile(url, nomeF);
		  // Page code 88 leads to up to three retries, after 30, 30 and 10 seconds, which makes at
		  // most four requests and 70 seconds of waiting before the result is judged.
		  if (GW.getPageCode().equals("88")) {
			  attendere(30000);
			  GW.getFile(url, nomeF);

		  }
		  if (GW.getPageCode().equals("88")) {
			  attendere(30000);
			  GW.getFile(url, nomeF);
		  }
		  if (GW.getPageCode().equals("88")) {
			  attendere(10000);
			  GW.getFile(url, nomeF);
		  }
			if (!GW.getPageCode().equals("00"))	{
        System.out.println("GW.getPageCode() :  "+GW.getPageCode());
				// Codes 14, 01, 03 and 05 get the second message, which also appends intestazione
				// and textNota. Code 03 adds the note that the security environment must be
				// generated again.
				if (!GW.getPageCode().equals("14") && !GW.getPageCode().equals("01") && !GW.getPageCode().equals("03") && !GW.getPageCode().equals("05")) {
					rigaInvia = "SCARICO CERTIFICATI" + "\n" + "Il file "+"\"certif.in\", contenente i certificati di autenticazione\ne cifratura, non e' stato scaricato.\n" + "ERRORE: " + GW.getPageCode() + "\n" + GW.getInvioResponse() + "\n\n";
          testoDettagli = testoDettagli + rigaInvia;
          setTestoPannello("Scarico dei certificati interrotto" + "\n" + "Il file "+"\"certif.in\", contenente i certificati di autenticazione\ne cifratura, non e' stato scaricato.\n" + "ERRORE: " + GW.getPageCode() + "\n" + GW.getInvioResponse() + textNota);
					getObject1().show(getcLayout(), getPCorso().getName());
	        fine();
					return;
        }
        else {
	        rigaInvia = "SCARICO CERTIFICATI" + "\n" + "Il file "+"\"certif.in\", contenente i certificati di autenticazione\ne cifratura, non e' stato scaricato.\n" + "ERRORE: " + GW.getPageCode() + "\n" + GW.getInvioResponse() + "\n\n";
          String textN = "";
          if (GW.getPageCode().equals("03"))
	          textN = "\nL'ambiente di sicurezza deve essere generato nuovamente con i dati corretti."; 
          testoDettagli = testoDettagli + rigaInvia + textN;
          setTestoPannello("Scarico dei certificati interrotto" + "\n" + "Il file "+"\"certif.in\", contenente i certificati di autenticazione\ne cifratura, non e' stato scaricato.\n" + "ERRORE: " + GW.getPageCode() + "\n" + GW.getInvioResponse() + intestazione + textNota);
					getObject1().show(getcLayout(), getPCorso().getName());
					fine();
					return;
        }
			}
			attendere(100);
		  // Success path of the download; the import starts only after the connection is dropped
		  // below.
		  setTestoPannello("Scarico dei certificati effettuato" + "\n" + "Il file "+"\"certif.in\" e' stato scaricato nella cartella:\n" + Userinfo.getRicezione() +  "\n\n" );
			getObject1().show(getcLayout(), getPCorso().getName());
			attendere(500);
		} catch (GestoreWebException e) {
			rigaInvia = "SCARICO CERTIFICATI" + "\n" + "Il file " + "\"certif.in\", contenente i certificati di autenticazione \ne cifratura, non e' stato scaricato in quanto si e' verificato" + "\n" + "un errore in fase di scarico del file.\n(Errore: " + e.getErrornum() + ")." + "\n" + e.getMessaggio() + ".\n\n";
			testoDettagli = testoDettagli + rigaInvia;
      setTestoPannello("Scarico dei certificati interrotto" + "\n" + "ERRORE: " + e.getErrornum() + "\n" + e.getMessaggio() + textNota);
			getObject1().show(getcLayout(), getPCorso().getName());
			fine();
			return;
		} catch (Exception e) {
			e.printStackTrace();
			rigaInvia = "SCARICO CERTIFICATI" + "\n" + "Il file " + "\"certif.in\", contenente i certificati di autenticazione \ne cifratura, non e' stato scaricato in quanto si e' verificato" + "\n" + "un errore in fase di scarico del file.\n(Errore: " + 930 + ".\n\n";
			testoDettagli = testoDettagli + rigaInvia;
      setTestoPannello("Scarico dei certificati interrotto" + "\n" + "ERRORE: " + 930 + textNota);
			getObject1().show(getcLayout(), getPCorso().getName());
			fine();
			return;
		}
		attendere(100);
		// Hangs up before the import, which works on local files only.
		attivaDisconnessione();
  	setTestoPannello("Importazione dei certificati in corso...");
	  getObject1().show(getcLayout(), getPCorso().getName());
		try {
			// Opens the keystore at the floppy path and imports the downloaded file; a failure
			// leaves certif.in in place so it can be imported later by hand.
			GK = new GestoreKeystore(percorsoFile);
			GK.importFileCert(Userinfo.getRicezione()+ "certif.in");
			attendere(100);
   	  getObject1().show(getcLayout(), getPCorso().getName());
		}
		catch (GestoreKeyStoreException e){
      System.out.println("eccezione: " + e.toString());
			rigaImporta = "IMPORTA CERTIFICATI" + "\n" + "Il file "+"\"certif.in\", contenente i certificati di autenticazione e di cifratura,\nnon e' stato importato." + "\n" + "(Errore: " + e.getErrornum() + ").\n" + e.getMessaggio()+".\n\n";
			rigaImporta1= "Il file "+'"' + Userinfo.getRicezione() + "certif.in" + '"' + " puo' essere importato mediante la" + "\n" + "funzione "+'"'+"Importa certificati"+'"'+" dell'applicazione "+'"'+"Entratel"+'"'+".\n\n";
			testoDettagli = testoDettagli + rigaImporta + rigaImporta1;
      setTestoPannello("Importazione dei certificati interrotta" + "\n" + "ERRORE: " + e.getErrornum() + "\n" + e.getMessaggio() + textNota);
			getObject1().show(getcLayout(), getPCorso().getName());
			fine();
			return;
		} catch (Exception e){
      System.out.println("eccezione: " + e.toString());
			// Any other exception during import is reported as error 920 with the same
			// manual-import advice.
			rigaImporta = "IMPORTA CERTIFICATI"+ "\n" + "Il file "+"\"certif.in\", contenente i certificati di autenticazione e di cifratura," + "\n" + "non e' stato importato." + "\n" + "(Errore: " + 920 + ").\n\n";
			rigaImporta1= "Il file "+'"' + Userinfo.getRicezione() + "certif.in" + '"' + " puo' essere importato mediante la" + "\n" + "funzione "+'"'+"Importa certificati"+'"'+" dell'applicazione "+'"'+"Entratel"+'"'+".\n\n";
			testoDettagli = testoDettagli + rigaImporta + rigaImporta1;
      setTestoPannello("Importazione dei certificati interrotta" + "\n" + "ERRORE: " + 920 + textNota);
			getObject1().show(getcLayout(), getPCorso().getName());
			fine();
			return;
		}
   attendere(3000);
	 setTestoPannello("Importazione dei certificati effettuata" + "\n" + "\n" + "OPERAZIONE COMPLETATA CON SUCCESSO");
	 getObject1().show(getcLayout(), getPCorso().getName());
   // After a successful import, an existing iscrizio.att in the reception folder is renamed to
   // iscrizio_NOKS.att.
   File iscrizio = new File(Userinfo.getRicezione()+"iscrizio.att");
   if(iscrizio.exists())
     rinomina(Userinfo.getRicezione()+"iscrizio.att",Userinfo.getRicezione()+"iscrizio_NOKS.att");
      // fine() is not called because the line was already dropped; the buttons are set directly.
      ivjBStampa.setEnabled(true);
      ivjBAnnulla.setEnabled(false);
      ivjBChiudi.setEnabled(true);
      ivjBChiudi.requestFocus();
	    getDialog1().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	 }
}
/**
            * @param String nuovo valore per il label del bottone1
 */
public void setBottone1(String sf) {
  // inizializza overwrites this value at the next show().
  labelBottone1 = sf;
}
/**
            * @param String nuovo valore per lista dei file
 */
public void setListaFile(Vector sf) {
  // The given Vector becomes the list the send branch iterates.
  listaFileDaInviare = sf;
}
/**
 * @param   nomeFile
 */
public void setNomeFile(String nomeFile) {
	// Appears only in the connection-failure messages of run().
	this.nomeFile = nomeFile;
}
/**
 * Set the object1 to a new value.
 */
private void setObject1(CardLayout newObject1) {
	// Applies the layout again only when a different object is passed, keeping object1 and the
	// panel's layout in step.
	if (ivjObject1 != newObject1) {
		try {
			ivjObject1 = newObject1;
			connPtoP1SetSource();
		} catch (java.lang.Throwable e) {
			handleException(e);
		};
	};
}
//** Aggiunge il testo al pannello centrale
public void setTestoPannello(String app1) {
  // Appends after a newline, except when the area is blank or whitespace, where the text replaces
  // it so the area never starts with an empty line.
  String app = getTextArea1().getText();
	if (getTestoPannello().trim().equals("")) getTextArea1().setText(app1);
	else getTextArea1().setText(app + "\n" + app1);
}
//** Aggiunge il testo al pannello centrale
public void setTestoPannelloPerc(String app1) {
  // Same append rule as setTestoPannello.
  String app = getTextArea1().getText();
	if (getTestoPannello().trim().equals("")) getTextArea1().setText(app1);
	else getTextArea1().setText(app + "\n" + app1);
}
/**
            * @param String tipoAgg
 */
public void setTipoAgg(String sf) {
  // Read by the update branch of run(); must be set before the job starts.
  tipoAgg = sf;
}
/**
            * @param String tipoOp
 */
public void setTipoOp(String sf) {
  // Read by inizializza, getImg1 and chiamaConnessione; must be set before the dialog is shown.
  tipoOp = sf;
}
/**
 * @param        titolo
 */
public void setTitolo(String titolo) {
	// Applied by inizializza on each show and by chiamaConnessione to the progress dialog.
	this.titolo = titolo;
}
/**
 * Esegue controlli di utilizzo all'apertura della modale e
 * lancia gli opportuni comandi in base alla connessione scelta dall'utente
 @param    null
 @return   null
 @function
 */
public void show() {
	// Overrides show: writes the connection description, adds the manual-connection note for types
	// 1 and 2 on "9." versions, resets the fields, sets the Connetti label, then opens the dialog,
	// which blocks when modal.
	OptionManager OM = new OptionManager();
	   getLabel6().setText(" ");
	if(OM.getConn().equals("1")) getLabel3().setText("   Si e' richiesto l'accesso alla rete privata del Servizio Telematico Entratel tramite modem o ISDN.");
	if(OM.getConn().equals("4")) getLabel3().setText("   Si e' richiesto l'accesso alla rete privata del Servizio Telematico Entratel tramite rete locale.");
	if(OM.getConn().equals("2")) getLabel3().setText("   Si e' richiesto l'accesso via internet al Servizio Telematico Entratel tramite modem o ISDN.");
	if(OM.getConn().equals("3"))  getLabel3().setText("   Si e' richiesto l'accesso via internet al Servizio Telematico Entratel tramite rete locale.");
  if ((OM.getConn().equals("1") || (OM.getConn().equals("2"))) && System.getProperty("os.version").indexOf("9.") != -1) {
	  getLabel6().setText("   Verificare che la connessione sia stata attivata manualmente.");
  }
	inizializza();
	getBOk11().setLabel(labelBottone1);
	super.show();
}
/**
 * Viene chiamato ogni volta che questa window è resa attiva.
 */
public void windowActivated(WindowEvent e) {
	// Focus goes to the network user field only while it is empty, so prefilled type 1 credentials
	// keep focus on Connetti.
	if(getTextField1111().getText().equals(""))
	getTextField1111().requestFocus();
}
/**
 * Viene chiamato ogni volta che questa window è chiusa.
 */
public void windowClosed(WindowEvent e) {
}
/**
 * Viene chiamato ogni volta che l'utente clicca sul sistema menu per chiudere questa window..
 */
public void windowClosing(WindowEvent e) {
	// Closing this dialog stores 3 and then disposes it; closing either progress dialog only
	// disposes that dialog.
	if (e.getSource() == this)
		connEtoC4(e);
	if (e.getSource() == this)
		conn0(e);
	if (e.getSource() == getDialog1()) 
		connEtoM5(e);
	if (e.getSource() == getProgressioneDownload()) 
		connEtoM7(e);
}
/**
 * Viene chiamato ogni volta che questa window non è più attiva.
 */
public void windowDeactivated(WindowEvent e) {

}
/**
 * Viene chiamato ogni volta che questa icona è riportata allo stato normale.
 */
public void windowDeiconified(WindowEvent e) {
}
/**
 * Viene chiamato ogni volta che questa window è trasformata in icona.
 */
public void windowIconified(WindowEvent e) {
}
/**
 * Viene chiamato ogni volta che questa window è resa visibile.
 */
public void windowOpened(WindowEvent e) {
}
}
