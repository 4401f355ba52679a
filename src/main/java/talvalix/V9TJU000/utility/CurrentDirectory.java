package talvalix.V9TJU000.utility;

import java.io.File;

/**
 * Cartella radice dell'applicazione.
 */
public class CurrentDirectory {
/**
 * Ritorna la cartella di lavoro dell'applicazione, terminata dal separatore.
 */
public static String getRoot() {
	// Example: working directory /app gives /app/; the property is read again on each call.
	return System.getProperty("user.dir") + File.separator;
}
}
