/*
 * Exposes one getter for the VehicleSource2 an implementer provides.
 */
package unnamed;

public interface VehicleProvider {
	VehicleSource2 getVehicleSource();
}
