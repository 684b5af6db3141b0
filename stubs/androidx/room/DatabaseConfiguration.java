// Stand-in for androidx.room's DatabaseConfiguration (handed to createOpenHelper; a type here).
package androidx.room;

public class DatabaseConfiguration {
}
