/*
 * Models whether BLE information is available, outdated or absent, and converts each state to and
 * from JSON. serialize writes the runtime subclass's simple name under "type" and the result of
 * getBleInformation under "bleInformation". BleInformationStateFactory reads that name back, picks
 * the matching subclass, and reads the nested information for the two states that carry it.
 * Because the type tag is the class's simple name, renaming a subclass changes what is written and
 * what the factory accepts.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BleInformationState implements JsonSerializable {
    /**
     * Shared instantiator that rebuilds states from the JSON that serialize produces.
     */
    public static final BleInformationStateFactory FACTORY = new BleInformationStateFactory(null);

    public BleInformationState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public BleInformationState() {
    }

    /**
     * Returns null unless overridden. Only Available and Outdated override it, so NotAvailable is
     * serialized with a null bleInformation value.
     */
    public BleInformation getBleInformation() {
        return null;
    }

    @Override
    public JSONObject serialize() {
        return JsonUtils.putNested(JsonUtils.putNested(new JSONObject(), true, getClass().getSimpleName(), "type"), true, getBleInformation(), "bleInformation");
    }

    public static final class Available extends BleInformationState {
        public final BleInformation bleInformation;

        public Available(BleInformation bleInformation) {
            // Null is rejected here, so hashCode and getBleInformation never see a null field.
            Intrinsics.checkNotNullParameter(bleInformation, "bleInformation");
            this.bleInformation = bleInformation;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Available)) {
                return false;
            }
            Available available = (Available) obj;
            // Only the wrapped information is compared. An Outdated holding equal information is
            // still unequal, because the instanceof check requires Available.
            return Intrinsics.areEqual(this.bleInformation, available.bleInformation);
        }

        @Override
        public BleInformation getBleInformation() {
            return this.bleInformation;
        }

        public int hashCode() {
            return this.bleInformation.hashCode();
        }

        public String toString() {
            return "Available(bleInformation=" + this.bleInformation + ")";
        }
    }

    public static final class BleInformationStateFactory implements Instantiator {
        public BleInformationStateFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public BleInformationStateFactory() {
        }

        @Override
        public BleInformationState instantiate(JSONObject jsonObject) throws JSONException {
            Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
            // The tag holds a simple class name; for example, "Outdated" falls through both
            // earlier tests and reaches the last branch.
            String type = JsonUtils.getString(jsonObject, "type");
            BleInformationState state;
            if (Intrinsics.areEqual(type, Available.class.getSimpleName())) {
                state = new Available(JsonUtils.getInstance(jsonObject, BleInformation.Companion, "bleInformation"));
            } else if (Intrinsics.areEqual(type, NotAvailable.class.getSimpleName())) {
                // Returns the shared singleton rather than building a new object, because
                // NotAvailable has no equals override and compares by identity.
                state = NotAvailable.INSTANCE;
            } else {
                if (!Intrinsics.areEqual(type, Outdated.class.getSimpleName())) {
                    // Any tag other than the three subclass names ends here, and deserialization
                    // fails instead of yielding a state.
                    throw new JSONException(type + " is no valid BLEInformationState");
                }
                state = new Outdated(JsonUtils.getInstance(jsonObject, BleInformation.Companion, "bleInformation"));
            }
            return state;
        }
    }

    public static final class NotAvailable extends BleInformationState {
        public static final NotAvailable INSTANCE = new NotAvailable();

        public NotAvailable() {
        }

        public String toString() {
            return "BLEInformationState$NotAvailable";
        }
    }

    /**
     * Has the same shape as Available but a different type tag, so the two round-trip to distinct
     * states even when their information is identical.
     */
    public static final class Outdated extends BleInformationState {
        public final BleInformation bleInformation;

        public Outdated(BleInformation bleInformation) {
            Intrinsics.checkNotNullParameter(bleInformation, "bleInformation");
            this.bleInformation = bleInformation;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Outdated)) {
                return false;
            }
            Outdated outdated = (Outdated) obj;
            return Intrinsics.areEqual(this.bleInformation, outdated.bleInformation);
        }

        @Override
        public BleInformation getBleInformation() {
            return this.bleInformation;
        }

        public int hashCode() {
            return this.bleInformation.hashCode();
        }

        public String toString() {
            return "Outdated(bleInformation=" + this.bleInformation + ")";
        }
    }
}
