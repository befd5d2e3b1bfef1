/*
 * Renders a Filament 3D background whose content depends on which screen view model is active.
 * BackgroundScene3D reads flows from a scenario-selection or drive-correction view model, derives
 * a screen type and passes plain values to BackgroundScene3DContent. It skips that call for the
 * parking view models. The content function holds the engine, view, camera and color grading, and
 * pushes visibility flags and trajectory data into a SceneNodesManager on each recomposition.
 * Camera and vehicle pose are applied from the per-frame callback, and only when their inputs
 * differ from the last applied values; engine resources are released together on dispose.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.google.android.filament.ColorGrading
import com.google.android.filament.Engine
import com.google.android.filament.Skybox
import com.google.android.filament.ToneMapper
import com.google.android.filament.View
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import unnamed.Interruptions.Interruption

@Composable
fun BackgroundScene3D(
    modifier: Modifier,
    rpaScreenViewModel: RpaScreenViewModel<*>,
    sceneConfig: ServiceHandle
) {
    // The safe casts give null for other view model types, so the matching flow arguments below
    // are null as well.
    val scenarioSelectionViewModel = rpaScreenViewModel as? ScenarioSelectionViewModel
    val operatingMode = collectNullableAsState(scenarioSelectionViewModel?.operatingModeFlow, null)
    val scenarioOption = collectNullableAsState(scenarioSelectionViewModel?.scenarioOptionFlow, Maneuver.INIT)
    val scenarioParams = collectNullableAsState(scenarioSelectionViewModel?.sceneTrajectory, null)

    val correctionViewModel = rpaScreenViewModel as? DriveCorrectionViewModel
    val correctionState = collectNullableAsState(correctionViewModel?.currentRequestModeFlow, null)

    // flowOf(null) stands in for a missing source so that combine still emits.
    val selectedRouteFlow = scenarioSelectionViewModel?.selectedTrajectoryFlow ?: flowOf(null)
    val correctionRouteFlow = correctionViewModel?.selectedRouteFlow ?: flowOf(null)
    val combinedRouteFlow = remember(selectedRouteFlow, correctionRouteFlow) {
        // The scenario route wins when both are non-null, and the correction route is used only
        // when the scenario route is null.
        selectedRouteFlow.combine(correctionRouteFlow) { scenarioRoute, correctionRoute ->
            scenarioRoute ?: correctionRoute
        }
    }
    val selectedRoute = collectNullableAsState(combinedRouteFlow, null).value


    // The branches are checked in order. A ScenarioSelectionViewModel in mode DRIVE gives DRIVE,
    // any DriveCorrectionViewModel gives DRIVE_CORRECTION, and everything else gives OTHER.
    val screenType: BackgroundSceneScreenType by remember(operatingMode.value, rpaScreenViewModel) {
        mutableStateOf(
            when {
                scenarioSelectionViewModel != null && operatingMode.value == ScreenMode.SCENARIO_SELECTION -> BackgroundSceneScreenType.SCENARIO_SELECTION
                scenarioSelectionViewModel != null && operatingMode.value == ScreenMode.DRIVE -> BackgroundSceneScreenType.DRIVE
                correctionViewModel != null -> BackgroundSceneScreenType.DRIVE_CORRECTION
                else -> BackgroundSceneScreenType.OTHER
            }
        )
    }

    if (rpaScreenViewModel !is ParkingViewModel && rpaScreenViewModel !is ParkingFailedViewModel) {
        BackgroundScene3DContent(
            modifier = modifier,
            backgroundSceneScreenType = screenType,
            interruption = selectedRoute,
            parkingState = correctionState.value,
            scenarioOption = scenarioOption.value,
            trajectory = scenarioParams.value,
            sceneConfig = sceneConfig
        )
    }
}

@Composable
fun BackgroundScene3DContent(
    modifier: Modifier,
    backgroundSceneScreenType: BackgroundSceneScreenType,
    interruption: Interruption?,
    parkingState: ParkingState?,
    scenarioOption: Maneuver,
    trajectory: SceneTrajectory?,
    sceneConfig: ServiceHandle
) {
    // These config fields are set again on every recomposition because apply runs each time.
    val engine = rememberEngine().apply {
        config.resourceAllocatorCacheSizeMB = 128
        config.disableHandleUseAfterFreeCheck = true
    }
    val viewSetup = rememberViewSetup(engine)
    val resourceLoader = rememberResourceLoader(engine)

    val camera = rememberCamera(engine)

    val colorGrading = remember(engine) {
        ColorGrading.Builder()
            .quality(ColorGrading.QualityLevel.MEDIUM)
            .toneMapper(ToneMapper.Linear()).build(engine)
    }
    val view = rememberView(engine).apply {
        setColorGrading(colorGrading)
    }

    // These hold the values last pushed by updateSceneCamera. They start as null or false so that
    // the first frame always applies a pose.
    var cameraPosition by remember { mutableStateOf<Vector3?>(null) }
    var cameraDistance by remember { mutableStateOf<Float?>(null) }
    var sceneCameraSet by remember { mutableStateOf<Boolean>(false) }
    var focusPosition by remember {
        mutableStateOf(CarModelConstants.getNodeWorldPosition())
    }
    var orbitDegree by remember { mutableFloatStateOf(0f) }
    var sceneCameraInitialized by remember { mutableStateOf(false) }
    val nodesManager = remember(resourceLoader, sceneConfig) {
        SceneNodesManager(
            resourceLoader,
            sceneConfig
        )
    }
    // This only ever sets the flag to true, so it stays set after the screen type later returns to
    // OTHER.
    if (backgroundSceneScreenType != BackgroundSceneScreenType.OTHER) {
        sceneCameraInitialized = true
    }

    // For example, DRIVE with ObstacleDetected hides the path and shows the selected route, while
    // DRIVE_CORRECTION with no remote interruption shows the selected object for parkingState.
    nodesManager.run {
        setOverlayEnabled(backgroundSceneScreenType == BackgroundSceneScreenType.DRIVE || backgroundSceneScreenType == BackgroundSceneScreenType.DRIVE_CORRECTION)
        setPathVisible(backgroundSceneScreenType == BackgroundSceneScreenType.DRIVE && !interruption.isRemoteState()
        )
        setScenarioOption(
            backgroundSceneScreenType == BackgroundSceneScreenType.SCENARIO_SELECTION,
            scenarioOption
        )
        setSelectedRoute(
            listOf(
                BackgroundSceneScreenType.DRIVE,
                BackgroundSceneScreenType.DRIVE_CORRECTION
            ).contains(backgroundSceneScreenType) && interruption.isRemoteState(),
            interruption
        )
        setSelectedObject(
            backgroundSceneScreenType == BackgroundSceneScreenType.DRIVE_CORRECTION && !interruption.isRemoteState(),
            parkingState
        )
    }
    trajectory?.run {

        // Only x and y follow the rear axis; z stays at the car model's node height.
        focusPosition = Vector3(rearAxisVehiclePosition.x, rearAxisVehiclePosition.y, CarModelConstants.getNodeWorldPosition().z)

        orbitDegree = vehicleAngle
        vertices?.let { nodesManager.setVertices(it) }
    }
    // The node list is read once per nodesManager, so later changes to its contents must happen
    // inside the same objects.
    val nodes = remember(nodesManager) { nodesManager.getAllNodes() }

    // Called every frame; only pushes camera and vehicle pose when one of the inputs changed.
    fun updateSceneCamera() {
        // cameraDistance holds the last orbitDegree, so a rotation change alone triggers an
        // update.
        if (cameraPosition != focusPosition || cameraDistance != orbitDegree || sceneCameraSet != sceneCameraInitialized) {
            cameraPosition = focusPosition
            cameraDistance = orbitDegree
            sceneCameraSet = sceneCameraInitialized
            nodesManager.setVehiclePose(sceneCameraInitialized, focusPosition, Vector3(0f, 0f, orbitDegree))
        
            // The eye sits above the vehicle at vehicleFocusOffsetZ and looks down at node height,
            // with +y as up.
            camera.lookAt(
                Vector3(focusPosition.x, focusPosition.y, sceneConfig.vehicleFocusOffsetZ),
                Vector3(focusPosition.x, focusPosition.y, CarModelConstants.getNodeWorldPosition().z),
                Vector3(0f, 1f, 0f)
            )
            camera.setPosition(Vector3(0f, 0f, orbitDegree))
        }
    }

    Box(modifier = modifier) {
        SceneView(
            modifier = Modifier.fillMaxSize(), engine = engine, view = view,
            viewSetup = viewSetup, camera = camera, nodes = nodes
        ) {
            updateSceneCamera()
        }
    }

    DisposableEffect(engine) {
        onDispose {
            logInfo { "3D engine is being destroyed." }
            nodesManager.destroy()
            // safeDestroyView returns a Result, so a failure is logged instead of stopping the
            // rest of the cleanup.
            val result = engine.safeDestroyView(view)
            if (result.isFailure)
                result.exceptionOrNull().logInfo { "Failed to destroy view: $result" }
            engine.destroyColorGrading(colorGrading)
            // flushAndWait runs after the destroy calls so the engine finishes pending work before
            // the composition is gone.
            engine.flushAndWait()
        }
    }

}

@Composable
fun SceneView(
    modifier: Modifier,
    engine: Engine,
    view: View,
    viewSetup: ViewSetup,
    camera: Camera,
    nodes: List<Any>,
    onFrame: () -> Unit
) {
    // consumeTouch { true } claims all touches, so the background does not react to gestures.
    Scene(
        modifier = modifier.consumeTouch { true },
        engine = engine,
        viewSetup = viewSetup,
        view = view,
        isOpaque = true,
        camera = camera,
        nodes = nodes,
        onFrame = {
            onFrame()
        },
        onViewUpdate = {
            scene.skybox =
                Skybox.Builder()
                    .build(engine)
        },
    )
}

/**
 * Only ObstacleDetected and KeyOutOfRange count as remote; null and any other interruption give
 * false.
 */
private fun Interruption?.isRemoteState(): Boolean {
    return this is Interruption.ObstacleDetected || this is Interruption.KeyOutOfRange
}
