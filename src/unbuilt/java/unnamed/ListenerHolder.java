/*
 * Ties a coroutine scope to a remembered-object lifecycle. When the object is forgotten or
 * abandoned, the scope is cancelled with a ScopeReleaseException; being remembered does nothing.
 */
package unnamed;

public final class ListenerHolder implements ScopeLifecycleObserver {
  public final CoroutineScope listener;

  public ListenerHolder(CoroutineScope listener) {
    this.listener = listener;
  }

  public final CoroutineScope getListener() {
    return this.listener;
  }

  @Override
  public void onForgotten() {
    CoroutineScopes.cancelScope(this.listener, new ScopeReleaseException());
  }

  @Override
  public void onAbandoned() {
    CoroutineScopes.cancelScope(this.listener, new ScopeReleaseException());
  }

  @Override
  public void onRemembered() {}
}
