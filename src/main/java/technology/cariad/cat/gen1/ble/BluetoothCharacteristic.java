/*
 * Holds one GATT characteristic as its UUID string and its property bitmask, built from an Android
 * characteristic, from explicit values, or from a Parcel. It can travel between Android
 * components: writeToParcel writes uuid then properties, and the Parcel constructor reads them
 * back in that same order, so the two must change together. toARCBLEBridge reduces it to a
 * 4-character short UUID plus the single permission chosen by resolvePermission.
 */
package technology.cariad.cat.gen1.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Parcel;
import android.os.Parcelable;

import technology.cariad.cat.gen1.generated.GeneratedARCBLECharacteristicBridge;
import technology.cariad.cat.gen1.generated.GeneratedARCBLEPermission;

public class BluetoothCharacteristic implements Parcelable {
	/**
	 * Android calls this creator to rebuild instances and arrays from a Parcel; it delegates to
	 * the Parcel constructor.
	 */
	public static final Parcelable.Creator<BluetoothCharacteristic> CREATOR = new Parcelable.Creator<BluetoothCharacteristic>() {
		@Override
		public BluetoothCharacteristic createFromParcel(Parcel in) {
			return new BluetoothCharacteristic(in);
		}

		@Override
		public BluetoothCharacteristic[] newArray(int size) {
			return new BluetoothCharacteristic[size];
		}
	};
	private String uuid;
	private int properties;

	public BluetoothCharacteristic(BluetoothGattCharacteristic characteristic) {
		super();

		this.uuid = characteristic.getUuid().toString();
		this.properties = characteristic.getProperties();
	}

	public BluetoothCharacteristic(String uuid, int properties) {
		this.uuid = uuid;
		this.properties = properties;
	}

	/**
	 * Reads in exactly the order writeToParcel writes; swapping the two reads would mix up the
	 * fields.
	 */
	public BluetoothCharacteristic(Parcel in) {
		this.uuid = in.readString();
		this.properties = in.readInt();
	}

	/**
	 * Only one permission is reported, chosen by a fixed precedence of indicate, notify, write
	 * without response, write, read. For example, properties READ|NOTIFY give NOTIFY, and a mask
	 * with none of these bits gives UNSUPPORTED.
	 */
	private GeneratedARCBLEPermission resolvePermission() {
		if (hasProperty(BluetoothGattCharacteristic.PROPERTY_INDICATE)) {
			return GeneratedARCBLEPermission.INDICATE;
		}

		if (hasProperty(BluetoothGattCharacteristic.PROPERTY_NOTIFY)) {
			return GeneratedARCBLEPermission.NOTIFY;
		}

		if (hasProperty(BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) {
			return GeneratedARCBLEPermission.WRITEABLE_WITHOUT_RESPONSE;
		}

		if (hasProperty(BluetoothGattCharacteristic.PROPERTY_WRITE)) {
			return GeneratedARCBLEPermission.WRITEABLE;
		}

		if (hasProperty(BluetoothGattCharacteristic.PROPERTY_READ)) {
			return GeneratedARCBLEPermission.READABLE;
		}

		return GeneratedARCBLEPermission.UNSUPPORTED;
	}

	private boolean hasProperty(int prop) {
		// True when any bit of prop is set in the stored mask.
		return (properties & prop) != 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public int getProperties() {
		return properties;
	}

	public String getUuid() {
		return uuid;
	}

	public GeneratedARCBLECharacteristicBridge toARCBLEBridge() {
		// The short UUID is characters 4 to 8 of the full string in upper case, so
		// "0000180d-0000-1000-8000-00805f9b34fb" becomes "180D".
		return new GeneratedARCBLECharacteristicBridge(UUIDUtils.toShortUUID(uuid), resolvePermission());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(uuid);
		dest.writeInt(properties);
	}
}
