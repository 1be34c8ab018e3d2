package persistence;

/** Offers sequence numbers to the state's queue: of targets (kind 0) or of documents (kind 1). */
public final class SequenceNumberConsumer {
    private final LruCollectorState state;
    private final int kind;

    public SequenceNumberConsumer(LruCollectorState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    public void accept(Object item) {
        long sequenceNumber = kind == 0 ? ((TargetData) item).sequenceNumber : (Long) item;
        if (state.queue.size() < state.maxElements) {
            state.queue.add(sequenceNumber);
        } else if (sequenceNumber < state.queue.peek()) {
            state.queue.poll();
            state.queue.add(sequenceNumber);
        }
    }
}
