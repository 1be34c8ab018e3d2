/*
 * Holds a commit's response, the commit time and one WriteResult per write, and serializes it
 * without field tags. The layout is the commit time, a result count, then for each result its
 * update time, a value count and the values. readFrom reads that same nested layout back in the
 * same order, so the two methods must change together. The default instance has a zero timestamp
 * and no results.
 */
package api;

import com.google.firebase.Timestamp;
import com.google.firestore.v1.Value;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import marshal.WireMessage;

/** The response of Commit: the commit time and one result per write, in order. */
public final class DefaultRegistry extends WireMessage {
    /**
     * Timestamp(0, 0) is zero seconds and zero nanoseconds, the epoch, used as the default's
     * commit time.
     */
    private static final DefaultRegistry DEFAULT = new DefaultRegistry(new Timestamp(0, 0), Collections.emptyList());

    public final Timestamp commitTime;
    public final List<WriteResult> writeResults;

    public DefaultRegistry(Timestamp commitTime, List<WriteResult> writeResults) {
        this.commitTime = commitTime;
        this.writeResults = writeResults;
    }

    public static DefaultRegistry getDefaultInstance() {
        return DEFAULT;
    }

    /** A write's result: the document's update time (null for none) and its transformed values. */
    public static final class WriteResult {
        public final Timestamp updateTime;
        public final List<Value> transformResults;

        public WriteResult(Timestamp updateTime, List<Value> transformResults) {
            this.updateTime = updateTime;
            this.transformResults = transformResults;
        }
    }

    @Override
    protected void writeTo(CodedOutputStream out) throws IOException {
        writeTimestamp(out, commitTime);
        out.writeUInt32NoTag(writeResults.size());
        for (WriteResult result : writeResults) {
            writeTimestamp(out, result.updateTime);
            // Each result's value count comes before its values, so the reader knows where one
            // result ends and the next update time begins.
            out.writeUInt32NoTag(result.transformResults.size());
            for (Value value : result.transformResults) {
                writeValue(out, value);
            }
        }
    }

    @Override
    protected WireMessage readFrom(CodedInputStream in) throws IOException {
        Timestamp commitTime = readTimestamp(in);
        int size = in.readUInt32();
        List<WriteResult> writeResults = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            Timestamp updateTime = readTimestamp(in);
            // Example: results [(t1, [a, b]), (t2, [])] are read from the stream as t1, 2, a, b,
            // t2, 0, giving a two-value list and then an empty one.
            int count = in.readUInt32();
            List<Value> transformResults = new ArrayList<>(count);
            for (int j = 0; j < count; j++) {
                transformResults.add(readValue(in));
            }
            writeResults.add(new WriteResult(updateTime, transformResults));
        }
        return new DefaultRegistry(commitTime, writeResults);
    }
}
