package technology.cariad.cat.mangocracker;

/**
 * Receives a scene's events through its SceneListenerBridge.
 */
public interface SceneListener {
}
