package api;

import com.google.firebase.Timestamp;
import com.google.firestore.v1.Value;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import marshal.WireMessage;

/** One write of a commit, on the document with the given resource name, and its precondition. */
public final class Write {
    public static final int UPDATE = 0;
    public static final int DELETE = 1;
    public static final int VERIFY = 2;

    public final int operation;
    public final String name;
    /** UPDATE: the document's new fields, and the fields the server sets to the commit time. */
    public final Map<String, Value> fields;
    public final List<String> transforms;
    /** Precondition: the document was last updated at this time (null: no such condition). */
    public final Timestamp updateTime;
    /** Precondition: the document exists, or does not (null: no such condition). */
    public final Boolean exists;

    public Write(int operation, String name, Map<String, Value> fields, List<String> transforms, Timestamp updateTime, Boolean exists) {
        this.operation = operation;
        this.name = name;
        this.fields = fields;
        this.transforms = transforms;
        this.updateTime = updateTime;
        this.exists = exists;
    }

    void writeTo(CodedOutputStream out) throws IOException {
        out.writeUInt32NoTag(operation);
        out.writeStringNoTag(name);
        out.writeBoolNoTag(fields != null);
        if (fields != null) {
            WireMessage.writeFields(out, fields);
        }
        out.writeUInt32NoTag(transforms.size());
        for (String field : transforms) {
            out.writeStringNoTag(field);
        }
        WireMessage.writeTimestamp(out, updateTime);
        out.writeUInt32NoTag(exists == null ? 0 : exists ? 1 : 2);
    }

    static Write readFrom(CodedInputStream in) throws IOException {
        int operation = in.readUInt32();
        String name = in.readString();
        Map<String, Value> fields = in.readBool() ? WireMessage.readFields(in) : null;
        int size = in.readUInt32();
        List<String> transforms = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            transforms.add(in.readString());
        }
        Timestamp updateTime = WireMessage.readTimestamp(in);
        int exists = in.readUInt32();
        return new Write(operation, name, fields, transforms, updateTime, exists == 0 ? null : exists == 1);
    }
}
