/*
 * Uploads a file as a multipart POST and downloads files with GET, over plain HTTP or, after
 * setHTTPS, over HTTPS through the IAIK provider, using an SSL context built from the JVM's
 * trusted certificates. Callers first set the Basic credentials and, optionally, the proxy user,
 * pin and delegate fields. The upload path and most download paths put the pin and delegate fields
 * into the query string. Each request stores its HTTP status, a two-character page code and the
 * rest of the reply in instance fields that the getters read afterwards, so every call overwrites
 * the previous result. Failures surface as GestoreWebException with a numeric code.
 */
package talvalix.V9TJU000.utility;

import iaik.protocol.https.HttpsURLConnection;
import iaik.security.ssl.SSLClientContext;
import iaik.security.ssl.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class GestoreWeb {
	/**
	 * Target URL of the last invia call, read by inviaHttp and inviaHttps and by the debug output.
	 */
	private String URLname = "";

	/**
	 * Path of the file to upload, set by invia.
	 */
	private String fileNameIn = "";

	/**
	 * Destination path for downloads, set by each getFile method.
	 */
	private String fileNameOut = "";

	private String errorMessage = "";

	/**
	 * Reply text after the two-character page code; getInvioResponse returns it trimmed.
	 */
	private String responseHtml = "";

	/**
	 * HTTP status of the last request; invia resets it to -1 before sending.
	 */
	private int responseCode;

	/**
	 * First two characters of the last reply.
	 */
	private String pageCode = "";

	/**
	 * Basic credentials as user:password or user:password:sede, Base64-encoded into the
	 * Authorization header of every request.
	 */
	private String author = "";

	private String userDel = "";

	private String sedeDel = "";

	/**
	 * Sent as the pincode query parameter; debug output masks it.
	 */
	private String pin = "";

	/**
	 * Proxy user:password; while it stays empty, no Proxy-authorization header is sent.
	 */
	private String authorProxy = "";

	/**
	 * Multipart separator: the Content-Type header carries it bare, each body line prefixes it
	 * with "--", and the closing line also ends with "--".
	 */
	private final String boundary = "-----------------------------7d2247103001fa";

	/**
	 * Set only by setHTTPS and never reset, so once true it applies to every later request of this
	 * instance.
	 */
	private boolean useHTTPS = false;

	/** full debug mode */
	private static final boolean debug = true;

	/**
	 * costruttore
	 *
	 * @param user
	 *            username
	 * @param password
	 *            password
	 */
	public GestoreWeb(String user, String password) {
		// --- gestisce autenticazione
		setUser(user, password);
	}
	
	/**
	 * costruttore
	 *
	 * @param user
	 *            username
	 * @param password
	 *            password
	 * @param sede
	 *            sede
	 */
	public GestoreWeb(String user, String password, String sede) {
		// --- gestisce autenticazione
		setUser(user, password, sede);
	}

	/**
	 * crea il contesto SSL del client, che riconosce il server solo tramite i certificati
	 * fidati della JVM (javax.net.ssl.trustStore o, se manca, quelli di Java)
	 *
	 * @return contesto SSL
	 * @exception Exception
	 */
	private SSLClientContext creaContestoSSL() throws Exception {
		SSLClientContext contesto = new SSLClientContext();
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init((KeyStore) null);
		// Only the first trust manager is read, and each CA it accepts is copied into the IAIK
		// context.
		X509Certificate[] fidati = ((X509TrustManager) tmf.getTrustManagers()[0]).getAcceptedIssuers();
		for (int i = 0; i < fidati.length; i++) {
			contesto.addTrustedCertificate(fidati[i]);
		}
		return contesto;
	}

	/**
	 * stampa in output standard
	 *
	 * @param s
	 *            messaggio da stampare
	 */
	private void debug(String s) {
		// debug is a constant true, so these messages always print.
		if (debug) {
			System.out.println(s);
		}
	}

	/**
	 * richiesta al web server per l'invio del file
	 *
	 * @param HttpConnection
	 *            connessione http
	 * @exception GestoreWebException,
	 *                Exception
	 */
	private void doInvia(HttpURLConnection HttpConnection)
			throws GestoreWebException, Exception {
		debug("URL: " + URLname);
		// The file must exist before the output stream is requested; otherwise code 2 is thrown
		// and no body is written.
		File file = new File(fileNameIn);
		// --- verifica esistenza file
		if (!file.exists()) {
			throw new GestoreWebException(2,"");
		}
		debug("File: " + fileNameIn);
		debug("Len file: " + file.length());
		// Requesting the output stream opens the connection, so the caller must already have set
		// the method and headers.
		OutputStream out1 = HttpConnection.getOutputStream();
		out1.write("--".getBytes());
		out1.write(boundary.getBytes());
		out1.write("\r\n".getBytes());
		// The part header carries the absolute local path as the filename.
		String s = "Content-Disposition: form-data; name=\"mptest\"; "
				+ "filename=\"" + (file.getAbsolutePath()) + "\"";
		out1.write(s.getBytes());
		out1.write("\r\n".getBytes());
		String contentType = "Content-Type: application/x-ccf-content"; // default
		out1.write(contentType.getBytes());
		out1.write("\r\n".getBytes());
		// This blank line ends the part headers; the file bytes follow directly.
		out1.write("\r\n".getBytes());

		// --- invia il file

		int maxBuff = 1024;
		int nSent = 0;
		int nRead = 0;
		byte btuf[] = new byte[maxBuff];

		InputStream in1 = new FileInputStream(file.getAbsolutePath());
		try {
			// Copies the file in 1024-byte chunks; nSent totals the bytes for the debug count.
			while ((nRead = in1.read(btuf, 0, maxBuff)) != -1) {
				nSent = nSent + nRead;
				out1.write(btuf, 0, nRead);
			}
		} finally {
			in1.close();
		}
		// CRLF, then the boundary with a trailing "--", marks the last part; closing the stream
		// completes the request body.
		out1.write("\r\n".getBytes());
		out1.write("--".getBytes());
		out1.write(boundary.getBytes());
		out1.write("--".getBytes());
		out1.write("\r\n".getBytes());
		out1.close();
		debug("num bytes da inviare:" + nSent);
		// ---verifica che arrivi la ricevuta OK.

		try {
			// getResponseCode waits for the reply; the catch clauses map its failures to codes 3,
			// 4 and 5.
			responseCode = HttpConnection.getResponseCode();
			debug("HTTP code: " + responseCode);
		} catch (FileNotFoundException ex) {
			throw new GestoreWebException(3,"");
		} catch (java.net.ConnectException ce) {
			throw new GestoreWebException(4,"");
		} catch (java.net.UnknownHostException ce) {
			throw new GestoreWebException(5,"");
		}
		// A 401 becomes code 7, and any other status except 200 becomes code 6 with the status in
		// the message.
		if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
			throw new GestoreWebException(7,"HTTP code: " + responseCode);
		} else if (responseCode != HttpURLConnection.HTTP_OK) {
			throw new GestoreWebException(6,"HTTP code: " + responseCode);
		}
		InputStream input1 = HttpConnection.getInputStream();
		BufferedReader br = Utils.getASCIIReader(input1);

		// --- legge il file ricevuta
		String s1 = "";
		String s2 = "";
		// readLine strips line endings and each line is rejoined with "\n", so a CRLF reply ends
		// up with LF only.
		while ((s2 = br.readLine()) != null) {
			s1 += s2 + "\n";
		}

		// --- chiude connessione
		responseHtml = "";
		input1.close();
		// Example: a reply "00OK" gives page code "00" and responseHtml "OK\n"; a reply shorter
		// than two characters makes substring throw StringIndexOutOfBoundsException.
		pageCode = s1.substring(0, 2);
		responseHtml = s1.substring(2);
		debug("page Code:" + pageCode);
		debug("num bytes ricevuti:" + s1.length());
	}
	
	/**
	 * richiesta al web server per l'invio del file Https
	 *
	 * @param HttpConnection
	 *            connessione http
	 * @exception GestoreWebException,
	 *                Exception
	 */
	private void doInviaHttps(HttpsURLConnection HttpConnection)
			throws GestoreWebException, Exception {
		// Writes the same multipart body and applies the same status checks as doInvia, on an IAIK
		// connection and with extra console output.
		debug("URL: " + URLname);
		File file = new File(fileNameIn);
		// --- verifica esistenza file
		if (!file.exists()) {
			throw new GestoreWebException(2,"");
		}
		debug("File: " + fileNameIn);
		debug("Len file: " + file.length());
		OutputStream out1 = HttpConnection.getOutputStream();
		out1.write("--".getBytes());
		out1.write(boundary.getBytes());
		out1.write("\r\n".getBytes());
		String s = "Content-Disposition: form-data; name=\"mptest\"; "
				+ "filename=\"" + (file.getAbsolutePath()) + "\"";
		out1.write(s.getBytes());
		out1.write("\r\n".getBytes());
		String contentType = "Content-Type: application/x-ccf-content"; // default
		out1.write(contentType.getBytes());
		out1.write("\r\n".getBytes());
		out1.write("\r\n".getBytes());

		// --- invia il file

		int maxBuff = 1024;
		int nSent = 0;
		int nRead = 0;
		byte btuf[] = new byte[maxBuff];

		InputStream in1 = new FileInputStream(file.getAbsolutePath());
		try {
			while ((nRead = in1.read(btuf, 0, maxBuff)) != -1) {
				nSent = nSent + nRead;
				out1.write(btuf, 0, nRead);
			}
		} finally {
			in1.close();
		}
		out1.write("\r\n".getBytes());
		out1.write("--".getBytes());
		out1.write(boundary.getBytes());
		out1.write("--".getBytes());
		out1.write("\r\n".getBytes());
		out1.close();
		debug("num bytes da inviare:" + nSent);
		// ---verifica che arrivi la ricevuta OK.

		InputStream input1 = HttpConnection.getInputStream();
		BufferedReader br = Utils.getASCIIReader(input1);
		try {
			responseCode = HttpConnection.getResponseCode();
			System.out.println("response ricevuta");
			debug("HTTP code: " + responseCode);
		} catch (FileNotFoundException ex) {
			throw new GestoreWebException(3,"");
		} catch (java.net.ConnectException ce) {
			throw new GestoreWebException(4,"");
		} catch (java.net.UnknownHostException ce) {
			throw new GestoreWebException(5,"");
		}
		if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
			throw new GestoreWebException(7,"HTTP code: " + responseCode);
		} else if (responseCode != HttpURLConnection.HTTP_OK) {
			throw new GestoreWebException(6,"HTTP code: " + responseCode);
		}

		// --- legge il file ricevuta
		String s1 = "";
		String s2 = "";
		while ((s2 = br.readLine()) != null) {
			s1 += s2 + "\n";
		}

		// --- chiude connessione
		responseHtml = "";
		input1.close();
		pageCode = s1.substring(0, 2);
		responseHtml = s1.substring(2);
		// Prints the page code and the full reply text to the console unconditionally, besides the
		// debug lines.
		System.out.println("pageCode : " + pageCode);
		System.out.println("responseHtml : " + responseHtml);
		debug("page Code:" + pageCode);
		debug("page responseHtml:" + responseHtml);
		debug("num bytes ricevuti:" + s1.length());
	}

	/**
	 * richiede il recupero di un file
	 *
	 * @param url
	 *            url del web server
	 * @param fileName
	 *            nome file da scrivere
	 * @exception GestoreWebException,
	 *                Exception
	 */
	public void getFile(String url, String fileName) throws GestoreWebException,
			Exception {
		// Bytes before the first '$' of the reply become the page code and message, and the bytes
		// after it are written to fileName.
		fileNameOut = fileName;
		HttpURLConnection connHttp=null;

		if (useHTTPS) {
			// Set before the URL is built, so the https URL opens an IAIK HttpsURLConnection, as
			// the cast below requires.
			System.getProperties().put("java.protocol.handler.pkgs",
					"iaik.protocol");
			System.out.println("getFile()");
			debug("pincode = ****");
			debug("Soggetto delegante CF = " + getUserDel());
			debug("Soggetto delegante SEDE = " + getSedeDel());
			
			// Pin, delegate CF and sede are appended without URL encoding, so characters such as &
			// or spaces in them change the query.
			URL urlj = new URL(url + "?pincode=" + getPincode() + "&userCF=" + getUserDel() + "&userSede=" + getSedeDel());
			 debug("URL = " + url);
			 HttpsURLConnection HttpConnectionHttps = (HttpsURLConnection)
					 urlj.openConnection();
			 HttpConnectionHttps.setSSLContext(creaContestoSSL());
			 connHttp=HttpConnectionHttps;
					
		} else {
			// The plain HTTP path uses the URL as given, without pin or delegate parameters.
			connHttp = (HttpURLConnection)
					new URL(url).openConnection();
		}
		
		connHttp.setRequestMethod("GET");
		// --- autenticazione
		String authEnc = CBase64.encode(author);
		connHttp.setRequestProperty("Authorization", "Basic "	+ authEnc);
		// Proxy credentials are sent only after setProxyUser has been called.
		if (!authorProxy.equals("")) {
			authEnc = CBase64.encode(authorProxy);
			connHttp.setRequestProperty("Proxy-authorization", "Basic "
					+ authEnc);
		}
		// A GET with no request body; only the reply is read.
		connHttp.setDoOutput(false);
		connHttp.setDoInput(true);
		try {
			responseCode = connHttp.getResponseCode();
			debug("HTTP code: " + responseCode);
		} catch (FileNotFoundException ex) {
			throw new GestoreWebException(3,"");
		} catch (java.net.ConnectException ce) {
			throw new GestoreWebException(4,"");
		} catch (java.net.UnknownHostException ce) {
			throw new GestoreWebException(5,"");
		}
		if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
			throw new GestoreWebException(7,"HTTP code: " + responseCode);
		} else if (responseCode != HttpURLConnection.HTTP_OK) {
			throw new GestoreWebException(6,"HTTP code: " + responseCode);
		}
		// The reply is read only after a 200, and an existing target file is deleted and replaced.
		InputStream input1 = connHttp.getInputStream();
		File f = new File(fileNameOut);
		if (f.exists()) {
			f.delete();
		}
		OutputStream out1 = new FileOutputStream(f);

		// legge bytes tramite streams
		int nr;
		long nbIn = 0;
		boolean firstDollar = false;
		responseHtml = "";
		// This local variable shadows the field, which is set only after the whole stream has been
		// read.
		String pageCode = "";
		try {
			// Reads one byte at a time. Example: "00OK$DATA" gives page code "00", responseHtml
			// "OK" and a file holding "DATA"; the first '$' is neither stored nor counted, and any
			// later '$' goes to the file.
			while ((nr = input1.read()) != -1) {
				if (((char) nr) == '$' & !firstDollar) {
					firstDollar = true;
					continue;
				}
				if (firstDollar) {
					out1.write(nr);
				} else {
					pageCode += (char) nr;
				}

				nbIn++;
			}
			out1.flush();
		} finally {
			out1.close();
			input1.close();
		}
		// With no '$', the whole reply becomes page-code text and the file stays empty; fewer than
		// two characters before the '$' make substring throw.
		this.pageCode = pageCode.substring(0, 2);
		responseHtml = pageCode.substring(2);
		debug("page Code:" + this.pageCode);
		debug("message Code:" + responseHtml);
		debug("num bytes ricevuti:" + nbIn);
	}
	
	/**
	 * richiede il recupero di un file (aggiornamento)
	 *
	 * @param url
	 *            url del web server
	 * @param fileName
	 *            nome file da scrivere
	 * @exception GestoreWebException,
	 *                Exception
	 */
	public void getFileAggiornamento(String url, String fileName) throws GestoreWebException,
			Exception {
		// Same download and '$' split as getFile; only the URL handling differs.
		fileNameOut = fileName;
		HttpURLConnection connHttp=null;

		if (useHTTPS) {
			System.getProperties().put("java.protocol.handler.pkgs","iaik.protocol");
			System.out.println("getFileAggiornamento()");
			debug("Soggetto delegante CF = " + getUserDel());
			debug("Soggetto delegante SEDE = " + getSedeDel());
			debug("Pincode = ****"); 
			
			// The URL is used as given here, with no pin or delegate parameters, even over HTTPS.
			URL urlj = new URL(url);
							
			 debug("URL = " + urlj);
			 HttpsURLConnection HttpConnectionHttps = (HttpsURLConnection)
					 urlj.openConnection();
			 HttpConnectionHttps.setSSLContext(creaContestoSSL());
			 connHttp=HttpConnectionHttps;
					
		} else {
			connHttp = (HttpURLConnection)
					new URL(url).openConnection();
		}
		
		connHttp.setRequestMethod("GET");
		// --- autenticazione
		String authEnc = CBase64.encode(author);
		connHttp.setRequestProperty("Authorization", "Basic "	+ authEnc);
		if (!authorProxy.equals("")) {
			authEnc = CBase64.encode(authorProxy);
			connHttp.setRequestProperty("Proxy-authorization", "Basic "
					+ authEnc);
		}
		connHttp.setDoOutput(false);
		connHttp.setDoInput(true);
		try {
			responseCode = connHttp.getResponseCode();
			debug("HTTP code: " + responseCode);
		} catch (FileNotFoundException ex) {
			throw new GestoreWebException(3,"");
		} catch (java.net.ConnectException ce) {
			throw new GestoreWebException(4,"");
		} catch (java.net.UnknownHostException ce) {
			throw new GestoreWebException(5,"");
		}
		if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
			throw new GestoreWebException(7,"HTTP code: " + responseCode);
		} else if (responseCode != HttpURLConnection.HTTP_OK) {
			throw new GestoreWebException(6,"HTTP code: " + responseCode);
		}
		InputStream input1 = connHttp.getInputStream();
		File f = new File(fileNameOut);
		if (f.exists()) {
			f.delete();
		}
		OutputStream out1 = new FileOutputStream(f);

		// legge bytes tramite streams
		int nr;
		long nbIn = 0;
		boolean firstDollar = false;
		responseHtml = "";
		String pageCode = "";
		try {
			while ((nr = input1.read()) != -1) {
				if (((char) nr) == '$' & !firstDollar) {
					firstDollar = true;
					continue;
				}
				if (firstDollar) {
					out1.write(nr);
				} else {
					pageCode += (char) nr;
				}

				nbIn++;
			}
			out1.flush();
		} finally {
			out1.close();
			input1.close();
		}
		this.pageCode = pageCode.substring(0, 2);
		responseHtml = pageCode.substring(2);
		debug("page Code:" + this.pageCode);
		debug("message Code:" + responseHtml);
		debug("num bytes ricevuti:" + nbIn);
	}
	
	/**
	 * richiede il recupero di un file (serv. Fisconline)
	 *
	 * @param url
	 *            url del web server
	 * @param fileName
	 *            nome file da scrivere
	 * @exception GestoreWebException,
	 *                Exception
	 */
	public void getFileFisconline(String url, String fileName) throws GestoreWebException,
			Exception {
		// Same steps as getFile, including the query parameters on the HTTPS path.
		fileNameOut = fileName;
		HttpURLConnection connHttp=null;

		if (useHTTPS) {
			System.getProperties().put("java.protocol.handler.pkgs",
					"iaik.protocol");
			System.out.println("getFileFisconline()");
			debug("Soggetto delegante CF = " + getUserDel());
			debug("Soggetto delegante SEDE = " + getSedeDel()); 
			debug("Pincode = ****");
			URL urlj = new URL(url + "?pincode=" + getPincode() + "&userCF=" + getUserDel() + "&userSede=" + getSedeDel());
			 debug("URL = " + url);
			 HttpsURLConnection HttpConnectionHttps = (HttpsURLConnection)
					 urlj.openConnection();
			 HttpConnectionHttps.setSSLContext(creaContestoSSL());
			 connHttp=HttpConnectionHttps;
					
		} else {
			connHttp = (HttpURLConnection)
					new URL(url).openConnection();
		}
		
		connHttp.setRequestMethod("GET");
		// --- autenticazione
		String authEnc = CBase64.encode(author);
		connHttp.setRequestProperty("Authorization", "Basic "	+ authEnc);
		if (!authorProxy.equals("")) {
			authEnc = CBase64.encode(authorProxy);
			connHttp.setRequestProperty("Proxy-authorization", "Basic "
					+ authEnc);
		}
		connHttp.setDoOutput(false);
		connHttp.setDoInput(true);
		try {
			responseCode = connHttp.getResponseCode();
			debug("HTTP code: " + responseCode);
		} catch (FileNotFoundException ex) {
			throw new GestoreWebException(3,"");
		} catch (java.net.ConnectException ce) {
			throw new GestoreWebException(4,"");
		} catch (java.net.UnknownHostException ce) {
			throw new GestoreWebException(5,"");
		}
		if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
			throw new GestoreWebException(7,"HTTP code: " + responseCode);
		} else if (responseCode != HttpURLConnection.HTTP_OK) {
			throw new GestoreWebException(6,"HTTP code: " + responseCode);
		}
		InputStream input1 = connHttp.getInputStream();
		File f = new File(fileNameOut);
		if (f.exists()) {
			f.delete();
		}
		OutputStream out1 = new FileOutputStream(f);

		// legge bytes tramite streams
		int nr;
		long nbIn = 0;
		boolean firstDollar = false;
		responseHtml = "";
		String pageCode = "";
		try {
			while ((nr = input1.read()) != -1) {
				if (((char) nr) == '$' & !firstDollar) {
					firstDollar = true;
					continue;
				}
				if (firstDollar) {
					out1.write(nr);
				} else {
					pageCode += (char) nr;
				}

				nbIn++;
			}
			out1.flush();
		} finally {
			out1.close();
			input1.close();
		}
		this.pageCode = pageCode.substring(0, 2);
		responseHtml = pageCode.substring(2);
		debug("page Code:" + this.pageCode);
		debug("message Code:" + responseHtml);
		debug("num bytes ricevuti:" + nbIn);
	}

	

	/**
	 * restituisce il codice HTTP
	 *
	 * @return codice http
	 */
	public int getHTTPCode() {
		return responseCode;
	}

	/**
	 * restituisce la stringa di risposta dell'operazione di invio file
	 *
	 * @return messaggio risposta
	 */
	public String getInvioResponse() {
		// Trimming removes surrounding whitespace, such as the trailing "\n" added while the
		// upload reply is read.
		return responseHtml.trim();
	}

	public String getPageCode() {
		
		// Prints the page code on every call.
		System.out.println("getPageCode: <" + pageCode + ">");
		return pageCode;
	}
	
	public String getPincode(){
		return pin;
	}
	
	public String getSedeDel(){
		return sedeDel;
	}
	
	public String getUserDel(){
		return userDel;
	}

	
	/**
	 * invia un file
	 *
	 * @param url
	 *            url del web server
	 * @param fileName
	 *            nome file da inviare
	 * @throws GestoreWebException
	 * @exception GestoreWebException,
	 *                Exception
	 */
	public void invia(String url, String fileName) throws GestoreWebException,
			Exception {
		// inviaHttp and inviaHttps read the URL and file from these fields, not from parameters.
		URLname = url;
		fileNameIn = fileName;

		// With this reset, getHTTPCode returns -1 if the request fails before a status arrives.
		responseCode = -1;
		try {
			if (useHTTPS) {
				inviaHttps();
			} else {
				inviaHttp();
			}
		} catch (java.net.MalformedURLException malEx) {
			debug("MalformedURLException");
			debug(malEx.getMessage());
			throw new GestoreWebException(1,"");
		}catch(IOException ioEx){
			debug("IOException");
			debug(ioEx.getMessage());
			throw new GestoreWebException(1,"");
		}
	}
	
	/**
	 * invia il file in HTTP
	 *
	 * 
	 * @throws MalformedURLException
	 * @exception IOException, GestoreWebException,Exception 
	 *                
	 */
	private void inviaHttp() throws java.net.MalformedURLException, IOException,GestoreWebException,
    Exception{
		
		System.out.println("inviaHttp()");
		debug("Soggetto delegante CF = " + getUserDel());
		debug("Soggetto delegante SEDE = " + getSedeDel());
		debug("pincode = ****");
		
		// Unlike the plain HTTP download, the upload adds the pin and delegate parameters over
		// HTTP too.
		URL urlj = new URL(URLname + "?pincode=" + getPincode() + "&userCF=" + getUserDel() + "&userSede=" + getSedeDel());
		debug("URL = " + URLname);
		HttpURLConnection HttpConnectionHttp = (HttpURLConnection)
							urlj.openConnection();
		
		HttpConnectionHttp.setRequestMethod("POST");
		// This boundary must match the one doInvia writes into the body.
		HttpConnectionHttp
							.setRequestProperty("Content-Type",
							"multipart/form-data; boundary=" + boundary);
		
	    // --- autenticazione
		String authEnc = CBase64.encode(author);
		HttpConnectionHttp.setRequestProperty("Authorization", "Basic "
							+ authEnc);
		if (!authorProxy.equals("")) {
			authEnc = CBase64.encode(authorProxy);
			HttpConnectionHttp.setRequestProperty("Proxy-authorization", "Basic "
								+ authEnc);
		}
		// setDoOutput(true) is what allows doInvia to call getOutputStream.
		HttpConnectionHttp.setDoOutput(true);
		HttpConnectionHttp.setDoInput(true);
		doInvia(HttpConnectionHttp);

	}
	
	/**
	 * invia il file in HTTPS
	 *
	 * 
	 * @throws MalformedURLException
	 * @exception IOException, GestoreWebException,Exception 
	 *                
	 */
	private void inviaHttps() throws java.net.MalformedURLException, IOException,GestoreWebException,
    Exception{
		
		System.out.println("inviaHttps()");
		 // Set before the URL is created, so the https scheme maps to the IAIK handler.
		 System.getProperties().put("java.protocol.handler.pkgs",
		 "iaik.protocol");
	 
		 URL urlj = new URL(URLname + "?pincode=" + getPincode() + "&userCF=" + getUserDel() + "&userSede=" + getSedeDel());
		 debug("URL = " + URLname);
		 HttpsURLConnection HttpConnectionHttps = (HttpsURLConnection)
		 urlj.openConnection();
		 // Server certificates are checked against the CAs that creaContestoSSL copies from the
		 // JVM.
		 HttpConnectionHttps.setSSLContext(creaContestoSSL());
		 
		 HttpConnectionHttps.setRequestMethod("POST");
		 HttpConnectionHttps.setRequestProperty("Content-Type",
		 "multipart/form-data; boundary=" + boundary);
		 // --- autenticazione
		 String authEnc = CBase64.encode(author);
		 HttpConnectionHttps.setRequestProperty("Authorization", "Basic "
		 + authEnc);
		 if (!authorProxy.equals("")) {
		 // Only setProxyUser fills authorProxy and it always inserts ':', so indexOf finds one;
		 // only the user part is printed.
		 System.out.println("authorProxy : " + authorProxy.substring(0, authorProxy.indexOf(':')) + ":****");
		 authEnc = CBase64.encode(authorProxy);
		 HttpConnectionHttps.setRequestProperty("Proxy-authorization", "Basic "
			 	                        + authEnc);
		 }
			HttpConnectionHttps.setDoOutput(true);
			HttpConnectionHttps.setDoInput(true);
			doInviaHttps(HttpConnectionHttps);

	}


	/**
	   * forza collegamento https
	   */
	public void setHTTPS() {
			 // Affects every later request on this instance.
			 useHTTPS = true;
		
	}

	/**
	 * imposta il pincode da utilizzare
	 *
	 * @param pin pincode
	 */
	public void setPincode(String pin){
		this.pin = pin;
	}
	
	public void setProxy(String host, String port) {
		// These are JVM-wide system properties, so they change the proxy for every connection in
		// the process, not just this instance.
		System.getProperties().put("http.proxyHost", host);
		System.getProperties().put("http.proxyPort", port);
		System.getProperties().put("https.proxyHost", host);
		System.getProperties().put("https.proxyPort", port);
	}

	/**
	 * imposta utente proxy, se esiste
	 *
	 * @param utente
	 *            nome utente proxy
	 * @param password
	 *            password proxy
	 */
	public void setProxyUser(String utente, String password) {
		// Stored colon-joined and Base64-encoded only when a request is built.
		authorProxy = utente + ":" + password;
	}
	
	/**
	 * imposta la sede del delegante
	 *
	 * @param sedeDel sede del delegante
	 */
	public void setSedeDelegante(String sedeDel){
		this.sedeDel = sedeDel;
	}

	/**
	 * imposta nome utente e password
	 *
	 * @param utente
	 *            nome utente
	 * @param password
	 *            password
	 */
	public void setUser(String utente, String password) {
		author = utente + ":" + password;
	}
	
	/**
	 * imposta nome utente, password e sede
	 *
	 * @param utente
	 *            nome utente
	 * @param password
	 *            password
	 * @param sede
	 *            sede
	 */
	public void setUser(String utente, String password, String sede) {
		// The sede travels as a third colon-separated field inside the Basic credentials.
		author = utente + ":" + password + ":" + sede;
	}
	
	/**
	 * imposta l'utente delegante
	 *
	 * @param userDel utente del delegante
	 */
	public void setUserDelegante(String userDel){
		this.userDel = userDel;
	}

	/**
	 * salva in un file il testo passato
	 *
	 * @param content
	 *            testo da salvare
	 */
	private void writeFileOut(String content) {

		// Deleting first leaves no old bytes after the new content.
		File f = new File(fileNameOut);
		if (f.exists()) {
			f.delete();
		}

		try {

			RandomAccessFile out1 = new RandomAccessFile(fileNameOut, "rw");

			// writeBytes keeps only the low eight bits of each char; any exception is ignored, so
			// nothing reports a failed write.
			out1.writeBytes(content);
			out1.close();
		} catch (Exception delEx) {
		}
	}

}
