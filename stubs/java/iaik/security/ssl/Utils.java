/*
 * Stand-in for the utilities of the IAIK SSL library, written for this project.
 */
package iaik.security.ssl;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class Utils {

	/** A reader of the stream as US-ASCII text. */
	public static BufferedReader getASCIIReader(InputStream in) {
		return new BufferedReader(new InputStreamReader(in, StandardCharsets.US_ASCII));
	}
}
