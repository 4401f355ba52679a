package talvalix.V9TJU000.utility;

import static org.junit.Assert.fail;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

import servizio.ServizioTelematico;

/**
 * Aiuti dei test: il servizio sostituto, le opzioni che lo indicano, e la finestra aperta
 * come la apre main, usata per nome come farebbe l'utente. I test delle finestre la estendono:
 * ogni test parte nel tipo di connessione 3 e chiude le finestre alla fine.
 */
public class Finestre {
	/** Utente con la chiave della busta (8 caratteri) e PIN di 8 caratteri, aggiunto ai dati del sostituto. */
	public static final String[] ENTRATEL = {"ENTR0001", "Chiave2026", "AB12CD34"};
	/** L'utente di esempio del sostituto. */
	public static final String[] FISCONLINE = {"RSSMRA80A01H501U", "Prova2026", "1234567890"};
	/**
	 * The servizio.dati system property must be set; new File(null) throws NullPointerException.
	 */
	public static final File DATI = new File(System.getProperty("servizio.dati"));
	public static final File RADICE = new File(System.getProperty("user.dir"));
	/**
	 * This is shared by all tests in the JVM and started only once, under the lock of opzioni.
	 */
	private static ServizioTelematico servizio = null;

	@Before
	public void opzioniPredefinite() throws Exception {
		opzioni("3");
	}

	@After
	public void chiudi() throws Exception {
		chiudiTutto();
	}

	/**
	 * Avvia il sostituto una volta per JVM e scrive le opzioni che lo indicano, nel tipo di connessione dato,
	 * con le altre opzioni date a coppie (chiave, valore).
	 */
	public static synchronized void opzioni(String conn, String... altre) throws Exception {
		if (servizio == null) {
			File utenti = new File(DATI, "utenti.properties");
			// The ENTRATEL user is appended only if missing, so repeated runs do not add duplicate
			// lines.
			if (!new String(Files.readAllBytes(utenti.toPath())).contains(ENTRATEL[0])) {
				Files.write(utenti.toPath(), ("\n" + ENTRATEL[0] + "=" + ENTRATEL[1] + "," + ENTRATEL[2] + "\n").getBytes(),
						StandardOpenOption.APPEND);
			}
			servizio = new ServizioTelematico(DATI, 0);
		}
		// The port is read back from the service rather than fixed.
		String indirizzo = "https://localhost:" + servizio.getPorta() + "/servizi/";
		Properties p = new Properties();
		p.setProperty("conn", conn);
		p.setProperty("floppyJava", "sicurezza");
		p.setProperty("urlInvio", indirizzo + "invio");
		p.setProperty("urlScarico", indirizzo + "scarico");
		p.setProperty("urlAggiornamento", indirizzo + "aggiornamento");
		// The extra options must come in pairs; an odd count throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < altre.length; i += 2) p.setProperty(altre[i], altre[i + 1]);
		// The whole file is rewritten, so options set by an earlier test are dropped.
		try (OutputStream out = new FileOutputStream(new File(RADICE, "prog/opzioni.properties"))) {
			p.store(out, null);
		}
	}

	/** Apre la finestra con main e la ritorna quando e' visibile. */
	public static ImpostaChiavi apri(String... argomenti) {
		// main runs on its own thread; apri returns once the window shows, not when main returns.
		new Thread(() -> ImpostaChiavi.main(argomenti)).start();
		return (ImpostaChiavi) finestra("ImpostaUtenza");
	}

	/** Attende la finestra visibile con quel nome. */
	public static Window finestra(String nome) {
		// A one-element array lets the lambda hand back the window.
		Window[] trovata = new Window[1];
		attendi(() -> {
			for (Window w : Window.getWindows()) {
				// If several showing windows share the name, the last one listed wins.
				if (w.isShowing() && nome.equals(w.getName())) trovata[0] = w;
			}
			return trovata[0] != null;
		}, "la finestra " + nome);
		return trovata[0];
	}

	/** Il componente con quel nome dentro il contenitore. */
	@SuppressWarnings("unchecked")
	public static <T extends Component> T trova(Container c, String nome) {
		for (Component figlio : c.getComponents()) {
			// The search is depth first and returns the first match, or null if nothing matches.
			if (nome.equals(figlio.getName())) return (T) figlio;
			if (figlio instanceof Container) {
				T t = trova((Container) figlio, nome);
				if (t != null) return t;
			}
		}
		return null;
	}

