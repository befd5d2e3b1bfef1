/*
 * Manufacturer filter choice that is passed to GeneratedDDAManagerWrapper.create.
 */
package de.ixmevex.gen1.generated;

public enum GeneratedManufacturerFilterPredicate {
    NOFILTER,
    AUDI,
    VW,
    PORSCHE
}
