/*
 * Callback that receives one TaggedText per accept call.
 */
package unnamed;

public interface TaggedTextConsumer {
    void accept(TaggedText taggedText);
}
