package mutation;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firestore.v1.Value;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.MutableDocument;

/** A write to one document: its new fields (null deletes it) and the fields the server transforms. */
public class Mutation {
    public final DocumentKey key;
    public final Map<String, Value> fields;
    public final List<String> transforms;

    public Mutation(DocumentKey key, Map<String, Value> fields, List<String> transforms) {
        this.key = key;
        this.fields = fields;
        this.transforms = transforms;
    }

    /** Applies the server's result: the document takes the write at the result's version, transforms filled in. */
    public void applyResult(MutableDocument doc, MutationResult result) {
        doc.version = result.version;
        doc.hasLocalMutations = false;
        if (fields == null) {
            doc.fields = null;
            return;
        }
        Map<String, Value> written = new HashMap<>(fields);
        for (int i = 0; i < transforms.size(); i++) {
            written.put(transforms.get(i), result.transformResults.get(i));
        }
        doc.fields = written;
    }
}
