// Stands in for the Firestore server: an in-process backend bound at an address the caller
// chooses and reached through the app's channel classes. It holds documents, applies a commit's
// writes all or none, rejects a commit whose preconditions no longer hold, and answers with the
// commit time and one result per write.
package com.google.firestore.v1;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.ResourcePath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.CommitRequest;
import api.DefaultRegistry;
import api.Write;
import model.MutableDocument;
import model.SnapshotVersion;
import transport.CommitResponse;
import transport.RpcServer;

public final class FirestoreServer implements RpcServer {
    /** The documents held, each at the time it was last written. */
    public final Map<DocumentKey, MutableDocument> documents = new HashMap<>();
    private Timestamp lastCommit = new Timestamp(0, 0);

    public FirestoreServer(String address) {
        CommitResponse.bind(address, this);
    }

    @Override
    public synchronized byte[] handle(String fullMethodName, byte[] request) throws Exception {
        if (!fullMethodName.equals("google.firestore.v1.Firestore/Commit")) {
            throw new FirebaseFirestoreException("Unknown method " + fullMethodName, FirebaseFirestoreException.Code.UNIMPLEMENTED);
        }
        CommitRequest commit = (CommitRequest) CommitRequest.getDefaultInstance().parse(request);
        SnapshotVersion version = new SnapshotVersion(nextCommitTime());
        Map<DocumentKey, MutableDocument> after = new HashMap<>(documents);
        List<DefaultRegistry.WriteResult> results = new ArrayList<>();
        for (Write write : commit.writes) {
            DocumentKey key = new DocumentKey(ResourcePath.fromString(write.name.substring(write.name.indexOf("/documents/") + 11)));
            MutableDocument current = after.get(key);
            if (write.exists != null && write.exists != (current != null)
                    || write.updateTime != null && (current == null || !current.version.timestamp.equals(write.updateTime))) {
                throw new FirebaseFirestoreException("Precondition failed for " + key, FirebaseFirestoreException.Code.FAILED_PRECONDITION);
            }
            // Transformed fields take the commit time, which is also each transform's result.
            List<Value> transformResults = new ArrayList<>();
            if (write.operation == Write.DELETE) {
                after.remove(key);
            } else if (write.operation == Write.UPDATE) {
                Map<String, Value> fields = new HashMap<>(write.fields);
                for (String field : write.transforms) {
                    fields.put(field, new Value(version.timestamp));
                    transformResults.add(new Value(version.timestamp));
                }
                after.put(key, new MutableDocument(key, version, fields));
            }
            // The document's update time after the write: none once deleted, unchanged when verified.
            MutableDocument written = after.get(key);
            results.add(new DefaultRegistry.WriteResult(written == null ? null : written.version.timestamp, transformResults));
        }
        documents.clear();
        documents.putAll(after);
        lastCommit = version.timestamp;
        return new DefaultRegistry(version.timestamp, results).toByteArray();
    }

    /** Now, or just after the last commit when the clock has not moved past it. */
    private Timestamp nextCommitTime() {
        long millis = System.currentTimeMillis();
        Timestamp now = new Timestamp(Math.floorDiv(millis, 1000), Math.floorMod(millis, 1000) * 1_000_000);
        if (now.compareTo(lastCommit) > 0) {
            return now;
        }
        return lastCommit.nanoseconds == 999_999_999 ? new Timestamp(lastCommit.seconds + 1, 0)
                : new Timestamp(lastCommit.seconds, lastCommit.nanoseconds + 1);
    }
}
