/*
 * Callback with one success path that takes a result object and one failure path that takes the
 * Throwable.
 */
package unnamed;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
