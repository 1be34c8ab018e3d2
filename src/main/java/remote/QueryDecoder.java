package remote;

import com.google.firebase.firestore.core.h_2;
import com.google.firebase.firestore.model.ResourcePath;

import java.util.Collections;

import protos.StructuredQuery;

/** Decodes a query as the server names it into the target it reads. */
public final class QueryDecoder {
    private QueryDecoder() {
    }

    /** {@code parent} is {@code projects/P/databases/D/documents}, then the path the collection lies under. */
    public static h_2 decodeTarget(String parent, StructuredQuery query) {
        ResourcePath name = ResourcePath.fromString(parent);
        ResourcePath path = new ResourcePath(name.a.subList(5, name.a.size()));
        path = path.a(new ResourcePath(Collections.singletonList(query.collectionId)));
        return new h_2(path, Collections.emptyMap(), query.limit, 1);
    }
}
