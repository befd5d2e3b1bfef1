/*
 * Ties a pairing to a vehicle connection. The constructor checks the vehicle through Ps0.h and
 * takes an id once from Capability.CapabilityMatcher.Companion.generate(). It then builds state
 * through pH0.a from a lambda that packs that id and the current transport into a HintDataHolder.
 * getActionsHolder returns state's value.
 */
package unnamed;

public final class MobileDevicePairing implements HintDataProvider {
    public final VehicleConnection vehicle;
    public final String pairingId;
    public final bG0 state;

    public MobileDevicePairing(VehicleConnection vehicle) {
        Ps0.h(vehicle, "vehicle");
        this.vehicle = vehicle;
        this.pairingId = Capability.CapabilityMatcher.Companion.generate();
        this.state = pH0.a(() -> state$lambda$0(this));
    }

    public static final HintDataProvider.HintDataHolder state$lambda$0(MobileDevicePairing pairing) {
        return new HintDataProvider.HintDataHolder(pairing.getId(), pairing.getTransport(), null);
    }

    @Override
    public VehicleConnection getVehicle() {
        return this.vehicle;
    }

    @Override
    public String getId() {
        return this.pairingId;
    }

    @Override
    public HintDataProvider.HintDataHolder getActionsHolder() {
        return (HintDataProvider.HintDataHolder)state.getValue();
    }

    @Override
    public Engine.EngineSession getTransport() {
        // The session is looked up through the vehicle's tracker on every call rather than stored
        // in this object.
        return getVehicle().getTracker().getSession();
    }

    @Override
    public String toString() {
        return "MobileDevicePairing(id=" + Capability.CapabilityMatcher.toStringImpl(getId()) + "" + this.getVehicle().getVin() + ")";
    }
}
