/*
 * Immutable pair of a layout reference and an optional text layout, with a shared EMPTY instance
 * holding both as null. copyWithDefaults supplies defaults for copy: each set bit in mask keeps
 * the snapshot's own value (bit 1 for format, bit 2 for session), and a non-null marker is
 * rejected. sampleAt and isReady return null or false when there is no layout.
 */
package unnamed;

public class SessionSnapshot {

    public final LayoutReference format;
    public final TextLayout session;

    public SessionSnapshot(LayoutReference format, TextLayout session) {
        this.format = format;
        this.session = session;
    }

    public static final SessionSnapshot getEmpty() {
        return EMPTY;
    }
    public static SessionSnapshot copyWithDefaults(SessionSnapshot snapshot, LayoutReference format, TextLayout session, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException(
                "Super calls with default arguments not supported in this target, function: copy"
            );
        }
        // Example: mask 3 keeps both stored values, while mask 2 uses the given format and keeps
        // the stored session.
        if ((mask & 1) != 0) format = snapshot.format;
        if ((mask & 2) != 0) session = snapshot.session;
        return snapshot.copy(format, session);
    }

    public final SessionSnapshot copy(LayoutReference format, TextLayout session) {
        return new SessionSnapshot(format, session);
    }

    public final LayoutReference getFormat() {
        return this.format;
    }

    public ShapePath sampleAt(int x, int y) {
        TextLayout session = this.session;
        return session != null ? session.getPath(x, y) : null;
    }

    public boolean isReady() {
        TextLayout session = this.session;
        // Ready only when a layout exists, its overflow setting differs from the default, and the
        // text actually overflows visually.
        return session != null
                && !Overflow.equalsValue(session.getLayoutInput().getOverflow(), Overflow.Companion.getDefaultValue())
                && session.hasVisualOverflow();
    }

    public final TextLayout getSession() {
        return this.session;
    }

    public static final class Companion {
        public Companion() {
        }

        public final SessionSnapshot getEmpty() {
            return SessionSnapshot.getEmpty();
        }
    }

    public static final SessionSnapshot.Companion Companion = new SessionSnapshot.Companion();

    public static final SessionSnapshot EMPTY;

    public static final int SIZE_LIMIT = 8;

    static {
        // EMPTY is built once when the class loads; getEmpty and Companion.getEmpty both return
        // this same instance.
        EMPTY = new SessionSnapshot(null, null);
    }
}
