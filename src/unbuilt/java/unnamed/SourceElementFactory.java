/*
 * Wraps a JavaElement as a SourceElement that reports no source file. createSourceElement casts
 * the element to JavaElementImpl, so any other JavaElement implementation fails with a
 * ClassCastException.
 */
package unnamed;

public final class SourceElementFactory implements SourceElementCreator {
    public static final SourceElementFactory INSTANCE = new SourceElementFactory();

    @Override
    public SourceElement createSourceElement(JavaElement javaElement) {
        // A null element fails here, before the cast is attempted.
        Intrinsics.checkNotNullParameter(javaElement, "javaElement");
        return new JavaSourceElement((JavaElementImpl) javaElement);
    }

    public static final class JavaSourceElement implements SourceElement {
        public final JavaElementImpl javaElement;

        public JavaSourceElement(JavaElementImpl javaElement) {
            Intrinsics.checkNotNullParameter(javaElement, "javaElement");
            this.javaElement = javaElement;
        }

        @Override
        public Named getContainingFile() {
            // Every wrapper reports the same Named.NO_SOURCE_FILE; the check that follows fails if
            // that constant is null.
            Named named = Named.NO_SOURCE_FILE;
            Intrinsics.checkNotNullExpressionValue(named, "NO_SOURCE_FILE");
            return named;
        }

        public JavaElementImpl getJavaElement() {
            return this.javaElement;
        }

        @Override
        public String toString() {
            // Prints the wrapper's class name followed by the wrapped element's own toString.
            return JavaSourceElement.class.getName() + ": " + getJavaElement();
        }
    }
}
