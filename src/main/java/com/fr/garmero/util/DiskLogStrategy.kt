package com.fr.garmero.util

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.io.File
import java.io.FileWriter
import java.io.IOException

/**
 * Holds the Handler that the logger library's DiskLogStrategy posts each formatted CSV line to.
 */
object DiskLogStrategy {

    /**
     * Appends each message (msg.obj, one CSV line) to logs_N.csv under folder. Once the current
     * file reaches maxFileSize a new one with the next N is started.
     */
    class WriteHandler1(looper: Looper, private val folder: String, private val maxFileSize: Int) :
        Handler(looper) {

        override fun handleMessage(msg: Message) {
            val content = msg.obj as? String ?: return
            try {
                FileWriter(getLogFile(folder, "logs"), true).use { it.append(content) }
            } catch (e: IOException) {
                // A line that cannot be written is dropped; logging must not crash the app.
            }
        }

        private fun getLogFile(folderName: String, fileName: String): File {
            val folder = File(folderName)
            if (!folder.exists()) {
                folder.mkdirs()
            }
            var index = 0
            var file = File(folder, "${fileName}_$index.csv")
            while (file.exists() && file.length() >= maxFileSize) {
                index++
                file = File(folder, "${fileName}_$index.csv")
            }
            return file
        }
    }
}
