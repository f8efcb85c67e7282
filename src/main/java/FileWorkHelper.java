/*
 * Keeps a text file that grows line by line: deleteFile clears any old copy, then each appendFile
 * call opens the file, adds one line and closes it.
 */
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileWorkHelper {
	// A missing file is no error: there is nothing to clear on a first start.
	public void deleteFile(String path) {
		new File(path).delete();
	}

	// Default charset, the one MainClass reads the child's output with.
	public void appendFile(String path, String text) throws IOException {
		// The true flag appends rather than overwrites, and creates the file when it is absent.
		try (FileWriter writer = new FileWriter(path, true)) {
			writer.write(text + System.lineSeparator());
		}
	}
}
