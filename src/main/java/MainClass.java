/*
 * Starts MPrating.jar from this program's own directory as a child JVM and echoes its output to
 * the console. Stdout lines are also appended to last.log and stderr lines to log.log. last.log
 * goes through deleteFile before the child starts, while log.log only ever gets appended. Stderr
 * is drained on its own thread while main reads stdout.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.nio.file.Path;
import java.nio.file.Paths;

public class MainClass {
	public static void main(String []args) {
		try {
			FileWorkHelper fileWorkHelper = new FileWorkHelper();
			// getParent turns the location of this class's code source into the folder that holds
			// it, so all three files resolve against that folder.
			Path jarPath = Paths.get(new File(MainClass.class.getProtectionDomain().
					getCodeSource().getLocation().toURI()).getAbsolutePath()).getParent();			
			fileWorkHelper.deleteFile(jarPath.resolve("last.log").toFile().getAbsolutePath());			
			// Pass the jar path as its own argument so paths with spaces stay intact
			Process p = Runtime.getRuntime().exec(new String[] {"java", "-noverify", "-Dfile.encoding=UTF-8", "-jar",
					jarPath.resolve("MPrating.jar").toFile().getAbsolutePath()});
			
			BufferedReader stdInput = new BufferedReader(new 
				     InputStreamReader(p.getInputStream()));
			
			BufferedReader stdError = new BufferedReader(new 
				     InputStreamReader(p.getErrorStream()));
			
			// Stderr is read on its own thread, so a child that fills its pipe can't block stdout.
			new Thread(() -> {
				try {
					String s;
					while ((s = stdError.readLine()) != null) {
						System.out.println(s);
						fileWorkHelper.appendFile(jarPath.resolve("log.log").toFile().getAbsolutePath(), s);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}).start();
			
			String s;
			
			// readLine returns null once the child closes its stdout. main does not wait for the
			// stderr thread or the child's exit code.
			while ((s = stdInput.readLine()) != null) {
				System.out.println(s);
				fileWorkHelper.appendFile(jarPath.resolve("last.log").toFile().getAbsolutePath(), s);
			}
		}
		catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {			
			e.printStackTrace();
		}		
	}
}
