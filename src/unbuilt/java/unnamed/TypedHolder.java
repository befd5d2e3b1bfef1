/*
 * BaseHolder extension that also exposes a Descriptor.
 */
package unnamed;

public interface TypedHolder extends BaseHolder {
    Descriptor getDescriptor();
}
