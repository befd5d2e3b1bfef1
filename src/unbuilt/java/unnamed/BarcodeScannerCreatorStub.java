/*
 * Turns an IBinder into a yY2. A null binder yields null. A local object found under the barcode
 * scanner creator descriptor that implements yY2 is returned as is, and any other binder is
 * wrapped in a new wY2.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BarcodeScannerCreatorStub extends Rw2 implements yY2 {
    public static yY2 asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
        if (localInterface instanceof yY2) {
            return (yY2) localInterface;
        }
        return new wY2(binder);
    }
}
