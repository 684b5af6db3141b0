// Stand-in for androidx.room's RoomConnectionManager: only the opened database it keeps (g).
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class RoomConnectionManager {
    public SupportSQLiteDatabase g;
}
