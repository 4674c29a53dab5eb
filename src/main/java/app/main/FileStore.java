/*
 * Stores one text value in a named file directly under the external storage root and reads it back
 * whole. write replaces the file's content on each call. It does nothing when the root is not
 * writable, and it swallows I/O errors. read returns an empty string when the file is missing or
 * unreadable, so a caller cannot tell an absent file from an empty one.
 */
package app.main;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

final class FileStore implements FileCallback {
	
	final String fileName;
	
	FileStore(String fileName) {
		this.fileName = fileName;
	}

	@Override
	public final void write(String data) {
		try {
			File root = Environment.getExternalStorageDirectory();
			if (root.canWrite()) {
				File dir = new File(root.getAbsolutePath());
				dir.mkdirs();
				File file = new File(dir, fileName);
				// FileWriter is opened without the append flag, so the file is truncated before
				// the new data is written.
				FileWriter filewriter = new FileWriter(file);
			    BufferedWriter out = new BufferedWriter(filewriter);
			    try {
			        out.write(data);
			    } finally {
			        out.close();
			    }
			}
		} catch (IOException e) {
		}
	}

	@Override
	public final String read() {
		File root = Environment.getExternalStorageDirectory();
		File file = new File(root, fileName);
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader in = new BufferedReader(new FileReader(file));
            char[] chars = new char[1024];
            int len;
            while ((len = in.read(chars)) > 0) sb.append(chars, 0, len);
            in.close();
        } catch (IOException e) {
        }
        return sb.toString();
	}

}
