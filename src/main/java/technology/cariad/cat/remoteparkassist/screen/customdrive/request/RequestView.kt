/*
 * Shows a correction button and a finish button from an inflated layout and forwards their clicks
 * to one optional DriveButtonDelegate. The delegate can be set through setDelegate or the
 * requestViewDelegate property, which share one field. Until either is called, clicks do nothing.
 * Titles are written straight onto the two buttons.
 */
package technology.cariad.cat.remoteparkassist.screen.customdrive.request

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import unnamed.DriveButtonDelegate
import unnamed.DriveButtonLayout
import unnamed.IdResources
import unnamed.LayoutIds

open class RequestView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : DriveButtonLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    val correctionButton: Button
    val finishButton: Button

    private var delegate: DriveButtonDelegate? = null

    var requestViewDelegate: DriveButtonDelegate?
        get() = delegate
        set(value) {
            delegate = value
        }

    /**
     * The buttons are looked up right after inflation into the non-null fields, so both IDs must
     * exist in that layout.
     */
    init {
        inflate(context, LayoutIds.requestView, this)
        correctionButton = findViewById(IdResources.correctionButton)
        finishButton = findViewById(IdResources.finishButton)

        correctionButton.setOnClickListener { notifyCorrection() }
        finishButton.setOnClickListener { notifyFinish() }
    }

    override fun setCustomDriveButtonTitle(buttonTitle: String) {
        correctionButton.text = buttonTitle
    }

    override fun setFinishCustomDriveButtonTitle(buttonTitle: String) {
        finishButton.text = buttonTitle
    }

    override fun setDelegate(delegate: DriveButtonDelegate) {
        this.delegate = delegate
    }

    open fun notifyCorrection() {
        delegate?.onCorrectionRequested()
    }

    open fun notifyFinish() {
        delegate?.onFinishRequested()
    }
}
