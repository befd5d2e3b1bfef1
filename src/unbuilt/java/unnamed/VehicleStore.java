package unnamed;

import java.util.List;

/**
 * Methods that take a Continuation are suspending calls. The Flow methods return SuspendHandler
 * directly.
 */
public interface VehicleStore {
    Object renameSelectedVehicle(String str, Continuation continuation);

    Object removeOnlineVehicles(Continuation continuation);

    Object selectVehicle(String str, Continuation continuation);

    SuspendHandler selectedVehicleNameFlow();

    Object removeVehicle(StoredVehicle vehicle, Continuation continuation);

    SuspendHandler vehiclesFlow();

    SuspendHandler onlineVehiclesFlow();

    Object saveAndSelectVehicle(StoredVehicle vehicle, Continuation continuation);

    Object setSelectedVehicleColor(VehicleColor vehicleColor, Continuation continuation);

    Object saveVehicles(List list, Continuation continuation);

    SuspendHandler selectedVehicleFlow();
}
