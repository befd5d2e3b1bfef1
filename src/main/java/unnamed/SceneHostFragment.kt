/*
 * Hosts two child-fragment areas: a scene fragment that owns an Engine in one container, and a
 * screen fragment for the current SceneStepType in another. Both go through FragmentShowManager
 * instances built over childFragmentManager in onCreateView, which also shows the scene fragment.
 * onViewCreated registers an observer so that each screen change calls showCurrentScreen. That
 * method reuses a fragment already found under the step's tag, or else builds one from
 * ScreenFragmentFactory or a default and wires its models. Factory.create must set the lateinit
 * fields before the view is created, and onDestroyView undoes the observer and engine-session
 * wiring.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vw.remote.R
import technology.cariad.cat.mangocracker.Configuration
import technology.cariad.cat.mangocracker.Engine
import technology.cariad.cat.remoteparkassist.Logging
import technology.cariad.cat.remoteparkassist.screen.scenarioselection.ScenarioSelectionFragment

class SceneHostFragment: MviFragment<EngineStartState>() {

    /**
     * These four lateinit fields are assigned only in Factory.create, so a fragment built any
     * other way throws UninitializedPropertyAccessException when they are read.
     */
    internal lateinit var sceneConfiguration: SceneConfiguration
    internal lateinit var sceneControls: SceneControls
    internal lateinit var screenFragmentFactory: ScreenFragmentFactory
    internal var sceneCallbacks: SceneCallbacks? = null

    /**
     * Both routers stay null until onCreateView, so any ?. call on them before that does nothing
     * and yields null.
     */
    internal var engineFragmentRouter: FragmentShowManager? = null
    internal var screenFragmentRouter: FragmentShowManager? = null
    internal lateinit var contentViewModel: ViewModelHub

    /**
     * The observer is kept in a field so that the same instance passed to addObserver can be
     * handed to removeObserver in onDestroyView.
     */
    private val screenChangeObserver = object : ScreenChangeObserver {
        override fun screenDidChange() {
            showCurrentScreen()
        }
    }

    /**
     * The tag comes from the engine router, so the show call targets the engine container under
     * the same tag that getOrCreateSceneFragment searches.
     */
    internal fun showEngineFragment() {
        val tag = engineFragmentRouter?.getFragmentTag(SceneFragment::class.java)
        val sceneFragment = getOrCreateSceneFragment()
        engineFragmentRouter?.showFragment(
            sceneFragment,
            FragmentShowManager.TransactionConfig().apply {
                fragmentTag = tag
            }
        )
    }

    /**
     * In each branch, a fragment already attached under the step's tag is returned as is, because
     * the apply block binds only to the factory-or-default expression. Only a newly built fragment
     * gets its models assigned, and an existing one keeps whatever it was wired with before.
     */
    internal fun showCurrentScreen() {
        val screenHolder = ScreenHolder()
        val scenarioRootViewModel = contentViewModel.screenControlViewModel
        // This stays null when screenFragmentRouter is null, and that null sends the flow to the
        // warning at the end.
        var fragmentTag: String? = null
        when(scenarioRootViewModel.currentScreen()) {
            SceneStepType.ENGINE_START -> {
                fragmentTag = screenFragmentRouter?.getFragmentTag(EngineStartFragment2::class.java)
                screenHolder.screenFragment = screenFragmentRouter?.findFragmentByTag(fragmentTag)
                    ?: (screenFragmentFactory.engineStart
                    ?: EngineStartFragment2.newInstance()).apply {
                        presenter = scenarioRootViewModel.engineStart
                    }
            }
            SceneStepType.SCENARIO_SELECTION -> {
                fragmentTag = screenFragmentRouter?.getFragmentTag(ScenarioSelectionFragment::class.java)
                screenHolder.screenFragment = screenFragmentRouter?.findFragmentByTag(fragmentTag)
                    ?: (screenFragmentFactory.scenarioSelection
                    ?: ScenarioSelectionFragment.create()).apply {
                        scenarioData = scenarioRootViewModel.scenarioSelection
                    }
            }
            SceneStepType.DRIVE -> {
                fragmentTag = screenFragmentRouter?.getFragmentTag(DriveControlFragment2::class.java)
                screenHolder.screenFragment = screenFragmentRouter?.findFragmentByTag(fragmentTag)
                    ?: scenarioRootViewModel.drive.let { model ->
                        (this@SceneHostFragment.screenFragmentFactory.drive
                        ?: DriveControlFragment2.create()).apply {
                            setDriveControlViewModel(model.driveControlViewModel)
                            fragmentModel = model.fragmentModel
                        }
                    }
            }
            // The factory receives the scene fragment, so this branch may build a new Engine when
            // no scene fragment is attached yet.
            SceneStepType.CUSTOM_DRIVE -> {
                fragmentTag = screenFragmentRouter?.getFragmentTag(DriveFragment::class.java)
                screenHolder.screenFragment = screenFragmentRouter?.findFragmentByTag(fragmentTag)
                    ?: scenarioRootViewModel.customDrive.let { model ->
                        val sceneFragment = getOrCreateSceneFragment()
                        (this@SceneHostFragment.screenFragmentFactory.getCustomDrive(
                            sceneFragment
                        ) ?: DriveFragment.newInstance()).apply {
                            customDriveController = model
                            driveController = model.driveController
                            statusController = model.statusController
                            scenarioSelectionController = model.scenarioSelectionController
                        }
                    }
            }
            SceneStepType.FINISHED -> {
                fragmentTag = screenFragmentRouter?.getFragmentTag(ParkingFinishedFragment::class.java)
                screenHolder.screenFragment = screenFragmentRouter?.findFragmentByTag(fragmentTag)
                    ?: scenarioRootViewModel.finished.let { model ->
                        (this@SceneHostFragment.screenFragmentFactory.finished
                        ?: ParkingFinishedFragment.newInstance()).apply {
                            settings = model
                            statusViewModel = model.status
                            stateTracker = model.info
                            pulloutController = model.drawer
                            // sceneCallbacks can be null here, because Factory.create accepts a
                            // null value for it.
                            viewModel = this@SceneHostFragment.sceneCallbacks
                        }
                    }
            }
            SceneStepType.DRIVE_SCENARIO_SELECTION_COMBINATION -> {
                fragmentTag = screenFragmentRouter?.getFragmentTag(DriveControlFragment::class.java)
                screenHolder.screenFragment = screenFragmentRouter?.findFragmentByTag(fragmentTag)
                    ?: run {
                        // Both models are read up front, because this one fragment combines
                        // scenario selection with drive control.
                        val scenarioSelection = scenarioRootViewModel.scenarioSelection
                        val drive = scenarioRootViewModel.drive
                        (screenFragmentFactory.driveScenarioSelection
                        ?: DriveControlFragment.create()).apply {
                            scenarioData = scenarioSelection
                            viewModel = drive.driveControlViewModel
                            statusViewModel = drive.fragmentModel
                        }
                    }
            }
            SceneStepType.LOCK -> {
                fragmentTag = screenFragmentRouter?.getFragmentTag(UnlockOverlayFragment::class.java)
                screenHolder.screenFragment = screenFragmentRouter?.findFragmentByTag(fragmentTag)
                    ?: (screenFragmentFactory.lockscreen
                    ?: UnlockOverlayFragment.create()).apply {
                        viewModel = scenarioRootViewModel.lockscreen
                        coordinator = this@SceneHostFragment.sceneCallbacks
                    }
            }
            SceneStepType.RECONNECT -> {
                fragmentTag = screenFragmentRouter?.getFragmentTag(ReconnectFragment::class.java)
                screenHolder.screenFragment = screenFragmentRouter?.findFragmentByTag(fragmentTag)
                    ?: (screenFragmentFactory.reconnect
                    ?: ReconnectFragment.newInstance()).apply {
                        presenter = scenarioRootViewModel.reconnect
                    }
            }
            // ABORTED and EMPTY share EmptyFragment under a single tag, so switching between these
            // two steps reuses the attached fragment rather than building another.
            SceneStepType.ABORTED,
            SceneStepType.EMPTY -> {
                fragmentTag = screenFragmentRouter?.getFragmentTag(EmptyFragment::class.java)
                screenHolder.screenFragment = screenFragmentRouter?.findFragmentByTag(fragmentTag)
                    ?: (screenFragmentFactory.aborted
                    ?: EmptyFragment()).apply {
                        setSceneCallbacks(this@SceneHostFragment.sceneCallbacks)
                        setAbortedState(scenarioRootViewModel.aborted)
                    }
            }
        }
        // If invokeIfNonNull produces null, the elvis branch only logs a warning and no
        // transaction is made.
        screenHolder.screenFragment.invokeIfNonNull(fragmentTag) { fragment, fragmentTag ->
            screenFragmentRouter?.showFragment(
                fragment,
                FragmentShowManager.TransactionConfig().apply {
                    this.fragmentTag = fragmentTag
                }
            )
        } ?: Logging.w("tried to show screen fragment: ${screenHolder.screenFragment} with tag: ${fragmentTag}")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container.
        val view = inflater.inflate(R.layout.root_content_fragment, container, false)
        // Both routers share childFragmentManager but use different container ids, so showing a
        // screen fragment does not replace the scene fragment.
        engineFragmentRouter = FragmentShowManager(
            this,
            childFragmentManager,
            IdResources.engineContainerId
        )
        screenFragmentRouter = FragmentShowManager(
            this,
            childFragmentManager,
            IdResources.screenContainerId
        )
        // The scene fragment is shown here, before onViewCreated registers the observer that
        // triggers the first screen fragment.
        showEngineFragment()
        return view
    }

    override fun onDestroyView() {
        // Once the observer is removed, screen changes after the view is gone no longer call
        // showCurrentScreen against destroyed containers.
        contentViewModel.screenControlViewModel.removeObserver(screenChangeObserver)
        // This clears the engine session that getOrCreateSceneFragment stored when it created a
        // scene fragment.
        sceneControls.setEngineSession(null)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentViewModel.screenControlViewModel.addObserver(this.screenChangeObserver, true)
    }

    // Reuses the scene fragment already attached, otherwise starts a new engine for it
    internal fun getOrCreateSceneFragment(): SceneFragment {
        // If the engine router is null, both the tag and the lookup are null, so a new engine is
        // always built in that case.
        val tag = engineFragmentRouter?.getFragmentTag(SceneFragment::class.java)
        val existingFragment =
            engineFragmentRouter?.findFragmentByTag(tag) as? SceneFragment
        return existingFragment ?: run {
            // The engine loads its assets from the configured assetsBasePath.
            val configuration = Configuration().apply {
                basePath = sceneConfiguration.assetsBasePath
            }
            // requireContext throws IllegalStateException if the fragment is not attached, so this
            // path must run during or after attachment, as in onCreateView.
            val engine = Engine(requireContext(), configuration)
            // The scene view model gets only a native weak reference to the engine, while the
            // fragment receives the engine itself. The same view model is also registered as the
            // session on sceneControls.
            SceneFragment.newInstance(
                contentViewModel.createSceneViewModel(
                    sceneConfiguration.toGenerated(),
                    engine.createNativeWeakReference()
                ).also { sceneControls.setEngineSession(it) },
                engine
            )
        }
    }

    /**
     * Sets the initial MVI state first and then the dependencies, all before the fragment is
     * added, so the lateinit fields are ready when onCreateView runs.
     */
    companion object Factory {
        fun create(
            sceneConfiguration: SceneConfiguration,
            sceneControls: SceneControls,
            contentViewModel: ViewModelHub,
            screenFragmentFactory: ScreenFragmentFactory,
            sceneCallbacks: SceneCallbacks?
        ) = SceneHostFragment().apply {
            setInitialState(EngineStartState())
            this.contentViewModel = contentViewModel
            this.sceneConfiguration = sceneConfiguration
            this.sceneControls = sceneControls
            this.screenFragmentFactory = screenFragmentFactory
            this.sceneCallbacks = sceneCallbacks
        }
    }
}
