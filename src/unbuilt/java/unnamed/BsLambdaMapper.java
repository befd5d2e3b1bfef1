/*
 * Singleton function that casts its argument to ParkAssistSettings and returns ResponseMapper.map
 * applied to it.
 */
package unnamed;

public class BsLambdaMapper implements Function1 {
    public static final BsLambdaMapper INSTANCE = new BsLambdaMapper();

    @Override
    public Object invoke(Object settingsV1) {
        return ResponseMapper.map((ParkAssistSettings) settingsV1);
    }
}
