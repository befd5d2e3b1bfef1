/*
 * Rejects any edit whose resulting text is not an integer no greater than max.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public class MaxValueInputFilter implements InputFilter {
    public int max;

    public MaxValueInputFilter(int max) {
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            StringBuilder newInput = new StringBuilder(dest);
            // Builds the text as it would be after the edit; returning null keeps the edit and ""
            // drops it. With max 100 and "10", typing "5" gives 105, which is dropped.
            newInput.replace(dstart, dend, source.subSequence(start, end).toString());
            int input = Integer.parseInt(newInput.toString());
            if (input <= this.max) {
                return null;
            }
            return "";
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
