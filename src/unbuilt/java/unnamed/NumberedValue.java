/*
 * Exposes one int number from whatever type implements it.
 */
package unnamed;

public interface NumberedValue {
    int getNumber();
}
