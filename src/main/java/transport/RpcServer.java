package transport;

/** A server reached in-process: answers a method's request bytes with response bytes. */
public interface RpcServer {
    byte[] handle(String fullMethodName, byte[] request) throws Exception;
}
