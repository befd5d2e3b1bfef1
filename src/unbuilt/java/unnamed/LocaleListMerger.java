/*
 * Merges two jM0 locale lists without duplicates, so [en, fr] and [fr, de] give [en, fr, de]; a
 * null primary, or one whose e() returns true, yields jM0.d() instead.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

public abstract class LocaleListMerger {
    // Keeps the first occurrence of each locale, entries of the primary list first.
    public static jM0 merge(jM0 primary, jM0 secondary) {
        Set<Locale> set = new LinkedHashSet<>();
        // Indices below primary.f() read the primary and later ones read the secondary; null
        // entries are dropped.
        for (int i = 0; i < primary.f() + secondary.f(); i++) {
            Locale locale = i < primary.f() ? primary.c(i) : secondary.c(i - primary.f());
            if (locale != null) {
                set.add(locale);
            }
        }
        return jM0.a((Locale[]) set.toArray(new Locale[set.size()]));
    }

    public static jM0 mergeIfNotEmpty(jM0 primary, jM0 secondary) {
        return (primary == null || primary.e()) ? jM0.d() : merge(primary, secondary);
    }
}
