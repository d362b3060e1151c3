/*
 * Room entity for table log: each row stores one entry's text, its creation time in millis and as
 * text, and a uid.
 */
package com.prilelor.newenergyandroid.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "log")
data class Log(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0, var content: String,
    var createDateLong: Long,var createDate: String,
    var uid :String)
