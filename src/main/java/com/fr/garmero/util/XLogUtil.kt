/*
 * Sets up XLog, then logs through it: every level passes MyXlogInterceptor and goes both to logcat
 * and to files under filesDir/xlog; e and i rely on the configuration set by init, which needs
 * BaseApp.appContext.
 */
package com.fr.garmero.util

import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.file.FilePrinter
import com.fr.garmero.base.BaseApp
import java.io.File

/**
 * XLog 封装：日志同时输出到 logcat 和 filesDir/xlog 下按天命名的文件（见 [MyDateFileNameGenerator]）。
 */
object XLogUtil {

    private const val TAG = "garmero"

    fun init() {
        val config = LogConfiguration.Builder()
            .logLevel(LogLevel.ALL)
            .tag(TAG)
            .addInterceptor(MyXlogInterceptor())
            .build()
        val folder = BaseApp.appContext.filesDir.path + File.separatorChar + "xlog"
        val filePrinter = FilePrinter.Builder(folder)
            .fileNameGenerator(MyDateFileNameGenerator())
            .build()
        XLog.init(config, AndroidPrinter(), filePrinter)
    }

    /**
     * A Throwable is logged with its stack trace; anything else by its toString().
     */
    fun e(msg: Any?) {
        // A Throwable with no message is labelled by its toString(), which then is its class name.
        if (msg is Throwable) XLog.e(msg.message ?: msg.toString(), msg) else XLog.e(msg.toString())
    }

    fun i(msg: Any?) {
        // A null message is logged as the text "null".
        XLog.i(msg.toString())
    }
}
