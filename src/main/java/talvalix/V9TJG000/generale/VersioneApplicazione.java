/*
 * Holds the application version and a build stamp as static strings, and derives from them a
 * compact receipt code, its integer form and a slash-separated date.
 */
package talvalix.V9TJG000.generale;

/**
 * <p>
 * Title: Modulo di Interfacciamento al WS d'invio degli F24
 * </p>
 * <p>
 * Description: Classe Generale
 * </p>
 */

public class VersioneApplicazione {
	public static String numVersione ="5.5.9";
	public static String versioneData = "EN05050906062016";
	public static String versione = "  Applicazione  \"Entratel - Servizio Telematico\" ( vers. " + numVersione+ " del 06/06/2016 )";
	public VersioneApplicazione() {
	}

	public static String  getNumVersione() {
		return numVersione;
	}

	public static String getVersione() {
		return versione;
	}
	
	public static int getVersioneNum() {
		// Drops the leading "EN", so "EN559" gives 559; a code that is not all digits makes
		// parseInt throw NumberFormatException.
		return Integer.parseInt(getVersioneRicevute().substring(2));
	}
	
	public static String getVersioneRicevute(){
		StringBuffer sb = new StringBuffer();
		sb.append("EN");
		// Takes the characters at positions 0 and 2 and everything from 4 on, so "5.5.9" becomes
		// "EN559"; single-digit major and minor parts are assumed.
		sb.append(getNumVersione().substring(0,1));
		sb.append(getNumVersione().substring(2,3));
		sb.append(getNumVersione().substring(4));
		return sb.toString();
	}
	
	public static String getVersioneData(){
		return versioneData;
	}
	
	public static String getData(){
		StringBuffer dataRil = new StringBuffer();
			// Joins the slices 8–10, 10–12 and 12 to the end of versioneData with slashes.
			dataRil.append(getVersioneData().substring(8,10));
			dataRil.append("/");
			dataRil.append(getVersioneData().substring(10,12));
			dataRil.append("/");
			dataRil.append(getVersioneData().substring(12));
		return dataRil.toString();
	}	
	

}
