/*
 * Collects lines from a BufferedSource into a HeadersView until readLine returns an empty string.
 */
package unnamed;

public final class HeaderParser2 {
    public static final Companion Companion = new Companion(null);
    public final BufferedSource source;
    /**
     * Shared allowance of 262144 (256 × 1024). It is passed to the source on each read and lowered
     * by each returned line's length, so it spans all lines this parser reads.
     */
    public long limit = 262144L;

    public HeaderParser2(BufferedSource source) {
        Intrinsics.h(source, "source");
        this.source = source;
    }

    public final HeadersView readHeaders() {
        HeadersView.Builder headers = new HeadersView.Builder();
        while (true) {
            String line = readLine();
            if (line.length() == 0) {
                return headers.build();
            }
            headers.add(line);
        }
    }

    public final String readLine() {
        String result = this.source.X0(this.limit);
        this.limit -= result.length();
        return result;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
