package unnamed;

import java.util.List;

/**
 * Methods that take a Continuation are suspending calls. The Flow methods return SuspendHandler
 * directly.
 */
public interface SettingsApi {
    Object deleteItem(String str, Continuation continuation);

    Object fetchAll(Continuation continuation);

    Object fetchItem(String str, Continuation continuation);

    SuspendHandler profileFlow();

    Object saveSettings(StoredVehicle vehicle, Continuation continuation);

    SuspendHandler settingsFlow();

    SuspendHandler statusFlow();

    Object updateSettings(StoredVehicle vehicle, Continuation continuation);

    Object updateVehicle(VehicleColor vehicleColor, Continuation continuation);

    Object updateVehicleList(List list, Continuation continuation);

    SuspendHandler vehicleFlow();
}
