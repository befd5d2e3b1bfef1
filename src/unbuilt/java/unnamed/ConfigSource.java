/*
 * Declares a count, a settings getter and an enabled check.
 */
package unnamed;

public interface ConfigSource {
    int count();

    Settings getSettings();

    boolean isEnabled();
}
