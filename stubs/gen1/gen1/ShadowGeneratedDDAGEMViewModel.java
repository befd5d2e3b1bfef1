/*
 * Observers sit in stateObservers of the handle's Gen1Core manager, changed under its lock; with
 * immediately set, new observers are called at once.
 */
package gen1;

import java.util.HashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import technology.cariad.cat.gen1.generated.GeneratedDDAGEMViewModel;
import technology.cariad.cat.gen1.generated.GeneratedDDAGEMViewModelObserver;

/**
 * Stand-in for the native view model behind GeneratedDDAGEMViewModel.CppProxy (libGen1): the
 * system state of each DDA its manager shows (Gen1Core), and observers told of each change.
 */
@Implements(GeneratedDDAGEMViewModel.CppProxy.class)
public class ShadowGeneratedDDAGEMViewModel {

    @Implementation
    protected void native_addObserver(long nativeRef, GeneratedDDAGEMViewModelObserver observer, boolean immediately) {
        Gen1Core.Manager manager = Gen1Core.get().manager(nativeRef);
        synchronized (manager.stateObservers) {
            manager.stateObservers.add(observer);
        }
        if (immediately) {
            observer.ddaSystemStatesDidChange();
        }
    }

    @Implementation
    protected void native_removeObserver(long nativeRef, GeneratedDDAGEMViewModelObserver observer) {
        Gen1Core.Manager manager = Gen1Core.get().manager(nativeRef);
        synchronized (manager.stateObservers) {
            manager.stateObservers.remove(observer);
        }
    }

    @Implementation
    protected HashMap<String, String> native_ddaSystemStates(long nativeRef) {
        return Gen1Core.get().ddaSystemStates(nativeRef);
    }
}
