/*
 * Parcelable time value holding hour, minute, second and a format flag. The constructor derives
 * the AM/PM period from the hour and builds input filters capped at 59 for minutes and at 23 or 12
 * for hours, depending on the format. Equality, hashing and the parcel form use only hour, minute,
 * second and format.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Locale;

public class TimePickerValue implements Parcelable {
    public static final Creator<TimePickerValue> CREATOR = new Creator<TimePickerValue>() {
        @Override // android.os.Parcelable.Creator
        public TimePickerValue createFromParcel(Parcel parcel) {
            return new TimePickerValue(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public TimePickerValue[] newArray(int i) {
            return new TimePickerValue[i];
        }
    };
    public final int format;
    public final MaxValueInputFilter hourWheel;
    public final MaxValueInputFilter minuteWheel;
    public int hour;
    public int minute;
    public int second;
    public int period;

    public TimePickerValue(Parcel in) {
        // Java evaluates the arguments left to right, so the four ints are read in the order
        // writeToParcel writes them: hour, minute, second, format.
        this(in.readInt(), in.readInt(), in.readInt(), in.readInt());
    }

    public TimePickerValue(int hourOfDay, int minute, int second, int format) {
        this.hour = hourOfDay;
        this.minute = minute;
        this.second = second;
        this.format = format;
        // The period is computed once, so a later change to hour does not update it.
        this.period = periodOf(hourOfDay);
        this.minuteWheel = new MaxValueInputFilter(59);
        // Format 1 allows hours up to 23, and any other format value allows hours up to 12.
        this.hourWheel = new MaxValueInputFilter(format == 1 ? 23 : 12);
    }

    public static String formatTwoDigits(Resources res, CharSequence s) {
        return formatNumber(res, s, "%02d");
    }

    /**
     * Parses s as an int and formats it with the locale from the resource configuration. For
     * example, "7" with %02d gives "07", while non-numeric input such as "ab" returns null.
     */
    public static String formatNumber(Resources res, CharSequence s, String fmt) {
        try {
            Locale locale = res.getConfiguration().locale;
            int value = Integer.parseInt(String.valueOf(s));
            String formatted = String.format(locale, fmt, Integer.valueOf(value));
            return formatted;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static int periodOf(int hour) {
        return hour >= 12 ? 1 : 0;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TimePickerValue)) {
            return false;
        }
        TimePickerValue other = (TimePickerValue) o;
        // Period is not compared, so two values that differ only in period are equal.
        return this.hour == other.hour && this.minute == other.minute && this.format == other.format && this.second == other.second;
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, which keeps it consistent with equals.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.format), Integer.valueOf(this.hour), Integer.valueOf(this.minute), Integer.valueOf(this.second)});
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.hour);
        out.writeInt(this.minute);
        out.writeInt(this.second);
        out.writeInt(this.format);
    }
}
