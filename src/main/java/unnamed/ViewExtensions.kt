/*
 * Extension helpers for Android views: hiding the soft keyboard, clearing or setting the light
 * status bar flag, tinting images, editing margins and padding, and padding views by the window
 * insets. The inset helpers capture the view's starting state once in InitialViewState. Each
 * insets dispatch then rebuilds padding from that captured base instead of the current padding, so
 * repeated dispatches do not pile up.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.appcompat.widget.ActionBarContextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

internal fun View.hideSoftInput(flags: Int = InputMethodManager.HIDE_IMPLICIT_ONLY) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, flags)
}

internal fun ActionBarContextView.applyWindowInsets() {

    // Captured before the listener is installed, so later dispatches always add insets to the
    // padding the view had at setup.
    val initialState = InitialViewState(this)
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->

        // The original content height is cached in a tag so insets are not added twice
        contentHeight =
            ((getTag(ViewIds.contentHeightTag) as? Int)
                ?: run {
                    // First dispatch only: stores the height from before any inset was added;
                    // later dispatches read it back, so a 56 height with a 24 inset stays 80
                    // rather than growing to 104.
                    setTag(
                        ViewIds.contentHeightTag,
                        contentHeight
                    )
                    contentHeight
                }) +
                    insets.getBottomInset()

        setPaddings(
            top =
            initialState.padding.top + insets.getBottomInset()
        )

        return@setOnApplyWindowInsetsListener insets
    }

    // Requesting insets only while attached matters because a detached view has no window to
    // dispatch them from.
    addOnAttachStateChangeListener(AttachStateListener())

    if (ViewCompat.isAttachedToWindow(this)) {
        ViewCompat.requestApplyInsets(this)

    }

}

internal fun View.disableLightStatusBar() {
    // Clearing the single bit with and-inv leaves every other system UI flag as it was.
    systemUiVisibility = systemUiVisibility and
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
}

internal fun View.enableLightStatusBar() {
    systemUiVisibility =
        systemUiVisibility or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

internal fun ImageView.setTintColor(color: Int) {
    setColorFilter(color)
}

/**
 * Takes the top edge of the combined system bar and display cutout insets, whichever of the two is
 * larger on that side.
 */
internal fun WindowInsetsCompat.getBottomInset(): Int {
    return getInsets(
        WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.displayCutout()
    ).top
}

/**
 * A value of -1 means leave that margin unchanged, so -1 itself can never be set. The cast throws
 * if the parent's layout params are not margin params.
 */
internal fun View.setMargins(
    left: Int = -1,
    top: Int = -1,
    right: Int = -1,
    bottom: Int = -1
) {

    (layoutParams as ViewGroup.MarginLayoutParams)
        .apply {

            if (left != -1) {
                leftMargin = left
            }

            if (top != -1) {
                topMargin = top
            }

            if (right != -1) {
                rightMargin = right
            }

            if (bottom != -1) {
                bottomMargin = bottom
            }

            // Reassigning the params is what makes the view request a new layout with the changed
            // margins.
            layoutParams = this

        }

}

/**
 * Each default reads the current padding, so callers pass only the sides they change.
 */
internal fun View.setPaddings(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) {
    setPadding(
        left,
        top,
        right,
        bottom
    )
}

/** Keeps the view's content clear of the system bars on the sides asked for. */
internal fun View.applySystemBarPadding(top: Boolean = false, bottom: Boolean = false) {
    val initial = InitialViewState(this)
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // With a starting bottom padding of 8 and a 48 navigation bar, bottom becomes 56 and stays
        // 56 on later dispatches.
        v.setPaddings(
            top = initial.padding.top + if (top) bars.top else 0,
            bottom = initial.padding.bottom + if (bottom) bars.bottom else 0
        )
        // The insets are returned unconsumed, so child views still receive them.
        insets
    }
}

/** The app's look for a screen's content view; topInsetEnabled keeps it clear of the bars. */
internal fun View.styleWith(topInsetEnabled: Boolean = false) = ViewStyler.styleView(this, topInsetEnabled)
