/*
 * Defines two status levels, INFO and WARNING, with no fields or methods.
 */
package technology.cariad.cat.remoteparkassist.generated;

public enum GeneratedStatusLevel {
    INFO, WARNING;
}
