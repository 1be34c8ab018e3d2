/*
 * Handles one cursor row holding an encoded document path. It decodes the path, deletes that
 * path's target_documents row for target id 0, adds the document's key to the shared list and
 * bumps the shared count. The one-element arrays belong to the caller, who reads the count and the
 * last decoded path after the rows run.
 */
package persistence;

import android.database.Cursor;

import app.measurement.PersistenceHolder;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ResourcePath;

import java.util.List;
import java.util.function.Consumer;

import encoding.PathEncoder;

/** For each orphaned document path row: drops its row, collects its key, counts it and keeps it as the last path. */
public final class PathCollector implements Consumer<Cursor> {
    private final PersistenceHolder holder;
    private final int[] removed;
    private final List<DocumentKey> keys;
    private final ResourcePath[] lastPath;

    public PathCollector(PersistenceHolder holder, int[] removed, List<DocumentKey> keys, ResourcePath[] lastPath) {
        this.holder = holder;
        this.removed = removed;
        this.keys = keys;
        this.lastPath = lastPath;
    }

    @Override
    public void accept(Cursor row) {
        // Column 0 holds the encoded path. The delete matches on the encoded text because that is
        // what the path column is compared with, while the key is built from the decoded path.
        String encoded = row.getString(0);
        lastPath[0] = PathEncoder.decode(encoded);
        holder.database.execute("DELETE FROM target_documents WHERE path = ? AND target_id = 0", encoded);
        keys.add(new DocumentKey(lastPath[0]));
        removed[0]++;
    }
}
