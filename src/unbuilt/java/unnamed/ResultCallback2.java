/*
 * Single-method callback that receives one W40 value through onResult.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(W40 result);
}
