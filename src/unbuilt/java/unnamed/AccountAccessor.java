/*
 * Binder interface that yields an Account, with a stub whose asInterface adapts a raw IBinder for
 * callers.
 */
package unnamed;

import android.accounts.Account;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface AccountAccessor extends IInterface {
    Account getAccount() throws RemoteException;

    public static abstract class AccountAccessorStub extends BinderStub implements AccountAccessor {

        public static AccountAccessor asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }

            // A binder in this process returns its local object, which is used directly. Any other
            // binder is wrapped in AccountAccessorProxy, and a null binder gives null.
            var localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            if (localInterface instanceof AccountAccessor) {
                return (AccountAccessor) localInterface;
            }
            return new AccountAccessorProxy(iBinder);
        }

        protected AccountAccessorStub() {
            super(null);
        }
    }
}
