/*
 * Lower-cases strings with Locale.ROOT, so the result does not depend on the default locale. It
 * works on a single string or on each element of a list, returning a new array in list order.
 */
package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.stream.Collectors;

public abstract class LowerCaseUtils {
    public static final ConcurrentMap stringCache = new ConcurrentHashMap();
    public static final ConcurrentMap typeCache = new ConcurrentHashMap();

    public static final String toLowerCaseRoot(String str) {
        // A null str throws NullPointerException here.
        String lowerCase = str.toLowerCase(Locale.ROOT);
        return lowerCase;
    }

    public static final String[] toLowerCaseArray(List<String> list) {
        List lowerCaseList = (List) list.stream().map(LowerCaseUtils::toLowerCaseRoot).collect(Collectors.toList());
        // An empty list yields an empty array.
        String[] lowerCaseArray = (String[]) lowerCaseList.toArray(new String[0]);
        return lowerCaseArray;
    }
}
