/*
 * Tests the app's background work against the StandIn server. It covers the half-hourly trajectory
 * upload set up when MainActivity starts TrajectoryService, the timer's replacement on a repeated
 * start, the crash handler's report file, and the files of the two loggers. The timer checks read
 * private state by reflection: mTimer from the service and, through Unsafe, the Timer's task
 * queue. They therefore depend on those field names. Each test starts the StandIn server first,
 * which also installs an uncaught-exception handler that prints instead of ending the JVM.
 */
package com.fr.garmero.background

import android.app.Application
import android.os.Environment
import com.elvishew.xlog.XLog
import com.fr.garmero.StandIn
import com.fr.garmero.TestLogin
import com.fr.garmero.TestLogin.waitUntil
import com.fr.garmero.common.CrashHandler
import com.fr.garmero.service.TrajectoryService
import com.fr.garmero.ui.main.MainActivity
import com.orhanobut.logger.Logger
import com.yechaoa.yutilskt.SpUtil
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sun.misc.Unsafe

@RunWith(RobolectricTestRunner::class)
class BackgroundTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        StandIn.start()
        app = RuntimeEnvironment.getApplication()
    }

    /**
     * The task [timer] holds, with its delay from now and its period. java.util is not open to reflection, so the
     * Timer's queue is read through Unsafe.
     */
    private fun scheduled(timer: Timer): Triple<TimerTask, Long, Long> {
        // The Unsafe instance lives in the private static field theUnsafe, so get(null) reads it
        // once it is made accessible.
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        fun offset(c: Class<*>, name: String) = unsafe.objectFieldOffset(c.getDeclaredField(name))
        val queue = unsafe.getObject(timer, offset(Timer::class.java, "queue"))
        // The timer's task queue is a binary heap that starts at index 1, so element 1 is the task
        // due first. With a single task, it is that task.
        val task = (unsafe.getObject(queue, offset(queue.javaClass, "queue")) as Array<*>)[1] as TimerTask
        val next = unsafe.getLong(task, offset(TimerTask::class.java, "nextExecutionTime"))
        // nextExecutionTime is an absolute time in milliseconds, so subtracting now gives the
        // remaining delay. Timer stores the period negated for fixed-delay schedules and positive
        // for fixed-rate ones, and abs covers both.
        return Triple(task, next - System.currentTimeMillis(), Math.abs(unsafe.getLong(task, offset(TimerTask::class.java, "period"))))
    }

    /** The service's upload timer. */
    private fun timer(service: TrajectoryService): Timer =
        TrajectoryService::class.java.getDeclaredField("mTimer").apply { isAccessible = true }.get(service) as Timer

    @Test
    fun trajectoryIsSentEveryHalfHourWhileTheAppRuns() {
        val userId = TestLogin.member()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val intent = shadowOf(main).nextStartedService
        assertEquals(TrajectoryService::class.java.name, intent.component?.className)

        val controller = Robolectric.buildService(TrajectoryService::class.java, intent).create().startCommand(0, 1)
        val timer = TrajectoryService::class.java.getDeclaredField("mTimer").apply { isAccessible = true }.get(controller.get()) as Timer
        val (tick, delay, period) = scheduled(timer)
        // Adding one second before truncating to whole minutes absorbs the time spent since
        // scheduling. For example, a remaining delay of 1,799,500 ms becomes 1,800,500 ms, which
        // is 30 minutes.
        assertEquals(30L, TimeUnit.MILLISECONDS.toMinutes(delay + 1000))
        assertEquals(TimeUnit.MINUTES.toMillis(30), period)

        // A tick while logged out fails at the server (401) and is only logged; the next one is sent.
        val token = SpUtil.getString("token")
        val before = StandIn.server.trajectories().size
        SpUtil.setString("token", "")
        // The first tick runs with an empty token. The pause lets its request go out before the
        // token is restored for the second tick.
        tick.run()
        Thread.sleep(1000)
        SpUtil.setString("token", token)
        tick.run()
        waitUntil("trajectory saved") { StandIn.server.trajectories().size > before }
        // single() requires exactly one new record, so the tick sent without a token must have
        // saved nothing.
        val saved = StandIn.server.trajectories().drop(before).single()
        assertEquals(userId, saved["userId"].asInt)
        assertEquals(3001, saved["body"].asJsonObject["code"].asInt)
        assertEquals(2, saved["body"].asJsonObject["sourceType"].asInt)

        controller.destroy()
        // Scheduling on a cancelled Timer throws IllegalStateException, so this shows that
        // destroying the service cancelled its timer.
        assertThrows(IllegalStateException::class.java) { timer.schedule(tick, 1) }
    }

    @Test
    fun aSecondStartReplacesTheUploadTimer() {
        // MainActivity starts the service each time it opens
        val controller = Robolectric.buildService(TrajectoryService::class.java).create().startCommand(0, 1)
        val first = timer(controller.get())
        // A second start on the same service instance. mTimer is read again to get the timer that
        // replaced the first.
        controller.startCommand(0, 2)
        val second = timer(controller.get())
        try {
            assertEquals(TimeUnit.MINUTES.toMillis(30), scheduled(second).third)
            // a cancelled Timer takes no more tasks
            assertThrows(IllegalStateException::class.java) { first.schedule(object : TimerTask() { override fun run() {} }, 60_000) }
        } finally {
            // The finally block cancels the old timer and destroys the service even when an
            // assertion fails, so no timer thread outlives the test.
            first.cancel()
            controller.destroy()
        }
    }

    @Test
    fun anUncaughtExceptionWritesACrashFile() {
        val dir = File(app.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "crash")
        dir.deleteRecursively()
        // A null throwable returns false and writes nothing, which the next line confirms because
        // the crash directory is still absent.
        assertFalse(CrashHandler.instance.handleException(null))
        assertFalse(dir.exists())

        assertTrue(CrashHandler.instance.handleException(IllegalStateException("boom", RuntimeException("the cause"))))
        // The directory was deleted at the start, so single() can require that exactly one report
        // was written. The checks that follow look for device fields and for both the exception
        // and its cause.
        val text = dir.listFiles()!!.single().readText()
        assertTrue(text, text.contains("versionName=") && text.contains("MODEL="))
        assertTrue(text, text.contains("java.lang.IllegalStateException: boom") && text.contains("java.lang.RuntimeException: the cause"))
    }

    @Test
    fun loggersWriteTheirFiles() {
        Logger.i("disk logger line")
        XLog.e("xlog line")
        // Each file is polled with waitUntil rather than read at once, so a logger that writes on
        // its own thread still passes.
        waitUntil("csv log") { File(app.filesDir, "logger/logs_0.csv").let { it.exists() && it.readText().contains("disk logger line") } }
        waitUntil("xlog file") { File(app.filesDir, "xlog").listFiles()?.any { it.name.startsWith("ErrorLog-") && it.readText().contains("xlog line") } == true }
    }
}
