/*
 * Shared function object that casts its argument to ParkAssistSettings and returns
 * ResponseMapper.mapSettings of it; an argument of any other type fails the cast.
 */
package unnamed;

public class ParkAssistSettingsFunction implements Function1 {
    public static final ParkAssistSettingsFunction INSTANCE = new ParkAssistSettingsFunction();

    @Override
    public Object invoke(Object settings) {
        return ResponseMapper.mapSettings((ParkAssistSettings) settings);
    }
}
