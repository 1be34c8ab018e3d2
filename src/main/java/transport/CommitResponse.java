package transport;

public abstract class CommitResponse implements RpcChannel {
}
