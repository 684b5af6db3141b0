// Stand-in for androidx.room's RoomDatabase, run over one SupportSQLiteDatabase (Room's compatibility mode).
package androidx.room;

import android.database.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class RoomDatabase {
    private final SupportSQLiteDatabase database;

    public RoomDatabase(SupportSQLiteDatabase database) {
        this.database = database;
    }

    /** True: this stand-in always runs over a SupportSQLiteDatabase, never a driver. */
    public boolean inCompatibilityMode$room_runtime_release() {
        return true;
    }

    public boolean isOpenInternal() {
        return database.isOpen();
    }

    /** Each database's generated subclass builds its open helper; the base has none. */
    protected Object createOpenHelper(DatabaseConfiguration configuration) {
        throw new kotlin.NotImplementedError("createOpenHelper is made by the database's generated subclass");
    }

    public SQLiteStatement compileStatement(String sql) {
        return database.compileStatement(sql);
    }
}
