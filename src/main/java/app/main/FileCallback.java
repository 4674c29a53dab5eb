/*
 * Reads and writes one saved string, as ConfigUtil does with its key file.
 */
package app.main;

interface FileCallback {
	void write(String data);

	String read();
}
