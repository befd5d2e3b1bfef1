/*
 * Holds six pieces of app state (lifecycle, user action, side effect, touched cell, screen and
 * safety-instruction status), each as a fixed initial value and a mutable current value. Setters
 * update the current value and report the change to a single AppStatusObserver. They pass the
 * whole object, so the observer reads what it needs through the getters. Attaching an observer
 * replays all six callbacks at once so it starts in sync. Identity (equals, hashCode, toString) is
 * fixed at construction and ignores later setter calls.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Состояние приложения: жизненный цикл, действие пользователя, побочный эффект, выбранная ячейка, экран и статус
 * инструкции по безопасности. При изменении значений уведомляет наблюдателя.
 */
public final class AppStatus {
    /**
     * Singleton holder for the factory, called as AppStatus.Companion.createDefault().
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The starting state is lifecycle UNDEFINED, no action or alert, the empty touch cell, the
         * connection-establishment screen, and safety instructions not yet accepted. Each call
         * returns a new instance with no observer.
         */
        public final AppStatus createDefault() {
            return new AppStatus(
                    LifecycleState.UNDEFINED,
                    ActionKind.NONE,
                    AlertCode.NONE,
                    TouchCell.Companion.getEmpty(),
                    ScreenType.CONNECTION_ESTABLISHMENT,
                    AcceptanceStatus.UNACCEPTED);
        }
    }

    /**
     * Every setter reads this field, but assigning it directly skips the initial replay that
     * setObserver performs.
     */
    public AppStatusObserver observer;

    // Значения, с которыми объект был создан; по ним считаются equals, hashCode и toString.
    public final LifecycleState initLifecycle;
    public final ActionKind initUserAction;
    public final AlertCode initSideEffect;
    public final TouchCell initTouchCell;
    public final ScreenType initScreen;
    public final AcceptanceStatus initSafetyInstructionStatus;

    /**
     * Change these through the setters so the observer is told, since writing these public fields
     * directly sends no callback.
     */
    public LifecycleState lifecycle;
    public ActionKind userAction;
    public AlertCode sideEffect;
    public TouchCell touchCell;
    public ScreenType screen;
    public AcceptanceStatus safetyInstructionStatus;

    public AppStatus(
            LifecycleState _lifecycle,
            ActionKind _userAction,
            AlertCode _sideEffect,
            TouchCell _touchCell,
            ScreenType _screen,
            AcceptanceStatus _safetyInstructionStatus) {
        this.initLifecycle = _lifecycle;
        this.initUserAction = _userAction;
        this.initSideEffect = _sideEffect;
        this.initTouchCell = _touchCell;
        this.initScreen = _screen;
        this.initSafetyInstructionStatus = _safetyInstructionStatus;
        this.lifecycle = _lifecycle;
        this.userAction = _userAction;
        this.sideEffect = _sideEffect;
        this.touchCell = _touchCell;
        this.screen = _screen;
        this.safetyInstructionStatus = _safetyInstructionStatus;
    }

    /**
     * Builds an independent instance whose initial and current values both equal the arguments;
     * the observer is not carried over.
     */
    public final AppStatus copy(
            LifecycleState _lifecycle,
            ActionKind _userAction,
            AlertCode _sideEffect,
            TouchCell _touchCell,
            ScreenType _screen,
            AcceptanceStatus _safetyInstructionStatus) {
        return new AppStatus(
                _lifecycle,
                _userAction,
                _sideEffect,
                _touchCell,
                _screen,
                _safetyInstructionStatus);
    }

    /**
     * True only for NOT_ACTIVE or IN_BACKGROUND; UNDEFINED, any other state, or null gives false.
     */
    public final boolean isInactive() {
        return Arrays.asList(LifecycleState.NOT_ACTIVE, LifecycleState.IN_BACKGROUND).contains(lifecycle);
    }

    /** Устанавливает наблюдателя и сразу сообщает ему все текущие значения. */
    public final void setObserver(AppStatusObserver observer) {
        this.observer = observer;
        if (observer != null) {
            observer.onLifecycleChanged(this);
        }
        // The field is re-read before each callback, so if a callback swaps or clears the
        // observer, the remaining notifications go to the new one or stop. The order is lifecycle,
        // user action, side effect, touch cell, screen, safety status.
        AppStatusObserver current = this.observer;
        if (current != null) {
            current.onUserActionChanged(this);
        }
        current = this.observer;
        if (current != null) {
            current.onSideEffectChanged(this);
        }
        current = this.observer;
        if (current != null) {
            current.onTouchCellChanged(this);
        }
        current = this.observer;
        if (current != null) {
            current.onScreenChanged(this);
        }
        current = this.observer;
        if (current != null) {
            current.onSafetyInstructionStatusChanged(this);
        }
    }

    /**
     * Notifies only on a real change, compared by reference, so setting the same enum constant is
     * silent.
     */
    public final void setLifecycle(LifecycleState value) {
        if (lifecycle != value) {
            lifecycle = value;
            AppStatusObserver current = observer;
            if (current != null) {
                current.onLifecycleChanged(this);
            }
        }
    }

    /**
     * Unlike the lifecycle, touch-cell, screen and safety setters, this one notifies on every
     * call, even when the value is unchanged.
     */
    public final void setUserAction(ActionKind value) {
        userAction = value;
        AppStatusObserver current = observer;
        if (current != null) {
            current.onUserActionChanged(this);
        }
    }

    /**
     * Also notifies on every call without comparing, like setUserAction.
     */
    public final void setSideEffect(AlertCode value) {
        sideEffect = value;
        AppStatusObserver current = observer;
        if (current != null) {
            current.onSideEffectChanged(this);
        }
    }

    public final void setTouchCell(TouchCell value) {
        // Compares with Objects.equals rather than ==, so passing a different but equal TouchCell
        // sends no callback, and null replacing null is silent too.
        if (!Objects.equals(touchCell, value)) {
            touchCell = value;
            AppStatusObserver current = observer;
            if (current != null) {
                current.onTouchCellChanged(this);
            }
        }
    }

    public final void setScreen(ScreenType value) {
        if (screen != value) {
            screen = value;
            AppStatusObserver current = observer;
            if (current != null) {
                current.onScreenChanged(this);
            }
        }
    }

    public final void setSafetyInstructionStatus(AcceptanceStatus value) {
        if (safetyInstructionStatus != value) {
            safetyInstructionStatus = value;
            AppStatusObserver current = observer;
            if (current != null) {
                current.onSafetyInstructionStatusChanged(this);
            }
        }
    }

    public final LifecycleState getLifecycle() {
        return lifecycle;
    }

    public final AcceptanceStatus getSafetyInstructionStatus() {
        return safetyInstructionStatus;
    }

    public final ScreenType getScreen() {
        return screen;
    }

    public final AlertCode getSideEffect() {
        return sideEffect;
    }

    public final TouchCell getTouchCell() {
        return touchCell;
    }

    public final ActionKind getUserAction() {
        return userAction;
    }

    /**
     * Because only initial values count, two objects built from the same arguments stay equal even
     * after their setters drive their current values apart.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppStatus)) {
            return false;
        }
        AppStatus other = (AppStatus) o;
        if (initLifecycle != other.initLifecycle) {
            return false;
        }
        if (initUserAction != other.initUserAction) {
            return false;
        }
        if (initSideEffect != other.initSideEffect) {
            return false;
        }
        if (!Objects.equals(initTouchCell, other.initTouchCell)) {
            return false;
        }
        if (initScreen != other.initScreen) {
            return false;
        }
        return initSafetyInstructionStatus == other.initSafetyInstructionStatus;
    }

    @Override
    public int hashCode() {
        // Folds the six initial hashes in field order with multiplier 31, e.g. h1..h6 give
        // ((((h1*31+h2)*31+h3)*31+h4)*31+h5)*31+h6, with int overflow wrapping. It needs all six
        // initial values non-null, whereas equals accepts nulls.
        return ((((initLifecycle.hashCode() * 31 + initUserAction.hashCode()) * 31 + initSideEffect.hashCode()) * 31
                + initTouchCell.hashCode()) * 31 + initScreen.hashCode()) * 31
                + initSafetyInstructionStatus.hashCode();
    }

    @Override
    public String toString() {
        // Prints the initial values under the constructor parameter names, so it shows the
        // construction state, not the current state.
        return "AppStatus(_lifecycle=" + initLifecycle + ", _userAction=" + initUserAction + ", _sideEffect="
                + initSideEffect + ", _touchCell=" + initTouchCell + ", _screen=" + initScreen
                + ", _safetyInstructionStatus=" + initSafetyInstructionStatus + ")";
    }
}
