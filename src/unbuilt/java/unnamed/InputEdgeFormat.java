/*
 * Value object pairing a GraphEdge with integer input and output formats. Equality and hashing are
 * based on those three values.
 */
package unnamed;

public final class InputEdgeFormat extends EdgeFormatNode.EdgeFormatBase {
    public final GraphEdge edge;
    public final int inputFormat;
    public final int outputFormat;

    public InputEdgeFormat(GraphEdge edge, int inputFormat, int outputFormat) {
        // Rejecting a null edge here lets equals and hashCode dereference edge without checking.
        if (edge == null) {
            throw new NullPointerException("Null edge");
        }
        this.edge = edge;
        this.inputFormat = inputFormat;
        this.outputFormat = outputFormat;
    }

    @Override
    public GraphEdge getEdge() {
        return this.edge;
    }

    @Override
    public int getInputFormat() {
        return this.inputFormat;
    }

    @Override
    public int getOutputFormat() {
        return this.outputFormat;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any EdgeFormatBase can match, compared through its getters, so an object of another
        // subclass with the same edge and formats counts as equal.
        if (!(obj instanceof EdgeFormatNode.EdgeFormatBase)) {
            return false;
        }
        EdgeFormatNode.EdgeFormatBase other = (EdgeFormatNode.EdgeFormatBase) obj;
        return this.edge.equals(other.getEdge()) && this.inputFormat == other.getInputFormat() && this.outputFormat == other.getOutputFormat();
    }

    @Override
    public int hashCode() {
        // Each field is folded in with XOR and multiplication by 1000003, so objects with equal
        // fields produce equal hashes.
        return ((((this.edge.hashCode() ^ 1000003) * 1000003) ^ this.inputFormat) * 1000003) ^ this.outputFormat;
    }

    @Override
    public String toString() {
        return "In{edge=" + this.edge + ", inputFormat=" + this.inputFormat + ", outputFormat=" + this.outputFormat + "}";
    }
}
