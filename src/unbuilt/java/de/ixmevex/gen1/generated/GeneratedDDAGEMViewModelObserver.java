package de.ixmevex.gen1.generated;

/**
 * The callback carries no data. Implementations read the new values through ddaSystemStates().
 */
public interface GeneratedDDAGEMViewModelObserver {
    /**
     * Called when the system states property of the GEM changes.
     */
    void ddaSystemStatesDidChange();

}
