/*
 * Reflection element for a record component held as a plain Object. Its member and type are looked
 * up through RecordComponentReflection on every call, and isVararg is always false.
 */
package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Method;

public final class RecordComponentProperty extends ReflectElement implements RecordComponentElement {
    public final Object recordComponent;

    public RecordComponentProperty(Object obj) {
        super();
        Ps0.h(obj, "recordComponent");
        this.recordComponent = obj;
    }

    @Override
    public Member getMember() {
        Method accessor = RecordComponentReflection.INSTANCE.getAccessor(this.recordComponent);
        // A null accessor lookup throws NoSuchMethodError instead of returning null.
        if (accessor != null) {
            return accessor;
        }
        throw new NoSuchMethodError("Can't find `getAccessor` method");
    }

    @Override
    public boolean isVararg() {
        return false;
    }

    @Override
    public ReflectType getType() {
        Class type = RecordComponentReflection.INSTANCE.getType(this.recordComponent);
        // A null type lookup throws NoSuchMethodError; a found class is wrapped in a new
        // ReflectClassType.
        if (type != null) {
            return new ReflectClassType(type);
        }
        throw new NoSuchMethodError("Can't find `getType` method");
    }
}
