/*
 * Source element contract with a sentinel NO_SOURCE that stands for having no source. The sentinel
 * returns Named.EMPTY as its containing file and prints as NO_SOURCE.
 */
package unnamed;

public interface SourceElement {
    public static final SourceElement NO_SOURCE = new SourceElement() {
        public static void failNotNullReturn(int i) {
            String message = String.format("@NotNull method %s.%s must not return null",
                    "kotlin/reflect/jvm/internal/impl/descriptors/SourceElement$1", "getContainingFile");
            throw new IllegalStateException(message);
        }

        @Override
        public Named getContainingFile() {
            // The null check guards the non-null contract. It throws IllegalStateException naming
            // the method only if Named.EMPTY were null.
            Named named = Named.EMPTY;
            if (named == null) {
                failNotNullReturn(0);
            }
            return named;
        }

        @Override
        public String toString() {
            return "NO_SOURCE";
        }
    };

    Named getContainingFile();
}
