/*
 * Builds a screen from a shared toolbar layout plus a content view supplied by the subclass, and
 * keeps the toolbar's back button, action button and title in step with observable states that
 * subclasses override. onCreateView inflates the layout, and setupToolbar stores the toolbar,
 * creates the ActionModeHelper over the contextual bar and subscribes callbacks that re-run the
 * matching update method on each change. onResume applies the current button and title states and
 * registers with MainActivity, and onPause unregisters, so the listener is only held while
 * resumed. Titles go both to the toolbar title view and to any running action mode.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.ActionBarContextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.lifecycleScope
import com.vw.remote.MainActivity
import kotlinx.coroutines.launch

abstract class BaseViewModelFragment<T : FragmentState> : BaseFragment<T>(),
    MainActivityListener {
    /**
     * Null until setupToolbar runs; the update methods and getTitleView do nothing while it is
     * null.
     */
    var toolbar: Toolbar? = null

    open fun navigateBack() {
        notifyResume()
    }

    abstract fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View

    /**
     * Created in setupToolbar; actionMode holds the mode from startActionMode or setActionMode,
     * receives title changes in setTitle and is cleared by finishActionMode.
     */
    var actionModeHelper: ActionModeHelper? = null
    var actionMode: ActionMode? = null

    /**
     * The layout must contain toolbarLayout, whose lookup throws if it is missing, and
     * contentContainer. Its root must be a ViewGroup for the cast below. Making the root clickable
     * lets it take taps on empty areas instead of passing them to views beneath it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.fragmentWithToolbar, container, false)
        view.isClickable = true
        val toolBarLayout = view.findViewById<View>(ViewIds.toolbarLayout)!!
        setupToolbar(toolBarLayout)
        inflateContent(inflater, savedInstanceState, view as ViewGroup)
        return view
    }

    // Adds the content view created by the subclass to the content container.
    fun inflateContent(
        inflater: LayoutInflater,
        savedInstanceState: Bundle?,
        parent: ViewGroup,
    ) {
        // The container is passed in so the subclass view can resolve layout params against this
        // FrameLayout. The view must not already have a parent, since addView would then throw.
        val desired = parent.findViewById<FrameLayout>(ViewIds.contentContainer)
        desired.addView(createContentView(inflater, desired, savedInstanceState))
    }

    // Used to stub toolbar's back button visibility logic for derived classes.
    open fun backButtonState(): ObservableBoolean {
        return ObservableBoolean(true)
    }

    // Used to stub toolbar's title visibility logic for derived classes.
    open fun titleVisibleState(): ObservableBoolean {
        return ObservableBoolean(true)
    }

    // Used to stub toolbar's action button enabled state for derived classes.
    open fun actionButtonState(): ObservableBoolean? {
        return null
    }

    // Used to stub toolbar's action button visibility logic for derived classes.
    open fun actionButtonVisibleState(): ObservableBoolean {
        return ObservableBoolean(true)
    }

    // Observable toolbar title; the title is updated whenever it changes.
    open fun titleObservable(): ObservableString? {
        return null
    }

    /**
     * Drawable resource id, loaded again on every updateBackButton call.
     */
    open fun backIcon(): Int {
        return DrawableResources2.defaultBackIcon
    }

    // Used to setup derived classes' toolbar action icon.
    open fun actionIcon(): Int {
        return DrawableResources2.defaultActionIcon
    }

    fun getTitleView(): TextView? {
        return toolbar?.findViewById(ViewIds.toolbarTitle)
    }

    /**
     * Used only when titleObservable returns null, both for the toolbar title and for the action
     * mode title.
     */
    open fun defaultTitle(): String? {
        return null
    }

    /**
     * Called once the toolbar and actionModeHelper are set, before any state callback is added or
     * a title is applied.
     */
    open fun onToolbarCreated(toolbar: Toolbar) {}

    /**
     * Writes to both views, so an open contextual bar shows the same title as the toolbar.
     */
    fun setTitle(toolBarTitle: String) {
        val view = getTitleView()
        view?.text = toolBarTitle
        val helper = actionMode
        helper?.setTitle(toolBarTitle)
    }

    fun setupToolbar(toolBarLayout: View) {
        val toolBar = toolBarLayout.findViewById<Toolbar>(ViewIds.toolbar)
        toolBar.applySystemBarPadding(top = true)
        toolbar = toolBar
        val toolBarContextView = toolBarLayout.findViewById<ActionBarContextView>(ViewIds.actionBarContextView)!!
        toolBarContextView.applyWindowInsets()
        actionModeHelper = ActionModeHelper(toolBarLayout.getContext(), toolBarContextView)
        onToolbarCreated(toolBar)
        val buttonState = actionButtonState()
        buttonState?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                sender as ObservableBoolean
                updateActionButton()
            }
        })
        actionButtonVisibleState().addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                sender as ObservableBoolean
                updateActionButton()
            }
        })
        backButtonState().addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                sender as ObservableBoolean
                updateBackButton()
            }
        })
        titleVisibleState().addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                sender as ObservableBoolean
                updateTitleVisibility()
            }
        })
        val titleObservable = titleObservable()
        val defaultTitle = defaultTitle()
        // The observable wins. Its value is applied at once and again on every change. Otherwise
        // the default title is applied once, and if both are null the title view is left as
        // inflated.
        if (titleObservable != null) {
            setTitle(titleObservable.value())
            titleObservable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    val observableTitle = sender as ObservableString
                    setTitle(observableTitle.value())
                }
            })
        } else if (defaultTitle != null) {
            setTitle(defaultTitle)
        }
        // Returning true consumes the long press.
        getTitleView()?.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                this@BaseViewModelFragment.onToolbarLongClick()
                return true
            }
        })
    }

    open fun onToolbarLongClick() {
    }

    /**
     * Returns null if setupToolbar has not run or the helper starts no mode, and actionMode is
     * overwritten even then. The title uses the same fallback as setupToolbar: with no observable
     * and a defaultTitle of "Edit", the mode shows "Edit".
     */
    fun startActionMode(callback: ActionMode.Callback): ActionMode? {
        val helper = actionModeHelper
        val helper1 = helper?.start(callback)
        actionMode = helper1
        helper1?.let { mode ->
            val titleObservable = titleObservable()
            val title = titleObservable?.value() ?: defaultTitle()
            mode.setTitle(title)
        }
        return helper1
    }

    /**
     * Each call reloads the icon, resets the click listener and sets visibility. INVISIBLE keeps
     * the button's space in the toolbar. A click hides the soft keyboard before navigateBack runs.
     */
    fun updateBackButton() {
        toolbar?.let { toolbar ->
            val imageView = toolbar.findViewById<ImageView>(ViewIds.backButton)
            imageView?.apply {
                setImageDrawable(ResourceDrawables.load(imageView.context, backIcon()))
                setOnClickListener { view ->
                    this@BaseViewModelFragment.view?.hideSoftInput()
                    navigateBack()
                }
                visibility = if (backButtonState().get()) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * The drawable is null when the fragment has no context. The click listener is only attached
     * while the button is enabled.
     */
    fun updateActionButton() {
        toolbar?.let { toolbar ->
            val imageView = toolbar.findViewById<ImageView>(ViewIds.actionButton)
            imageView?.apply {
                setImageDrawable(this@BaseViewModelFragment.context?.let { ResourceDrawables.load(it, actionIcon()) })
                val isEnabled = actionButtonState()?.get() ?: true
                setEnabled(isEnabled)
                if (isEnabled) {
                    setOnClickListener { view ->
                        showActionMenu()
                    }
                }
                visibility = if (actionButtonVisibleState().get()) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    open fun showActionMenu() {
        context?.apply {
            // Runs in the view lifecycle scope, so the launched work is cancelled when the
            // fragment's view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                TermsFlow.instance.resolveActionHelper(this@apply)
            }
        }
    }

    /**
     * The actionMode property already generates a JVM setter setActionMode(ActionMode), so this
     * function needs another JVM name to avoid a signature clash.
     */
    @JvmName("assignActionMode")
    fun setActionMode(mode: ActionMode) {
        actionMode = mode
    }

    /**
     * Clears the reference before closing the helper.
     */
    fun finishActionMode() {
        actionMode = null
        actionModeHelper?.close()
    }

    override fun onPause() {
        super.onPause()
        (activity as? MainActivity)?.removeListener(this)
    }

    /**
     * Always reports the press as handled. While an action mode is active, a press only closes it,
     * and the next press calls notifyResume, the same step the default navigateBack takes.
     */
    override fun onBackPressed(): Boolean {
        if (actionModeHelper?.isActive() == true) {
            finishActionMode()
        } else {
            notifyResume()
        }
        return true
    }

    fun updateTitleVisibility() {
        getTitleView()?.let {
            it.visibility = if (titleVisibleState().get()) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * setupToolbar only subscribes to the button and visibility states without applying them, so
     * the first display of those widgets comes from these calls.
     */
    override fun onResume() {
        super.onResume()
        updateBackButton()
        updateActionButton()
        updateTitleVisibility()
        (activity as? MainActivity)?.addListener(this)
    }
}
