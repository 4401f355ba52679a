/*
 * Stand-in for the tax agency's telematic service, written for this project: an HTTPS server on
 * localhost that answers the client's three calls in the format GestoreWeb reads (a two-character
 * page code, a message, and for downloads '$' and the file's bytes), with its users, certificates,
 * updates and received files in a data folder. Its TLS key is made with keytool at the first start,
 * with a trust store (fidati.p12) for the client's -Djavax.net.ssl.trustStore.
 *
 * java servizio.ServizioTelematico [data folder, default stubs/dati] [port, default the one of
 * the settings' send address]
 */
package servizio;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import talvalix.V9TJU000.utility.OptionManager;

public class ServizioTelematico {
	private static final String PASSWORD_CHIAVI = "servizio";
	private final File dati;
	private final HttpsServer server;
	private final AtomicInteger contatore = new AtomicInteger();

	public static void main(String[] args) throws Exception {
		File dati = new File(args.length > 0 ? args[0] : "stubs/dati");
		int porta = args.length > 1 ? Integer.parseInt(args[1])
				: new URI(new OptionManager().getUrlInvio()).getPort();
		ServizioTelematico servizio = new ServizioTelematico(dati, porta);
		System.out.println("Servizio telematico su https://localhost:" + servizio.getPorta()
				+ ", dati in " + dati.getAbsolutePath());
	}

