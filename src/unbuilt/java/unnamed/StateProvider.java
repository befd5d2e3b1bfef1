/*
 * Read-only contract for a count, a label, an id, an item lookup by index and two getters
 * returning androidx.lifecycle.o values.
 */
package unnamed;

import androidx.lifecycle.o;

public interface StateProvider {
    int getCount();

    String getLabel();

    int getId();

    int getItemAt(int i);

    o getLiveData();

    o getStateLiveData();
}
