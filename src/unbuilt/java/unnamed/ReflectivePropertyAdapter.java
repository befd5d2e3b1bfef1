/*
 * Exposes a property reference through reflection: computeReflected builds the reflected property
 * from this reference, and both getter accessors are forwarded to that reflected object. Invoking
 * the reference with a receiver reads the property's value through get.
 */
package unnamed;

/**
 * <p>
 *   ReflectivePropertyAdapter.
 *   Property reference whose getters are resolved through the reflected property.
 * </p>
 */
public abstract class ReflectivePropertyAdapter
    extends PropertyReferenceBase
    implements ReflectiveProperty {

  public ReflectivePropertyAdapter(
      final Object container, final Class clazz, final String name, final String signature, final int flags) {
    super(container, clazz, name, signature, flags);
  }

  @Override
  public CallableMember computeReflected() {
    return TypeFactory.propertyOf(this);
  }

  @Override
  public PropertyReflection.Getter getGetter() {
    // The cast assumes the reflected object implements ReflectiveProperty; otherwise it throws
    // ClassCastException.
    return ((ReflectiveProperty)getReflected()).getGetter();
  }

  @Override
  public ReflectiveProperty.Getter getDelegateGetter() {
    return ((ReflectiveProperty)getReflected()).getDelegateGetter();
  }

  @Override
  public Object invoke(final Object receiver) {
    return this.get(receiver);
  }
}
