/*
 * Single-method callback interface; implementations are registered through
 * GeneratedDDAGEMViewModel.addObserver.
 */
package technology.cariad.cat.gen1.generated;

public interface GeneratedDDAGEMViewModelObserver {
    public void ddaSystemStatesDidChange();
}
