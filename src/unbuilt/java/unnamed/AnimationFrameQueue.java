package unnamed;

import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

public class AnimationFrameQueue {
    /**
     * There is one queue per thread. Its Choreographer also belongs to that thread, which must
     * have a Looper.
     */
    public static final ThreadLocal<AnimationFrameQueue> instances = new ThreadLocal<>();
    public long lastFrameTime = 0L;
    public final TimeMap startTimes = new TimeMap();
    public final ArrayList<TimedCallback> callbacks = new ArrayList<TimedCallback>();
    public final FrameRunner runner = new FrameRunner();
    public FrameScheduler scheduler;
    public boolean needsCleanup = false;

    /**
     * Returns the AnimationFrameQueue bound to the current thread, creating it on first use.
     */
    public static AnimationFrameQueue getInstance() {
        if (instances.get() == null) {
            instances.set(new AnimationFrameQueue());
        }
        return instances.get();
    }

    /**
     * Adds a callback to the queue. It keeps receiving frames until it is removed by
     * calling {@link #removeCallback(TimedCallback)}.
     * 
     * @param callback Callback to be called during animation frames.
     * @param delay Milliseconds to wait before the callback first runs.
     */
    public void postCallback(TimedCallback callback, long delay) {
        // A frame is requested only when the list is empty. After that, FrameRunner keeps
        // requesting frames while entries remain, including nulled ones.
        if (callbacks.size() == 0) {
            getScheduler().scheduleFrame();
        }
        // Posting the same callback twice keeps a single entry.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        // A delay of zero or less leaves any start time from an earlier post in place. For
        // example, a delay of 100 at uptime 5000 stores 5100.
        if (delay > 0) {
            long time = SystemClock.uptimeMillis() + delay;
            startTimes.put(callback, time);
        }
    }

    /**
     * Removes all null entries from the callbacks array list.
     * Should only be run outside of iterating through the callbacks queue to avoid inadvertently changing positions
     * of items.
     */
    public final void removeNullCallbacks() {
        if (needsCleanup) {
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                if (callbacks.get(i) == null) {
                    callbacks.remove(i);
                }
            }
            needsCleanup = false;
        }
    }

    public void doFrame(long frameTime) {
        long currentTime = SystemClock.uptimeMillis();
        // The indexed loop re-reads size on each pass. Callbacks posted during the frame therefore
        // run in the same pass, and removal nulls slots instead of shifting them.
        for (int i = 0; i < callbacks.size(); i++) {
            TimedCallback callback = callbacks.get(i);
            if (callback != null && isDue(callback, currentTime)) {
                // The boolean result is ignored; a callback stays queued until removeCallback.
                callback.doFrame(frameTime);
            }
        }
        removeNullCallbacks();
    }

    /**
     * Creates the Choreographer-backed scheduler lazily on first use.
     */
    public FrameScheduler getScheduler() {
        if (scheduler == null) {
            scheduler = new ChoreographerScheduler(runner);
        }
        return scheduler;
    }

    /**
     * Check whether the delay has passed and the callback should be run.
     */
    public final boolean isDue(TimedCallback callback, long currentTime) {
        Long startTime = (Long) startTimes.get(callback);
        if (startTime == null) {
            return true;
        }
        // The comparison is strict: a start time of 5100 is not due at 5100, only on a later
        // frame.
        if (startTime < currentTime) {
            startTimes.remove(callback);
            return true;
        }
        return false;
    }

    /**
     * Remove the specified callback from the frame queue. The callback will no longer be called during
     * subsequent animation frames.
     * 
     * Note: The callback entry is set to null; it will be removed from the callbacks array in the next
     * animation frame to avoid inadvertently changing the array location of objects.
     * 
     * @param callback Frame callback to be removed from the queue.
     */
    public void removeCallback(TimedCallback callback) {
        // Dropping the start time stops a stale delay from applying if the callback is posted
        // again.
        startTimes.remove(callback);

        int index = callbacks.indexOf(callback);
        if (index >= 0) {
            callbacks.set(index, null);
            needsCleanup = true;
        }
    }

    /**
     * Receives animation frames while it is registered in the queue.
     */
    public interface TimedCallback {
        /**
         * @param frameTime uptime in milliseconds of the current animation frame
         */
        boolean doFrame(long frameTime);
    }

    /**
     * Abstraction to manage scheduling a frame.
     */
    public abstract static class FrameScheduler {
        public final FrameRunner frameRunner;

        public FrameScheduler(FrameRunner frameRunner) {
            this.frameRunner = frameRunner;
        }

        public abstract void scheduleFrame();
    }

    /**
     * Implementation of FrameScheduler that posts frame callbacks to the Choreographer.
     */
    public static class ChoreographerScheduler extends FrameScheduler {
        public final Choreographer choreographer;
        public final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                frameRunner.runCallbacks();
            }
        };

        public ChoreographerScheduler(FrameRunner frameRunner) {
            super(frameRunner);
            choreographer = Choreographer.getInstance();
        }

        @Override
        public void scheduleFrame() {
            // A Choreographer frame callback fires only once, so FrameRunner reposts it.
            this.choreographer.postFrameCallback(frameCallback);
        }
    }

    public class FrameRunner {
        public void runCallbacks() {
            // Callbacks receive uptimeMillis taken by the runner, not the Choreographer's
            // nanosecond frame time.
            lastFrameTime = SystemClock.uptimeMillis();
            doFrame(lastFrameTime);
            if (callbacks.size() > 0) {
                getScheduler().scheduleFrame();
            }
        }
    }

}
