// Stands in for Firestore's core Transaction: the versions of the documents it read, the writes
// it made, whether it was committed and the error a write recorded.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.ArrayList;
import java.util.HashMap;

import model.SnapshotVersion;
import mutation.Mutation;
import remote.TransactionRunner;

public final class Transaction {
    /** The datastore the commit goes to. */
    public final TransactionRunner a;
    /** The version each read document had when read; NONE when it did not exist. */
    public final HashMap<DocumentKey, SnapshotVersion> b = new HashMap<>();
    /** The writes, in order. */
    public final ArrayList<Mutation> c = new ArrayList<>();
    /** Whether the transaction was committed. */
    public boolean d;
    /** The error recorded by a write, failing the commit. */
    public FirebaseFirestoreException e;

    public Transaction(TransactionRunner datastore) {
        this.a = datastore;
    }

    /** The version the document must still have at commit: the one it had when read. */
    public SnapshotVersion a(DocumentKey key) {
        return b.get(key);
    }
}