	/** Starts the service on localhost; port 0 takes a free one. */
	public ServizioTelematico(File dati, int porta) throws Exception {
		this.dati = dati;
		File chiavi = creaChiavi();
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(chiavi)) {
			ks.load(in, PASSWORD_CHIAVI.toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, PASSWORD_CHIAVI.toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), null, null);
		server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/servizi/invio", this::invio);
		server.createContext("/servizi/scarico", this::scarico);
		server.createContext("/servizi/aggiornamento", this::aggiornamento);
		server.start();
	}

	public int getPorta() {
		return server.getAddress().getPort();
	}

	/** The trust store that holds the service's certificate. */
	private File getFidati() {
		return new File(dati, "fidati.p12");
	}

	/** Makes the service's key and the client's trust store with keytool when the key is missing. */
	private File creaChiavi() throws IOException, InterruptedException {
		File chiavi = new File(dati, "servizio.p12");
		if (chiavi.exists()) return chiavi;
		File certificato = new File(dati, "servizio.cer");
		getFidati().delete();
		keytool("-genkeypair", "-alias", "servizio", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
				"-dname", "CN=localhost", "-ext", "SAN=dns:localhost", "-storetype", "PKCS12",
				"-keystore", chiavi.getPath(), "-storepass", PASSWORD_CHIAVI);
		keytool("-exportcert", "-alias", "servizio", "-keystore", chiavi.getPath(), "-storepass", PASSWORD_CHIAVI,
				"-file", certificato.getPath());
		// The trust store holds only the public certificate: no password protects it.
		keytool("-J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE", "-J-Dkeystore.pkcs12.macAlgorithm=NONE",
				"-importcert", "-noprompt", "-alias", "servizio", "-file", certificato.getPath(),
				"-storetype", "PKCS12", "-keystore", getFidati().getPath(), "-storepass", PASSWORD_CHIAVI);
		return chiavi;
	}

	/** Runs the JDK's keytool with the arguments; a non-zero exit raises IOException with its output. */
	public static void keytool(String... argomenti) throws IOException, InterruptedException {
		String[] comando = new String[argomenti.length + 1];
		comando[0] = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
		System.arraycopy(argomenti, 0, comando, 1, argomenti.length);
		Process p = new ProcessBuilder(comando).redirectErrorStream(true).start();
		String uscita = new String(p.getInputStream().readAllBytes());
		if (p.waitFor() != 0) throw new IOException("keytool: " + uscita);
	}

	/** The user named by the Basic authorization when the password is right, otherwise null. */
	private String autentica(HttpExchange scambio) throws IOException {
		String intestazione = scambio.getRequestHeaders().getFirst("Authorization");
		if (intestazione == null || !intestazione.startsWith("Basic ")) return null;
		String credenziali;
		try {
			credenziali = new String(Base64.getDecoder().decode(intestazione.substring(6).trim()));
		} catch (IllegalArgumentException e) {
			return null;
		}
		int i = credenziali.indexOf(':');
		if (i < 0) return null;
		String[] voce = utente(credenziali.substring(0, i));
		return voce != null && voce[0].equals(credenziali.substring(i + 1)) ? credenziali.substring(0, i) : null;
	}

	/** Password and PIN of the user, from utenti.properties (user=password,PIN), or null. */
	private String[] utente(String nome) throws IOException {
		Properties utenti = new Properties();
		try (InputStream in = new FileInputStream(new File(dati, "utenti.properties"))) {
			utenti.load(in);
		}
		String voce = utenti.getProperty(nome);
		if (voce == null || voce.lastIndexOf(',') < 0) return null;
		return new String[] {voce.substring(0, voce.lastIndexOf(',')), voce.substring(voce.lastIndexOf(',') + 1)};
	}

	private static Map<String, String> parametri(HttpExchange scambio) {
		Map<String, String> parametri = new HashMap<>();
		String query = scambio.getRequestURI().getRawQuery();
		if (query == null) return parametri;
		for (String coppia : query.split("&")) {
			int i = coppia.indexOf('=');
			if (i > 0) parametri.put(coppia.substring(0, i), URLDecoder.decode(coppia.substring(i + 1), StandardCharsets.UTF_8));
		}
		return parametri;
	}

	private static void rispondi(HttpExchange scambio, int stato, String messaggio, byte[] file) throws IOException {
		ByteArrayOutputStream corpo = new ByteArrayOutputStream();
		corpo.write(messaggio.getBytes(StandardCharsets.ISO_8859_1));
		if (file != null) {
			corpo.write('$');
			corpo.write(file);
		}
		if (stato == 401) scambio.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"Servizio telematico\"");
		scambio.getResponseHeaders().set("Content-Type", "application/octet-stream");
		scambio.sendResponseHeaders(stato, corpo.size());
		try (OutputStream out = scambio.getResponseBody()) {
			corpo.writeTo(out);
		}
	}

	/** Send: keeps the file of the form field mptest and answers with its protocol number. */
	private void invio(HttpExchange scambio) throws IOException {
		String utente = autentica(scambio);
		if (utente == null) {
			rispondi(scambio, 401, "Utente o password non corretti", null);
			return;
		}
		Map<String, String> parametri = parametri(scambio);
		byte[] corpo = scambio.getRequestBody().readAllBytes();
		if (!utente(utente)[1].equals(parametri.get("pincode"))) {
			rispondi(scambio, 200, "12Codice PIN non corretto: il file non e' stato accettato", null);
			return;
		}
		String testo = new String(corpo, StandardCharsets.ISO_8859_1);
		Matcher confine = Pattern.compile("boundary=(\\S+)").matcher(
				String.valueOf(scambio.getRequestHeaders().getFirst("Content-Type")));
		Matcher parte = Pattern.compile("name=\"mptest\"; filename=\"([^\"]*)\"").matcher(testo);
		int inizio = parte.find() ? testo.indexOf("\r\n\r\n", parte.end()) : -1;
		int fine = inizio >= 0 && confine.find() ? testo.indexOf("\r\n--" + confine.group(1), inizio + 4) : -1;
		if (fine < 0) {
			rispondi(scambio, 200, "11Richiesta non valida: manca il file da inviare", null);
			return;
		}
		String nome = parte.group(1).substring(Math.max(parte.group(1).lastIndexOf('/'), parte.group(1).lastIndexOf('\\')) + 1);
		String protocollo = String.format("%1$tY%1$tm%1$td%1$tH%1$tM%1$tS%2$03d", new Date(), contatore.incrementAndGet() % 1000);
		File inviati = new File(dati, "utenti" + File.separator + utente + File.separator + "inviati");
		inviati.mkdirs();
		Files.write(new File(inviati, protocollo + "_" + nome).toPath(),
				testo.substring(inizio + 4, fine).getBytes(StandardCharsets.ISO_8859_1));
		String soggetto = parametri.getOrDefault("userCF", "").equals("") ? ""
				: " per conto di " + parametri.get("userCF") + " sede " + parametri.getOrDefault("userSede", "");
		rispondi(scambio, 200, "00Il file " + nome + " e' stato ricevuto" + soggetto + " con protocollo " + protocollo, null);
	}

	/** Certificates: the user's certif.in. */
	private void scarico(HttpExchange scambio) throws IOException {
		String utente = autentica(scambio);
		if (utente == null) {
			rispondi(scambio, 401, "Utente o password non corretti", null);
			return;
		}
		File certificati = new File(dati, "utenti" + File.separator + utente + File.separator + "certif.in");
		if (!certificati.isFile()) {
			rispondi(scambio, 200, "14Nessun certificato disponibile per l'utente " + utente, null);
			return;
		}
		rispondi(scambio, 200, "00Certificati dell'utente " + utente, Files.readAllBytes(certificati.toPath()));
	}

	/** Updates: the file named by AGG for the version VERS. */
	private void aggiornamento(HttpExchange scambio) throws IOException {
		if (autentica(scambio) == null) {
			rispondi(scambio, 401, "Utente o password non corretti", null);
			return;
		}
		Map<String, String> parametri = parametri(scambio);
		String nome = new File(parametri.getOrDefault("AGG", "")).getName();
		String versione = parametri.getOrDefault("VERS", "");
		File file = new File(dati, "aggiornamenti" + File.separator + nome);
		if (nome.equals("") || !file.isFile()) {
			rispondi(scambio, 200, "14Aggiornamento " + nome + " per la versione " + versione + " non disponibile", null);
			return;
		}
		rispondi(scambio, 200, "00Aggiornamento " + nome + " per la versione " + versione, Files.readAllBytes(file.toPath()));
	}
}
