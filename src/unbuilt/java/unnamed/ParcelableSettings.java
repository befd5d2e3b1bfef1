/*
 * Holds eight settings values and writes them to a Parcel as one framed record, each value tagged
 * with an id from 2 to 9 in field order. Reading back goes through the SettingsParcelCreator held
 * in CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettings extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableSettings> CREATOR =
            new SettingsParcelCreator();

    public int type;
    public int count;
    public int offset;
    public int length;
    public int flags;
    public int mode;
    public boolean enabled;
    public String label;

    public ParcelableSettings(
            int type, int count, int offset, int length,
            int flags, int mode, boolean enabled, String label
    ) {
        this.type = type;
        this.count = count;
        this.offset = offset;
        this.length = length;
        this.flags = flags;
        this.mode = mode;
        this.enabled = enabled;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the start position that finishHeader needs to close the frame after
        // the last value.
        int start = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeInt(dest, 2, type);
        ParcelWriter.writeInt(dest, 3, count);
        ParcelWriter.writeInt(dest, 4, offset);
        ParcelWriter.writeInt(dest, 5, length);
        // The method's flags parameter shadows the field, so this.flags is what gets written; the
        // parameter itself is not stored.
        ParcelWriter.writeInt(dest, 6, this.flags);
        ParcelWriter.writeInt(dest, 7, mode);
        ParcelWriter.writeBoolean(dest, 8, enabled);
        ParcelWriter.writeString(dest, 9, label, false);
        ParcelWriter.finishHeader(dest, start);
    }
}
