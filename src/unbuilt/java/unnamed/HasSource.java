package unnamed;

public interface HasSource {
    /**
     * This is the only member, and implementers supply the source.
     */
    Ed0 getSource();
}
