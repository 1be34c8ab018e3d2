package remote;

/** Gives the tokens calls are made with; handed in by the caller. */
public interface CredentialsProvider {
    /** Drops the current token so that the next call fetches a fresh one. */
    void invalidateToken();
}
