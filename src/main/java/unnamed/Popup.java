/*
 * Wraps a generated popup and keeps a converted form of it. The constructor copies the title and
 * message, maps the popup type through PopupTypeMapper, and converts each generated button action
 * with PopupAction.Companion.create. All conversion happens once, at construction, and the getters
 * only return the stored results. Equality, hashing and toString depend only on the wrapped
 * generated object, so two Popups wrapping equal generated objects are equal. Factory.create
 * null-checks its argument and calls the constructor.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;

import java.util.ArrayList;
import java.util.Collection;

import technology.cariad.cat.remoteparkassist.generated.GeneratedPopup;
import technology.cariad.cat.remoteparkassist.generated.GeneratedPopupAction;
import technology.cariad.cat.remoteparkassist.generated.GeneratedPopupType;

public final class Popup {
   public static final Factory FACTORY = new Factory(null);
   public final String title;
   public final String message;
   public final PopupTypeMapper popupType;
   public final ArrayList buttonActions;
   public final GeneratedPopup generated;

   public Popup(GeneratedPopup generated) {
      Intrinsics.checkNotNullParameter(generated, "generated");
      this.generated = generated;
      String title = generated.getTitle();
      // The Intrinsics checks throw if a generated getter returns null, so title, message, type
      // and action list must all be present.
      Intrinsics.checkNotNullExpressionValue(title, "getTitle(...)");
      this.title = title;
      String message = generated.getMessage();
      Intrinsics.checkNotNullExpressionValue(message, "getMessage(...)");
      this.message = message;
      PopupTypeMapper.Companion mapper = PopupTypeMapper.Companion;
      GeneratedPopupType generatedType = generated.getPopupType();
      Intrinsics.checkNotNullExpressionValue(generatedType, "getPopupType(...)");
      this.popupType = mapper.map(generatedType);
      Iterable actions = generated.getButtonActions();
      Intrinsics.checkNotNullExpressionValue(actions, "getButtonActions(...)");
      // The list is pre-sized to the iterable's size when it is a Collection, and to 10 otherwise.
      Collection converted = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(actions, 10));

      for (GeneratedPopupAction action : (Iterable<GeneratedPopupAction>) actions) {
         PopupAction.Companion actionFactory = PopupAction.Companion;
         // A null element in the action list fails here, before it is converted.
         Intrinsics.checkNotNull(action);
         converted.add(actionFactory.create(action));
      }

      // The converted actions are copied into an ArrayList, and getButtonActions returns this same
      // instance.
      this.buttonActions = new ArrayList<>(converted);
   }

   public final String getTitle() {
      return this.title;
   }

   public final String getMessage() {
      return this.message;
   }

   public final PopupTypeMapper getPopupType() {
      return this.popupType;
   }

   public final ArrayList getButtonActions() {
      return this.buttonActions;
   }

   @Override
   public String toString() {
      return "Popup(generated=" + this.generated + ')';
   }

   @Override
   public int hashCode() {
      // Hashing only the generated object keeps hashCode consistent with equals, which compares
      // only that field.
      return this.generated.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Popup)) {
         return false;
      } else {
         Popup popup = (Popup)other;
         if (!Intrinsics.areEqual(this.generated, popup.generated)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public static final class Factory {
      public Factory() {
         super();
      }

      /**
       * This constructor only delegates to the no-argument one. It is the one used to build the
       * static FACTORY.
       */
      public Factory(DefaultConstructorMarker marker) {
         this();
      }

      public final Popup create(GeneratedPopup generated) {
         Intrinsics.checkNotNullParameter(generated, "generated");
         return new Popup(generated);
      }
   }
}
