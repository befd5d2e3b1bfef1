/*
 * Base for a view drawn inside a FrameLayout container and captured as a bitmap. Subclasses supply
 * the view, loading, capture, layout and lifecycle steps. createBitmap passes a captured snapshot
 * with the container's size and layout direction to the BitmapHelper, and updateView lays the
 * created view out through the helper only after markReady has set ready.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;

public abstract class SnapshotView {
	public FrameLayout container;
	public boolean ready = false;
	public Size viewSize;

	public final BitmapHelper bitmapHelper;

	public abstract View createView();

	public abstract void load(LoadRequest request, SnapshotCallback callback);

	public abstract Bitmap captureSnapshot();

	public abstract Layout2 createLayout();

	public abstract void prepare();

	public abstract void release();

	public SnapshotView(FrameLayout container, BitmapHelper bitmapHelper) {
		this.container = container;
		this.bitmapHelper = bitmapHelper;
	}



	public Bitmap createBitmap() {
		Bitmap snapshot = captureSnapshot();
		// When the subclass captures nothing, null is returned without calling the helper.
		if (snapshot == null) {
			return null;
		}

		return bitmapHelper.createBitmap(
				snapshot,
				new Size(container.getWidth(), container.getHeight()),
				container.getLayoutDirection()
		);
	}

	public void markReady() {
		ready = true;
		updateView();
	}

	public void updateView() {
		// createView runs on every call, but nothing is laid out before markReady or when it
		// returns null.
		View view = createView();
		if (view != null && ready) {
			bitmapHelper.layout(new Size(container.getWidth(), container.getHeight()),
					container.getLayoutDirection(), view);
		}
	}


	public interface SnapshotCallback {
		void onComplete();
	}
}
