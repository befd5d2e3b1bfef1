/*
 * Immutable value holder pairing a toast's message text with a click listener and a vibrate flag.
 * The constructor rejects a null message or listener. equals, hashCode and toString all derive
 * from the same three fields, so two instances compare equal exactly when all three match.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ToastMessage {
    public final String message;
    public final View.OnClickListener onClickListener;
    public final boolean vibrate;

    public ToastMessage(String message, View.OnClickListener onClickListener, boolean vibrate) {
        // Intrinsics.checkNotNullParameter throws on null, which is why hashCode can call
        // message.hashCode() and onClickListener.hashCode() without null checks.
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        this.message = message;
        this.onClickListener = onClickListener;
        this.vibrate = vibrate;
    }

    public final String getMessage() {
        return this.message;
    }

    public final View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    public final boolean getVibrate() {
        return this.vibrate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToastMessage)) {
            return false;
        }
        ToastMessage toastMessage = (ToastMessage) obj;
        // The listener is compared with its own equals. Two toasts with the same text and flag but
        // separate listener instances that don't override equals are therefore unequal.
        if (!Intrinsics.areEqual(this.message, toastMessage.message) || !Intrinsics.areEqual(this.onClickListener, toastMessage.onClickListener) || this.vibrate != toastMessage.vibrate) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((this.message.hashCode() * 31) + this.onClickListener.hashCode()) * 31) + Boolean.hashCode(this.vibrate);
    }

    @Override
    public String toString() {
        String message = this.message;
        View.OnClickListener onClickListener = this.onClickListener;
        boolean vibrate = this.vibrate;
        return "NotificationToast(message=" + message + ", onClickListener=" + onClickListener + ", vibrate=" + vibrate + ")";
    }
}
