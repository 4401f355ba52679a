package talvalix.V9TJU000.utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Opzioni di connessione, lette dal file prog/opzioni.properties dell'applicazione.
 * Ogni nuova istanza rilegge le opzioni come salvate in quel momento.
 */
public class OptionManager {
	/**
	 * Holds every key read from the file, including keys with no getter here; writeOptions writes
	 * all of them back.
	 */
	private Properties opzioni = new Properties();
/**
 * Legge le opzioni dal file; un file mancante da' opzioni vuote.
 */
public OptionManager() {
	// Any read error, not only a missing file, leaves the options empty, and every getter then
	// returns "".
	try (InputStream in = new FileInputStream(getFileOpzioni())) {
		opzioni.load(in);
	} catch (IOException e) {
	}
}
/**
 * Ritorna il file delle opzioni.
 */
private static File getFileOpzioni() {
	// Resolved against the working directory on each call; writing needs the prog folder to exist
	// already.
	return new File(CurrentDirectory.getRoot() + "prog" + File.separator + "opzioni.properties");
}
/**
 * Ritorna il valore dell'opzione, "" se manca.
 */
private String leggi(String chiave) {
	// Values are trimmed, so " 1 " reads as "1".
	return opzioni.getProperty(chiave, "").trim();
}
/** Tipo di connessione: "1", "2", "3" o "4". */
public String getConn() { return leggi("conn"); }
/** Nome della connessione alla rete privata. */
public String getConnectionName() { return leggi("connectionName"); }
/** Numero di telefono della rete privata. */
public String getNumTelephone() { return leggi("numTelephone"); }
/** Connessione al fornitore internet. */
public String getNumTelephoneISP() { return leggi("numTelephoneISP"); }
/** Indirizzo del proxy internet. */
public String getProxyIp() { return leggi("proxyIp"); }
/** Porta del proxy internet. */
public String getProxyPorta() { return leggi("proxyPorta"); }
/** Indirizzo del proxy della rete privata. */
public String getProxyIpPrivato() { return leggi("proxyIpPrivato"); }
/** Porta del proxy della rete privata. */
public String getProxyPortaPrivato() { return leggi("proxyPortaPrivato"); }
/** Utente del proxy internet. */
public String getProxyUtente() { return leggi("proxyUtente"); }
/** Utente del proxy della rete privata. */
public String getProxyUtentePrivato() { return leggi("proxyUtentePrivato"); }
/** Utente del fornitore internet. */
public String getUtenteISP() { return leggi("utenteISP"); }
/** Indirizzo del servizio di invio. */
public String getUrlInvio() { return leggi("urlInvio"); }
/** Indirizzo del servizio di scarico dei certificati. */
public String getUrlScarico() { return leggi("urlScarico"); }
/** Indirizzo del servizio di aggiornamento. */
public String getUrlAggiornamento() { return leggi("urlAggiornamento"); }
/**
 * Cartella dell'ambiente di sicurezza, terminata dal separatore;
 * un percorso relativo si intende sotto la radice dell'applicazione.
 */
public String getFloppyJava() {
	// Example: "chiavi" under root /app/ gives /app/chiavi/; an empty value gives the root itself.
	String cartella = leggi("floppyJava");
	if (!new File(cartella).isAbsolute()) cartella = CurrentDirectory.getRoot() + cartella;
	if (!cartella.endsWith(File.separator)) cartella += File.separator;
	return cartella;
}
/** Imposta il tipo di connessione. */
public void setConn(String valore) { opzioni.setProperty("conn", valore); }
/** Imposta il nome della connessione alla rete privata. */
public void setConnectionName(String valore) { opzioni.setProperty("connectionName", valore); }
/** Imposta il numero di telefono della rete privata. */
public void setNumTelephone(String valore) { opzioni.setProperty("numTelephone", valore); }
/** Imposta la connessione al fornitore internet. */
public void setNumTelephoneISP(String valore) { opzioni.setProperty("numTelephoneISP", valore); }
/** Imposta l'indirizzo del proxy internet. */
public void setProxyIp(String valore) { opzioni.setProperty("proxyIp", valore); }
/** Imposta la porta del proxy internet. */
public void setProxyPorta(String valore) { opzioni.setProperty("proxyPorta", valore); }
/** Imposta l'indirizzo del proxy della rete privata. */
public void setProxyIpPrivato(String valore) { opzioni.setProperty("proxyIpPrivato", valore); }
/** Imposta la porta del proxy della rete privata. */
public void setProxyPortaPrivato(String valore) { opzioni.setProperty("proxyPortaPrivato", valore); }
/** Imposta l'utente del proxy internet. */
public void setProxyUtente(String valore) { opzioni.setProperty("proxyUtente", valore); }
/** Imposta l'utente del proxy della rete privata. */
public void setProxyUtentePrivato(String valore) { opzioni.setProperty("proxyUtentePrivato", valore); }
/** Imposta l'utente del fornitore internet. */
public void setUtenteISP(String valore) { opzioni.setProperty("utenteISP", valore); }
/**
 * Salva le opzioni nel file.
 */
public void writeOptions() throws IOException {
	// Overwrites the whole file with the current keys.
	try (OutputStream out = new FileOutputStream(getFileOpzioni())) {
		opzioni.store(out, "Opzioni di connessione");
	}
}
}
