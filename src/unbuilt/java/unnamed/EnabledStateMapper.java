/*
 * Function object that passes its fixed enabled flag and its argument, cast to DriveEventSource,
 * to InputEventMapper.toInputEvent.
 */
package unnamed;

public class EnabledStateMapper implements Ed0 {
    public final boolean enabled;

    public EnabledStateMapper(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object o) {
        return InputEventMapper.toInputEvent(this.enabled, (DriveEventSource) o);
    }
}
