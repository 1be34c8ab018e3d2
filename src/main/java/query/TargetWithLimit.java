package query;

import com.google.firebase.firestore.core.h_2;

/** A target and which end its limit keeps: 1 for the first results, 2 for the last. */
public final class TargetWithLimit {
    public final h_2 target;
    public final int limitType;

    public TargetWithLimit(h_2 target, int limitType) {
        this.target = target;
        this.limitType = limitType;
    }
}
