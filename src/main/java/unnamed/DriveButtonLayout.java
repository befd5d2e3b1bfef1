/*
 * Abstract RelativeLayout base for a drive button: subclasses take the button title, the finish
 * title and a DriveButtonDelegate. The constructor passes all three arguments to RelativeLayout
 * and rejects a null context.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

public abstract class DriveButtonLayout extends RelativeLayout {
    public DriveButtonLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public abstract void setCustomDriveButtonTitle(String title);

    public abstract void setDelegate(DriveButtonDelegate driveButtonDelegate);

    public abstract void setFinishCustomDriveButtonTitle(String title);
}
