/*
 * Room DAO for the log table that inserts, updates and deletes rows, reads all of them or one
 * uid's, and bulk-deletes rows by uid or by age.
 */
package com.prilelor.newenergyandroid.data

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface LogDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(item: Log)

    @Delete
    fun delete(item: Log)

    @Update
    fun update(items: Log)

    @Query("SELECT * from log")
    fun getItems(): List<Log>

    @Query("SELECT * from log where uid =:uid")
    fun getItems(uid: String?): List<Log>

    @Query("DELETE from log where uid =:uid")
    fun deleteAll(uid: String?): Int

    /**
     * Removes every row whose createDateLong is at or before the cutoff in epoch millis and
     * returns how many were deleted.
     */
    @Query("DELETE from log where createDateLong <= :createDate")
    fun deleteTime(createDate: Long): Int
}
