package unnamed

import technology.cariad.cat.remoteparkassist.generated.GeneratedTouchDiagnosisViewModel

/**
 * The lock screen's touch diagnosis as its presenter hands it out, written from its callers: the
 * native view model on the presenter's thread context.
 */
class TouchDiagnosisViewModel(val generated: GeneratedTouchDiagnosisViewModel, val threadContext: ThreadContext) {
    companion object {
        @JvmStatic
        fun create(generated: GeneratedTouchDiagnosisViewModel, threadContext: ThreadContext) =
            TouchDiagnosisViewModel(generated, threadContext)
    }
}
