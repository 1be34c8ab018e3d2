/*
 * Keeps targets in the targets table and mirrors their count in memory and in the one-row
 * target_globals table. The count is loaded once at construction. addTarget inserts a target and
 * saves the count, while removeTarget only changes the in-memory count, which saveMetadata must
 * then write.
 */
package persistence;

import java.nio.ByteBuffer;

/** The targets in SQLite and their count, which target_globals keeps. */
public final class TargetCache {
    public final SqliteDatabase database;
    public long targetCount;

    TargetCache(SqliteDatabase database) {
        this.database = database;
        // When target_globals has no row, the lambda sees null and the count starts at 0.
        Object count = database.query("SELECT target_count FROM target_globals").first(row -> row == null ? 0L : row.getLong(0));
        targetCount = (Long) count;
    }

    /** target_proto holds the target id and its sequence number. */
    public TargetData decodeTargetData(byte[] proto) {
        ByteBuffer buffer = ByteBuffer.wrap(proto);
        return new TargetData(buffer.getInt(), buffer.getLong());
    }

    public void addTarget(TargetData target) {
        // The 12 bytes are a 4-byte id followed by an 8-byte sequence number, in ByteBuffer's
        // default big-endian order, the layout decodeTargetData reads back.
        byte[] proto = ByteBuffer.allocate(12).putInt(target.targetId).putLong(target.sequenceNumber).array();
        database.execute("INSERT INTO targets (target_id, last_listen_sequence_number, target_proto) VALUES (?, ?, ?)",
                target.targetId, target.sequenceNumber, proto);
        targetCount++;
        saveMetadata();
    }

    /** Removes the target and the documents it held. */
    void removeTarget(int targetId) {
        database.execute("DELETE FROM target_documents WHERE target_id = ?", targetId);
        database.execute("DELETE FROM targets WHERE target_id = ?", targetId);
        targetCount--;
    }

    public void saveMetadata() {
        // Deleting before inserting keeps target_globals at a single row.
        database.execute("DELETE FROM target_globals");
        database.execute("INSERT INTO target_globals (target_count) VALUES (?)", targetCount);
    }
}
