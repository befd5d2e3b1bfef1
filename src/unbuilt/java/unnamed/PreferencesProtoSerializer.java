/*
 * Parses a Preferences message from a stream through the companion's readPreferences, turning a
 * proto parse failure into a NetworkException that keeps the original as its cause.
 */
package unnamed;

import java.io.InputStream;

public abstract class PreferencesProtoSerializer {
    public static final PreferencesCompanion Companion = new PreferencesCompanion(null);

    public static final class PreferencesCompanion {
        public PreferencesCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public PreferencesCompanion() {
        }

        public final Preferences readPreferences(InputStream input) {
            Intrinsics.checkNotNullParameter(input, "input");
            try {
                Preferences preferences = Preferences.parseFrom(input);
                // Throws if parseFrom yields null, so callers get either a non-null result or an
                // exception.
                Intrinsics.checkNotNullExpressionValue(preferences, "{\n                Prefer\u2026From(input)\n            }");
                return preferences;
            } catch (ProtoParseException e) {
                // sneakyThrow never returns; the outer throw only satisfies the compiler, and the
                // NetworkException reaches callers without being declared.
                throw sneakyThrow(new NetworkException("Unable to parse preferences proto.", e));
            }
        }

        // Rethrows a checked exception without declaring it in a throws clause.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
