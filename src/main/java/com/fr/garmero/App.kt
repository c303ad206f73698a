/*
 * Sets up the whole app process when it starts. onCreate first stores the singleton and forces
 * light mode. It then installs CrashHandler, YUtils and two Logger outputs: one prints to logcat
 * and the other writes CSV lines to files under filesDir/logger on a background thread. Next it
 * starts the push and crash SDKs through CommonUtil.isGoOnline and a stored flag, then network
 * monitoring and the process-wide AppViewModel. Last, it installs an uncaught-exception handler
 * that logs device info and the stack trace, then relaunches the app. The superclass chain reaches
 * BaseApp, so BaseApp.onCreate runs first through super.onCreate.
 */
package com.fr.garmero

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.HandlerThread
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.BasicPushNotificationBuilder
import cn.jpush.android.api.JPushInterface
import com.elvishew.xlog.XLog
import com.fr.garmero.base.AppViewModel
import com.fr.garmero.base.BaseApp
import com.fr.garmero.common.CrashHandler
import com.fr.garmero.util.CommonUtil
import com.fr.garmero.util.NetConnectManager
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.CsvFormatStrategy
import com.orhanobut.logger.DiskLogAdapter
import com.orhanobut.logger.Logger
import com.tencent.bugly.crashreport.CrashReport
import com.yechaoa.yutilskt.LogUtil
import com.yechaoa.yutilskt.SpUtil
import com.yechaoa.yutilskt.YUtils
import dagger.hilt.android.HiltAndroidApp
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.system.exitProcess

@HiltAndroidApp(BaseApp::class)
class App : Hilt_App() {

    companion object {

        /**
         * Passed to LogUtil.setIsLog and as Bugly's debug flag, so both stay quiet while this is
         * false.
         */
        private val isDebugMode = false

        /**
         * Assigned at the top of onCreate; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: App
        /**
         * Assigned only after logger, SDK and network setup, so code running inside those steps
         * must not read it yet.
         */
        lateinit var appViewModel: AppViewModel
    }

    override fun onCreate() {
        super.onCreate()
        // Must come before initLogger, which builds its folder path from instance.filesDir.
        instance = this

        initUiMode ()
        // 初始化全局异常捕获器
        CrashHandler.instance.init(this)

        initYUtils()
        initLogger()
        initSDK()

        //网络监听
        NetConnectManager.init(this)

        // The provider's store belongs to the Application, so every caller shares this one
        // AppViewModel for the life of the process.
        appViewModel = this.getAppViewModelProvider()[AppViewModel::class.java]

        // Runs last in onCreate, so this handler replaces the one CrashHandler installed; it still
        // writes the crash file through CrashHandler first.
        initCrash(instance)
    }

    private fun initUiMode () {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    private fun initYUtils() {
        YUtils.init(this)
        LogUtil.setIsLog(isDebugMode)
    }

    private fun initLogger() {
        val folderName = instance.filesDir.path + File.separatorChar + "logger"
        var file = File(folderName)
        // mkdir creates only the last path level, so this depends on filesDir already existing;
        // its result is not checked.
        if ( !file.exists() ) {
            file.mkdir()
        }

        Log.e("", "${File(folderName).exists()}")

        // The thread must be started before ht.looper is read, because an unstarted HandlerThread
        // has no looper yet; disk writes then run on this thread instead of the logging caller.
        val ht = HandlerThread("AndroidFileLogger.$folderName")
        ht.start()
        val handler = com.fr.garmero.util.DiskLogStrategy.WriteHandler1(ht.looper, folderName, 500 * 1024)
        val diskLogStrategy = com.orhanobut.logger.DiskLogStrategy(handler)
        // Each Logger call becomes a CSV line tagged "zk" and is handed to the disk strategy,
        // which posts it to the handler above.
        val csvFormatStrategy = CsvFormatStrategy.newBuilder()
            .tag("zk")
            .logStrategy(diskLogStrategy)
            .build()

        // Logger sends every call to all added adapters, so each message goes to both logcat and
        // the file.
        Logger.addLogAdapter(AndroidLogAdapter())
        Logger.addLogAdapter(DiskLogAdapter(csvFormatStrategy))
    }

    /**
     * JPush、Bugly 初始化
     * CommonUtil.isGoOnline 的第一个回调关闭 JCollection 授权，
     * 第二个回调在 IS_CAN_INIT 为 true 时初始化 JPush 与 Bugly
     */
    fun initSDK () {
        CommonUtil.isGoOnline({
            JCollectionAuth.setAuth(this,false)
        }, {
            val isCanInit = SpUtil.getBoolean("IS_CAN_INIT")
            LogUtil.i("isCanInit === $isCanInit")
            if (isCanInit) {
                JPushInterface.setDebugMode(true)
                JCollectionAuth.setAuth(this, true)
                JPushInterface.init(this)
                //获取此设备的registrationID
                val registrationID = JPushInterface.getRegistrationID(this)
                val builder = BasicPushNotificationBuilder(this)
                // Registers the default notification builder under builder id 1.
                JPushInterface.setPushNotificationBuilder(1, builder)
                LogUtil.i("registrationID:$registrationID")

                //Bugly 初始化
                CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", isDebugMode)
                val userId = SpUtil.getInt("USER_ID")
                // 0 and -1 are treated as no signed-in user; a stored 42, for example, becomes the
                // Bugly user id "42".
                if (userId != 0 && userId != -1)
                    CrashReport.setUserId(userId.toString())
            }
        })
    }

    private fun initCrash(appContext: Context) {
        // Runs on the thread that crashed. The steps run in order: CrashHandler records the error,
        // the report is logged, and restartApplication ends the process, so nothing runs after it.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            CrashHandler.instance.handleException(e)
            val deviceInfo = "Brand: ${Build.BRAND}, Model: ${Build.MODEL}"
            val stackTrace = StringWriter()
            e.printStackTrace(PrintWriter(stackTrace))

            sendErrorReportToServer(
                """
                Device Info: $deviceInfo
                Stack Trace: $stackTrace
                """.trimIndent()
            )

            restartApplication(appContext)
        }
    }

    private fun restartApplication(context: Context) {
        // Returns null when the package has no launcher activity; in that case no restart happens,
        // but the process still exits.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        if (intent != null) {
            // NEW_TASK is needed because this starts an activity from a plain Context, not from an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        exitProcess(0)
    }

    private fun sendErrorReportToServer(errorReport: String) {
        // 仅写入 XLog 日志
        XLog.e(errorReport)
    }
}
