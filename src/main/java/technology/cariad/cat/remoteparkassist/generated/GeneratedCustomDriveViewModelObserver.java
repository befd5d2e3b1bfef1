package technology.cariad.cat.remoteparkassist.generated;

/**
 * Told when the custom drive (moving the car by hand) starts or ends.
 * CustomDriveViewModel's listeners implement it; the native core calls it.
 */
public interface GeneratedCustomDriveViewModelObserver {
    public void customDriveActiveDidChange(boolean active);
}
