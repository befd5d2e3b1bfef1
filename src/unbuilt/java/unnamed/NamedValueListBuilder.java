/*
 * Builds a debug string of a name followed by values. The values are kept in a singly linked list
 * behind an empty head node, and add appends at the tail and returns the builder for chaining.
 */
package unnamed;

import java.util.Arrays;

public final class NamedValueListBuilder {
    public final String name;
    public final LinkedNode head;
    public LinkedNode tail;

    public NamedValueListBuilder(String name, ServiceContext options) {
        this.head = this.tail = new LinkedNode();

        // Throws NullPointerException on a null name before the field is set.
        name.getClass();
        this.name = name;
    }

    public NamedValueListBuilder add(Object value) {
        LinkedNode newNode = new LinkedNode();

        this.tail.next = newNode;
        this.tail = newNode;

        newNode.value = value;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(32);

        builder.append(name).append('{');
        String delimiter = "";

        // Iteration starts past the head node, which never holds a value.
        for (LinkedNode current = head.next; current != null; current = current.next) {
            Object arrayElement = current.value;

            builder.append(delimiter);
            delimiter = ", ";

            // Example: name "Foo" with values 1, null and int[]{2, 3} prints Foo{1, null, [2, 3]}.
            if (arrayElement != null && arrayElement.getClass().isArray()) {
                // deepToString of a one-element wrapper, with the outer brackets cut off
                String str = Arrays.deepToString(new Object[]{arrayElement});
                builder.append(str, 1, str.length() - 1);
            } else {
                builder.append(arrayElement);
            }
        }

        return builder.append('}').toString();
    }
}
