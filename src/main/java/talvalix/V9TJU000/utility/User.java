package talvalix.V9TJU000.utility;

/**
 * Chiavi di accesso alla rete privata di un utente.
 */
public class User {
	private String utenza = "";
	private String password = "";
	private String identificativo = "";
/**
 * @param utenza chiave della sezione 1 della busta
 * @param password password della sezione 1 della busta
 * @param identificativo identificativo dell'utente
 */
public User(String utenza, String password, String identificativo) {
	// Values are stored as given; a null here makes Userinfo.modificaUser throw, since
	// Properties.setProperty rejects null.
	this.utenza = utenza;
	this.password = password;
	this.identificativo = identificativo;
}
/** Ritorna la chiave. */
public String getUtenza() { return utenza; }
/** Ritorna la password. */
public String getPassword() { return password; }
/** Ritorna l'identificativo. */
public String getIdentificativo() { return identificativo; }
}
