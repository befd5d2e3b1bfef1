/*
 * Singleton qr whose call always throws UnsupportedOperationException. b() returns null, a()
 * returns CB.k(), and getReturnType reports the primitive void class.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.List;

public final class VoidCallable implements qr {
    public static final VoidCallable INSTANCE = new VoidCallable();

    @Override
    public Void b() {
        return null;
    }

    @Override
    public Object call(Object[] args) {
        Ps0.h(args, "args");
        throw new UnsupportedOperationException("call/callBy are not supported for this declaration.");
    }

    @Override
    public List a() {
        return CB.k();
    }

    @Override
    public Type getReturnType() {
        // void.class is the primitive void type, not the boxed java.lang.Void.
        Class<Void> type = void.class;
        Ps0.g(type, "TYPE");
        return type;
    }
}
