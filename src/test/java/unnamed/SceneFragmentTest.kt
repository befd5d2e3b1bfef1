/*
 * Runs a SceneFragment in a Robolectric activity and inspects the Mangocracker native objects
 * behind it: scene content and vehicle placement, view size, touch forwarding, frame timing and
 * teardown. Every test first calls show, which attaches the fragment and then drains both the main
 * looper and the engine thread, so the native objects reflect the fragment's setup before any
 * assertion.
 */
package unnamed

import android.graphics.SurfaceTexture
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.mangocracker.Mangocracker
import stubs.mangocracker.RpaSceneStandIn
import technology.cariad.cat.mangocracker.Configuration
import technology.cariad.cat.mangocracker.Engine

/**
 * The scene fragment as SceneHostFragment.getOrCreateSceneFragment creates it: a new engine on the
 * configuration's assets, the native core's scene view model for it (from the core's stand-in
 * here, as its content view model hands it out) and the fragment, in a host activity.
 */
@RunWith(RobolectricTestRunner::class)
class SceneFragmentTest {
    /**
     * The last four numbers are the lengths the placement test reads: 0.9 and 2.7 m ahead of the
     * rear axle, 1.0 m behind it and 1.8 m wide. The expected node centre is therefore (0.9 + 2.7
     * − 1.0) / 2 = 1.3 m ahead, and its length is 0.9 + 2.7 + 1.0 = 4.6 m.
     */
    private val configuration = SceneConfiguration("environment.scene", "vehicle.scene", "scenes/", 0.9f, 1.0f, 2.7f, 1.8f)
    private val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    /**
     * The engine reads assets from the configuration's base path, which the first test expects to
     * find on the native engine as scenes/.
     */
    private val engine = Engine(controller.get(), Configuration().apply { basePath = configuration.assetsBasePath })
    /**
     * Kept as a field because core finds the matching scene by identity with this exact object,
     * not by equality.
     */
    private val generated = configuration.toGenerated()
    private val fragment = SceneFragment.newInstance(EngineSession(RpaSceneStandIn.sceneViewModelWith(generated, engine.createNativeWeakReference())), engine)
    /**
     * A getter, so it looks the live scene up again on every access; single throws if no live
     * scene, or more than one, holds this configuration.
     */
    private val core get() = Mangocracker.live<RpaSceneStandIn>().single { it.configuration === generated }

    private fun show() {
        // commitNow attaches the fragment synchronously, so its view exists once this returns.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Runs what the fragment's setup posted to the main looper before the engine thread is
        // synced.
        ShadowLooper.idleMainLooper()
        // Posts an empty task to the engine thread and waits for it, so every engine task queued
        // before it has run.
        engine.executeOnEngineThreadAndBlockUntilCompletion {}
    }

    @Test
    fun theSceneShowsTheEnvironmentAndTheVehiclePlacedFromTheConfiguration() {
        show()
        // Mangocracker.get maps the engine's proxy to the native object recorded for it.
        val nativeEngine = Mangocracker.get<Mangocracker.NativeEngine>(engine.proxy)
        assertEquals("scenes/", nativeEngine.basePath)
        val scene = nativeEngine.scenes.single()
        assertEquals(listOf("environment.scene"), scene.files)
        // Rear axle at the origin: 1.0 m behind it, 2.7 + 0.9 m ahead, 1.8 m wide.
        assertEquals(listOf(Mangocracker.Node("vehicle", "vehicle.scene", listOf(0f, 1.3f, 0f), listOf(1.8f, 4.6f, 0f))), scene.nodes)
        val view = Mangocracker.get<Mangocracker.NativeView>(fragment.sceneView.proxy)
        assertSame(scene, view.scene)
        assertEquals(listOf(view), scene.views)
        // The scene view's size reaches the core on layout.
        assertTrue(fragment.sceneView.width > 0)
        // Compared only after the width is known to be positive, so two unset sizes of zero cannot
        // match.
        assertEquals(fragment.sceneView.width to fragment.sceneView.height, core.width to core.height)
    }

