/*
 * Turns a raw numeric address into an Address, preferring the predefined constants kept on
 * Address.Companion for link parameters, smartphone information, vehicle data, piloted parking,
 * Lux and Pso traffic. Each constant is compared by its raw value, and any value that none of them
 * carries is wrapped in a new Address instead.
 */
package technology.cariad.cat.genx;

public final class ServiceKt {
    /**
     * Checks run in the listed order and stop at the first constant whose getRawValue equals the
     * argument, so if two constants ever carried the same raw value, the earlier check would
     * decide. Each check calls the companion getter twice: once to read the raw value and once to
     * return it. The long comparison is exact, with no range or sign handling.
     */
    public static final Address getCoreGenXAddress(long value) {
        if (value == Address.Companion.getLinkParameterRequest().getRawValue()) return Address.Companion.getLinkParameterRequest();
        if (value == Address.Companion.getSmartphoneInformationResponse().getRawValue()) return Address.Companion.getSmartphoneInformationResponse();
        if (value == Address.Companion.getLinkParameterResponse().getRawValue()) return Address.Companion.getLinkParameterResponse();
        if (value == Address.Companion.getSmartphoneInformationRequest().getRawValue()) return Address.Companion.getSmartphoneInformationRequest();
        if (value == Address.Companion.getVehicleDataRequest().getRawValue()) return Address.Companion.getVehicleDataRequest();
        if (value == Address.Companion.getVehicleDataResponse().getRawValue()) return Address.Companion.getVehicleDataResponse();
        if (value == Address.Companion.getPilotedParkingHighPrioCyclicCommands().getRawValue()) {
            return Address.Companion.getPilotedParkingHighPrioCyclicCommands();
        }
        if (value == Address.Companion.getPilotedParkingStaticInformationRequest().getRawValue()) {
            return Address.Companion.getPilotedParkingStaticInformationRequest();
        }
        if (value == Address.Companion.getPilotedParkingNormalPrioCommands().getRawValue()) {
            return Address.Companion.getPilotedParkingNormalPrioCommands();
        }
        if (value == Address.Companion.getPilotedParkingStaticInforamtionResponse().getRawValue()) {
            return Address.Companion.getPilotedParkingStaticInforamtionResponse();
        }
        if (value == Address.Companion.getPilotedParkingHighPrioCyclicInfo().getRawValue()) {
            return Address.Companion.getPilotedParkingHighPrioCyclicInfo();
        }
        if (value == Address.Companion.getPilotedParkingNormalPrioManeuverInfo().getRawValue()) {
            return Address.Companion.getPilotedParkingNormalPrioManeuverInfo();
        }
        if (value == Address.Companion.getPilotedParkingNormalPrioTrajectoryInfo().getRawValue()) {
            return Address.Companion.getPilotedParkingNormalPrioTrajectoryInfo();
        }
        if (value == Address.Companion.getLuxStaticInformationRequest().getRawValue()) {
            return Address.Companion.getLuxStaticInformationRequest();
        }
        if (value == Address.Companion.getLuxNormalPrioCyclicCommands().getRawValue()) {
            return Address.Companion.getLuxNormalPrioCyclicCommands();
        }
        if (value == Address.Companion.getLuxStaticInformationResponse().getRawValue()) {
            return Address.Companion.getLuxStaticInformationResponse();
        }
        if (value == Address.Companion.getLuxNormalPrioCyclicResponse().getRawValue()) {
            return Address.Companion.getLuxNormalPrioCyclicResponse();
        }
        if (value == Address.Companion.getPsoMOSEContainer().getRawValue()) return Address.Companion.getPsoMOSEContainer();
        if (value == Address.Companion.getPsoResponse().getRawValue()) return Address.Companion.getPsoResponse();
        // This line is reached only when no listed constant matched. A fresh Address wrapping the
        // raw value is returned, so the method never returns null.
        return new Address(value);
    }
}
