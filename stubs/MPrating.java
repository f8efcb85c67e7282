// Stand-in for MPrating.jar, the program that the launcher starts; the real one is not in
// this repository. It only writes lines to stdout and stderr for the launcher to log.
public class MPrating {
	public static void main(String[] args) {
		System.out.println("MPrating stand-in started at " + new java.util.Date());
		System.out.println("file.encoding: " + System.getProperty("file.encoding"));
		// ERR_LINES says how often to write the stderr line
		for (int i = Integer.parseInt(System.getenv().getOrDefault("ERR_LINES", "1")); i > 0; i--)
			System.err.println("MPrating stand-in: no rating is done here");
	}
}
