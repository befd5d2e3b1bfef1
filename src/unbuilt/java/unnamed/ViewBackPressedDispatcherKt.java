package unnamed;

import android.view.View;

/**
 * Stores a back-pressed owner as a tag on a view, and finds the nearest tagged owner from a view
 * upward.
 */
public abstract class ViewBackPressedDispatcherKt {

    public static final BackDispatcherOwner findBackPressedDispatcherOwner(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Builds a sequence from the view through ParentViewGetter and maps each view to its tag
        // with TagOwnerGetter, dropping nulls. It returns the first owner found, or null when no
        // view in the chain is tagged.
        return (BackDispatcherOwner) Sequences.firstOrNull(Sequences.mapNotNull(ViewSequences.generateSequence(view, ParentViewGetter.INSTANCE), TagOwnerGetter.INSTANCE));
    }

    public static final void setBackPressedDispatcherOwner(View view, BackDispatcherOwner onBackPressedDispatcherOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(onBackPressedDispatcherOwner, "onBackPressedDispatcherOwner");
        view.setTag(ViewIds2.backPressedOwnerTag, onBackPressedDispatcherOwner);
    }
}
