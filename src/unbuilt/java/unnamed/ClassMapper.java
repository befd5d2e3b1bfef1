/*
 * Converts a Java Class argument to its Kotlin class through ReflectionUtils, using one shared
 * INSTANCE.
 */
package unnamed;

public class ClassMapper implements UnaryFunction {

    public static final ClassMapper INSTANCE = new ClassMapper();

    @Override
    public Object invoke(Object javaClass) {
        return ReflectionUtils.toKotlinClass((Class) javaClass);
    }
}
