package talvalix.V9TJU000.utility;

/**
 * Controllo formale della partita IVA.
 */
public class CkPartitaIva {
/**
 * Ritorna true se la partita IVA ha 11 cifre e l'ultima e' la cifra di controllo esatta.
 */
public boolean controlPartIva(String pi) {
	if (pi == null || !pi.matches("[0-9]{11}")) return false;
	int somma = 0;
	for (int i = 0; i < 10; i++) {
		int cifra = pi.charAt(i) - '0';
		if (i % 2 == 1) {
			cifra = cifra * 2;
			// Doubling then subtracting 9 keeps each term a single digit: 7 becomes 14, then 5.
			if (cifra > 9) cifra -= 9;
		}
		somma += cifra;
	}
	// Example: 0123456789 sums to 43, so the check digit must be 7; a sum ending in 0 needs 0.
	return (10 - somma % 10) % 10 == pi.charAt(10) - '0';
}
}
