/*
 * Interface combining Named and Annotated with alternate, transform and next operations.
 */
package unnamed;

public interface Transformer extends Named, Annotated {
    Transformer asAlternate();

    Object transform(TypeVisitor typeVisitor, Object obj);

    Transformer withNext();
}
