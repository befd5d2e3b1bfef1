/*
 * Describes a callable member by its name, parameters, return type, type parameters, visibility
 * and modifier flags, and invokes it either with positional arguments through call or with a map
 * through callBy.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

public interface CallableMember extends hy0 {
    String getName();

    List getParameters();

    gA0 getReturnType();

    List getTypeParameters();

    vA0 getVisibility();

    boolean isFinal();

    boolean isOpen();

    boolean isAbstract();

    boolean isSuspend();

    Object call(Object... args);

    Object callBy(Map args) throws CloneNotSupportedException, InstantiationException, InvocationTargetException, Dn0;
}
