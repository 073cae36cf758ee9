/*
 * Creates the events table, holding an id, a backend name, a millisecond timestamp and a payload,
 * when SQLiteOpenHelper first creates the database; onUpgrade leaves the existing schema
 * untouched.
 */
package storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** The event store's database. */
class EventSchemaHelper(context: Context, name: String, version: Int) : SQLiteOpenHelper(context, name, null, version) {
    override fun onCreate(db: SQLiteDatabase) =
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, payload BLOB)")

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        const val SCHEMA_VERSION = 1
    }
}
