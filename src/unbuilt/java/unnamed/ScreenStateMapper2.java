/*
 * Shared singleton that casts its argument to ParkAssistSettings and returns ResponseMapper's
 * mapping of it.
 */
package unnamed;

public class ScreenStateMapper2 implements Function1 {
    public static final ScreenStateMapper2 INSTANCE = new ScreenStateMapper2();

    @Override
    public Object invoke(Object settings) {
        return ResponseMapper.map((ParkAssistSettings) settings);
    }
}
