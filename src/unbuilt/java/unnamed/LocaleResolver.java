/*
 * Turns a tag string into a Locale and exposes a LocaleSource.
 */
package unnamed;

import java.util.Locale;

public interface LocaleResolver {
   Locale parseLocale(String tag);

   LocaleSource getLocaleSource();
}
