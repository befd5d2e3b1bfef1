/*
 * Job bound to Scopes.defaultContext() that also serves as a Scope2.
 */
package unnamed;

public final class DefaultController extends BaseJob implements Scope2 {
    public DefaultController(ControllerParams controllerParams) {
        super(Scopes.defaultContext());
    }
}
