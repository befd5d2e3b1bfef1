/*
 * Creates and disposes RenderSession objects for a ViewGroup, choosing a renderer by Android API
 * level while holding a per-instance lock. On Q and later it uses a RenderNodeRenderer keyed by
 * the view's unique drawing id. Below Q it tries a ViewOverlayRenderer and, after any failure,
 * falls back to a LegacyRenderer drawn into an OverlayView that is kept as a child of the group.
 * The static legacyAvailable flag is shared by every instance, so one failure sends every later
 * session in the process straight to the legacy path.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public final class ViewRenderHost implements RenderTarget {
    public static final Companion Companion = new Companion(null);

    /**
     * Cleared once creating a view overlay renderer has failed.
     */
    public static boolean legacyAvailable = true;

    public Overlay overlay;
    public final ViewGroup viewGroup;
    public final Object lock;
    public final ComponentCallbacks2 callbacks;


    public ViewRenderHost(final ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        this.lock = new Object();
        callbacks = null;
    }


    @Override
    public void dispose(final RenderSession session) {
        synchronized (lock) {
            session.close();
        }
    }

    @Override
    public RenderSession createRenderer() {
        synchronized (lock) {
            final var drawingId = resolveDrawingId(viewGroup);
            Renderer renderer;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                renderer = new RenderNodeRenderer(drawingId, null, null, 6, null);
            } else if (legacyAvailable) {
                try {
                    renderer = new ViewOverlayRenderer(viewGroup, drawingId, null, null, 12, null);
                } catch (final Throwable t) {
                    // Catching Throwable covers errors raised while constructing the renderer as
                    // well as exceptions.
                    legacyAvailable = false;
                    renderer = new LegacyRenderer(getOverlay(viewGroup), drawingId, null, null, 12, null);
                }
            } else {
                renderer = new LegacyRenderer(getOverlay(viewGroup), drawingId, null, null, 12, null);
            }

            return new RenderSession(renderer, null);
        }
    }

    public final long resolveDrawingId(View view) {
        // getUniqueDrawingId is only reached on Q and later; older versions get -1.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? DrawingIds.getDrawingId(view) : -1L;
    }

    // Lazily adds the overlay view to the group on first use.
    public final Overlay getOverlay(final ViewGroup viewGroup) {
        Overlay overlay = this.overlay;
        if (overlay == null) {
            final Context viewContext = viewGroup.getContext();
            OverlayView overlayView = new OverlayView(viewContext);
            // The field keeps this view, so later calls return it without adding another child;
            // getOverlay takes no lock itself, though createRenderer calls it while holding lock.
            viewGroup.addView(overlayView);
            this.overlay = overlayView;
            overlay = overlayView;
        }
        return overlay;
    }

    public static final class DrawingIds {
        public static final DrawingIds INSTANCE = new DrawingIds();

        public static final long getDrawingId(View view) {
            return view.getUniqueDrawingId();
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(final eO constructorMarker) {
            this();
        }
    }
    
}
