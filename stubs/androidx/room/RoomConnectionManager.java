// Stand-in for androidx.room's RoomConnectionManager: only the opened database it keeps (supportDatabase).
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class RoomConnectionManager {
    public SupportSQLiteDatabase supportDatabase;
}
