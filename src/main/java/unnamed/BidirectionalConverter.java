/*
 * Declares a conversion from an input to an output, plus a transform that maps a value to a value
 * of the same type.
 */
package unnamed;

public interface BidirectionalConverter<Input, Output, Value> {
    Output convert(Input input);

    Value transform(Value value);
}
