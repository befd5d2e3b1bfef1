/*
 * Keeps a key and the two values found under it, and turns them into an exception message.
 */
package unnamed;

public final class DuplicateEntryInfo {
    public final Object firstValue;
    public final Object key;
    public final Object secondValue;

    public DuplicateEntryInfo(Object obj, Object obj2, Object obj3) {
        this.key = obj;
        this.firstValue = obj2;
        this.secondValue = obj3;
    }

    /**
     * Builds the exception but does not throw it. The key is repeated for each value: key a with
     * values 1 and 2 gives "Multiple entries with same key: a=1 and a=2", and a null shows as
     * "null".
     */
    public final IllegalArgumentException duplicateKeyException() {
        Object obj = this.key;
        Object obj2 = this.firstValue;
        Object obj3 = this.secondValue;
        StringBuilder sb = new StringBuilder();
        sb.append("Multiple entries with same key: ");
        sb.append(obj);
        sb.append("=");
        sb.append(obj2);
        sb.append(" and ");
        sb.append(obj);
        sb.append("=");
        sb.append(obj3);
        return new IllegalArgumentException(sb.toString());
    }
}
