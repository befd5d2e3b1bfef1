/*
 * Subclasses G11 under the name "dialog" and keeps its entries in the state holder returned by
 * b(). That state, DU.b, holds an EU config and an Ud0 renderer. Adding entries and popping are
 * passed to that state in order.
 */
package unnamed

@G11.b("dialog")
class DU : G11<DU.b>() {

    override fun e(
        entries: List<U01>,
        navOptions: n11?,
        navigatorExtras: G11.a?
    ) {
        entries.forEach { b().j(it) }
    }

    /**
     * After b().h runs, p is applied to every entry that sits after popUpTo in b().c().value. If
     * popUpTo is absent, indexOf gives -1, so p is applied to all of them.
     */
    override fun j(popUpTo: U01, savedState: Boolean) {
        b().h(popUpTo, savedState)
        val indexOfPopUpTo = b().c().value.indexOf(popUpTo)
        b().c().value.forEachIndexed { index, entry ->
            if (index > indexOfPopUpTo) {
                p(entry)
            }
        }
    }

    override fun a(): DU.b =
        DU.b(
            navigator = this,
            renderer = WD.a()
        )

    /**
     * Pops to the given entry with savedState set to false.
     */
    fun m(backStackEntry: U01) {
        j(
            popUpTo = backStackEntry,
            savedState = false
        )
    }

    fun n() = b().b()

    fun o() = b().c()

    fun p(
        entry: U01
    ) {
        b().e(entry)
    }

    class b(
        navigator: DU,
        config: EU = EU(),
        renderer: Ud0
    ) : d11(navigator), d90 {
        private val E: EU = config
        private val F: Ud0 = renderer

        fun T(): Ud0 = F

        fun U(): EU = E
    }

    companion object {}
}
