/*
 * Supplies a Scope2 through getScope; implementations decide how.
 */
package unnamed;

public interface ScopeProvider {
  Scope2 getScope();
}
