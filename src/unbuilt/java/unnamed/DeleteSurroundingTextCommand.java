/*
 * Immutable value object holding how many characters to remove before and after the cursor, with
 * both counts checked to be non-negative at construction. Equality, hashing and toString depend
 * only on these two counts.
 */
package unnamed;

public final class DeleteSurroundingTextCommand implements EditCommand {

    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingTextCommand(int lengthBeforeCursor, int lengthAfterCursor) {
        this.lengthBeforeCursor = lengthBeforeCursor;
        this.lengthAfterCursor = lengthAfterCursor;
        // The fields are assigned before the check, but a negative count still throws, so no
        // instance with one is returned. Zero is accepted on either side.
        if (lengthBeforeCursor < 0 || lengthAfterCursor < 0) {
            throw new IllegalArgumentException(("Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + lengthBeforeCursor + " and " + lengthAfterCursor + " respectively.").toString());
        }
    }

    @Override
    public String toString() {
        return "DeleteSurroundingTextCommand(lengthBeforeCursor=" + this.lengthBeforeCursor + ", " +
                "lengthAfterCursor=" + this.lengthAfterCursor + ")";
    }

    @Override
    public int hashCode() {
        // Example: (2, 3) hashes to 2 * 31 + 3 = 65. Commands that are equal get equal hashes,
        // since equals compares the same two fields.
        return this.lengthBeforeCursor * 31 + this.lengthAfterCursor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteSurroundingTextCommand)) {
            return false;
        }
        DeleteSurroundingTextCommand target = (DeleteSurroundingTextCommand) other;
        if (this.lengthBeforeCursor != target.lengthBeforeCursor) {
            return false;
        }
        return this.lengthAfterCursor == target.lengthAfterCursor;
    }
}
