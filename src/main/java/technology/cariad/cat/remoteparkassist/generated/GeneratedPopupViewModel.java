package technology.cariad.cat.remoteparkassist.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds at most one visible popup and reports changes to it through observers.
 */
public abstract class GeneratedPopupViewModel {
    /**
     * Adds an observer for changes in the ViewModel
     * @param observer Observer to be added
     */
    public abstract void addObserver(GeneratedPopupViewModelObserver observer);

    /**
     * Removes an existing observer from changes in the ViewModel
     * @param observer Observer to be removed
     */
    public abstract void removeObserver(GeneratedPopupViewModelObserver observer);

    /**
     * Currently visible popup
     */
    public abstract GeneratedPopup visiblePopup();

    /**
     * User has triggered a popup action
     * @param popupType Type of the popup
     * @param action Action of the button pressed
     */
    public abstract void popupActionTriggered(GeneratedPopupType popupType, GeneratedPopupAction action);

    /**
     * Each override forwards nativeRef and its arguments unchanged to the matching native_ method.
     */
    public static final class CppProxy extends GeneratedPopupViewModel
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle has no native object, so it is rejected here.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy()
        {
            // Only the first caller sees false, so the native object is released once, even under
            // concurrent calls.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        /**
         * Fallback release on collection. It does nothing after an explicit destroy.
         */
        public void finalize() throws java.lang.Throwable
        {
            _djinni_private_destroy();
            super.finalize();
        }

        @Override
        public void addObserver(GeneratedPopupViewModelObserver observer)
        {
            native_addObserver(this.nativeRef, observer);
        }
        private native void native_addObserver(long _nativeRef, GeneratedPopupViewModelObserver observer);

        @Override
        public void removeObserver(GeneratedPopupViewModelObserver observer)
        {
            native_removeObserver(this.nativeRef, observer);
        }
        private native void native_removeObserver(long _nativeRef, GeneratedPopupViewModelObserver observer);

        @Override
        public GeneratedPopup visiblePopup()
        {
            return native_visiblePopup(this.nativeRef);
        }
        private native GeneratedPopup native_visiblePopup(long _nativeRef);

        /**
         * popupType is passed alongside the action, so the caller states which popup the pressed
         * button belonged to.
         */
        @Override
        public void popupActionTriggered(GeneratedPopupType popupType, GeneratedPopupAction action)
        {
            native_popupActionTriggered(this.nativeRef, popupType, action);
        }
        private native void native_popupActionTriggered(long _nativeRef, GeneratedPopupType popupType, GeneratedPopupAction action);
    }
}
