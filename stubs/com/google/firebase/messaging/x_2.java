// Stands in for Firestore's local documents view: the cached documents with the pending local
// writes laid over them.
package com.google.firebase.messaging;

import app.core.KeyFilter;
import collection.SortedValueMap;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firestore.v1.Value;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import local.IndexOffset;
import model.MutableDocument;
import persistence.DocumentCache;

public final class x_2 {
    public final DocumentCache b_4;
    /** Pending local writes per document: the fields they set. */
    public final HashMap<DocumentKey, Map<String, Value>> overlays = new HashMap<>();

    public x_2(DocumentCache cache) {
        this.b_4 = cache;
    }

    /** The local view of doc: its fields with the pending writes on top. */
    private MutableDocument view(MutableDocument doc) {
        Map<String, Value> overlay = overlays.get(doc.key);
        if (overlay == null) {
            return doc;
        }
        HashMap<String, Value> fields = doc.fields == null ? new HashMap<>() : new HashMap<>(doc.fields);
        fields.putAll(overlay);
        MutableDocument view = new MutableDocument(doc.key, doc.version, fields);
        view.hasLocalMutations = true;
        return view;
    }

    /** The local views of the documents at {@code keys}, missing ones included. */
    public SortedValueMap r(Iterable<DocumentKey> keys) {
        SortedValueMap result = new SortedValueMap(Comparator.naturalOrder());
        for (DocumentKey key : keys) {
            result = result.insert(key, view(b_4.get(key)));
        }
        return result;
    }

    /** The local views matching filter among the documents read after the offset or with pending writes. */
    public SortedValueMap u(KeyFilter filter, IndexOffset offset, Object context) {
        Map<DocumentKey, MutableDocument> docs = b_4.getReadSince(offset.readVersion);
        for (DocumentKey key : overlays.keySet()) {
            docs.putIfAbsent(key, b_4.get(key));
        }
        SortedValueMap result = new SortedValueMap(Comparator.naturalOrder());
        for (MutableDocument doc : docs.values()) {
            MutableDocument view = view(doc);
            if (filter.matches(view)) {
                result = result.insert(view.key, view);
            }
        }
        return result;
    }

    /**
     * Recomputes the local views of docs, whose cached versions changed: pending writes that a
     * cached document now holds are dropped.
     */
    public SortedValueMap F(Map<DocumentKey, MutableDocument> docs) {
        SortedValueMap result = new SortedValueMap(Comparator.naturalOrder());
        for (MutableDocument doc : docs.values()) {
            Map<String, Value> overlay = overlays.get(doc.key);
            if (overlay != null) {
                HashMap<String, Value> pending = new HashMap<>();
                overlay.forEach((name, value) -> {
                    if (doc.fields == null || !value.equals(doc.fields.get(name))) {
                        pending.put(name, value);
                    }
                });
                if (pending.isEmpty()) {
                    overlays.remove(doc.key);
                } else {
                    overlays.put(doc.key, pending);
                }
            }
            result = result.insert(doc.key, view(doc));
        }
        return result;
    }
}
