/*
 * Invokable that resolves its fixed key against the argument through ReflectionHelper.resolve;
 * other argument types fail the cast.
 */
package unnamed;

public class KeyedInvoker implements Invokable {
    public final String key;

    public KeyedInvoker(String str) {
        this.key = str;
    }

    @Override
    public Object invoke(Object obj) {
        return ReflectionHelper.resolve(this.key, (ParameterSource.ParameterEntry.Value) obj);
    }
}
