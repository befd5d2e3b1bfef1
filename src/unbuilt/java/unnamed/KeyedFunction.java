/*
 * Resolves the stored key against each invoked item through ReflectionHelper. The item must be a
 * ParameterSource.ParameterEntry.Item, or the cast fails.
 */
package unnamed;

public class KeyedFunction implements Invokable {

    public final String key;

    public KeyedFunction(String key) {
        this.key = key;
    }

    @Override
    public Object invoke(Object item) {
        return ReflectionHelper.resolve(key, (ParameterSource.ParameterEntry.Item) item);
    }
}
