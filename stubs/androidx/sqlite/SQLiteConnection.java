// Stand-in for androidx.sqlite's SQLiteConnection (a driver connection; a type here).
package androidx.sqlite;

public interface SQLiteConnection {
}
