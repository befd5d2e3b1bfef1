/*
 * A function object that passes its stored name and each argument to ReflectionHelper.N.
 */
package unnamed;

public class NameBinding implements Function1 {
    public final String name;

    public NameBinding(String name) {
        this.name = name;
    }

    @Override
    public Object invoke(Object param) {
        // The argument must be a ParameterEntry; any other type throws ClassCastException.
        return ReflectionHelper.N(name, (ParameterSource.Group.ParameterEntry) param);
    }
}
