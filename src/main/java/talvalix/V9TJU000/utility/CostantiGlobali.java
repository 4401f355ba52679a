package talvalix.V9TJU000.utility;

/**
 * Costanti comuni dell'applicazione.
 */
public class CostantiGlobali {
	/** Sistema operativo: "WIN", "MAC" oppure le prime tre lettere di os.name in maiuscolo. */
	public static String SistemaOp = sistemaOperativo(System.getProperty("os.name", ""));
	/** Frazione di cui centra riduce l'altezza di una finestra. */
	public static double riduzione = 0.02;
/**
 * Ricava la sigla del sistema operativo dal nome fornito dalla JVM.
 */
private static String sistemaOperativo(String nome) {
	if (nome.startsWith("Windows")) return "WIN";
	if (nome.startsWith("Mac")) return "MAC";
	// Example: "Linux" gives "LIN"; a name shorter than three letters is kept whole.
	return nome.substring(0, Math.min(3, nome.length())).toUpperCase();
}
}
