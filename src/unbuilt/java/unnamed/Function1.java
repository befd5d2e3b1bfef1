/*
 * One-method callback interface that takes an object and returns an object.
 */
package unnamed;

public interface Function1 extends BaseCallback {
    Object invoke(Object object);
}
