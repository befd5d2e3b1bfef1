/*
 * Lite message holding distance, speed and count, with one shared default instance registered when
 * the class loads. dispatch answers by method number after subtracting one. Method 1 returns the
 * memoized flag, 3 builds message info, 4 a new message, 5 a builder and 6 the default instance.
 */
package unnamed;

public final class DriveMetrics extends ProtoLiteMessage implements Scope2 {

    private static final DriveMetrics DEFAULT_INSTANCE = new DriveMetrics();
    private double distance;
    private double speed;
    private int count;
    private byte memoizedIsInitialized = 2;

    public final double getDistance() {
        return this.distance;
    }

    public final double getSpeed() {
        return this.speed;
    }

    @Override
    public final Object dispatch(
            int method,
            Object arg0,
            Object arg1
    ) {
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 2:
                Object[] flags = new Object[]{"", "", ""};

                Object info = ProtoLiteMessage.newMessageInfo(
                        DriveMetrics.DEFAULT_INSTANCE,
                        "",
                        flags
                );
                return info;
            case 3:
                return new DriveMetrics();
            case 4:
                return new DriveMetricsBuilder(null);
            case 5:
                return DriveMetrics.DEFAULT_INSTANCE;
            default:
                // Method 2 and any unlisted number land here: a non-null arg0 sets the flag to 1
                // and null sets it to 0, replacing the initial 2.
                if (arg0 == null) {
                    this.memoizedIsInitialized = (byte) 0;
                } else {
                    this.memoizedIsInitialized = (byte) 1;
                }

                return null;
        }
    }

    static {
        ProtoLiteMessage.registerDefaultInstance(DriveMetrics.class, DEFAULT_INSTANCE);

    }

    public static DriveMetrics getDefaultInstance() {
        return DriveMetrics.DEFAULT_INSTANCE;
    }



    public static DriveMetrics getDefault() {
        return DriveMetrics.DEFAULT_INSTANCE;
    }

}
