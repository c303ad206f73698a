/*
 * Names xlog's log files as "ErrorLog-" followed by the day of the timestamp in the default time
 * zone. Each thread keeps its own formatter, because SimpleDateFormat is not safe to share between
 * threads.
 */
package com.fr.garmero.util

import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MyDateFileNameGenerator : DateFileNameGenerator() {
    var mLocalDateFormat: ThreadLocal<SimpleDateFormat> =
        object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat("yyyy-MM-dd", Locale.US)
            }
        }

    override fun generateFileName(logLevel: Int, timestamp: Long): String {
        val format = mLocalDateFormat.get()
        return if (format != null) {
            // The zone is set on every call, so a change to the default zone applies to the next
            // file name.
            format.timeZone = TimeZone.getDefault()
            "ErrorLog-" + format.format(Date(timestamp))
        } else {
            "ErrorLog"
        }
    }
}
