/*
 * Declares one conversion to an Interruptions.Interruption, plus a static helper that fills in
 * default arguments selected by a bit mask.
 */
package unnamed;

public interface VehicleStatusErrorInterruptor {
    Interruptions.Interruption toVehicleStatusErrorInterruption(boolean enabled, Boolean status, boolean forced);

    abstract class DefaultImpls {
        /**
         * Bits 0, 1 and 2 of mask reset enabled to false, status to null and forced to false. For
         * example, mask 5 resets enabled and forced but keeps status. A non-null marker throws
         * instead.
         */
        public static Interruptions.Interruption toVehicleStatusErrorInterruption$default(VehicleStatusErrorInterruptor interruptor, boolean enabled, Boolean status, boolean forced, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toVehicleStatusErrorInterruption");
            }
            if ((mask & 1) != 0) {
                enabled = false;
            }
            if ((mask & 2) != 0) {
                status = null;
            }
            if ((mask & 4) != 0) {
                forced = false;
            }
            return interruptor.toVehicleStatusErrorInterruption(enabled, status, forced);
        }
    }
}
