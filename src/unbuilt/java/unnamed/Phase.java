/*
 * Three ordered stages, Initial, Main and Final, with no fields or behavior.
 */
package unnamed;

public enum Phase {
    Initial,
    Main,
    Final
}
