/*
 * Callback contract with a start event, a result event and a parameterless stop.
 */
package unnamed;

public interface ActionListener {
    void onResult(ResultEvent resultEvent);

    void onStart(StartEvent startEvent);

    void onStop();
}
