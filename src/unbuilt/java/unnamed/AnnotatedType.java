/*
 * Base for type representations that can be rebuilt with different annotations or nullability and
 * that render themselves as text. toString writes each annotation in brackets followed by a space,
 * then the display name, then the argument list, then a trailing question mark when nullable.
 */
package unnamed;

import java.util.Iterator;

public abstract class AnnotatedType extends ConfigBuilder implements TypeMarker, ArgumentListMarker {
    public AnnotatedType() {
        super(null);
    }

    public abstract AnnotatedType withAnnotations(Annotations annotations);

    public abstract AnnotatedType withNullability(boolean nullable);

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();

        Iterator iterator = getAnnotations().iterator();
        while (iterator.hasNext()) {
            // Every annotation is cast to CredentialHolder, so any other element type fails with
            // ClassCastException.
            CredentialHolder annotation = (CredentialHolder) iterator.next();
            StringUtils.appendAll(sb, new String[]{"[", ResponseMapper.render(ResponseMapper.renderer, annotation, null, 2, null), "] "});
        }
        sb.append(getDisplayName());
        // The argument section with its angle brackets is written only when arguments exist.
        if (!getArguments().isEmpty()) {
            ByteArrayUtils.joinTo(getArguments(), sb, ", ", "<", ">", 0, null, null, 112, null);
        }
        if (isNullable()) {
            sb.append("?");
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }
}
