// Stand-in for androidx.room's SharedSQLiteStatement: a database (a) and its query text (b() is createQuery).
package androidx.room;

public class SharedSQLiteStatement {
    public final RoomDatabase a;
    private final String query;

    public SharedSQLiteStatement(RoomDatabase database, String query) {
        this.a = database;
        this.query = query;
    }

    public String b() {
        return query;
    }
}
