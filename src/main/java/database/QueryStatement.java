package database;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;

import com.google.firebase.firestore.util.Function;

import java.util.function.Consumer;

/** A query whose arguments are bound by their type (text, or numbers as integers). */
public final class QueryStatement {
    private final SQLiteDatabase db;
    private final String sql;
    private Object[] args = {};

    public QueryStatement(SQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
    }

    public QueryStatement bind(Object... args) {
        this.args = args;
        return this;
    }

    public Cursor run() {
        return db.rawQueryWithFactory((database, driver, table, query) -> {
            bindArgs(query, args);
            return new SQLiteCursor(driver, table, query);
        }, sql, null, null);
    }

    /** Hands each row to {@code consumer} and returns the number of rows. */
    public int forEach(Consumer<Cursor> consumer) {
        int rows = 0;
        try (Cursor cursor = run()) {
            while (cursor.moveToNext()) {
                rows++;
                consumer.accept(cursor);
            }
        }
        return rows;
    }

    /** Maps the first row, or null when there is none. */
    public Object first(Function<Cursor, ?> mapper) {
        try (Cursor cursor = run()) {
            return mapper.apply(cursor.moveToFirst() ? cursor : null);
        }
    }

    private static void bindArgs(SQLiteProgram program, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof String) {
                program.bindString(i + 1, (String) args[i]);
            } else {
                program.bindLong(i + 1, ((Number) args[i]).longValue());
            }
        }
    }
}
