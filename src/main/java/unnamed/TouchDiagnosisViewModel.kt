package unnamed

import technology.cariad.cat.remoteparkassist.generated.GeneratedTouchDiagnosisController
import technology.cariad.cat.remoteparkassist.generated.GeneratedTouchDiagnosisViewModel

/**
 * The touch diagnosis's view model: the parking screens' (PanelState) and the lock screen's as its
 * presenter hands it out: the native view model on the presenter's
 * thread context.
 */
interface TouchDiagnosisViewModel {
    companion object {
        @JvmStatic
        fun create(generated: GeneratedTouchDiagnosisViewModel, threadContext: ThreadContext): TouchDiagnosisViewModel =
            NativeTouchDiagnosisViewModel(generated, threadContext)

        /** The session's touch diagnosis controller (RemoteParkSession), on the session's thread context. */
        @JvmStatic
        fun create(generated: GeneratedTouchDiagnosisController, threadContext: ThreadContext): TouchDiagnosisViewModel =
            NativeTouchDiagnosisController(generated, threadContext)
    }
}

class NativeTouchDiagnosisViewModel(val generated: GeneratedTouchDiagnosisViewModel, val threadContext: ThreadContext) : TouchDiagnosisViewModel

class NativeTouchDiagnosisController(val generated: GeneratedTouchDiagnosisController, val threadContext: ThreadContext) : TouchDiagnosisViewModel
