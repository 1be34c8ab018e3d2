/*
 * Keeps the Firestore settings and public slots for the sync engine, local store, persistence,
 * remote store and related components. Except for pendingWrites, these slots start null and are
 * assigned from outside. requireLocalStore and requireSyncEngine fail through
 * ParcelWriter.checkNotNull when read before assignment. Of the factory methods, only
 * createPersistence builds anything: a new memory persistence with its QueryStatement attached;
 * createStorage and createQueryEngine return null.
 */
package app.core;

import local.LocalStore;
import local.Storage;

import com.google.firebase.firestore.FirebaseFirestoreSettings;

import persistence.Persistence;

import util.ParcelWriter;

import query.QueryStatement;

public class FirestoreComponent {
    public final FirebaseFirestoreSettings settings;

    public SyncEngine syncEngine;
    public LocalStore localStore;
    public Persistence persistence;
    public remote.RemoteStore remoteStore;
    public Storage storage;
    public local.QueryEngine queryEngine;
    public final mutation.MutationBatchResult pendingWrites = new mutation.MutationBatchResult();
    public network.ConnectivityMonitor connectivity;

    public FirestoreComponent(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    public Storage createStorage(com.google.firebase.messaging.x_2 configuration) {
        return null;
    }

    public local.QueryEngine createQueryEngine(com.google.firebase.messaging.x_2 configuration) {
        return null;
    }

    public Persistence createPersistence(com.google.firebase.messaging.x_2 configuration) {
        // Cache settings are read but do not change the result; memory persistence is built either
        // way.
        if (this.settings.getCacheSettings() != null) {
            this.settings.getCacheSettings();
        }
        local.MemoryPersistence memoryPersistence = new local.MemoryPersistence();
        memoryPersistence.statement = new QueryStatement(memoryPersistence);
        return memoryPersistence;
    }

    public final LocalStore requireLocalStore() {
        ParcelWriter.checkNotNull(this.localStore, "localStore not initialized yet");
        return this.localStore;
    }

    public final SyncEngine requireSyncEngine() {
        ParcelWriter.checkNotNull(this.syncEngine, "syncEngine not initialized yet");
        return this.syncEngine;
    }
}
