package unnamed;

/**
 * Builds a type from the lower and upper bounds of a flexible type, chosen by flexibleId.
 */
public interface FlexibleTypeFactory {

  /**
   * Creates a type for the given flexible type bounds.
   *
   * @param proto is the flexible type.
   * @param flexibleId is an identifier of the kind of flexible type.
   * @param lowerBound is a flexible type lower bound.
   * @param upperBound is a flexible type upper bound.
   */
  AuthRequest2 create(ProtoType proto, String flexibleId, AnnotatedType lowerBound,
      AnnotatedType upperBound);

  /**
   * Implementation that rejects every call.
   */
  final class DisabledFlexibleTypeFactory implements FlexibleTypeFactory {
    /**
     * Stateless, so the single shared instance serves all callers.
     */
    public static final DisabledFlexibleTypeFactory INSTANCE = new DisabledFlexibleTypeFactory();

    @Override
    public AuthRequest2 create(ProtoType proto, String flexibleId, AnnotatedType lowerBound,
        AnnotatedType upperBound) {
      Intrinsics.checkNotNullParameter(proto, "proto");
      Intrinsics.checkNotNullParameter(flexibleId, "flexibleId");
      Intrinsics.checkNotNullParameter(lowerBound, "lowerBound");
      Intrinsics.checkNotNullParameter(upperBound, "upperBound");
      // Every call fails. A null argument fails its parameter check before reaching this throw.
      throw new IllegalArgumentException("This method should not be used.");
    }
  }
}
