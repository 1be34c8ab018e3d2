package api;

public final class CommitRequest {
    public static CommitRequestBuilder newBuilder() {
        return null;
    }

    public static CommitRequest getDefaultInstance() {
        return null;
    }
}
