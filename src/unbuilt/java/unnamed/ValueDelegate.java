/*
 * Property delegate that returns the value DelegateBase keeps for the owning Delegate. getValue
 * casts thisRef to Delegate, so any other owner type fails.
 */
package unnamed;

public final class ValueDelegate extends Delegate.DelegateBase implements DataStoreDelegate {
    @Override
    public Object getValue(Object thisRef, KProperty property) {
        return readValue((Delegate) thisRef, property);
    }

    public Object readValue(Delegate thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        return getDelegateValue(thisRef);
    }

    public ValueDelegate(int defaultValue) {
        // The default value is handed to DelegateBase.
        super(defaultValue);
    }
}
