/*
 * Lists three string modes as plain constants, with no attached data.
 */
package technology.cariad.cat.remoteparkassist.generated;

public enum GeneratedStringRepresentation {
    CUSTOM_STRINGS, DEVELOPER_STRINGS, DEVELOPER_STRING_IDS;
}
