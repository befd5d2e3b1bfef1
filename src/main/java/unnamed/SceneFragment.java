/*
 * Hosts a scene view inside a fragment and feeds its events to an engine session. Callers create
 * it with newInstance, which stores the session and engine before any view exists. onCreateView
 * then inflates the layout, and bindScene hands the session the scene, its sizes, scroll pans, and
 * single-finger down and release events. onDestroyView detaches touch input and destroys the scene
 * view and the engine.
 */
package unnamed;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.vw.remote.R;

import technology.cariad.cat.mangocracker.Engine;
import technology.cariad.cat.mangocracker.SceneView;

public class SceneFragment extends AppFragment {
    /**
     * Receives the scene reference, sizes, pans and touches; only setup assigns it, and bindScene
     * dereferences it.
     */
    public EngineSession sceneCallbacks;
    public Engine engine;
    public SceneView sceneView;

    /**
     * One listener instance per fragment: bindScene attaches it to the root view and onDestroyView
     * detaches it.
     */
    public final SceneTouchListener touchListener = new SceneTouchListener();
    public GestureDetector gestureDetector;


    /**
     * Calling setup here puts both references in place before the system asks for the view.
     */
    public static SceneFragment newInstance(EngineSession callbacks, Engine engine) {
        final SceneFragment oFragment = new SceneFragment();
        oFragment.setup(callbacks, engine);
        return oFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_scene, container, false);
        setHasOptionsMenu(true);
        // Requires setup to have run first, since bindScene calls into sceneCallbacks at once.
        bindScene(inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // Touch input is cut off first, so no event reaches the session while the scene and engine
        // are torn down.
        if (getView() != null) getView().setOnTouchListener(null);
        // Both destroy calls run without null checks, so the view must have been bound in
        // onCreateView.
        sceneView.destroy();
        engine.destroy();
        super.onDestroyView();
    }

    public void setup(EngineSession callbacks, Engine engine) {
        sceneCallbacks = callbacks;
        this.engine = engine;
    }

    public final void bindScene(View view) {
        // bind scene upon its creation to the callbacks
        sceneView = view.findViewById(R.id.scene_view);
        sceneCallbacks.attachScene(sceneView.createNativeWeakReference());

        // report every resize of the scene view to the callbacks
        sceneView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Sizes are derived from the new bounds; a layout from left 0 to right 1080 and
                // top 0 to bottom 1920 reports resize(1080, 1920).
                sceneCallbacks.resize(right - left, bottom - top);
            }
        });

        // the gesture detector reports scrolling as pan distances
        gestureDetector = new GestureDetector(sceneView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes the detector keep tracking the gesture, without
                // which onScroll would not be delivered.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are measured since the previous scroll callback, not since the
                // down event, and are passed on unchanged.
                sceneCallbacks.pan(distanceX, distanceY);
                return true;
            }
        });

        // add touch listener to the inflated root view
        view.setOnTouchListener(touchListener);
    }

    public class SceneTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean result = false;
            // Events with two or more pointers return false and never reach the gesture detector,
            // so pinches produce no pans.
            if (event.getPointerCount() == 1) { // single touch
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    sceneCallbacks.onPointerDown();
                }

                if (event.getAction() == MotionEvent.ACTION_UP) { // mouse button or single finger released
                    sceneCallbacks.onTouchReleased();
                    // Reporting the click keeps click listeners and accessibility click handling
                    // working for this touch-handling view.
                    v.performClick();
                }
                // The detector's answer becomes the result, so downs and scrolls are consumed
                // because both callbacks above return true.
                result = gestureDetector.onTouchEvent(event);
            }

            return result;
        }
    }
}
