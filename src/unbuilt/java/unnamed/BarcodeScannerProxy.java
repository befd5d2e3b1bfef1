/*
 * Sends calls to a barcode scanner binder under the interface descriptor passed to St2, each
 * method starting from a Parcel taken from a(). start and stop hand it to e with codes 1 and 2.
 * scanBarcodes writes the wrapper and metadata through Dy2, sends code 3 through d, and reads the
 * reply as a typed list of lY2 before recycling the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class BarcodeScannerProxy extends St2 implements IInterface {
   public BarcodeScannerProxy(IBinder binder) {
      super(binder, "com.google.mlkit.vision.barcode.aidls.IBarcodeScanner");
   }

   public final List scanBarcodes(Mm0 wrapper, EY2 metadata) throws RemoteException {
      Parcel data = this.a();
      Dy2.b(data, wrapper);
      Dy2.a(data, metadata);
      Parcel reply = this.d(3, data);
      ArrayList result = reply.createTypedArrayList(lY2.CREATOR);
      reply.recycle();
      return result;
   }

   public final void start() throws RemoteException {
      this.e(1, this.a());
   }

   public final void stop() throws RemoteException {
      this.e(2, this.a());
   }
}
