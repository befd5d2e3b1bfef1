/*
 * Keeps a map of value lists in a SavedStateRegistry under a key taken from a view's parent.
 * registerStateHolder consumes any state restored under that key and seeds a SavedValuesFactory
 * from it. It then registers a provider that writes the factory back as a Bundle, and the returned
 * DisposableSavedValues unregisters that provider. isSavable filters which values may enter the
 * map.
 */
package unnamed

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.view.View
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.savedstate.SavedStateRegistryOwner
import java.io.Serializable

/**
 * The key is the parent's savedStateKey tag when that tag is a String, otherwise the parent's id
 * as text. Example: with no tag and id 42 the result is "42", and the registry key becomes
 * "SavedValues:42".
 */
fun savedStateFor(view: View, owner: SavedStateRegistryOwner): DisposableSavedValues {
    val parent = view.parent as View
    return parent
        .getTag(R.id.savedStateKey)
        .let { tag ->
            tag as? String
        }.let { result ->
            result ?: parent.id.toString()
        }.let { name ->
            registerStateHolder(
                key = name,
                owner = owner
            )
        }
}

private val savableTypes = arrayOf(
    Serializable::class.java,
    Parcelable::class.java,
    String::class.java,
    SparseArray::class.java,
    Binder::class.java,
    Size::class.java,
    SizeF::class.java
)

private fun registerStateHolder(
    key: String,
    owner: SavedStateRegistryOwner
): DisposableSavedValues {
    val str = SavedValues::class.java.simpleName + ":" + key
    val savedStateRegistry = owner.savedStateRegistry
    val consumeRestoredStateForKey = savedStateRegistry
        .consumeRestoredStateForKey(str)

    // consumeRestoredStateForKey hands back the bundle only once, so later calls for the same key
    // get null and start empty.
    val initial = if (consumeRestoredStateForKey != null) {
        bundleToMap(consumeRestoredStateForKey)
    } else {
        null
    }

    val factory = SavedValuesFactory.create(
        initialValues = initial,
        valueFilter = { isSavable(it) }
    )

    // registerSavedStateProvider throws IllegalArgumentException when the key already has a
    // provider. isRegistered then stays false, so disposing leaves the earlier provider
    // registered.
    val isRegistered = try {
        savedStateRegistry.registerSavedStateProvider(
            key = str
        ) {
            factory.toBundle()
        }
        true
    } catch (e: IllegalArgumentException) {
        false
    }
    return DisposableSavedValues(factory) {
        if (isRegistered) {
            savedStateRegistry.unregisterSavedStateProvider(str)
        }
    }

}

private fun SavedValues.toBundle(): Bundle = values.toBundle()
internal fun isSavable(value: Any?) = isValueSavable(value)

/**
 * Snapshot states count only with one of the three built-in policies, and then their content
 * decides, with null content allowed. A bare null matches no class and is rejected, and so is a
 * Serializable BaseCallback.
 */
private fun isValueSavable(value: Any?): Boolean = when (value) {
    is SnapshotMutableState<*> -> {
        if (value.policy === structuralEqualityPolicy<Any?>() ||
            value.policy === referentialEqualityPolicy<Any?>() ||
            value.policy === neverEqualPolicy<Any?>()
        ) {
            value.value?.let { isValueSavable(it) } ?: true
        } else false
    }

    is BaseCallback -> {
        when (value) {
            is Serializable -> false
            else -> savableTypes.any { c -> c.isInstance(value) }
        }
    }

    else -> savableTypes.any { c -> c.isInstance(value) }
}

@Suppress("UNCHECKED_CAST")
private fun Map<String, List<Any?>>.toBundle(): Bundle = Bundle().apply {
    // An existing ArrayList is stored as is, and any other list is first copied into a new
    // ArrayList.
    forEach { (key, list) ->
        putParcelableArrayList(
            key,
            when (list) {
                is ArrayList<*> -> list as ArrayList<Parcelable>
                else -> ArrayList(list) as ArrayList<Parcelable>
            }
        )
    }
}

@Suppress("UNCHECKED_CAST")
private fun bundleToMap(bundle: Bundle): Map<String, List<Any?>> =
    LinkedHashMap<String, List<Any?>>().also { map ->
        bundle.keySet().forEach { key ->
            map[key] = bundle.getParcelableArrayList<Parcelable>(key) as ArrayList<Any?>
        }
    }