	/** Preme il bottone, come un clic. */
	public static void premi(Container c, String bottone) {
		Button b = trova(c, bottone);
		// invokeLater returns before the action runs, so callers wait for its effects with
		// finestra or attendi.
		EventQueue.invokeLater(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
	}

	/** Sceglie la casella, come un clic. */
	public static void scegli(Container c, String casella) throws Exception {
		Checkbox b = trova(c, casella);
		EventQueue.invokeAndWait(() -> {
			// setState fires no item event by itself, so the event is dispatched explicitly;
			// invokeAndWait returns only once both are done.
			b.setState(true);
			b.dispatchEvent(new ItemEvent(b, ItemEvent.ITEM_STATE_CHANGED, b, ItemEvent.SELECTED));
		});
	}

	/** Scrive il testo nel campo. */
	public static void scrivi(Container c, String campo, String testo) throws Exception {
		TextField t = trova(c, campo);
		EventQueue.invokeAndWait(() -> t.setText(testo));
	}

	/** Compila le credenziali di accesso ai servizi. */
	public static void credenziali(Container c, String utente, String password, String pin) throws Exception {
		scrivi(c, "TextField11111", utente);
		scrivi(c, "TextField11112", password);
		scrivi(c, "TextField111121", pin);
	}

	/** Indica il soggetto per conto del quale si opera. */
	public static void perContoDi(Container c, String cf, String sede) throws Exception {
		scegli(c, "Checkbox11");
		scrivi(c, "TextFieldCF", cf);
		scrivi(c, "TextFieldSede", sede);
	}

	/** Preme il bottone dell'operazione e ritorna la finestra di avanzamento quando l'operazione e' finita. */
	public static Window esegui(ImpostaChiavi f) {
		premi(f, "BOk11");
		Window avanzamento = finestra("Dialog1");
		// The close button is enabled only when the operation has ended.
		attendi(() -> trova(avanzamento, "BChiudi").isEnabled(), "la fine dell'operazione");
		return avanzamento;
	}

	/** Il testo del pannello di avanzamento. */
	public static String testo(Window avanzamento) {
		return ((TextArea) trova(avanzamento, "TextArea1")).getText();
	}

	/** Il resoconto visualizzato dal bottone Stampa. */
	public static String resoconto(Window avanzamento) {
		premi(avanzamento, "BStampa");
		return ((TextArea) trova(finestra("FVisual1"), "TextArea1")).getText();
	}

	/** Attende la condizione, al massimo un minuto. */
	public static void attendi(BooleanSupplier condizione, String cosa) {
		// 60000 ms is one minute, checked every 100 ms.
		long limite = System.currentTimeMillis() + 60000;
		while (!condizione.getAsBoolean()) {
			if (System.currentTimeMillis() > limite) fail("non si vede " + cosa);
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				fail("interrotto");
			}
		}
	}

	/** Chiude tutte le finestre. */
	public static void chiudiTutto() throws Exception {
		EventQueue.invokeAndWait(() -> {
			// This runs on the event thread and waits, so the next test starts with no windows
			// left.
			for (Window w : Window.getWindows()) w.dispose();
		});
	}

	/** Crea l'ambiente di sicurezza UTENTE.KS con una chiave protetta da "chiave123" e certificati senza password. */
	public static File ambienteSicurezza(File cartella) throws IOException, InterruptedException {
		cartella.mkdirs();
		File ks = new File(cartella, "UTENTE.KS");
		// The old store is removed first, since keytool refuses an alias that already exists.
		ks.delete();
		// With NONE for both algorithms, the certificates are not encrypted and the file has no
		// MAC, so no password is needed to read them.
		ServizioTelematico.keytool("-J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE",
				"-J-Dkeystore.pkcs12.macAlgorithm=NONE", "-genkeypair", "-alias", "utente", "-keyalg", "RSA",
				"-dname", "CN=" + FISCONLINE[0], "-storetype", "PKCS12", "-keystore", ks.getPath(),
				"-storepass", "chiave123");
		return ks;
	}
}
