/*
 * Supplier function that always returns the fragment it was built with.
 */
package unnamed

class ViewModelOwnerProvider(private val fragment: AppFragment) : () -> AppFragment {
    override fun invoke(): AppFragment = fragment
}
