package unnamed;

/**
 * VehicleActionsProvider for one vehicle connection that fixes a session key and an actions holder
 * at construction.
 */
public final class VehicleStateHolderImpl implements VehicleActionsProvider {
    public final VehicleConnection vehicle;
    public final String sessionKey;
    public final VehicleActionsProvider.ActionsHolder initialState;

    public VehicleStateHolderImpl(VehicleConnection vehicle) {
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        this.vehicle = vehicle;
        // The key must be assigned before initialState is built, because that holder reads it
        // through getSessionKey. Built in the other order, it would receive null.
        this.sessionKey = SessionIds.Identifier.Companion.newId();
        this.initialState = new VehicleActionsProvider.ActionsHolder(getSessionKey(), null);
    }

    @Override
    public VehicleConnection getVehicle() {
        return this.vehicle;
    }

    @Override
    public VehicleActionsProvider.ActionsHolder getActionsHolder() {
        // Returns the same holder every time, created with this key and null. Nothing here
        // replaces it.
        return this.initialState;
    }

    @Override
    public String getSessionKey() {
        return this.sessionKey;
    }
}
