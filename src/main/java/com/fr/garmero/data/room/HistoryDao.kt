package com.fr.garmero.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.fr.garmero.data.bean.History
import kotlinx.coroutines.flow.Flow

/**
 * Search history. Callers run these on Dispatchers.IO.
 */
@Dao
interface HistoryDao {
    /**
     * Newest first; emits again after every change.
     */
    @Query("SELECT * FROM history ORDER BY insertTime DESC")
    fun getAll(): Flow<List<History>>

    @Query("SELECT id FROM history WHERE name = :name LIMIT 1")
    fun queryIdByName(name: String): Int?

    @Insert
    fun insert(history: History)

    @Update
    fun update(history: History)

    @Query("DELETE FROM history")
    fun deleteAll()
}
