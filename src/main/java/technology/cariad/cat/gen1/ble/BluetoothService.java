/*
 * Groups a service UUID with the characteristics collected for it, and can be passed through a
 * Parcel. The Parcel form writes the characteristic list first and the service id second, and the
 * Parcel constructor reads them back in that order. getCharacteristicBridges and getShortServiceId
 * produce the short forms used by the generated bridge types.
 */
package technology.cariad.cat.gen1.ble;

import android.os.Parcel;
import android.os.Parcelable;

import technology.cariad.cat.gen1.generated.GeneratedARCBLECharacteristicBridge;

import java.util.ArrayList;
import java.util.List;

public class BluetoothService implements Parcelable {
	public static final Parcelable.Creator<BluetoothService> CREATOR = new Parcelable.Creator<BluetoothService>() {
		@Override
		public BluetoothService createFromParcel(Parcel in) {
			return new BluetoothService(in);
		}

		@Override
		public BluetoothService[] newArray(int size) {
			return new BluetoothService[size];
		}
	};
	/**
	 * getCharacteristics returns this list itself, so changes a caller makes to it change this
	 * service.
	 */
	private List<BluetoothCharacteristic> characteristics = new ArrayList<>();
	private String serviceId;

	public BluetoothService(String serviceId) {
		super();
		this.serviceId = serviceId;
	}

	public BluetoothService(Parcel in) {
		// Replaces the default empty list with the list read from the parcel; the read order
		// matches writeToParcel.
		this.characteristics = in.createTypedArrayList(BluetoothCharacteristic.CREATOR);
		this.serviceId = in.readString();
	}


	public void addCharacteristic(BluetoothCharacteristic bluetoothCharacteristic) {
		characteristics.add(bluetoothCharacteristic);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns a new list with one bridge per characteristic, in insertion order; no
	 * characteristics give an empty list.
	 */
	public ArrayList<GeneratedARCBLECharacteristicBridge> getCharacteristicBridges() {
		ArrayList<GeneratedARCBLECharacteristicBridge> characteristicBridges = new ArrayList<>();
		for (BluetoothCharacteristic characteristic : characteristics) {
			characteristicBridges.add(characteristic.toARCBLEBridge());
		}

		return characteristicBridges;
	}

	public List<BluetoothCharacteristic> getCharacteristics() {
		return characteristics;
	}

	public String getServiceId() {
		return serviceId;
	}

	public String getShortServiceId() {
		// For example, "0000180f-0000-1000-8000-00805f9b34fb" gives "180F"; a null id gives "".
		return UUIDUtils.toShortUUID(serviceId);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(characteristics);
		dest.writeString(serviceId);
	}
}
