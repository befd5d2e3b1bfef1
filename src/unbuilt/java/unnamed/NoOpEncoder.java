/*
 * Singleton subclass of P whose overrides accept each primitive type, a String, an Object or an
 * enum index and do nothing with them beyond the Ps0.h call on reference arguments. a() hands back
 * one shared descriptor taken from SL1.a() when the class loads.
 */
package unnamed;

public final class NoOpEncoder extends P {
    public static final NoOpEncoder INSTANCE = new NoOpEncoder();
    public static final QL1 descriptor = SL1.a();

    @Override
    public void A(long value) {
    }

    @Override
    public void E(String value) {
        Ps0.h(value, "value");
    }

    @Override
    public void J(Object value) {
        Ps0.h(value, "value");
    }

    @Override
    public QL1 a() {
        return descriptor;
    }

    @Override
    public void f() {
    }

    @Override
    public void g(double value) {
    }

    @Override
    public void h(short value) {
    }

    @Override
    public void k(byte value) {
    }

    @Override
    public void l(boolean value) {
    }

    @Override
    public void o(float value) {
    }

    @Override
    public void r(char value) {
    }

    @Override
    public void t(pL1 enumDescriptor, int index) {
        Ps0.h(enumDescriptor, "enumDescriptor");
    }

    @Override
    public void w(int value) {
    }
}
