package talvalix.V9TJU000.utility;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Panel;
import java.awt.Toolkit;
import java.io.File;

/**
 * Pannello che disegna un'immagine letta da file; un nome relativo si intende
 * sotto la radice dell'applicazione.
 */
public class Img extends Panel {
	private String nome = "";
	private int margine1 = 0;
	private int margine2 = 0;
	private int larghezza = 0;
	private int altezza = 0;
	private Image immagine = null;
/**
 * Ritorna la dimensione dell'immagine con i margini.
 */
public Dimension getPreferredSize() {
	// Margins are added once, on the left and top only; margins 5 and 10 with a 100x50 image give
	// 105x60.
	return new Dimension(margine1 + larghezza, margine2 + altezza);
}
/**
 * Carica l'immagine dal file.
 */
public void inizializza() {
	// A relative name is joined to CurrentDirectory.getRoot().
	String percorso = new File(nome).isAbsolute() ? nome : CurrentDirectory.getRoot() + nome;
	immagine = Toolkit.getDefaultToolkit().createImage(percorso);
	MediaTracker tracker = new MediaTracker(this);
	tracker.addImage(immagine, 0);
	try {
		// Blocks until the image has loaded or failed; an interrupt only ends the wait early.
		tracker.waitForID(0);
	} catch (InterruptedException e) {
	}
	repaint();
}
/**
 * Disegna l'immagine ai margini e nella dimensione impostati.
 */
public void paint(Graphics g) {
	// The image is scaled to larghezza x altezza; if either is 0, nothing is drawn.
	if (immagine != null) g.drawImage(immagine, margine1, margine2, larghezza, altezza, this);
}
/** Imposta l'altezza dell'immagine. */
public void setAltezza(int altezza) { this.altezza = altezza; }
/** Imposta la larghezza dell'immagine. */
public void setLarghezza(int larghezza) { this.larghezza = larghezza; }
/** Imposta il margine sinistro. */
public void setMargine1(int margine) { margine1 = margine; }
/** Imposta il margine superiore. */
public void setMargine2(int margine) { margine2 = margine; }
/**
 * Imposta il file dell'immagine; se l'immagine e' gia' stata caricata, carica la nuova.
 */
public void setNome(String nome) {
	this.nome = nome;
	// Before the first inizializza only the name is stored, and nothing loads until inizializza is
	// called.
	if (immagine != null) inizializza();
}
}
