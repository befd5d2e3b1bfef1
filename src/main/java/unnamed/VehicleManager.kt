package unnamed

/**
 * The app's handle on the connectivity of the user's account vehicles; RemoteVehicleScenario is
 * started with it. Its members come with the remote parking part.
 */
class VehicleManager
