/*
 * Holds a device name and address, set once by the constructor and exposed only through getters.
 */
package technology.cariad.cat.gen1.ble;

public class KnownBleDevice {

	private String name;
	private String address;

	public KnownBleDevice(String name, String address) {
		super();
		this.name = name;
		this.address = address;
	}

	public String getAddress() {
		return address;
	}

	public String getName() {
		return name;
	}
}
