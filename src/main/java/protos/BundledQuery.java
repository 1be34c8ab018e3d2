package protos;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** A query saved with a bundle: its parent resource name, its structured query and its limit type. */
public final class BundledQuery {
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

    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeUTF(parent);
            out.writeUTF(structuredQuery.collectionId);
            out.writeInt(structuredQuery.limit);
            out.writeByte(limitType.ordinal());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static BundledQuery parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        try {
            BundledQuery query = new BundledQuery(in.readUTF(), new StructuredQuery(in.readUTF(), in.readInt()),
                    LimitType.values()[in.readUnsignedByte()]);
            if (in.available() == 0) {
                return query;
            }
        } catch (IOException | ArrayIndexOutOfBoundsException e) {
            throw new InvalidProtocolBufferException("Invalid bundled query: " + e);
        }
        throw new InvalidProtocolBufferException("Bundled query has trailing bytes");
    }
}
