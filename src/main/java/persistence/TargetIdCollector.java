/*
 * Handles one cursor row holding a target id. When activeTargets has no entry for the id, it
 * removes the target with its documents and bumps the caller's shared count. saveMetadata is not
 * called here, so the stored count is not updated by this class.
 */
package persistence;

import android.database.Cursor;
import android.util.SparseArray;

import java.util.function.Consumer;

/** For each target id row: removes the target unless it is active, counting the removals. */
public final class TargetIdCollector implements Consumer<Cursor> {
    private final SparseArray<?> activeTargets;
    private final TargetCache targets;
    private final int[] removed;

    public TargetIdCollector(int kind, SparseArray<?> activeTargets, TargetCache targets, int[] removed) {
        this.activeTargets = activeTargets;
        this.targets = targets;
        this.removed = removed;
    }

    @Override
    public void accept(Cursor row) {
        int targetId = row.getInt(0);
        if (activeTargets.get(targetId) == null) {
            targets.removeTarget(targetId);
            removed[0]++;
        }
    }
}
