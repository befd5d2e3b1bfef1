/*
 * Builds and measures BoringLayout instances through Vm on API 33 and above and through Xm below
 * it, after checking the widths.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public final class BoringLayoutCompat {
    public static final BoringLayoutCompat INSTANCE = new BoringLayoutCompat();

    /**
     * The line-spacing multiplier is fixed at 1 and the extra spacing at 0. fallbackLineSpacing is
     * passed only on the API 33+ path, and the older path ignores it.
     */
    public final BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, BoringLayout.Metrics metrics, Layout.Alignment align, boolean includePad, boolean fallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        // The width check runs first, so a call with width -1 and ellipsizedWidth -1 reports
        // "negative width". Zero passes both checks.
        if(width < 0) {
            throw new IllegalArgumentException("negative width");
        }

        if(ellipsizedWidth >= 0) {
            return Build.VERSION.SDK_INT >= 33 ? Vm.a(text, paint, width, align, 1f, 0f, metrics, includePad, fallbackLineSpacing, ellipsize, ellipsizedWidth) : Xm.a(text, paint, width, align, 1f, 0f, metrics, includePad, ellipsize, ellipsizedWidth);
        }

        throw new IllegalArgumentException("negative ellipsized width");
    }

    public final BoringLayout.Metrics getMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        return Build.VERSION.SDK_INT >= 33 ? Vm.b(text, paint, textDir) : Xm.b(text, paint, textDir);
    }

    /**
     * Below API 33 this always returns false, whatever the layout.
     */
    public final boolean usesPlatformLayout(BoringLayout layout) {
        if(Build.VERSION.SDK_INT >= 33) {
            return Vm.c(layout);
        }
        return false;
    }
}
