package unnamed;

import android.view.View;

/**
 * Function1 singleton that reads a view's back-pressed owner tag.
 */
public final class TagOwnerGetter extends FunctionBase implements Function1 {
    public static final TagOwnerGetter INSTANCE = new TagOwnerGetter();

    public TagOwnerGetter() {
        super(1);
    }

    public final BackDispatcherOwner getBackPressedOwnerTag(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        // Reads the tag under ViewIds2.backPressedOwnerTag, the key that
        // setBackPressedDispatcherOwner writes. A missing tag, or one of another type, gives null,
        // so mapNotNull passes over that view.
        Object tag = view.getTag(ViewIds2.backPressedOwnerTag);
        if (tag instanceof BackDispatcherOwner) {
            return (BackDispatcherOwner) tag;
        }
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return getBackPressedOwnerTag((View) obj);
    }
}
