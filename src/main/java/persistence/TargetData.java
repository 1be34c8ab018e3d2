package persistence;

/** A target the store keeps: its id and the sequence number of its last listen. */
public final class TargetData {
    public final int targetId;
    public final long sequenceNumber;

    public TargetData(int targetId, long sequenceNumber) {
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
    }
}
