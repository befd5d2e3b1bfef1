/*
 * Adapts IdentityKitConnector to Ed0: invoke checks its argument with Checks.verify, then returns
 * the connector's result handling applied to null.
 */
package unnamed;

public final class ActionInvoker implements Ed0 {
    public final IdentityKitConnector connector;

    public ActionInvoker(IdentityKitConnector identityKitConnector) {
        this.connector = identityKitConnector;
    }

    @Override
    public final Object invoke(Object obj) {
        IdentityKitConnector identityKitConnector = this.connector;
        Checks.verify(obj);
        return IdentityKitConnector.handleResult(identityKitConnector, null);
    }
}
