/*
 * CameraSupportChecker that also exposes an untyped list of items.
 */
package unnamed;

import java.util.List;

public interface ItemsHolder extends CameraSupportChecker {
    List getItems();
}
