/*
 * Holds a bundled query and serializes it through WireMessage as four untagged values in a fixed
 * order: parent, collection id, limit and the limit type's ordinal. readFrom reads them back in
 * that same order, so the two methods must change together. Reordering LimitType would change what
 * stored ordinals mean.
 */
package protos;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

import marshal.WireMessage;

/** A query saved with a bundle: its parent resource name, its structured query and its limit type. */
public final class BundledQuery extends WireMessage {
    /**
     * Parsing never reads this instance's fields; it only supplies the readFrom that builds the
     * result.
     */
    private static final BundledQuery DEFAULT = new BundledQuery("", new StructuredQuery("", -1), LimitType.FIRST);

    private final String parent;
    private final StructuredQuery structuredQuery;
    private final LimitType limitType;

    public BundledQuery(String parent, StructuredQuery structuredQuery, LimitType limitType) {
        this.parent = parent;
        this.structuredQuery = structuredQuery;
        this.limitType = limitType;
    }

    public String getParent() {
        return parent;
    }

    public StructuredQuery getStructuredQuery() {
        return structuredQuery;
    }

    public LimitType getLimitType() {
        return limitType;
    }

    @Override
    protected void writeTo(CodedOutputStream out) throws IOException {
        out.writeStringNoTag(parent);
        out.writeStringNoTag(structuredQuery.collectionId);
        // writeInt32NoTag sign-extends negatives, so the no-limit value -1 takes a ten-byte
        // varint.
        out.writeInt32NoTag(structuredQuery.limit);
        out.writeUInt32NoTag(limitType.ordinal());
    }

    @Override
    protected WireMessage readFrom(CodedInputStream in) throws IOException {
        // Java evaluates arguments left to right, so the reads happen in the order writeTo wrote
        // them.
        return new BundledQuery(in.readString(), new StructuredQuery(in.readString(), in.readInt32()),
                LimitType.values()[in.readUInt32()]);
    }

    public static BundledQuery parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (BundledQuery) DEFAULT.parse(bytes);
    }
}
