/*
 * Base for screens that pair a fragment with a FragmentState delegate and a FragmentController
 * host. Each lifecycle callback is forwarded to the delegate, after the superclass call on the way
 * up and before it on the way down. A per-instance UUID is kept in the saved-state bundle and keys
 * a process-wide RetainedFieldStore, so fields annotated with Retained survive recreation.
 * onSaveInstanceState stores those fields, and onCreate puts them back before anything else runs.
 * The notify methods pass navigation and progress requests to the host and do nothing while no
 * host is set.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.UUID;

public abstract class BaseFragment<T extends FragmentState> extends AppFragment {
    public static final AppLogger.ModuleName logger = new AppLogger.ModuleName("ExampleAppKit");
    /**
     * Must be set through setViewModel or a retained field before onCreate, which calls it without
     * a null check.
     */
    public FragmentState delegate;
    /**
     * Key into RetainedFieldStore. It is a fresh random value on first creation and the saved
     * value after recreation.
     */
    public String fragmentUuid;
    /**
     * Host for navigation and progress calls. It may stay null, and then those calls are dropped.
     */
    public FragmentController listener;

    @Override
    public void onCreate(Bundle bundle) {
        // The UUID must be known before retained fields can be looked up. Both steps come before
        // super.onCreate and the delegate's onCreate, so the retained values are already set when
        // those run.
        restoreUuid(bundle);
        restoreRetainedFields();
        super.onCreate(bundle);
        this.delegate.onCreate();
    }

    @Override
    public void onDestroy() {
        this.delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        this.delegate.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.delegate.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.delegate.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Written before retainFields, so the same UUID keys both the bundle and the store entry.
        // restoreUuid throws if the key is missing on recreation.
        bundle.putString("KEY_FRAGMENT_UUID", this.fragmentUuid);
        retainFields();
        super.onSaveInstanceState(bundle);
    }

    /** Leaves this screen (the help screen's back arrow). */
    public void popBackStack() {
        // Same effect as notifyDestroyView and notifyResume: the host pops its back stack.
        notifyDestroyView();
    }

    public void notifyDestroyView() {
        FragmentController host = this.listener;
        if (host != null) {
            host.popBackStack();
        }
    }

    public String getTagName() {
        return FragmentTags.tagFor(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.delegate.onViewCreated();
    }

    /** The delegate as the screen's own state type (its view model). */
    @SuppressWarnings("unchecked")
    public T getViewModel() {
        // The cast is unchecked under erasure, so a delegate of another type fails only where the
        // caller uses it as T.
        return (T) this.delegate;
    }

    public void setViewModel(T viewModel) {
        this.delegate = viewModel;
    }

    public FragmentState getDelegate() {
        return this.delegate;
    }

    public void notifyVisibility(boolean z) {
        FragmentController host = this.listener;
        if (host != null) {
            // Passes the flag through unchanged to the host's progress indicator.
            host.setProgressHidden(z);
        }
    }

    /** Goes back to the screen before this one (the back arrow, a back press, a confirmed choice). */
    public void notifyResume() {
        FragmentController host = this.listener;
        if (host != null) {
            host.popBackStack();
        }
    }

    public final void restoreUuid(Bundle bundle) {
        if (bundle != null) {
            this.fragmentUuid = bundle.getString("KEY_FRAGMENT_UUID", null);
            // A non-null bundle without the key means the saved state was written without running
            // this class's onSaveInstanceState.
            if (this.fragmentUuid == null) {
                throw new RuntimeException("Could not get UUID out of the SavedInstanceState Bundle. Did you override onSaveInstanceState without calling super?");
            }
        } else {
            // On first creation (no saved state) a new random UUID is made, so no store entry
            // exists yet and restoreRetainedFields finds nothing.
            this.fragmentUuid = UUID.randomUUID().toString();
        }
    }

    // Puts back the values that retainFields() stored under this fragment's UUID.
    public final void restoreRetainedFields() {
        RetainedFields retained = RetainedFieldStore.getInstance().get(this.fragmentUuid);
        if (retained != null) {
            for (final String str : (Set<String>) retained.keys()) {
                try {
                    // getDeclaredField sees fields of any visibility declared in this class, as
                    // retainFields() does. A stored name with no matching field is logged and skipped.
                    Field field = getClass().getDeclaredField(str);
                    field.setAccessible(true);
                    // Values come back by name. A field that was null when saved has no entry and
                    // keeps the value it was constructed with.
                    field.set(this, retained.get(str));
                } catch (IllegalAccessException | NoSuchFieldException e) {
                    AppLogger.errorModuleLazy(logger, e, new AppLogger.LazyMessage() {
                        @Override
                        public String build() {
                            return "retainFields(): Could not restore retained field " + str;
                        }
                    });
                }
            }
        }
    }

    // Stores the values of all annotated fields under this fragment's UUID.
    public final void retainFields() {
        RetainedFields retained = new RetainedFields();
        // getDeclaredFields covers only fields declared in the concrete subclass, not inherited
        // ones, so annotated fields of intermediate classes are not retained.
        for (final Field field : getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(Retained.class)) {
                String name = field.getName();
                Object obj = null;
                try {
                    field.setAccessible(true);
                    obj = field.get(this);
                } catch (IllegalAccessException e) {
                    AppLogger.errorModuleLazy(logger, e, new AppLogger.LazyMessage() {
                        @Override
                        public String build() {
                            return "retainFields(): Could not retain field " + field.getName();
                        }
                    });
                }
                // Null values, and fields that could not be read, are left out of the store entry.
                if (obj != null) {
                    retained.put(name, obj);
                }
            }
        }
        RetainedFieldStore.getInstance().put(this.fragmentUuid, retained);
    }

    public void runOnUiThreadSafely(Runnable runnable) {
        Activity activity = getActivity();
        // When the fragment is not added or has no activity, the runnable is dropped and a warning
        // is logged rather than queued for later.
        if (isAdded() && activity != null) {
            activity.runOnUiThread(runnable);
        } else {
            AppLogger.warnModuleLazy(logger, new AppLogger.LazyMessage() {
                @Override
                public String build() {
                    return "runOnUiThread(): Not added or activity is null. -> Skipped runnable.";
                }
            });
        }
    }

    public void setListener(FragmentController host) {
        this.listener = host;
    }

    public void notifyAttached(AppFragment child) {
        FragmentController host = this.listener;
        if (host != null) {
            host.addFragmentToBackStack(this, child);
        }
    }

    public void notifyChildChanged(AppFragment child, boolean z) {
        FragmentController host = this.listener;
        if (host != null) {
            host.showFragment(this, child, z);
        }
    }

    public void notifyDetached(AppFragment child) {
        FragmentController host = this.listener;
        if (host != null) {
            host.replaceFragment(this, child);
        }
    }

    public void notifyMessage(String str) {
        FragmentController host = this.listener;
        if (host != null) {
            host.showProgressText(str);
        }
    }
}
