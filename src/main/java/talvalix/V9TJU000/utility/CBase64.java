package talvalix.V9TJU000.utility;

import java.util.Base64;

/**
 * Codifica Base64 per l'intestazione di autorizzazione.
 */
public class CBase64 {
/**
 * Ritorna il testo Base64 dei byte della stringa.
 */
public static String encode(String testo) {
	// String.getBytes() uses the platform default charset, so non-ASCII text may encode
	// differently between systems.
	return Base64.getEncoder().encodeToString(testo.getBytes());
}
}
