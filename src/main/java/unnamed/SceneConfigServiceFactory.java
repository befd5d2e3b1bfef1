/*
 * One-method factory interface that turns a name into a ServiceHandle.
 */
package unnamed;

public interface SceneConfigServiceFactory {
    ServiceHandle createHandle(String name);
}
