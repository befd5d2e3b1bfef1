/*
 * Rebuilds a ScenarioListEntry from a Parcel in which each field is tagged with an id. It reads
 * the header, then loops over field headers until the data position reaches the object's end. It
 * fills five strings and two ScenarioLabel values by id, then calls ensureAtEnd and builds the
 * entry.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ScenarioListEntryParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Serves as the end bound for the loop, compared against parcel.dataPosition().
        int validateObjectHeader = ParcelReader.readSizeHeader(parcel);
        // Any field missing from the parcel stays null and reaches the constructor as null.
        String text1 = null;
        String text2 = null;
        String text3 = null;
        String text4 = null;
        String text5 = null;
        ScenarioLabel scenarioLabel1 = null;
        ScenarioLabel scenarioLabel2 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readFieldHeader = ParcelReader.readFieldHeader(parcel);
            // Fields may arrive in any order, and a repeated id overwrites the earlier value.
            switch (ParcelReader.getFieldId(readFieldHeader)) {
                case 1:
                    text1 = ParcelReader.readString(parcel, readFieldHeader);
                    break;
                case 2:
                    text2 = ParcelReader.readString(parcel, readFieldHeader);
                    break;
                case 3:
                    text3 = ParcelReader.readString(parcel, readFieldHeader);
                    break;
                case 4:
                    text4 = ParcelReader.readString(parcel, readFieldHeader);
                    break;
                case 5:
                    text5 = ParcelReader.readString(parcel, readFieldHeader);
                    break;
                case 6:
                    Parcelable.Creator creator = ScenarioLabel.CREATOR;
                    scenarioLabel1 = (ScenarioLabel) ParcelReader.readParcelable(parcel, readFieldHeader, creator);
                    break;
                case 7:
                    Parcelable.Creator creator2 = ScenarioLabel.CREATOR;
                    scenarioLabel2 = (ScenarioLabel) ParcelReader.readParcelable(parcel, readFieldHeader, creator2);
                    break;
                default:
                    // Unknown ids are skipped, so extra fields do not stop the read.
                    ParcelReader.skipUnknownField(parcel, readFieldHeader);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ScenarioListEntry(text1, text2, text3, text4, text5, scenarioLabel1, scenarioLabel2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ScenarioListEntry[i];
    }
}
