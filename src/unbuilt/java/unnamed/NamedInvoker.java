/*
 * Function object that passes its stored name and the argument, cast to ParameterEntry.Item, to
 * ReflectionHelper.resolve.
 */
package unnamed;

public class NamedInvoker implements Ed0 {
    public final String name;

    public NamedInvoker(String name) {
        this.name = name;
    }

    @Override
    public Object invoke(Object o) {
        return ReflectionHelper.resolve(this.name, (ParameterSource.ParameterEntry.Item) o);
    }
}
