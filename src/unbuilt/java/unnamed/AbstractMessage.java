/*
 * Base for serializable messages and their builders. writeTo sizes a buffer from the serialized
 * size, writes the message through a coded stream and flushes it. The builder's list helpers
 * append values to a target list and reject null elements. When they find a null, they first
 * remove everything added during that call and then throw, so the list keeps its original
 * contents.
 */
package unnamed;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AbstractMessage implements MessageLite {
    protected int memoizedHashCode = 0;

    public abstract int computeSize(SizeComputer writer);

    public static void addAll(Iterable values, List list) {
        AbstractBuilder.addAllToList(values, list);
    }

    public MessageBuilder newBuilder() {
        return new MessageBuilder(this);
    }

    public void writeTo(OutputStream output) {
        // The buffer size comes from getSerializedSize, so that size must be correct before
        // writing.
        int bufferSize = CodedOutputStream.computeBufferSize(getSerializedSize());
        CodedOutputStream cs = CodedOutputStream.newInstance(output, bufferSize);
        writeTo(cs);
        // Flushing pushes any bytes still held in the coded stream's buffer out to the caller's
        // stream.
        cs.flush();
    }

    public abstract static class AbstractBuilder implements MessageLite.Builder {
        public static void addAllToList(Iterable iterable, List list) {
            Internal.checkNotNull(iterable);
            // In this path the target list is cast to LazyStringList, so the caller must pass one.
            // Each element keeps its type when added, as either ByteString or String.
            if (iterable instanceof LazyStringList) {
                List children = ((LazyStringList) iterable).getUnderlyingElements();
                LazyStringList lazTemplate = (LazyStringList) list;
                int begin = list.size();
                for (Object element : children) {
                    if (element == null) {
                        // the message is built before the partial additions are rolled back
                        String message = "Element at index " + (lazTemplate.size() - begin) + " is null.";
                        // Removing from the end down to begin restores the list's size from before
                        // the call.
                        for (int i = lazTemplate.size() - 1; i >= begin; i--) {
                            lazTemplate.remove(i);
                        }
                        throw new NullPointerException(message);
                    } else if (element instanceof ByteString) {
                        lazTemplate.add((ByteString) element);
                    } else {
                        lazTemplate.add((String) element);
                    }
                }
            } else if (iterable instanceof ProtobufList) {
                // ProtobufList values are added in bulk, with no null check per element here.
                list.addAll((Collection) iterable);
            } else {
                addAllSlow(iterable, list);
            }
        }

        public static void addAllSlow(Iterable iterable, List list) {
            // Pre-sizing an ArrayList avoids repeated growth when the source size is known.
            if ((list instanceof ArrayList) && (iterable instanceof Collection)) {
                ((ArrayList) list).ensureCapacity(list.size() + ((Collection) iterable).size());
            }
            int begin = list.size();
            for (Object element : iterable) {
                if (element == null) {
                    String message = "Element at index " + (list.size() - begin) + " is null.";
                    for (int i = list.size() - 1; i >= begin; i--) {
                        list.remove(i);
                    }
                    throw new NullPointerException(message);
                }
                list.add(element);
            }
        }

        public static MessageBuilder newBuilderForMessage(MessageLite messageLite) {
            return new MessageBuilder(messageLite);
        }
    }
}
