/*
 * Parcelable holder of a name and a value. writeToParcel writes both strings as fields 1 and 2
 * inside a block opened by begin and closed by finish with its header. CREATOR is a
 * StringPairCreator that builds instances from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPair> CREATOR = new StringPairCreator();

    public final String name;

    public final String value;

    public StringPair(String name, String value){
            this.name = name;
            this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel out, int dest) {
        int header = ParcelWriter.begin(out);
        ParcelWriter.writeString(out, 1, this.name, false);
        ParcelWriter.writeString(out, 2, this.value, false);
        ParcelWriter.finish(out, header);
    }
}
