package unnamed;

public interface Named {
    /**
     * Get the Name of this object.
     *
     * @return the name
     */
    public String getName();

    /**
     * getName returns null rather than an empty string, so callers must handle null.
     */
    public static final Named EMPTY = new Named() {
        @Override
        public String getName() {
            return null;
        }
    };
}
