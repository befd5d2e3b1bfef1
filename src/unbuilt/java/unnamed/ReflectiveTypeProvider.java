/*
 * Type descriptor that can also report the java.lang.reflect.Type it stands for.
 */
package unnamed;

import java.lang.reflect.Type;

public interface ReflectiveTypeProvider extends TypeDescriptor {
    Type getReflectType();
}
