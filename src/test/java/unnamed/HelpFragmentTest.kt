package unnamed

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

// A tall screen, so that every section header stays in view.
@Config(qualifiers = "h1400dp")
@RunWith(RobolectricTestRunner::class)
class HelpFragmentTest {
    private val locale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(locale)

    @Test
    fun theChosenSectionOpensOthersOpenAndCloseAndTheRegionsNumberShows() {
        Locale.setDefault(Locale.GERMANY)
        val activity = AppScreens.startAtDashboard()
        // Opened on the remove-pairing section, as the view model's state selects it.
        val model = HelpViewModel(GlobalContext.get().get()).apply { state = HelpViewModel.State.REMOVE_PAIRING }
        Navigator.navigateTo(HelpFragment.create(model))
        AppScreens.settle()
        val view = (AppScreens.shown(activity) as HelpFragment).requireView()

        assertTrue("Remove the vehicle from your account in the online portal." in AppScreens.texts(view))
        assertFalse("• You can see the vehicle all the time." in AppScreens.texts(view))
        AppScreens.tap(view, "Before you start")
        assertTrue("• You can see the vehicle all the time." in AppScreens.texts(view))

        // The remove-pairing section shows its online part open and its offline part closed; its
        // buttons open and close them, and the offline part's tabs choose the vehicle type's steps.
        assertFalse("Open the settings menu." in AppScreens.texts(view))
        AppScreens.tap(view, "Vehicles paired in the vehicle")
        AppScreens.tap(view, "Vehicles paired online")
        assertFalse("Remove the vehicle from your account in the online portal." in AppScreens.texts(view))
        assertTrue("Open the settings menu." in AppScreens.texts(view))
        AppScreens.tap(view, "From model year 2024")
        assertTrue("Open the vehicle menu." in AppScreens.texts(view))
        assertFalse("Open the settings menu." in AppScreens.texts(view))

        AppScreens.tap(view, "Get support")
        assertTrue("0800 1234567" in AppScreens.texts(view))
    }
}
