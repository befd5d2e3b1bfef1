/*
 * Value holder for an error's required title id and an optional description, with equality and
 * hashing over both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorText {
    public final String description;
    public final String titleId;

    public ErrorText(String titleId, String description) {
        Intrinsics.checkNotNullParameter(titleId, "titleId");
        this.titleId = titleId;
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTitleId() {
        return this.titleId;
    }

    /**
     * Two texts are equal when both fields match, and a null description equals only another null
     * description.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorText)) {
            return false;
        }
        ErrorText errorText = (ErrorText) other;
        if (!Intrinsics.areEqual(this.titleId, errorText.titleId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, errorText.description)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: with a titleId hash of 2 and a null description, the result is 2 × 31 + 0 = 62.
        int result = this.titleId.hashCode() * 31;
        String str = this.description;
        return result + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        // A null description prints as the text null.
        return "ErrorText(titleId=" + this.titleId + ", descriptionId=" + ((Object) this.description) + ")";
    }
}
