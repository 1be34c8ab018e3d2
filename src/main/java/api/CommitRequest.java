/*
 * Carries a commit's database name and its writes, and serializes them without field tags as the
 * name, a write count, then each write in order. readFrom reads that same layout back into a new
 * request. Requests come from CommitRequestBuilder, or from the shared empty default.
 */
package api;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import marshal.WireMessage;

/** The request of google.firestore.v1.Firestore/Commit: the database's name and the writes. */
public final class CommitRequest extends WireMessage {
    private static final CommitRequest DEFAULT = new CommitRequest("", Collections.emptyList());

    public final String database;
    public final List<Write> writes;

    CommitRequest(String database, List<Write> writes) {
        this.database = database;
        this.writes = writes;
    }

    public static CommitRequestBuilder newBuilder() {
        return new CommitRequestBuilder();
    }

    public static CommitRequest getDefaultInstance() {
        return DEFAULT;
    }

    @Override
    protected void writeTo(CodedOutputStream out) throws IOException {
        out.writeStringNoTag(database);
        // The count is what tells readFrom how many writes follow, since the untagged stream marks
        // no list end of its own.
        out.writeUInt32NoTag(writes.size());
        for (Write write : writes) {
            write.writeTo(out);
        }
    }

    @Override
    protected WireMessage readFrom(CodedInputStream in) throws IOException {
        String database = in.readString();
        // readFrom must read the fields in exactly the order writeTo wrote them, so the two
        // methods change together.
        int size = in.readUInt32();
        List<Write> writes = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            writes.add(Write.readFrom(in));
        }
        return new CommitRequest(database, writes);
    }
}
