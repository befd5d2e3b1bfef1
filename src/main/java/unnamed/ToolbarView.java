/*
 * Contract for a toolbar with a navigation icon and one right-hand action item. The item's enabled
 * state, text and visibility can be set, and action and back clicks go to a single listener.
 */
package unnamed;

public interface ToolbarView {

    interface OnToolbarClickListener {
        void onActionClick();

        void onBackClick();
    }

    void setActionItemRightEnable(boolean z);

    void setActionItemRightText(String str);

    void setActionItemRightVisibility(boolean z);

    void setNavigationIconVisibility(boolean z);

    void setOnToolbarClickListener(OnToolbarClickListener onToolbarClickListener);
}
