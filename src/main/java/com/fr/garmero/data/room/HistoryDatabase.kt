/*
 * Declares the Room database that stores History entities and hands out one lazily built instance.
 * Callers reach the HistoryDao through historyDao() on that instance.
 */
package com.fr.garmero.data.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.fr.garmero.data.bean.History

@Database(entities = [History::class], version = 1, exportSchema = false)
abstract class HistoryDatabase : RoomDatabase() {
    abstract fun historyDao():HistoryDao

    companion object {
        private var mHistoryDatabase:HistoryDatabase? = null
        private const val DATABASE_NAME = "history.db"

        fun getInstance(context: Context):HistoryDatabase{
            // Only the first call builds the database, from applicationContext. Later calls return
            // that same instance, whatever context they pass.
            if (mHistoryDatabase==null){
                mHistoryDatabase =  Room.databaseBuilder(context.applicationContext
                    ,HistoryDatabase::class.java,
                    DATABASE_NAME)
                    .build()
            }
            return mHistoryDatabase!!
        }
    }
}
