package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class TransitionManagerCompat {

    /**
     * Callers never run this shared instance directly; it is cloned before use.
     */
    public static Transition2 defaultTransition = (Transition2) new AutoTransition();
    /**
     * The per-thread map is held weakly, so it may be collected and recreated empty.
     */
    public static ThreadLocal<WeakReference<ArrayMap2<ViewGroup, ArrayList<Transition2>>>> runningTransitions = new ThreadLocal();
    /**
     * A root stays here from the begin call until its first pre-draw or its detach. This allows at
     * most one pending transition per root.
     */
    public static ArrayList<ViewGroup> pendingRoots = new ArrayList();

    /**
     * Captures the current values of the views under {@code sceneRoot} and runs the transition
     * on the next draw. Does nothing if a transition is already pending for the root or the
     * root has not been laid out yet.
     *
     * @param sceneRoot The root of the View hierarchy to run the transition on.
     * @param transition The transition to use for this change. If null, a
     * {@link AutoTransition} is used.
     */
    public static void beginDelayedTransition(final ViewGroup sceneRoot, Transition2 transition) {
        if (!pendingRoots.contains(sceneRoot) && sceneRoot.isLaidOut()) {
            pendingRoots.add(sceneRoot);
            if (transition == null) {
                transition = defaultTransition;
            }
            // Cloning lets the same transition object be passed for several roots or calls.
            transition = (Transition2) transition.clone();
            // Running transitions are paused and start values captured now, before the caller
            // changes the views.
            startTransitions(sceneRoot, transition);
            TransitionUtils.beginSceneTransition(sceneRoot, null);
            addListeners(sceneRoot, transition);
        }
    }

    /**
     * Like {@link #beginDelayedTransition(ViewGroup, Transition2)} except using the specified
     * Transition, which must be seekable, and the returned TransitionSeekController may be used
     * to control the Transition animation between the start and end scenes.
     *
     * @param sceneRoot The root of the View hierarchy to run the Transition on.
     * @param transition The transition to use for this change. This Transition must return
     *                   {@code true} for {@link Transition2#isSeekable()}.
     * @return A TransitionSeekController that may be used to control the Transition animation
     * or {@code null} if a transition is already pending for the root, the root has not been
     * laid out or the API level is below 34.
     * @throws IllegalArgumentException if the Transition is not seekable.
     */
    public static TransitionSeekController beginSeekableTransition(ViewGroup sceneRoot, Transition2 transition) {
        // Below API 34, or while a transition is already pending, null is returned without
        // checking seekability.
        if (!pendingRoots.contains(sceneRoot) && sceneRoot.isLaidOut() && Build.VERSION.SDK_INT >= 34) {
            if (transition.isSeekable()) {
                pendingRoots.add(sceneRoot);
                Transition2 transition2 = (Transition2) transition.clone();
                // The transition is wrapped in a set, and the seek controller is taken from that
                // set.
                TransitionSet2 transitionSet = new TransitionSet2();
                transitionSet.addTransition(transition2);
                startTransitions(sceneRoot, (Transition2) transitionSet);
                TransitionUtils.beginSceneTransition(sceneRoot, null);
                addListeners(sceneRoot, (Transition2) transitionSet);
                // Forces a draw so the pre-draw listener fires and the transition starts.
                sceneRoot.invalidate();
                return transitionSet.getSeekController();
            } else {
                throw new IllegalArgumentException("The Transition must support seeking.");
            }
        }
        return null;
    }

    public static ArrayMap2<ViewGroup, ArrayList<Transition2>> getRunningTransitions() {
        ArrayMap2<ViewGroup, ArrayList<Transition2>> transitions;
        WeakReference<ArrayMap2<ViewGroup, ArrayList<Transition2>>> runningTransitions = TransitionManagerCompat.runningTransitions.get();
        if (runningTransitions == null || (transitions = runningTransitions.get()) == null) {
            transitions = new ArrayMap2();
            runningTransitions = new WeakReference(transitions);
            TransitionManagerCompat.runningTransitions.set(runningTransitions);
        }
        return transitions;
    }

    public static void addListeners(final ViewGroup sceneRoot, Transition2 transition) {
        if (transition != null && sceneRoot != null) {
            TransitionAttachListener listener = new TransitionAttachListener(transition, sceneRoot);
            sceneRoot.addOnAttachStateChangeListener(listener);
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }

    public static void startTransitions(ViewGroup sceneRoot, Transition2 transition) {
        ArrayList<Transition2> runningTransitions = (ArrayList) getRunningTransitions().get(sceneRoot);
        if (runningTransitions != null && runningTransitions.size() > 0) {
            Iterator iterator = runningTransitions.iterator();
            while (iterator.hasNext()) {
                ((Transition2) iterator.next()).pause(sceneRoot);
            }
        }
        if (transition != null) {
            transition.setupTransition(sceneRoot, true);
        }
        TransitionUtils.endSceneTransition(sceneRoot);
    }

    public static class TransitionAttachListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
        public ViewGroup sceneRoot;
        public Transition2 transition;

        public TransitionAttachListener(Transition2 transition, ViewGroup sceneRoot) {
            this.transition = transition;
            this.sceneRoot = sceneRoot;
        }

        public final void removeListeners() {
            this.sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            this.sceneRoot.removeOnAttachStateChangeListener(this);
        }

        @Override
        public boolean onPreDraw() {
            // Listeners are removed first so this body runs at most once per begin call.
            removeListeners();
            // If the root is no longer pending, for example after detaching, nothing is started.
            if (!pendingRoots.remove(this.sceneRoot)) {
                return true;
            }
            final ArrayMap2<ViewGroup, ArrayList<Transition2>> runningTransitions = getRunningTransitions();
            ArrayList<Transition2> currentTransitions = (ArrayList) runningTransitions.get(this.sceneRoot);
            ArrayList<Transition2> previousRunningTransitions = null;
            if (currentTransitions == null) {
                currentTransitions = new ArrayList();
                runningTransitions.put(this.sceneRoot, currentTransitions);
            } else if (currentTransitions.size() > 0) {
                // The snapshot is taken before adding the new transition, so only earlier ones are
                // resumed.
                previousRunningTransitions = new ArrayList(currentTransitions);
            }
            currentTransitions.add(this.transition);
            this.transition.addListener(new TransitionListener() {
                @Override
                public void onTransitionEnd(Transition2 transition) {
                    ((ArrayList) runningTransitions.get(sceneRoot)).remove(transition);
                    transition.removeListener(this);
                }
            });
            // End values are captured after layout, before the frame is drawn.
            this.transition.setupTransition(this.sceneRoot, false);
            if (previousRunningTransitions != null) {
                Iterator it = previousRunningTransitions.iterator();
                while (it.hasNext()) {
                    ((Transition2) it.next()).resume(this.sceneRoot);
                }
            }
            this.transition.begin(this.sceneRoot);
            return true;
        }

        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            removeListeners();
            // On detach, the pending entry is cleared, paused transitions are resumed and this
            // transition is ended.
            pendingRoots.remove(this.sceneRoot);
            ArrayList<Transition2> runningTransitions = (ArrayList) getRunningTransitions().get(this.sceneRoot);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                Iterator it = runningTransitions.iterator();
                while (it.hasNext()) {
                    ((Transition2) it.next()).resume(this.sceneRoot);
                }
            }
            this.transition.end(true);
        }
    }
}