    @Test
    fun aDragPansTheCameraAndTheReleaseReachesTheCore() {
        show()
        val root = fragment.requireView()
        val start = SystemClock.uptimeMillis()
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; all three
        // events share the gesture's down time.
        root.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        assertTrue(core.pointerDown)
        // Moving from (100, 100) to (60, 130) gives 100 − 60 = 40 in x and 100 − 130 = −30 in y,
        // the pan expected below.
        root.dispatchTouchEvent(MotionEvent.obtain(start, start + 20, MotionEvent.ACTION_MOVE, 60f, 130f, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(start, start + 40, MotionEvent.ACTION_UP, 60f, 130f, 0))
        // Scroll distances are the previous position less the new one.
        assertEquals(listOf(40f, -30f), core.view!!.cameraPan)
        // A single ACTION_UP counts as exactly one released touch.
        assertEquals(1, core.touchesReleased)
    }

    @Test
    fun theSceneIsAdvancedByNoMoreTimeThanHasPassedSinceItWasShown() {
        // Taken before show, so elapsed spans the whole time in which the scene could have
        // advanced; a later start would make the bound too tight.
        val shown = TimeUnit.MILLISECONDS.toNanos(SystemClock.uptimeMillis())
        show()
        // Moves Robolectric's clock on by 100 ms and runs what fell due, giving the scene time to
        // render frames.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val scene = Mangocracker.get<Mangocracker.NativeEngine>(engine.proxy).scenes.single()
        // Read on the engine thread, between two frames.
        var frames = 0L
        var time = 0L
        var elapsed = 0L
        engine.executeOnEngineThreadAndBlockUntilCompletion {
            frames = scene.frames
            time = scene.time
            // Read inside the same engine-thread block, so this time is taken no earlier than the
            // scene time it bounds.
            elapsed = TimeUnit.MILLISECONDS.toNanos(SystemClock.uptimeMillis()) - shown
        }
        assertTrue(frames > 0)
        // When the scene has run ahead of real time, the message reports both values.
        assertTrue("$time ns of scene time in $elapsed ns", time <= elapsed)
    }

    @Test
    fun theSceneFollowsTheFragmentsLifetime() {
        show()
        val view = Mangocracker.get<Mangocracker.NativeView>(fragment.sceneView.proxy)
        // The host hands the view its surface, and takes it back.
        val surfaceTexture = SurfaceTexture(false)
        // The listener is called directly with a size of 640 × 480, which the native view must
        // then report.
        fragment.sceneView.surfaceTextureListener!!.onSurfaceTextureAvailable(surfaceTexture, 640, 480)
        // Each engine-thread sync waits for the work the step before it queued, so the next
        // assertions see its effect.
        engine.executeOnEngineThreadAndBlockUntilCompletion {}
        assertEquals(listOf(640, 480), listOf(view.width, view.height))
        assertTrue(view.surface != null)
        controller.get().window.decorView.dispatchWindowFocusChanged(true)
        engine.executeOnEngineThreadAndBlockUntilCompletion {}
        assertTrue(view.visible)
        controller.pause()
        controller.get().window.decorView.dispatchWindowFocusChanged(false)
        engine.executeOnEngineThreadAndBlockUntilCompletion {}
        assertFalse(view.visible)
        fragment.sceneView.surfaceTextureListener!!.onSurfaceTextureDestroyed(surfaceTexture)
        engine.executeOnEngineThreadAndBlockUntilCompletion {}
        assertTrue(view.surface == null)
        controller.resume()

        val nativeEngine = Mangocracker.get<Mangocracker.NativeEngine>(engine.proxy)
        val natives = listOf(nativeEngine, nativeEngine.scenes.single(), view)
        // Removal completes synchronously under commitNow, so the release checks can run at once.
        controller.get().supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // The view, its scene and the engine are released, and the engine's thread has ended.
        natives.forEach { native -> assertFalse(Mangocracker.liveObjects().any { it === native }) }
        // engineThread is private and read by reflection; the join waits at most 30 s for the
        // thread to end before isAlive is checked.
        val engineThread = Engine::class.java.getDeclaredField("engineThread").apply { isAccessible = true }.get(engine) as Thread
        engineThread.join(30_000)
        assertFalse(engineThread.isAlive)
    }
}
