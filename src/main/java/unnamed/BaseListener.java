/*
 * Marks a coroutine scope type and adds nothing to the CoroutineScope contract.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface BaseListener extends CoroutineScope {
}
