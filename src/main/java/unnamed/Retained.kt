package unnamed

/**
 * Marks a BaseFragment field whose value survives a recreation of the fragment.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Retained
