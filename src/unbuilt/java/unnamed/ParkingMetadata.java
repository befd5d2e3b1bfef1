/*
 * Read-only State contract for parking display metrics plus their viewport source and version.
 */
package unnamed;

public interface ParkingMetadata extends State {

    boolean isActive();

    int getCount();

    float getProgress();

    float getScale();

    int getIndex();

    ViewportSpec getSource();

    ParkingVersion getVersion();

}
