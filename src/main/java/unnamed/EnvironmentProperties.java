/*
 * Reads a setting from a JVM system property first, then falls back to an environment variable
 * named by upper-casing the key and turning dots and hyphens into underscores, so "my.flag-x"
 * becomes "MY_FLAG_X".
 */
package unnamed;

import java.util.Locale;

public abstract class EnvironmentProperties {
    public static boolean getBooleanProperty(String str, boolean defaultValue) {
        String systemOrEnvProperty = getSystemOrEnvProperty(str);
        // The default applies only when neither source is set; any value other than a
        // case-insensitive "true" parses as false.
        return systemOrEnvProperty != null ? Boolean.parseBoolean(systemOrEnvProperty) : defaultValue;
    }

    public static String getSystemOrEnvProperty(String str) {
        String property = System.getProperty(str);
        return property == null ? System.getenv(toEnvKey(str)) : property;
    }

    public static String toEnvKey(String str) {
        return str.toUpperCase(Locale.ROOT).replace('-', '_').replace('.', '_');
    }
}
