/*
 * Function object that binds a fixed key and value and passes each ParameterSource item it is
 * invoked with to ReflectionHelper.mapEntry.
 */
package unnamed;

public class CallbackAdapter implements Function1 {

    public final String key;
    public final String value;

    public CallbackAdapter(String key, String value) {
        super();
        this.key = key;
        this.value = value;
    }

    @Override
    public Object invoke(Object o) {
        ParameterSource.ParameterEntry.Item it = (ParameterSource.ParameterEntry.Item) o;
        return ReflectionHelper.mapEntry(key, value, it);
    }
}
