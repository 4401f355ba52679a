package talvalix.V9TJU000.utility;

/**
 * Profilo dell'utente corrente.
 */
public class UserProfils {
	private User user = null;
/**
 * @param user utente del profilo
 */
public UserProfils(User user) {
	// The user may be null; getUser then returns null.
	this.user = user;
}
/** Ritorna l'utente del profilo. */
public User getUser() { return user; }
}
