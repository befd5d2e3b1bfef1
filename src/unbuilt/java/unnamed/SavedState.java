/*
 * A Parcelable holder that writes keys, values, items, position, title, tags, entries and extras
 * to a Parcel and reads them back in the same order. CREATOR is the hook Android uses to rebuild
 * an instance.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SavedState implements Parcelable {
  public String title = null;
  /**
   * Only tags and entries start non-null with the no-argument constructor; the Parcel constructor
   * replaces them with whatever was written, which can be null.
   */
  public ArrayList<String> tags=new ArrayList<>();
  public ArrayList<String> keys;
  public ArrayList<String> values;
  public ParcelableItem[] items;
  public ArrayList<ParcelableEntry> entries=new ArrayList<>();
  public int position;
  public ArrayList<Config.ConfigItem> extras;

  public SavedState() {
  }
  /**
   * The read order must match writeToParcel exactly, since Parcel values are positional; a new
   * field must be added at the same spot in both methods.
   */
  public SavedState(Parcel p) {
    keys = p.createStringArrayList();
    values = p.createStringArrayList();
    items = p.createTypedArray(ParcelableItem.CREATOR);
    position = p.readInt();
    title= p.readString();
    tags=p.createStringArrayList();
    entries= p.createTypedArrayList(ParcelableEntry.CREATOR);
    extras= p.createTypedArrayList(Config.ConfigItem.CREATOR);
  }

  @Override
  public int describeContents() {
    // Zero means no file descriptors are written.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel p, int flags) {
    p.writeStringList(keys);
    p.writeStringList(values);
    p.writeTypedArray(items, flags);
    p.writeInt(position);
    p.writeString(title);
    p.writeStringList(tags);
    p.writeTypedList(entries);
    p.writeTypedList(extras);
  }

  public static final Parcelable.Creator<SavedState> CREATOR
          = new Parcelable.Creator<SavedState>() {
    public SavedState createFromParcel(Parcel in) {
      return new SavedState(in);
    }

    public SavedState[] newArray(int size) {
      return new SavedState[size];
    }
  };

}
