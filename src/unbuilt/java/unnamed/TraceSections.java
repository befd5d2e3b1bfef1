/*
 * Tracks nested trace sections on a fixed stack of five slots, pairing each end with the most
 * recent begin. It reports each section's elapsed time in milliseconds.
 */
package unnamed;

public class TraceSections {
    public final String[] names;
    public final long[] startTimes;
    public int depth;
    // Sections begun while all slots were taken; their ends are ignored.
    public int unbalancedDepth;

    public TraceSections() {
        this.names = new String[5];
        this.startTimes = new long[5];
        this.depth = 0;
        this.unbalancedDepth = 0;
    }

    public void begin(String name) {
        // At most five sections are open at once. Further begins only increase unbalancedDepth and
        // are not traced.
        if (depth == 5) {
            unbalancedDepth++;
            return;
        }
        names[depth] = name;
        startTimes[depth] = System.nanoTime();
        Tracer.beginSection(name);
        depth++;
    }

    public float end(String name) {
        // Ends are matched to overflowed begins first; these return 0 without checking the name.
        if (unbalancedDepth > 0) {
            unbalancedDepth--;
            return 0.0f;
        }
        depth--;
        if (depth == -1) {
            throw new IllegalStateException("Can't end trace section. There are none.");
        }
        if (!name.equals(names[depth])) {
            throw new IllegalStateException("Unbalanced trace call " + name + ". Expected " + names[depth] + ".");
        }
        Tracer.endSection();
        // Returns the elapsed time in milliseconds, e.g. 2,500,000 ns gives 2.5.
        return ((float) (System.nanoTime() - startTimes[depth])) / 1000000.0f;
    }
}
