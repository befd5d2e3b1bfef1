/*
 * Argument node that carries a list of values; resolveAllValueArguments converts this list when it
 * is the first argument.
 */
package unnamed;

import java.util.List;

public interface ValueListHolder extends ArgumentNode {
    List getValues();
}
