/*
 * Builds tags for descriptor elements by joining the current tag with the element name through the
 * subclass's joinNames. An empty parent name is used when no tag is current.
 */
package unnamed;

public abstract class NamedDescriptorBase extends TaggedCodec {

    public String nestedNameOf(ElementDescriptor descriptor, int i) {
        NullChecks.checkParameter(descriptor, "descriptor");
        return descriptor.getElementName(i);
    }

    @Override
    public final String getTag(ElementDescriptor descriptor, int i) {
        NullChecks.checkParameter(descriptor, "<this>");
        return qualifyNestedName(nestedNameOf(descriptor, i));
    }

    public final String qualifyNestedName(String nestedName) {
        NullChecks.checkParameter(nestedName, "nestedName");
        String parentName = (String) getCurrentTagOrNull();
        if (parentName == null) {
            parentName = "";
        }
        return joinNames(parentName, nestedName);
    }

    public abstract String joinNames(String parentName, String childName);

    public final String buildClassPath() {
        // An empty tag stack gives "$"; otherwise the tags are joined with dots behind a "$."
        // prefix, so [a, b] gives $.a.b.
        return getTagStack().isEmpty() ? "$" : CollectionJoiner.joinToString(getTagStack(), ".", "$.", null, 0, null, null, 60, null);
    }
}
