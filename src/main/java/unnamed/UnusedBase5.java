/*
 * Empty abstract class: nothing is declared inside its body at all.
 */
package unnamed;

public abstract class UnusedBase5 {

}
