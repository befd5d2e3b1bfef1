/*
 * Maps duration unit designators to KZ units. fromIsoUnit takes one ISO character whose meaning
 * depends on whether it sits in the time part. fromShortName switches on the short name's hash
 * code and then confirms each candidate with equals.
 */
package unnamed;

public abstract class IsoDurationUnits extends DurationUnitsBase {

    /**
     * In the time part only codes 72, 77 and 83 are accepted, for hours, minutes and seconds;
     * outside it only 68 maps to days. Any other character throws IllegalArgumentException. For
     * example, 68 with isTimeBased true fails, because days are not a time unit here.
     */
    public static final KZ fromIsoUnit(char isoChar,boolean isTimeBased) {
        KZ unit;

        if (isTimeBased) {
            switch (isoChar) {
                case 72:
                    unit = KZ.HOURS;
                    break;
                case 77:
                    unit = KZ.MINUTES;
                    break;
                case 83:
                    unit = KZ.SECONDS;
                    break;
                default:
                    throw new IllegalArgumentException("Invalid duration ISO time unit: " + isoChar);
            }
        } else {
            if (isoChar != 68) {
                throw new IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: " + isoChar);
            }

            unit = KZ.DAYS;
        }

        return unit;
    }


    /**
     * Each case pairs a hash value with an equals check, so a hash match alone never selects a
     * unit. A name that matches no case leaves the switch and throws IllegalArgumentException
     * naming it.
     */
    public static final KZ fromShortName(String shortName) {
        Ps0.h(shortName,"shortName");
        KZ returnVal;

        switch (shortName.hashCode()) {
            case 100:
                if (shortName.equals("")) {
                    returnVal = KZ.DAYS;
                    return returnVal;
                }
                break;
            case 104:
                if (shortName.equals("")) {
                    returnVal = KZ.HOURS;
                    return returnVal;
                }
                break;
            case 109:
                if (shortName.equals("")) {
                    returnVal = KZ.MINUTES;
                    return returnVal;
                }
                break;
            case 115:
                if (shortName.equals("")) {
                    returnVal = KZ.SECONDS;
                    return returnVal;
                }
                break;
            case 3494:
                if (shortName.equals("")) {
                    returnVal = KZ.MILLISECONDS;
                    return returnVal;
                }
                break;
            case 3525:
                if (shortName.equals("")) {
                    returnVal = KZ.NANOSECONDS;
                    return returnVal;
                }
                break;
            case 3742:
                if (shortName.equals("")) {
                    returnVal = KZ.MICROSECONDS;
                    return returnVal;
                }
        }

        throw new IllegalArgumentException("Unknown duration unit short name: " + shortName);
    }

}
