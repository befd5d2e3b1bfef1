/*
 * Navigator that records composable destinations on its state and tracks whether a transition is
 * underway. navigate passes each entry to state in list order and then clears
 * transitionInProgress, while popBackStack sets it after popping, so composables that read it can
 * react. Each destination carries its content lambda plus optional transition lambdas, which stay
 * null until assigned. pushEntry and popEntry let internal callers reach the state directly.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import kotlinx.coroutines.flow.StateFlow

/**
 * [Navigator] for composable destinations.
 */
@Navigator.Name("composable")
public class ComposableNavigator : Navigator<ComposableNavigator.Destination>() {
    /**
     * Compose state, so a composable that reads it recomposes when navigate clears it or
     * popBackStack sets it.
     */
    internal val transitionInProgress = mutableStateOf(false)

    /**
     * Back stack from the navigator's state.
     */
    internal val backStack: StateFlow<List<NavBackStackEntry>>
        get() = state.b()

    public override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Extras?
    ) {
        // Entries are handed to state one at a time in the order given; navOptions and
        // navigatorExtras are not read.
        entries.forEach { entry -> state.k(entry) }
        transitionInProgress.value = false
    }

    public override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.h(popUpTo, savedState)
        transitionInProgress.value = true
    }

    public override fun createDestination(): Destination {
        // A new destination starts with an empty content lambda.
        return Destination(this) { }
    }

    /**
     * NavDestination specific to [ComposableNavigator]
     */
    public class Destination(
        navigator: ComposableNavigator,
        internal val stateHolder: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
    ) : NavDestination(navigator) {

        /**
         * Each transition lambda runs on an AnimatedContentTransitionScope and may return null;
         * the field itself stays null until it is assigned.
         */
        internal var enterTransition: (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<*>.() -> EnterTransition?
        )? = null

        internal var exitTransition: (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<*>.() -> ExitTransition?
        )? = null

        internal var popEnterTransition: (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<*>.() -> EnterTransition?
        )? = null

        internal var popExitTransition: (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<*>.() -> ExitTransition?
        )? = null

        internal var sizeTransform: (
        @JvmSuppressWildcards
        AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?
        )? = null
    }

    /**
     * Forwards a single entry to state without touching transitionInProgress, unlike navigate and
     * popBackStack.
     */
    internal fun pushEntry(entry: NavBackStackEntry) {
        state.e(entry)
    }

    internal fun popEntry(entry: NavBackStackEntry) {
        state.i(entry)
    }

    companion object
}
