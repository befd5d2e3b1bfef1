/*
 * Maps a Java type parameter to a TypeParameter. The nested NullMapper singleton rejects a null
 * argument and otherwise always returns null.
 */
package unnamed;

public interface TypeParameterMapper {

    TypeParameter mapJavaTypeParameter(JavaTypeParameter javaTypeParameter);

    public final class NullMapper implements TypeParameterMapper {
        public static final NullMapper INSTANCE = new NullMapper();

        @Override
        public TypeParameter mapJavaTypeParameter(JavaTypeParameter javaTypeParameter) {
            Intrinsics.checkNotNullParameter(javaTypeParameter, "javaTypeParameter");
            return null;
        }
    }
}
