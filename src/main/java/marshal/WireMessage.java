/*
 * Serializes messages as an untagged run of values over protobuf's coded streams: subclasses write
 * and read their fields in one fixed order, and the static helpers encode timestamps, field maps
 * and typed values the same way on both sides. toByteArray drives writeTo into an in-memory
 * buffer; parse drives readFrom and then requires every byte to have been consumed. A reader that
 * calls the helpers in a different order than the writer did misreads every later field.
 */
package marshal;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ResourcePath;
import com.google.firestore.v1.Value;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A message in the app's own wire encoding: its fields written in order, without tags. */
public abstract class WireMessage {
    protected abstract void writeTo(CodedOutputStream out) throws IOException;

    /** Reads a message of this message's type. */
    protected abstract WireMessage readFrom(CodedInputStream in) throws IOException;

    public final byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        try {
            writeTo(out);
            // The flush is needed because CodedOutputStream buffers internally; without it the
            // returned array can miss the end of the message.
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public final WireMessage parse(byte[] bytes) throws InvalidProtocolBufferException {
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        try {
            WireMessage message = readFrom(in);
            // Leftover bytes mean the input held more than this type reads, for example a
            // different message type, which untagged reading could not otherwise notice.
            if (!in.isAtEnd()) {
                throw new InvalidProtocolBufferException("Trailing bytes after " + getClass().getSimpleName());
            }
            return message;
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException | RuntimeException e) {
            throw new InvalidProtocolBufferException(e.getMessage());
        }
    }

    /** A nullable timestamp: a presence flag, then seconds and nanoseconds. */
    public static void writeTimestamp(CodedOutputStream out, Timestamp time) throws IOException {
        // Example: null writes one false byte; a timestamp writes true, then its seconds as an
        // int64 varint and its nanoseconds as an int32 varint.
        out.writeBoolNoTag(time != null);
        if (time != null) {
            out.writeInt64NoTag(time.seconds);
            out.writeInt32NoTag(time.nanoseconds);
        }
    }

    public static Timestamp readTimestamp(CodedInputStream in) throws IOException {
        // Java evaluates constructor arguments left to right, so seconds are read before
        // nanoseconds, matching writeTimestamp.
        return in.readBool() ? new Timestamp(in.readInt64(), in.readInt32()) : null;
    }

    /** A field map: its size, then each name and value. */
    public static void writeFields(CodedOutputStream out, Map<String, Value> fields) throws IOException {
        // Entries go out in the map's iteration order; readFields puts them into a HashMap, so it
        // does not depend on that order.
        out.writeUInt32NoTag(fields.size());
        for (Map.Entry<String, Value> field : fields.entrySet()) {
            out.writeStringNoTag(field.getKey());
            writeValue(out, field.getValue());
        }
    }

    public static Map<String, Value> readFields(CodedInputStream in) throws IOException {
        int size = in.readUInt32();
        Map<String, Value> fields = new HashMap<>();
        for (int i = 0; i < size; i++) {
            fields.put(in.readString(), readValue(in));
        }
        return fields;
    }

    /** A value: a kind number, then its content. */
    @SuppressWarnings("unchecked")
    public static void writeValue(CodedOutputStream out, Value value) throws IOException {
        // Kind numbers: 0 null, 1 boolean, 2 double, 3 integer, 4 timestamp, 5 string, 6 bytes, 7
        // reference, 8 array, 9 map; readValue must use the same numbers.
        Object content = value.value;
        if (content == null) {
            out.writeUInt32NoTag(0);
        } else if (content instanceof Boolean) {
            out.writeUInt32NoTag(1);
            out.writeBoolNoTag((Boolean) content);
        } else if (content instanceof Double || content instanceof Float) {
            out.writeUInt32NoTag(2);
            out.writeDoubleNoTag(((Number) content).doubleValue());
        } else if (content instanceof Number) {
            out.writeUInt32NoTag(3);
            out.writeInt64NoTag(((Number) content).longValue());
        } else if (content instanceof Timestamp) {
            out.writeUInt32NoTag(4);
            writeTimestamp(out, (Timestamp) content);
        } else if (content instanceof String) {
            out.writeUInt32NoTag(5);
            out.writeStringNoTag((String) content);
        } else if (content instanceof ByteString) {
            out.writeUInt32NoTag(6);
            out.writeBytesNoTag((ByteString) content);
        } else if (content instanceof DocumentKey) {
            out.writeUInt32NoTag(7);
            // A reference is written as a string taken from its path; readValue rebuilds the key
            // with ResourcePath.fromString.
            out.writeStringNoTag(((DocumentKey) content).a.d());
        } else if (content instanceof List) {
            List<Value> values = (List<Value>) content;
            out.writeUInt32NoTag(8);
            // The count precedes the elements so the reader knows how many nested values follow.
            out.writeUInt32NoTag(values.size());
            for (Value element : values) {
                writeValue(out, element);
            }
        } else if (content instanceof Map) {
            out.writeUInt32NoTag(9);
            writeFields(out, (Map<String, Value>) content);
        } else {
            throw new IllegalArgumentException("Invalid value type: " + content.getClass());
        }
    }

    public static Value readValue(CodedInputStream in) throws IOException {
        int kind = in.readUInt32();
        switch (kind) {
            case 0:
                return new Value(null);
            case 1:
                return new Value(in.readBool());
            case 2:
                return new Value(in.readDouble());
            case 3:
                return new Value(in.readInt64());
            case 4:
                return new Value(readTimestamp(in));
            case 5:
                return new Value(in.readString());
            case 6:
                return new Value(in.readBytes());
            case 7:
                return new Value(new DocumentKey(ResourcePath.fromString(in.readString())));
            case 8: {
                int size = in.readUInt32();
                List<Value> values = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    values.add(readValue(in));
                }
                return new Value(values);
            }
            case 9:
                return new Value(readFields(in));
            default:
                // An unknown kind, for example 10, fails the parse instead of leaving the stream
                // misaligned.
                throw new InvalidProtocolBufferException("Unknown value kind " + kind);
        }
    }
}
