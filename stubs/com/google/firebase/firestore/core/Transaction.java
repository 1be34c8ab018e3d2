// Stands in for Firestore's Transaction.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.model.DocumentKey;

import java.util.ArrayList;
import java.util.Map;

import remote.TransactionRunner;

public final class Transaction {
    public TransactionRunner a;
    public Map<DocumentKey, Object> b;
    public ArrayList c;
    public boolean d;
    public FirebaseFirestoreException e;

    public Object a(DocumentKey key) {
        return null;
    }
}
