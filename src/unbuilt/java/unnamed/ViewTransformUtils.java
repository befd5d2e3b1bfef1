package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Maps a rectangle in a view's own coordinates into those of an ancestor ViewGroup.
 * computeMatrixToParent builds the view-to-ancestor matrix, and mapRectToGroup applies it using a
 * Matrix and a RectF cached per thread, then rounds back to ints.
 */
public abstract class ViewTransformUtils {
    public static final ThreadLocal matrixCache = new ThreadLocal<>();
    public static final ThreadLocal rectCache = new ThreadLocal<>();

    public static void computeMatrixToParent(ViewParent parent, View view, Matrix matrix) {
        ViewParent p = view.getParent();
        // Recurses upward first, so outer ancestors' offsets enter the matrix before inner ones,
        // and each intermediate parent's scroll is then undone. The walk stops at parent, compared
        // by identity, or at a parent that is not a View.
        if ((p instanceof View) && p != parent) {
            View parentView = (View) p;
            computeMatrixToParent(parent, parentView, matrix);
            matrix.preTranslate((float) (-parentView.getScrollX()), (float) (-parentView.getScrollY()));
        }
        Matrix m = view.getMatrix();
        // Pre-multiplying means a point is transformed by the view's own matrix first, then by its
        // left/top offset, then by each ancestor's scroll and offset.
        matrix.preTranslate((float) view.getLeft(), (float) view.getTop());
        if (!m.isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }

    public static void computeBounds(ViewGroup parent, View view, Rect drawRect) {
        drawRect.set(0, 0, view.getWidth(), view.getHeight());
        mapRectToGroup(parent, view, drawRect);
    }

    public static void mapRectToGroup(ViewGroup parent, View view, Rect drawRect) {
        Matrix mtx = (Matrix) matrixCache.get();
        // After the first call on a thread nothing is allocated, and reset clears the previous
        // call's transform.
        if (mtx == null) {
            mtx = new Matrix();
            matrixCache.set(mtx);
        } else {
            mtx.reset();
        }
        computeMatrixToParent(parent, view, mtx);
        RectF rectF = (RectF) rectCache.get();
        if (rectF == null) {
            rectF = new RectF();
            rectCache.set(rectF);
        }
        rectF.set(drawRect);
        mtx.mapRect(rectF);
        // Adding 0.5 before the cast rounds non-negative edges to the nearest int, so 10.5 becomes
        // 11, but the cast truncates toward zero, so −1.7 becomes −1.
        drawRect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }
}
