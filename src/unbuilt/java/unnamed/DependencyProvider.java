/*
 * Abstract source of one Brush2 dependency, supplied by subclasses through getDependency.
 */
package unnamed;

public abstract class DependencyProvider {
    public abstract Brush2 getDependency();
}
