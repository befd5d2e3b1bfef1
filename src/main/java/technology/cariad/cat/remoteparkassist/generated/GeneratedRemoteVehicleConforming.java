package technology.cariad.cat.remoteparkassist.generated;

import java.util.ArrayList;

/**
 * The car link the app hands the native core: it connects, sends the core's messages and reports
 * to the delegate. RemoteVehicleConformingWrapper implements it.
 */
public interface GeneratedRemoteVehicleConforming {
    void setDelegate(GeneratedRemoteVehicleDelegate delegate);

    void sendData(long address, byte priority, ArrayList<Byte> payload);

    void connect();

    void disconnect();
}
