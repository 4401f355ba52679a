package talvalix.V9TJU000.utility;

/**
 * Errore nella comunicazione con il servizio telematico.
 */
public class GestoreWebException extends Exception {
	private int errornum = 0;
	private String dettaglio = "";
/**
 * @param errornum numero dell'errore
 * @param dettaglio dettaglio dell'errore, anche vuoto
 */
public GestoreWebException(int errornum, String dettaglio) {
	// getMessage keeps the number, as in "Errore 7 " with an empty detail; getMessaggio gives the
	// readable text.
	super("Errore " + errornum + " " + dettaglio);
	this.errornum = errornum;
	this.dettaglio = dettaglio;
}
/**
 * Ritorna il numero dell'errore.
 */
public int getErrornum() {
	return errornum;
}
/**
 * Ritorna la descrizione dell'errore seguita dal dettaglio, se presente.
 */
public String getMessaggio() {
	String messaggio;
	switch (errornum) {
		case 1: messaggio = "Indirizzo del servizio non valido o comunicazione interrotta"; break;
		case 2: messaggio = "Il file da inviare non esiste"; break;
		case 3: messaggio = "Utente non riconosciuto dal servizio"; break;
		case 4: messaggio = "Connessione rifiutata dal servizio"; break;
		case 5: messaggio = "Indirizzo del servizio sconosciuto"; break;
		case 6: messaggio = "Risposta inattesa dal servizio"; break;
		case 7: messaggio = "Utente o password non corretti"; break;
		// Any number other than 1-7 gets this generic text.
		default: messaggio = "Errore di comunicazione";
	}
	// Example: errornum 5 with detail "timeout" gives "Indirizzo del servizio sconosciuto
	// (timeout)".
	if (dettaglio != null && !dettaglio.equals("")) messaggio += " (" + dettaglio + ")";
	return messaggio;
}
}
