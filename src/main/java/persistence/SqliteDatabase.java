/*
 * Wraps an Android SQLite database for the local store. The constructor creates each table in
 * SCHEMA if it is absent, then builds the TargetCache, whose constructor reads target_globals at
 * once, so the schema must run first. query and execute pass straight to QueryStatement and
 * execSQL for the caches and collectors.
 */
package persistence;

import android.database.sqlite.SQLiteDatabase;

import database.QueryStatement;

/** The local store's SQLite persistence: its schema, queries, targets and cached documents. */
public final class SqliteDatabase {
    /**
     * Each statement uses IF NOT EXISTS, so running the list on every open leaves existing tables
     * and rows alone. target_documents is keyed by target and path, so a path appears at most once
     * per target.
     */
    static final String[] SCHEMA = {
        "CREATE TABLE IF NOT EXISTS targets (target_id INTEGER PRIMARY KEY, last_listen_sequence_number INTEGER, target_proto BLOB)",
        "CREATE TABLE IF NOT EXISTS target_globals (target_count INTEGER)",
        "CREATE TABLE IF NOT EXISTS target_documents (target_id INTEGER, path TEXT, sequence_number INTEGER, PRIMARY KEY (target_id, path))",
        "CREATE TABLE IF NOT EXISTS bundles (bundle_id TEXT PRIMARY KEY, schema_version INTEGER, create_time_seconds INTEGER, "
            + "create_time_nanos INTEGER, total_documents INTEGER, total_bytes INTEGER)",
        "CREATE TABLE IF NOT EXISTS named_queries (name TEXT PRIMARY KEY, read_time_seconds INTEGER, read_time_nanos INTEGER, "
            + "bundled_query_proto BLOB)",
    };

    public final SQLiteDatabase db;
    public final TargetCache targetCache;
    /** The cached documents; garbage collection removes orphaned ones from it. */
    public final DocumentCache documentRemover;

    public SqliteDatabase(SQLiteDatabase db, DocumentCache documents) {
        this.db = db;
        for (String statement : SCHEMA) {
            db.execSQL(statement);
        }
        // targetCache is built last because its constructor queries target_globals through this
        // object.
        this.documentRemover = documents;
        this.targetCache = new TargetCache(this);
    }

    public QueryStatement query(String sql) {
        return new QueryStatement(db, sql);
    }

    public void execute(String sql, Object... args) {
        db.execSQL(sql, args);
    }
}
