/*
 * Contract exposing a context, session, preferences and config alongside its inherited interfaces.
 */
package unnamed;

public interface DataSource2 extends Transformer, DeclarationWithVisibility {
   Presenter getContext();

   Session getSession();

   Context2 getPreferences();

   Config getConfig();
}
