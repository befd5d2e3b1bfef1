/*
 * Requires implementing classes to provide a public, no-argument finalize method.
 */
package de.ixmevex.gen1;

public interface Finalizable {
    void finalize();
}
