/*
 * Reads protobuf wire data into a message through abstract storage hooks, and declares further
 * hooks for unknown fields, sizing, mutability and writing. mergeFrom loops over fields through
 * mergeField. mergeField reads one tag, dispatches on its wire type and stores the value under the
 * tag's field number. A group is read recursively into a fresh builder and stored as an object.
 */
package unnamed;

import java.io.IOException;

public abstract class MessageSchema {

    public abstract void putInt(Object o, int number, int value);

    public abstract void putLong(Object o, int number, long value);

    public abstract void putObject(Object o, int number, Object object);

    public abstract void putBytes(Object o, int number, ByteString bytes);

    public abstract void putFixedLong(Object o, int number, long value);

    public abstract Object getUnknownFields(Object o);

    public abstract Object toMutable(Object o);

    public abstract int getSerializedSize(Object o);

    public abstract int getSerializedSizeInt(Object o);

    public abstract void makeImmutable(Object o);

    public abstract Object mergeUnknown(Object o, Object unknownFields);

    /**
     * Reads fields from the given {@link Reader} until the input ends or an end-group tag is read.
     */
    public final void mergeFrom(
            Object message,
            Reader reader)
            throws IOException {
        while (true) {
            // A field number of Integer.MAX_VALUE from the reader is the stop signal, checked
            // before each tag is read.
            if (reader.getFieldNumber() == Integer.MAX_VALUE) {
                break;
            }

            // mergeField returns false only on an end-group tag; that ends this level, which lets
            // a nested group's mergeFrom return to its caller.
            if (!mergeField(message, reader)) {
                break;
            }
        }
    }

    public final boolean mergeField(
            Object message,
            Reader reader)
            throws IOException {

        int tag = reader.readTag();
        // Under the protobuf tag layout, tag 26 splits into field 3 and wire type 2.
        int fieldNumber = WireFormat.getTagFieldNumber(tag);

        // wire types: 0 varint, 1 fixed64, 2 length-delimited, 3 start group, 4 end group, 5 fixed32
        switch (WireFormat.getTagWireType(tag)) {
            case 0:
                long varintFieldValue = reader.readVarint64();
                putFixedLong(message, fieldNumber, varintFieldValue);
                return true;
            case 1:
                long longFieldValue = reader.readFixed64();
                putLong(message, fieldNumber, longFieldValue);
                return true;
            case 2:
                ByteString bytes = reader.readBytes();
                putBytes(message, fieldNumber, bytes);
                return true;
            case 3:
                // The group's fields are merged into a new builder. The next tag read after them
                // must equal makeTag(fieldNumber, 4), or invalidEndGroup is thrown.
                Object builderForType = newBuilder();
                int endTag = WireFormat.makeTag(fieldNumber, 4);
                mergeFrom(builderForType, reader);
                int readEndTag = reader.readTag();
                if (!(endTag == readEndTag)) {
                    throw ProtocolErrors.invalidEndGroup();
                }
                putObject(message, fieldNumber, toObject(builderForType));
                return true;
            case 4:
                // An end-group tag stores nothing and tells the enclosing loop to stop.
                return false;
            case 5:
                int intFieldValue = reader.readFixed32();
                putInt(message, fieldNumber, intFieldValue);
                return true;
            default:
                // Wire types 6 and 7 are rejected.
                throw ProtocolErrors.invalidWireType();
        }
    }

    public abstract Object newBuilder();

    public abstract void setField(Object builder, Object field);

    public abstract void mergeSet(Object builder, Object orig);

    public abstract boolean shouldMerge(Reader reader);

    public abstract Object toObject(Object builder);

    public abstract void writeTo(Object message, Writer writer);

    public abstract void writeUnknown(Object message, Writer writer);

}
