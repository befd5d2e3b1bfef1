package unnamed

/** A bottom sheet's content: an info, a question, a menu or the garage list. */
sealed class BottomSheetViewModel {
    data class Info(
        val title: String,
        val message: String,
        val primaryButtonText: String,
        val secondaryButtonText: String? = null,
        val primaryButtonSheetClicked: () -> Unit,
        val secondaryButtonSheetClicked: (() -> Unit)? = null,
    ) : BottomSheetViewModel()

    data class Confirmation(
        val title: String,
        val message: String,
        val primaryButtonText: String,
        val secondaryButtonText: String,
        val primaryButtonSheetClicked: () -> Unit,
        val secondaryButtonSheetClicked: () -> Unit,
    ) : BottomSheetViewModel()

    data class Menu(val entries: List<MenuEntry>, val dismissText: String, val dismissClicked: () -> Unit) : BottomSheetViewModel()

    data class VehicleList(val items: List<MenuEntry>) : BottomSheetViewModel()
}

/** An entry of a bottom sheet menu. */
sealed class MenuEntry {
    /** A vehicle of the garage list; without a vehicle it is the entry that adds one. */
    data class VehicleItem(
        val menuCallbackData: Vehicle?,
        val isChecked: Boolean = false,
        val menuCallback: () -> Unit,
    ) : MenuEntry()

    data class ActionItem(val text: String, val icon: MenuIcon, val callback: () -> Unit) : MenuEntry()
}

enum class MenuIcon { Edit, ChangeColor, Delete }

/**
 * Shows one bottom sheet or toast at a time; the screen that hosts sheets shows what it holds.
 */
object BottomSheetPresenter {
    /** A toast with an action; sticky keeps it until the action or another toast replaces it. */
    data class Toast(val message: String, val action: () -> Unit, val sticky: Boolean)

    var current: BottomSheetViewModel? = null
        private set
    var toast: Toast? = null
        private set

    fun show(sheet: BottomSheetViewModel) {
        current = sheet
    }

    fun dismiss() {
        current = null
    }

    fun showToast(message: String, action: () -> Unit, sticky: Boolean) {
        toast = Toast(message, action, sticky)
    }

    fun dismissToast() {
        toast = null
    }
}

/** Shows short messages over the screens. */
object Toaster {
    fun show(message: String) = android.widget.Toast.makeText(StringProvider.context(), message, android.widget.Toast.LENGTH_SHORT).show()

    /** Plain toasts go by themselves; the presenter's toast is dropped. */
    fun dismiss() = BottomSheetPresenter.dismissToast()
}

/** The app's strings outside a fragment. */
object StringProvider {
    fun context() = com.vw.remote.VWRemoteApplication.applicationContext

    fun getString(id: Int): String = context().getString(id)
}
