/*
 * Declaration contract exposing inline, external and actual flags, visibility and outer module.
 */
package unnamed;

public interface DeclarationWithVisibility extends Annotated, Visible {
   boolean isInline();

   boolean isExternal();

   boolean isActual();

   @Override
   Visibility getVisibility();

   ModuleRef getOuterModule();
}
