/*
 * Records uncaught exceptions to a text file before the process dies. init stores the context,
 * keeps the previously installed default handler and puts the shared instance in its place. On a
 * crash, handleException collects package version data, every declared Build field and the stack
 * trace of the throwable and its causes. It writes them to a timestamped file, after which the
 * process is killed. The infos map lives as long as the instance, so entries from an earlier call
 * stay and same-named keys are overwritten.
 */
package com.fr.garmero.common

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.Process
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

class CrashHandler : Thread.UncaughtExceptionHandler {
    private lateinit var mContext: Context
    private lateinit var mDefaultHandler: Thread.UncaughtExceptionHandler
    private val infos = HashMap<String, String>()

    companion object {
        // There is one lazily created instance, so init and the installed handler share the same
        // infos map and context.
        val instance: CrashHandler by lazy {
            CrashHandler()
        }
    }


    /**
     * This must be called before any crash reaches this handler, since mContext and
     * mDefaultHandler are lateinit and are read there.
     */
    fun init(context: Context) {
        mContext = context
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, e: Throwable) {
        // handleException returns false only for a null throwable, and that case goes to the
        // previous handler; otherwise the process is ended directly.
        if (!handleException(e)) {
            mDefaultHandler.uncaughtException(thread, e)
        } else {
            Process.killProcess(Process.myPid())
            System.exit(1)
        }
    }

    /**
     * Writes the crash file. App.initCrash, which replaces this handler, calls it before the restart.
     */
    fun handleException(throwable: Throwable?): Boolean {
        if (throwable == null) {
            return false
        }
        object : Thread() {
            override fun run() {
                Looper.prepare()
                throwable.printStackTrace()
                Looper.loop()
            }
        }.start()
        val crashInfo = getInfos(mContext, throwable)
        saveCrashInfo2File(crashInfo)
        return true
    }


    private fun getInfos(context: Context, throwable: Throwable): String {
        try {
            val packageInfo: PackageInfo? = context
                .packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES)
            if (packageInfo != null) {
                val versionName = packageInfo.versionName ?: "null"
                val versionCode = packageInfo.versionCode.toString() + ""
                infos["versionName"] = versionName
                infos["versionCode"] = versionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Build's fields are static, so each is read with a null receiver; a field that fails to
        // read is logged and skipped.
        val fields = Build::class.java.declaredFields
        for (field in fields) {
            try {
                field.isAccessible = true
                infos[field.name] = field[null].toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val infoStringBuilder = StringBuilder()
        for ((key, value) in infos) {
            infoStringBuilder.append(key).append("=").append(value).append("\n")
        }
        val writer = StringWriter()
        val printWriter = PrintWriter(writer)
        throwable.printStackTrace(printWriter)
        var cause = throwable.cause
        while (cause != null) {
            cause.printStackTrace(printWriter)
            cause = cause.cause
        }
        printWriter.close()
        val result = writer.toString()
        infoStringBuilder.append(result)
        return infoStringBuilder.toString()
    }


    private fun saveCrashInfo2File(crashInfo: String) {
        // Two crashes within the same second get the same file name, and FileWriter truncates, so
        // the later crash replaces the earlier file.
        val curTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis())
        val fileName = "$curTime.txt"
        val fileDir = getFileDir()
        val curFile = File("$fileDir${File.separator}$fileName")
        try {
            val fos = FileWriter(curFile)
            fos.write(crashInfo)
            fos.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun getFileDir() = mkdirs(
        "${mContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.path}${File.separator}crash"
    )

    /**
     * Returns the path whether or not mkdirs succeeded.
     */
    private fun mkdirs(dir: String): String {
        val file = File(dir)
        if (!file.exists()) {
            file.mkdirs()
        }
        return dir
    }
}
