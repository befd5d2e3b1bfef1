/*
 * Tests two custom controls outside any activity: each view is measured and laid out at a fixed
 * size by hand, then driven with synthetic touch events or pressed state. The paused Robolectric
 * main looper is advanced by hand so timed fill and drain animations run. Checks the unlock
 * slider's accepted start region and the engine start button's fill bar and pressed listener.
 */
package com.vw.remote.pilotedparking.views

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FillProgressView

@RunWith(RobolectricTestRunner::class)
class ParkingControlsTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * EXACTLY specs force the given size, so thumb and child positions are fixed before any touch.
     */
    private fun layout(view: View, width: Int, height: Int) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, width, height)
    }

    /**
     * Down time and event time are both now; metaState 0.
     */
    private fun down(x: Float, y: Float) = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0)

    @Test
    fun unlockSliderStartsOnlyFromItsLeftRegion() {
        val slider = VWUnlockSlider(context).also { it.thumb = GradientDrawable().apply { setSize(80, 80) }; layout(it, 1000, 100) }
        // With an 80-pixel thumb on a 1000x100 slider, half the thumb's bottom puts the touch
        // vertically inside the thumb.
        val y = slider.thumb.bounds.bottom / 2f
        // At x=500, half the width, the touch is refused and progress stays 0; at x=300 it is
        // taken and progress moves.
        assertFalse(slider.onTouchEvent(down(500f, y)))
        assertEquals(0, slider.progress)
        assertTrue(slider.onTouchEvent(down(300f, y)))
        assertTrue(slider.progress > 0)
    }

    @Test
    fun engineStartButtonFillsWhileHeldAndDrainsOnRelease() {
        val button = EngineStartButton(context).also { layout(it, 400, 400) }
        val pressed = mutableListOf<Boolean>()
        button.setPressedListener { pressed += it }
        val image = button.findViewById<EngineStartImageButton>(com.vw.remote.R.id.imageButton)!!
        val fill = button.findViewById<FillProgressView>(com.vw.remote.R.id.progressView)!!
        image.isPressed = true
        // One second of looper time lets the fill reach 1 while held; after release another second
        // drains it to 0, and the listener sees true then false once each.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1f, fill.progress, 0f)
        image.isPressed = false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(0f, fill.progress, 0f)
        assertEquals(listOf(true, false), pressed)
    }

    @Test
    fun engineStartButtonResetDuringADrainKeepsTheBarFull() {
        val button = EngineStartButton(context).also { layout(it, 400, 400) }
        val image = button.findViewById<EngineStartImageButton>(com.vw.remote.R.id.imageButton)!!
        val fill = button.findViewById<FillProgressView>(com.vw.remote.R.id.progressView)!!
        image.isPressed = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        image.isPressed = false
        // reset right after release, before the drain runs, leaves progress at 1 after a further
        // second.
        button.reset()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1f, fill.progress, 0f)
    }
}
