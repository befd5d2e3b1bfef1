/*
 * Looks up a type through b80.b with MS1.a.E0 on the module and falls back to T40.d with
 * NOT_FOUND_UNSIGNED_TYPE and "UShort" on null; toString appends ".toUShort()" to the int value of
 * b().
 */
package unnamed;

public final class UShortConstant extends Ea2 {
  public UShortConstant(short value) {
    super(value);
  }

  @Override
  public OD0 a(dY0 module) {
    Ps0.h(module, "module");
    Ty descriptor = b80.b(module, MS1.a.E0);
    if (descriptor != null) {
      IO1 type = descriptor.u();
      if (type != null) {
        return type;
      }
    }
    return T40.d(S40.NOT_FOUND_UNSIGNED_TYPE, "UShort");
  }

  @Override
  public String toString() {
    return ((Number) this.b()).intValue() + ".toUShort()";
  }
}
