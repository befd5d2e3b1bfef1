/*
 * String key whose hash ignores letter case and is computed once at construction; equals decides
 * matches through TV1.B on the two contents.
 */
package unnamed;

public final class CaseInsensitiveKey {
    public final String content;

    public final int hash;

    public CaseInsensitiveKey(String str) {
        super();

        this.content = str;

        // Uses the same recurrence as String.hashCode but on lowercased chars, so "Ab" and "aB"
        // both give 97*31+98 = 3105.
        int hashCode = 0;

        int length = str.length();
        int i = 0;
        while (i < length) {
            hashCode = (hashCode * 31) + Character.toLowerCase(str.charAt(i));
            i = i + 1;
        }

        this.hash = hashCode;
    }

    public final String getContent() {
        return this.content;
    }

    public boolean equals(Object other) {
        boolean isEqual;

        // Anything that is not a CaseInsensitiveKey, including null, is unequal.
        CaseInsensitiveKey _this = other instanceof CaseInsensitiveKey ? (CaseInsensitiveKey) other : null;

        if (_this != null) {
            String str2 = _this.content;
            if (str2 != null && TV1.B(str2, this.content, true)) {
                isEqual = true;
            } else {
                isEqual = false;
            }
        } else {
            isEqual = false;
        }

        return isEqual;
    }

    public int hashCode() {
        return this.hash;
    }

    public String toString() {
        return this.content;
    }
}
