package talvalix.V9TJU000.utility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Profilo dell'utente corrente, salvato nel file prog/utente.properties accanto alle opzioni.
 */
public class Userinfo {
	/**
	 * Cached for the whole process; once set, the file is not read again.
	 */
	private static UserProfils profilo = null;
/**
 * Ritorna il file del profilo.
 */
private static File getFileProfilo() {
	return new File(CurrentDirectory.getRoot() + "prog" + File.separator + "utente.properties");
}
/**
 * Ritorna l'utente del profilo corrente, letto dal file la prima volta; null se non c'e'.
 */
private static User getUser() {
	// With no profile file this returns null and tries the file again on the next call; a read
	// error does the same.
	if (profilo == null && getFileProfilo().exists()) {
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(getFileProfilo())) {
			p.load(in);
			profilo = new UserProfils(new User(p.getProperty("utenza", ""), p.getProperty("password", ""),
				p.getProperty("identificativo", "")));
		} catch (IOException e) {
		}
	}
	return profilo == null ? null : profilo.getUser();
}
/** Ritorna la chiave della rete privata, "" se non c'e' un profilo. */
public static String getUserName() {
	return getUser() == null ? "" : getUser().getUtenza();
}
/** Ritorna la password della rete privata, "" se non c'e' un profilo. */
public static String getPassword() {
	return getUser() == null ? "" : getUser().getPassword();
}
/** Ritorna l'identificativo dell'utente, "" se non c'e' un profilo. */
public static String getIdentificativo() {
	return getUser() == null ? "" : getUser().getIdentificativo();
}
/**
 * Ritorna la cartella in cui arrivano i file scaricati, creandola se manca.
 */
public static String getRicezione() {
	File cartella = new File(CurrentDirectory.getRoot() + "ricezione");
	cartella.mkdirs();
	// Example: root /app/ gives /app/ricezione/.
	return cartella.getPath() + File.separator;
}
/**
 * Salva le chiavi dell'utente nel file del profilo.
 * @return 0 se il salvataggio riesce, 1 altrimenti
 */
public static int modificaUser(User user) {
	Properties p = new Properties();
	p.setProperty("utenza", user.getUtenza());
	p.setProperty("password", user.getPassword());
	p.setProperty("identificativo", user.getIdentificativo());
	// Writes the file only and needs the prog folder to exist; the cached profile changes only
	// through setUserProfiles.
	try (OutputStream out = new FileOutputStream(getFileProfilo())) {
		p.store(out, "Profilo utente");
		return 0;
	} catch (IOException e) {
		return 1;
	}
}
/**
 * Rende corrente il profilo.
 */
public static void setUserProfiles(UserProfils profili) {
	// Replaces the cache; passing null makes the next getter read the file again.
	profilo = profili;
}
}
