/*
 * Fragment that displays a dialog built elsewhere rather than building its own. newInstance stores
 * the dialog with its listeners cleared, along with an optional cancel listener. u2 returns that
 * dialog when the fragment asks for one, and onCancel forwards cancellation to the stored
 * listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Dialog fragment that shows a given {@link Dialog}.
 * <p>
 * Instances are created with
 * {@link #newInstance(Dialog, DialogInterface.OnCancelListener)}.
 */
public class DialogWrapperFragment extends zU {

    public Dialog mDialog;
    public DialogInterface.OnCancelListener mOnCancelListener;
    public Dialog mCreatedDialog;

    public static DialogWrapperFragment newInstance(Dialog dialog,
            DialogInterface.OnCancelListener onCancelListener) {
        DialogWrapperFragment DialogWrapperFragment = new DialogWrapperFragment();

        Dialog d = (Dialog) Zk1.l(dialog, "Cannot display null dialog");
        // Listeners already set on the dialog are removed, so cancellation is reported only
        // through onCancel below.
        d.setOnCancelListener(null);
        d.setOnDismissListener(null);
        DialogWrapperFragment.mDialog = d;
        if (onCancelListener != null) {
            DialogWrapperFragment.mOnCancelListener = onCancelListener;
        }
        return DialogWrapperFragment;
    }


    public DialogWrapperFragment() {}

    @Override
    public void D2(ic0 fragmentManager, String str) {
        super.D2(fragmentManager, str);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (mOnCancelListener != null) {
            mOnCancelListener.onCancel(dialog);
        }
    }

    @Override
    public Dialog u2(Bundle savedInstanceState) {
        // There is no stored dialog when the fragment was made with the no-arg constructor instead
        // of newInstance. A plain AlertDialog is then built once from P() and cached, so repeated
        // calls return the same instance.
        if (mDialog == null) {
            A2(false);
            if (mCreatedDialog == null) {
                mCreatedDialog = new AlertDialog.Builder((Context) Zk1.k(P())).create();
            }
            return mCreatedDialog;
        }
        return mDialog;
    }
}
