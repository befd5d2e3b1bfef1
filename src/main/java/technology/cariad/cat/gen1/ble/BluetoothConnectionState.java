/*
 * Reports the Bluetooth adapter's power state and passes each change to registered observers.
 * startObserving registers a receiver for adapter state broadcasts, and every broadcast is mapped
 * to a GeneratedARCBluetoothState and handed to each observer. stopObserving undoes the
 * registration and must use the same context. getBluetoothState reads the current state directly,
 * without going through the receiver.
 */
package technology.cariad.cat.gen1.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import technology.cariad.cat.gen1.generated.GeneratedARCBluetoothState;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppLogger;

public class BluetoothConnectionState {

	/**
	 * Inner (non-static) class, so it can reach mapState and the observer list of the enclosing
	 * instance.
	 */
	public class BluetoothStateBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();

			assert action != null;

			if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
				// A broadcast without the state extra yields ERROR, which mapState turns into
				// UNKNOWN and logs as a warning.
				final int bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
						BluetoothAdapter.ERROR);
				GeneratedARCBluetoothState state = mapState(bluetoothState);
				notifyObservers(state);
			}
		}
	}
	
	private static IntentFilter createStateFilter() {
		return new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
	}

	/**
	 * Both transitional states become RESETTING; any value not listed stays UNKNOWN and is logged.
	 */
	private GeneratedARCBluetoothState mapState(int bluetoothState) {
		GeneratedARCBluetoothState state = GeneratedARCBluetoothState.UNKNOWN;

		switch (bluetoothState) {
			case BluetoothAdapter.STATE_OFF:
				state = GeneratedARCBluetoothState.POWEREDOFF;
				break;
			case BluetoothAdapter.STATE_ON:
				state = GeneratedARCBluetoothState.POWEREDON;
				break;
			case BluetoothAdapter.STATE_TURNING_OFF:
			case BluetoothAdapter.STATE_TURNING_ON:
				state = GeneratedARCBluetoothState.RESETTING;
				break;
			default:
				AppLogger.warnFormat("Unhandled bluetooth state: %d", bluetoothState);
		}

		return state;
	}
	
	private BroadcastReceiver stateReceiver = new BluetoothStateBroadcastReceiver();
	/**
	 * Plain list: duplicates and nulls are accepted, and an observer added twice is notified
	 * twice.
	 */
	private List<BluetoothConnectionStateObserver> observers = new ArrayList<>();
	
	private void notifyObservers(GeneratedARCBluetoothState bluetoothState) {
		// Iterates over a copy, so an observer may add or remove observers inside its callback
		// without a ConcurrentModificationException; null entries are skipped.
		for (BluetoothConnectionStateObserver observer : new ArrayList<>(observers)) {
			if (observer != null) {
				observer.onBluetoothStateDidChange(bluetoothState);
			}
		}
	}

	public void addObserver(BluetoothConnectionStateObserver observer) {
		observers.add(observer);
	}

	public GeneratedARCBluetoothState getBluetoothState() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

		int bluetoothState = adapter.getState();
		return mapState(bluetoothState);
	}

	/**
	 * Removes a bluetooth state observer.
	 *
	 * @param observer Observer to remove.
	 */
	public void removeObserver(BluetoothConnectionStateObserver observer) {
		// List.remove drops only the first matching entry, so an observer added twice needs two
		// removals.
		observers.remove(observer);
	}

	public void startObserving(Context context) {
		// Must be paired with stopObserving on the same context; Android's unregisterReceiver
		// throws IllegalArgumentException for a receiver that is not registered.
		context.registerReceiver(stateReceiver, createStateFilter());
	}

	public void stopObserving(Context context) {
		context.unregisterReceiver(stateReceiver);
	}
}
