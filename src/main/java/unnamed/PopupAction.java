/*
 * Wraps a generated popup action and copies its title, identifier and type when constructed. The
 * type is converted through ActionType.Companion.fromType. Equality, hashing and toString use only
 * the wrapped generated object, because the other fields are derived from it.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

import technology.cariad.cat.remoteparkassist.generated.GeneratedActionType;
import technology.cariad.cat.remoteparkassist.generated.GeneratedPopupAction;

public final class PopupAction {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final technology.cariad.cat.remoteparkassist.generated.GeneratedPopupAction generated;
    public final String identifier;
    public final String title;
    public final ActionType type;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Same result as calling the constructor directly, and it rejects a null argument.
         */
        public final PopupAction create(technology.cariad.cat.remoteparkassist.generated.GeneratedPopupAction generatedPopupAction) {
            Intrinsics.checkNotNullParameter(generatedPopupAction, "generated");
            return new PopupAction(generatedPopupAction);
        }
    }

    public PopupAction(technology.cariad.cat.remoteparkassist.generated.GeneratedPopupAction generatedPopupAction) {
        // Each getter result is checked with checkNotNullExpressionValue, so a null title, type or
        // identifier from the generated object throws during construction.
        Intrinsics.checkNotNullParameter(generatedPopupAction, "generated");
        this.generated = generatedPopupAction;
        String title = generatedPopupAction.getTitle();
        Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
        this.title = title;
        ActionType.Companion companion = ActionType.Companion;
        GeneratedActionType type = generatedPopupAction.getType();
        Intrinsics.checkNotNullExpressionValue(type, "getType(...)");
        // Converts the generated action type into the app's ActionType once, so later reads of
        // type need no conversion.
        this.type = companion.fromType(type);
        String identifier = generatedPopupAction.getIdentifier();
        Intrinsics.checkNotNullExpressionValue(identifier, "getIdentifier(...)");
        this.identifier = identifier;
    }

    public final String getTitle() {
        return this.title;
    }

    public final ActionType getType() {
        return this.type;
    }

    public final technology.cariad.cat.remoteparkassist.generated.GeneratedPopupAction getGenerated() {
        return this.generated;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupAction)) {
            return false;
        }
        PopupAction popupAction = (PopupAction) obj;
        // Two actions are equal exactly when their generated objects are equal, which matches
        // hashCode below.
        if (!Intrinsics.areEqual(this.generated, popupAction.generated)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.generated.hashCode();
    }

    @Override
    public String toString() {
        return "PopupAction(generated=" + this.generated + ")";
    }
}
