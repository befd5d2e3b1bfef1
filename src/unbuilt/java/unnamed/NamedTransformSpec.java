/*
 * Joins TransformSpec and NamedTransform into one type, adding nothing.
 */
package unnamed;

public interface NamedTransformSpec extends TransformSpec, NamedTransform {
}
