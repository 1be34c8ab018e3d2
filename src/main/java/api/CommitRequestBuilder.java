package api;

public final class CommitRequestBuilder {
    public void setDatabase(String database) {
    }

    public void addWrites(Object write) {
    }

    public Object build() {
        return null;
    }
}
