/*
 * Loads the properties resource on the first get, under the class lock, and answers later keys
 * from memory, giving an empty string for any key it lacks.
 */
package app.main;

import java.io.InputStream;
import java.util.Properties;

/**
 * The app's settings, read from META-INF/app.properties.
 */
final class AppStrings {
	private static Properties properties;

	static synchronized String get(String key) {
		if (properties == null) {
			properties = new Properties();
			try {
				InputStream stream = AppStrings.class.getResourceAsStream("/META-INF/app.properties");
				properties.load(stream);
				stream.close();
			} catch (Exception e) {
				// A failed load leaves the table set but empty, so it is never retried and every
				// get returns an empty string.
				e.printStackTrace();
			}
		}
		return properties.getProperty(key, "");
	}
}
