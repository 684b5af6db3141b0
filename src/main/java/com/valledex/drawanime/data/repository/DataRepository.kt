/*
 * Keeps the app's local data. Prompt history notes go to the note_history table of a small SQLite
 * database in the app's private storage, read back newest first; reads and writes run on the IO
 * dispatcher.
 */
package com.valledex.drawanime.data.repository

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.valledex.drawanime.data.model.NoteHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataRepository(context: Context) {

    private val database = NoteDatabase(context.applicationContext)

    /**
     * Stores the note's prompt and date; an id of 0 or less lets SQLite assign the next id.
     */
    suspend fun saveNote(note: NoteHistory) {
        withContext(Dispatchers.IO) {
            val values = ContentValues().apply {
                if (note.id > 0) put("id", note.id)
                put("prompt", note.prompt)
                put("date", note.date)
            }
            database.writableDatabase.insertWithOnConflict(
                "note_history", null, values, SQLiteDatabase.CONFLICT_REPLACE
            )
        }
    }

    /** Every saved note, newest first. */
    suspend fun getNotes(): List<NoteHistory> = withContext(Dispatchers.IO) {
        database.readableDatabase.rawQuery("SELECT id, prompt, date FROM note_history ORDER BY id DESC", null).use {
            List(it.count) { i -> it.moveToPosition(i); NoteHistory(it.getInt(0), it.getString(1), it.getString(2)) }
        }
    }

    private class NoteDatabase(context: Context) : SQLiteOpenHelper(context, "notes.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE note_history (id INTEGER PRIMARY KEY AUTOINCREMENT, prompt TEXT NOT NULL, date TEXT NOT NULL)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }
}
