package unnamed;

/**
 * An {@link EditCommand} that sets a selection range.
 */
public final class SetSelectionCommand implements EditCommand {
    /** The start offset of the selection range. */
    public final int start;
    /** The end offset of the selection range. */
    public final int end;

    /**
     * Nothing here requires start <= end or nonnegative offsets.
     */
    public SetSelectionCommand(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetSelectionCommand)) {
            return false;
        }
        SetSelectionCommand command = (SetSelectionCommand) other;
        if (start != command.start) {
            return false;
        }
        return end == command.end;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals. Example: start 2, end 5 gives 2 * 31 + 5 = 67.
        return start * 31 + end;
    }

    @Override
    public String toString() {
        return "SetSelectionCommand(start=" + start + ", end=" + end + ")";
    }
}
