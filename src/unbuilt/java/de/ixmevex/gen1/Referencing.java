/*
 * Lets an object expose and replace a long native reference value.
 */
package de.ixmevex.gen1;

public interface Referencing {
    long getNativeReference();

    void setNativeReference(long j);
}
