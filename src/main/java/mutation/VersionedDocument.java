package mutation;

import com.google.firebase.firestore.model.DocumentKey;

public final class VersionedDocument extends Mutation {
    public VersionedDocument(DocumentKey key, Object version) {
        super(key, null, null);
    }
}
