// Stand-in for androidx.room's InvalidationTracker: only its database.
package androidx.room;

public class InvalidationTracker {
    public final RoomDatabase database;

    public InvalidationTracker(RoomDatabase database) {
        this.database = database;
    }
}
