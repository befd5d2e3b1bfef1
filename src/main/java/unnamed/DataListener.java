/*
 * Callback interface that hands a ViewModelController to its implementer when data arrives.
 */
package unnamed;

public interface DataListener {
    void onData(ViewModelController viewModelController);
}
