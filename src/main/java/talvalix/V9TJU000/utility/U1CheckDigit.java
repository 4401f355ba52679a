package talvalix.V9TJU000.utility;

/**
 * Controllo formale del codice fiscale di 16 caratteri.
 */
public class U1CheckDigit {
	/** Valori dei caratteri in posizione dispari: cifre 0-9, poi lettere A-Z. */
	private static final int[] DISPARI = {1, 0, 5, 7, 9, 13, 15, 17, 19, 21,
		1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14, 16, 10, 22, 25, 24, 23};
	/** Formato del codice, con le lettere che sostituiscono le cifre nei codici omocodici. */
	private static final String FORMATO =
		"[A-Z]{6}[0-9LMNPQRSTUV]{2}[ABCDEHLMPRST][0-9LMNPQRSTUV]{2}[A-Z][0-9LMNPQRSTUV]{3}[A-Z]";
	private String cf = "";
/**
 * @param cf codice fiscale da controllare
 */
public U1CheckDigit(String cf) {
	this.cf = cf;
}
/**
 * Ritorna true se il codice ha il formato corretto e il carattere di controllo esatto.
 */
public boolean controllaCorrettezza() {
	// Only FORMATO admits letters in the digit positions; lowercase input fails the match.
	if (cf == null || !cf.matches(FORMATO)) return false;
	int somma = 0;
	for (int i = 0; i < 15; i++) {
		char c = cf.charAt(i);
		// Digits give index 0-9 and letters 10-35, so 'C' gives 12; even indexes instead count '7'
		// and 'H' both as 7.
		int indice = Character.isDigit(c) ? c - '0' : c - 'A' + 10;
		// Le posizioni dispari (1, 3, ...) hanno indice pari.
		if (i % 2 == 0) somma += DISPARI[indice];
		else somma += Character.isDigit(c) ? c - '0' : c - 'A';
	}
	// Example: a total of 27 gives 27 % 26 = 1, so the last character must be 'B'.
	return cf.charAt(15) == (char) ('A' + somma % 26);
}
}
