/*
 * Manufacturer filter values accepted as the third argument of GeneratedDDAManagerWrapper.create.
 */
package technology.cariad.cat.gen1.generated;

public enum GeneratedManufacturerFilterPredicate {
    NOFILTER,

    AUDI,

    VW,

    PORSCHE;
}
