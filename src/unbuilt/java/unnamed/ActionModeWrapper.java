/*
 * Adapts an action mode onto an ActionBarContextView. Title, subtitle, the title-optional flag and
 * the custom view are forwarded to that view, while menu preparation, item clicks and destruction
 * are forwarded to the callback. The constructor creates a MenuBuilder and registers this wrapper
 * as its callback, so selections and mode changes come back through onMenuItemSelected and
 * onMenuModeChange. finish guards the destroy callback with a flag.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class ActionModeWrapper extends ActionModeBase implements MenuBuilder.Callback {
    public Context context;
    public ActionBarContextView actionBarView;
    public WeakReference<View> customViewRef;
    public boolean finished;
    public ActionModeBase.ActionModeCallback callback;
    public MenuBuilder menu;
    public boolean titleOptional;

    @Override
    public CharSequence getTitle() {
        return this.actionBarView.getTitle();
    }

    @Override
    public void setTitle(CharSequence title) {
        this.actionBarView.setTitle(title);
    }

    @Override
    public void setSubtitle(int resId) {
        // Resource-id overloads resolve the string through the stored context and then delegate to
        // the CharSequence setters.
        this.setSubtitle(this.context.getString(resId));
    }

    @Override
    public void setTitle(int resId) {
        this.setTitle(this.context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        this.actionBarView.setSubtitle(subtitle);
    }

    @Override
    public CharSequence getSubtitle() {
        return this.actionBarView.getSubtitle();
    }

    @Override
    public boolean isTitleOptional() {
        return this.actionBarView.j();
    }

    @Override
    public void setTitleOptional(boolean titleOptional) {
        super.setTitleOptional(titleOptional);
        this.actionBarView.setTitleOptional(titleOptional);
    }

    @Override
    public View getCustomView() {
        // Only a weak reference is kept, so this can return null once the view has been collected,
        // even after it was set.
        Reference reference = this.customViewRef;
        return reference != null ? (View)reference.get() : null;
    }

    @Override
    public void setCustomView(View view) {
        this.actionBarView.setCustomView(view);
        // Passing null clears the reference rather than wrapping null.
        this.customViewRef = view != null ? new WeakReference(view) : null;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // A new inflater is made on each call, using the bar view's context rather than the stored
        // context.
        return new MenuInflaterImpl(this.actionBarView.getContext());
    }

    @Override
    public void invalidate() {
        // Asks the callback to re-prepare the existing menu instance. The menu itself is not
        // rebuilt.
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public void finish() {
        // A second call does nothing, because this class never resets the flag once it is set.
        if (!this.finished) {
            this.finished = true;
            this.callback.onDestroyActionMode(this);
        }
    }

    @Override
    public Menu getMenu() {
        return (Menu)this.menu;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        return this.callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Re-prepares the menu before calling l on the bar view.
        this.invalidate();
        this.actionBarView.l();
    }

    public ActionModeWrapper(Context context, ActionBarContextView actionBarView, ActionModeBase.ActionModeCallback callback, boolean titleOptional) {
        this.context = context;
        this.actionBarView = actionBarView;
        this.callback = callback;
        this.menu = (new MenuBuilder(actionBarView.getContext())).T(1);
        // Registering this wrapper routes item selections back into onMenuItemSelected, which
        // forwards them to the callback.
        this.menu.setCallback((MenuBuilder.Callback)this);
        this.titleOptional = titleOptional;
    }
}
