package com.fr.garmero.start

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fr.garmero.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import com.fr.garmero.StandIn
import com.fr.garmero.TestLogin
import com.yechaoa.yutilskt.SpUtil

/**
 * The start (README): runs the app from its launcher against the stand-in server and prints each screen.
 * -Dsteps=id1,id2,... clicks the view with that id name on the current screen, one per step, and follows
 * the screen it opens. -Dlogin=member (or free) starts as a returning user who has logged in through the
 * app's own login (WeChat isn't installed here). Not a test: the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val server = StandIn.start()
        println("stand-in server: ${server.baseUrl()}")
        // this host is online: the app checks the network before its searches
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        when (System.getProperty("login")) {
            "member" -> TestLogin.member()
            "free" -> TestLogin.freeUser()
        }
        if (System.getProperty("login") != null) {
            SpUtil.setBoolean("isShowPermission", true)
            SpUtil.setBoolean("isShowIntro", true)
        }
        try {
            var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            activity = follow(activity)
            val steps = System.getProperty("steps", "").split(',').filter { it.isNotBlank() }
            for (step in steps) {
                val id = activity.resources.getIdentifier(step, "id", activity.packageName)
                val view = activity.findViewById<View>(id) ?: error("no view '$step' on ${activity.javaClass.simpleName}")
                println("> click $step")
                view.performClick()
                settle()
                activity = follow(activity)
            }
        } finally {
            server.stop()
            StandIn.speech.stop()
        }
    }

    private fun settle() {
        repeat(20) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
    }

    /** Prints the screen, then moves on to each screen it starts until one stays. */
    private fun follow(start: Activity): Activity {
        var activity = start
        while (true) {
            settle()
            print(activity)
            val shadow = shadowOf(activity)
            val next: Intent = shadow.nextStartedActivity ?: shadow.nextStartedActivityForResult?.intent ?: return activity
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, next).setup().get()
        }
    }

    private fun print(activity: Activity) {
        println("== ${activity.javaClass.simpleName}${if (activity.isFinishing) " (finished)" else ""}")
        texts(activity.window.decorView, "  ")
    }

    private fun texts(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val name = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        if (view is TextView && view.text.isNotBlank()) println("$indent${name ?: view.javaClass.simpleName}: ${view.text}")
        if (view is ViewRootForTest) composeTexts(view.semanticsOwner.unmergedRootSemanticsNode, indent)
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), indent)
    }

    /** The texts of a Compose screen, from its semantics. */
    private fun composeTexts(node: SemanticsNode, indent: String) {
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }?.takeIf { it.isNotBlank() }
            ?.let { println("${indent}compose: $it") }
        node.children.forEach { composeTexts(it, indent) }
    }
}
