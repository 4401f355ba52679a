package talvalix.V9TJS000.sicurezza;

/**
 * Errore nella gestione dell'ambiente di sicurezza.
 */
public class GestoreKeyStoreException extends Exception {
	private int errornum = 0;
	private String messaggio = "";
/**
 * @param errornum numero dell'errore
 * @param messaggio descrizione dell'errore
 */
public GestoreKeyStoreException(int errornum, String messaggio) {
	// getMessage reads like "Errore 4: ..."; getMessaggio returns only the text passed in, without
	// the number.
	super("Errore " + errornum + ": " + messaggio);
	this.errornum = errornum;
	this.messaggio = messaggio;
}
/**
 * Ritorna il numero dell'errore.
 */
public int getErrornum() {
	return errornum;
}
/**
 * Ritorna la descrizione dell'errore.
 */
public String getMessaggio() {
	return messaggio;
}
}
