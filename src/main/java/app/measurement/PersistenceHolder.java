package app.measurement;

import persistence.SqliteDatabase;

/** The LRU delegate's hold on the SQLite persistence. */
public final class PersistenceHolder {
    public final SqliteDatabase database;

    public PersistenceHolder(SqliteDatabase database) {
        this.database = database;
    }
}
