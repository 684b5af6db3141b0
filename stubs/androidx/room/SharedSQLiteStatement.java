// Stand-in for androidx.room's SharedSQLiteStatement: a database and its query text (createQuery).
package androidx.room;

public class SharedSQLiteStatement {
    public final RoomDatabase database;
    private final String query;

    public SharedSQLiteStatement(RoomDatabase database, String query) {
        this.database = database;
        this.query = query;
    }

    public String createQuery() {
        return query;
    }
}
