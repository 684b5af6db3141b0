// Stand-in for androidx.room's InvalidationTracker: only its database (a).
package androidx.room;

public class InvalidationTracker {
    public final RoomDatabase a;

    public InvalidationTracker(RoomDatabase database) {
        this.a = database;
    }
}
