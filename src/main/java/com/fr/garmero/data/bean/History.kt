/*
 * Room row for the history table; a null id lets Room generate the key.
 */
package com.fr.garmero.data.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history")
data class History(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val name: String?,
    val insertTime: String?,
    val type: Int = 1
)
