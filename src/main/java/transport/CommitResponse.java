/*
 * Keeps a process-wide map from address strings to in-process RpcServers: bind registers a server,
 * and forAddress wraps the server found there in a channel whose calls all go to it. A server must
 * be bound before forAddress looks up its address, or the lookup fails with UNAVAILABLE.
 */
package transport;

import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The channel to the server bound at an address; servers run in-process, bound by address. */
public final class CommitResponse implements RpcChannel {
    private static final Map<String, RpcServer> SERVERS = new ConcurrentHashMap<>();
    private final RpcServer server;

    private CommitResponse(RpcServer server) {
        this.server = server;
    }

    /**
     * A later bind at the same address replaces the server for later lookups only; channels
     * already made keep the server they got.
     */
    public static void bind(String address, RpcServer server) {
        SERVERS.put(address, server);
    }

    public static CommitResponse forAddress(String address) throws FirebaseFirestoreException {
        RpcServer server = SERVERS.get(address);
        if (server == null) {
            throw new FirebaseFirestoreException("No server at " + address, FirebaseFirestoreException.Code.UNAVAILABLE);
        }
        return new CommitResponse(server);
    }

    @Override
    public RpcCall newCall(MethodDescriptor method, CallSettings settings) {
        return new RpcCall(server, method, settings);
    }
}
