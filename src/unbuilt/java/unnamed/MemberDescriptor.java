/*
 * A descriptor that also reports its visibility and whether it is actual, abstract or final.
 */
package unnamed;

public interface MemberDescriptor extends Descriptor {
   DescriptorVisibility getVisibility();

   boolean isActual();

   boolean isAbstract();

   boolean isFinal();
}
