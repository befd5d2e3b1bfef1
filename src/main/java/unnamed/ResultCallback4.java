/*
 * Callback with separate success and failure paths, each receiving a ValueConsumer.
 */
package unnamed;

public interface ResultCallback4 {
    void onSuccess(ValueConsumer valueConsumer);

    void onFailure(ValueConsumer valueConsumer);
}
