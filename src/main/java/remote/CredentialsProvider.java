package remote;

public final class CredentialsProvider {
    public void invalidateToken() {
    }
}
