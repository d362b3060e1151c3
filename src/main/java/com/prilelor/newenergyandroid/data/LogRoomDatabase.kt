/*
 * Builds one process-wide Room database holding the log table, cached in a volatile field; callers
 * get it through getDatabase and reach the table through LogDao.
 */
package com.prilelor.newenergyandroid.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Log::class], version = 4,exportSchema = false)
abstract class LogRoomDatabase : RoomDatabase() {
    abstract fun LogDao(): LogDao
    companion object {
        @Volatile
        private var INSTANCE: LogRoomDatabase? = null

        fun getDatabase(context: Context): LogRoomDatabase {
            // Returns the cached instance when it is set; otherwise builds one while holding the
            // companion's lock.
            return INSTANCE ?: synchronized(this) {
                // Uses the application context so the database holds no Activity. A version change
                // without a migration drops and recreates the tables.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    LogRoomDatabase::class.java,
                    "log_database"
                )
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance

                instance
            }
        }
    }
}
