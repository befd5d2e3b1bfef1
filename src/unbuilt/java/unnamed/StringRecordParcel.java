/*
 * Parcelable record of fourteen String fields, written to a Parcel as numbered fields 2 to 15 in
 * declaration order, with GY2 as the creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringRecordParcel extends D0 {
    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<StringRecordParcel> CREATOR = new GY2();

    public String field2;

    public String field3;
    public String towerCodes;

    public String field5;

    public String field6;

    public String field7;

    public String roadValue;

    public String field9;
    public String field10;

    public String field11;

    public String field12;

    public String field13;

    public String field14;

    public String field15;

    /**
     * The constructor assigns each argument to the field of the same position, from field2 through
     * field15.
     */
    public StringRecordParcel(String field2, String field3, String towerCodes, String field5, String field6, String field7, String roadValue, String field9, String field10, String field11, String field12, String field13, String field14, String field15) {
        this.field2 = field2;
        this.field3 = field3;
        this.towerCodes = towerCodes;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.roadValue = roadValue;
        this.field9 = field9;
        this.field10 = field10;
        this.field11 = field11;
        this.field12 = field12;
        this.field13 = field13;
        this.field14 = field14;
        this.field15 = field15;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // XE1.a marks the start of the object header, and XE1.b closes it at the end using that
        // position, so every field write has to fall between those two calls.
        int headerStart = XE1.a(parcel);
        // Numbering starts at 2; no field 1 is written. Every call passes false as the last
        // argument.
        XE1.n(parcel, 2, this.field2, false);
        XE1.n(parcel, 3, this.field3, false);
        XE1.n(parcel, 4, this.towerCodes, false);
        XE1.n(parcel, 5, this.field5, false);
        XE1.n(parcel, 6, this.field6, false);
        XE1.n(parcel, 7, this.field7, false);
        XE1.n(parcel, 8, this.roadValue, false);
        XE1.n(parcel, 9, this.field9, false);
        XE1.n(parcel, 10, this.field10, false);
        XE1.n(parcel, 11, this.field11, false);
        XE1.n(parcel, 12, this.field12, false);
        XE1.n(parcel, 13, this.field13, false);
        XE1.n(parcel, 14, this.field14, false);
        XE1.n(parcel, 15, this.field15, false);
        XE1.b(parcel, headerStart);
    }
}
