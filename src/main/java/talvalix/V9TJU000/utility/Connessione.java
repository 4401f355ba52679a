package talvalix.V9TJU000.utility;

import java.awt.Dialog;
import java.awt.Frame;

/**
 * Connessione alla rete: conserva l'utente e la password indicati per la connessione.
 */
public class Connessione extends Dialog {
	private String utente = "";
	private String password = "";
/**
 * @param owner finestra proprietaria
 */
public Connessione(Frame owner) {
	super(owner);
}
/**
 * Imposta l'utente e la password della connessione.
 */
public void impostaUtenza(String utente, String password) {
	// Both values are replaced together and kept as given, null included.
	this.utente = utente;
	this.password = password;
}
}
