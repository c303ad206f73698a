package com.fr.garmero.start

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fr.garmero.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.ShadowToast
import com.fr.garmero.StandIn
import com.fr.garmero.TestLogin
import com.fr.garmero.detail.descendants
import com.fr.garmero.detail.grantStorage
import com.fr.garmero.detail.row
import com.fr.garmero.detail.storageServiceKnowsTheAppVolume
import com.fr.garmero.points.ComposeUi
import com.yechaoa.yutilskt.SpUtil
import standin.push.PushStandIn

/**
 * The start (README): runs the app from its launcher against the stand-in server and prints each screen.
 * -Dsteps=a,b,c runs one step after another on the current screen (its dialogs and popups first) and follows
 * the screens each opens and closes:
 * - `id` clicks the view with that id name (the one on screen when several share it); `id=text` types into it;
 *   `id#n` taps row n of that list (`id#n:child` the view child in that row), or page n of that pager;
 *   `id#n>m` drags row n of that list onto row m; `touch:id` presses a finger on the middle of that view and lifts it
 *   (for the controls that answer only a touch); a step on a view that is not on screen stops, as a user can't reach it;
 * - any other word taps the view or Compose node showing that text (`text#n` the n-th); `label=text` types into
 *   the Compose field after that label;
 * - `App.method(json)` is a call of the page's script into the app's bridge, as the web pages make;
 *   `push(json)` taps a push notice with those extras (PushStandIn); `back` presses back; `wait` waits longer.
 * `$base` in a step stands for the stand-in's address. -Dlogin=member (or free) starts as a returning user who has
 * logged in through the app's own login (WeChat isn't installed here). Not a test: the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val app = RuntimeEnvironment.getApplication()
    private val screens = ArrayDeque<ActivityController<out Activity>>()
    private val requests = HashMap<Activity, Intent>()
    private val reported = HashMap<WebView, String>()
    private val started = ArrayDeque<Intent>()
    private var toasts = 0
    private val hidden = HashMap<Activity, List<View>>()

    @Test
    fun start() {
        val server = StandIn.start()
        println("stand-in server: ${server.baseUrl()}")
        hostParts()
        when (System.getProperty("login")) {
            "member" -> TestLogin.member()
            "free" -> TestLogin.freeUser()
        }
        if (System.getProperty("login") != null) {
            SpUtil.setBoolean("isShowPermission", true)
            SpUtil.setBoolean("isShowIntro", true)
        }
        try {
            screens.addLast(Robolectric.buildActivity(SplashActivity::class.java).setup())
            follow()
            for (step in steps(System.getProperty("steps", "").replace("\$base", server.baseUrl()))) {
                println("> $step")
                run(step)
                follow()
            }
        } finally {
            server.stop()
            StandIn.speech.stop()
        }
    }

    /** The parts of a device that Robolectric leaves out, as the tests supply them. */
    private fun hostParts() {
        // this host is online: the app checks the network before its searches
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        storageServiceKnowsTheAppVolume(app)
        // with room on it: the downloader checks the free space where it saves (1 GB in 4 KB blocks)
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 262144, 262144, 262144)
        grantStorage()
        val asked = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(app).grantPermissions(*asked.orEmpty())
    }

    /** The steps, split at the commas that are not inside brackets or quotes. */
    private fun steps(all: String): List<String> {
        val out = mutableListOf<String>()
        var depth = 0
        var quoted = false
        val step = StringBuilder()
        for (c in all) {
            when {
                c == '"' -> quoted = !quoted
                !quoted && c in "({[" -> depth++
                !quoted && c in ")}]" -> depth--
            }
            if (c == ',' && depth == 0 && !quoted) out += step.toString().also { step.clear() } else step.append(c)
        }
        return (out + step.toString()).map { it.trim() }.filter { it.isNotEmpty() }
    }

    private val current get() = screens.last().get()

    private fun run(step: String) {
        val call = Regex("""(App\.(\w+)|push)\((.*)\)""", RegexOption.DOT_MATCHES_ALL).matchEntire(step)
        val typed = Regex("""([^=#]+)=(.*)""", RegexOption.DOT_MATCHES_ALL).matchEntire(step)
        val indexed = Regex("""(.+)#(\d+)(?::(\w+))?""").matchEntire(step)
        val dragged = Regex("""(\w+)#(\d+)>(\d+)""").matchEntire(step)
        val touched = Regex("""touch:(\w+)""").matchEntire(step)
        when {
            step == "back" -> @Suppress("DEPRECATION") current.onBackPressed()
            step == "wait" -> settle()
            call != null && call.groupValues[1] == "push" -> PushStandIn.open(app, call.groupValues[3])
            call != null -> bridge(call.groupValues[2], call.groupValues[3])
            touched != null -> touch(reach(touched.groupValues[1]) ?: error("no view '${touched.groupValues[1]}'"))
            typed != null -> {
                val (name, text) = typed.destructured
                when (val v = reach(name)) {
                    is TextView -> v.text = text
                    null -> ComposeUi.type(name, text)
                    else -> error("'$name' is a ${v.javaClass.simpleName}, not a text field")
                }
            }
            dragged != null -> {
                // a drag of row n onto row m, as the list's drag helper reports it
                val list = reach(dragged.groupValues[1]) as RecyclerView
                val adapter = list.adapter as BaseQuickAdapter<*, *>
                val (from, to) = listOf(dragged.groupValues[2], dragged.groupValues[3])
                    .map { list.getChildViewHolder(list.row(it.toInt() + adapter.headerLayoutCount)) }
                adapter.draggableModule.run {
                    onItemDragStart(from); onItemDragMoving(from, to); onItemDragEnd(from)
                }
            }
            indexed != null && view(indexed.groupValues[1]) is RecyclerView -> {
                val list = reach(indexed.groupValues[1]) as RecyclerView
                val at = indexed.groupValues[2].toInt() + ((list.adapter as? BaseQuickAdapter<*, *>)?.headerLayoutCount ?: 0)
                list.scrollToPosition(at) // a swipe to it, as a row beside or below the screen needs
                val row = list.row(at)
                val child = indexed.groupValues[3].takeIf { it.isNotEmpty() }?.let { row.findViewById<View>(id(it)) }
                (child ?: row).performClick()
            }
            indexed != null && view(indexed.groupValues[1]) is ViewPager -> {
                // swipes to page n and taps it (the pager holds its pages in the order it made them, from page 0)
                val pager = reach(indexed.groupValues[1]) as ViewPager
                pager.currentItem = indexed.groupValues[2].toInt()
                pager.getChildAt(indexed.groupValues[2].toInt()).performClick()
            }
            indexed != null -> tapText(indexed.groupValues[1], indexed.groupValues[2].toInt())
            else -> reach(step)?.performClick() ?: tapText(step, 0)
        }
        settle()
    }

    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    /** The visible windows, the front one first: dialogs and popups, then the current screen. */
    private fun windows() = ComposeUi.windows().filter { it.visibility == View.VISIBLE }.reversed()

    /** The view with the id [name] in the front window having one; of views sharing it, the one on screen. */
    private fun view(name: String): View? {
        val id = id(name).takeIf { it != 0 } ?: return null
        val found = windows().flatMap { w -> w.descendants().filter { it.id == id } }
        return found.firstOrNull { onScreen(it) } ?: found.firstOrNull { it.isShown } ?: found.firstOrNull()
    }

    /** The view [name] as [view] finds it, if a user can reach it: a step on a view not on screen stops. */
    private fun reach(name: String) = view(name)?.also { check(it.isShown) { "'$name' is not on screen: a user can't reach it" } }

    /** A finger pressed on the middle of [v] and lifted; on the web view in [v], which Robolectric leaves without a size. */
    private fun touch(v: View) {
        val target = v.descendants().firstOrNull { it is WebView } ?: v
        val at = IntArray(2).also { target.getLocationOnScreen(it) }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(now, now, action, at[0] + target.width / 2f, at[1] + target.height / 2f, 0).let {
                it.offsetLocation(-at[0].toFloat(), -at[1].toFloat()) // the view's own coordinates; the raw ones stay the screen's
                target.dispatchTouchEvent(it)
                it.recycle()
            }
    }

    /** Shown and not beside the screen (as a pager's other pages are); below it is a scroll away. */
    private fun onScreen(v: View) = v.isShown && !besideTheScreen(v)

    private fun besideTheScreen(v: View): Boolean {
        val at = IntArray(2).also { v.getLocationOnScreen(it) }
        return v.width > 0 && (at[0] >= v.rootView.width || at[0] + v.width <= 0)
    }

    /** Taps the [n]-th view showing [text] (its nearest clickable parent), else the Compose node showing it. */
    private fun tapText(text: String, n: Int) {
        val shown = windows().flatMap { w -> w.descendants().filter { it is TextView && it.isShown && it.text.toString().trim() == text } }
        val target = shown.getOrNull(n)?.let { v -> generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } }
        if (target != null) target.performClick() else ComposeUi.click(text, n)
    }

    /** What a page's script does: App.method(json), on the front web view that has the bridge. */
    private fun bridge(method: String, json: String) {
        val bridge = windows().flatMap { w -> w.descendants().filterIsInstance<WebView>() }
            .firstNotNullOfOrNull { shadowOf(it).getJavascriptInterface("App") } ?: error("no web page with the App bridge")
        val m = bridge.javaClass.methods.first { it.name == method }
        if (m.parameterCount == 0) m.invoke(bridge) else m.invoke(bridge, json)
    }

    /** Runs the app for a while; each page a web view loads is reported to its client, as the WebView would. */
    private fun settle() {
        repeat(20) {
            // a screen the app starts comes up at once, as on a device (the app may message it soon after)
            if (shadowOf(app).peekNextStartedActivity() != null) return
            Thread.sleep(100)
            ComposeUi.idle(100)
            for (web in windows().flatMap { w -> w.descendants().filterIsInstance<WebView>() }) {
                val url = shadowOf(web).lastLoadedUrl ?: continue
                val client = shadowOf(web).webViewClient ?: continue
                if (reported.put(web, url) == url) continue
                client.onPageStarted(web, url, null)
                client.onPageFinished(web, url)
            }
        }
    }

    /** Follows the screens the app starts and closes, printing each one it comes to (or the one it stays on). */
    private fun follow() {
        var printed = false
        while (true) {
            settle()
            closeFinishedBelow()
            // Robolectric hands back the latest start first; screens started together open in the order they were started
            started.addAll(generateSequence { shadowOf(app).nextStartedActivity }.toList().asReversed())
            val next: Intent? = started.removeFirstOrNull()
            val top = current
            if (next != null) {
                val cls = next.component?.className?.let { runCatching { Class.forName(it) }.getOrNull() }
                if (cls == null || !Activity::class.java.isAssignableFrom(cls)) {
                    println("> the app starts: ${next.action ?: next.component} ${next.dataString ?: ""}")
                    continue
                }
                val task = screens.indexOfLast { it.get().javaClass == cls }
                if (task >= 0 && app.packageManager.getActivityInfo(next.component!!, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                    // a singleTask screen that is open comes to the front with the new intent; the screens above it go
                    if (task == screens.lastIndex) screens.last().pause().newIntent(next).resume() else {
                        while (screens.size > task + 1) close(screens.removeLast(), null)
                        hidden.remove(current)?.forEach { it.visibility = View.VISIBLE }
                        screens.last().newIntent(next).restart().resume()
                    }
                    settle()
                    print(current)
                    printed = true
                    continue
                }
                val request = shadowOf(top).peekNextStartedActivityForResult()?.intent?.takeIf { it.filterEquals(next) }
                if (request != null) shadowOf(top).nextStartedActivityForResult
                if (!top.isFinishing) {
                    screens.last().pause().stop()
                    // Android hides the window of a covered screen, its dialogs with it
                    hidden[top] = windows().onEach { it.visibility = View.INVISIBLE }
                }
                @Suppress("UNCHECKED_CAST")
                val opened = Robolectric.buildActivity(cls as Class<out Activity>, next).setup()
                if (request != null) requests[opened.get()] = request
                screens.addLast(opened)
            } else if (top.isFinishing) {
                close(screens.removeLast(), screens.lastOrNull())
                if (screens.isEmpty()) return println("== (the app has closed)")
                hidden.remove(current)?.forEach { it.visibility = View.VISIBLE }
                screens.last().restart().resume()
            } else break
            settle()
            closeFinishedBelow()
            print(current)
            printed = true
        }
        if (!printed) print(current)
    }

    /** Screens below the top that have finished meanwhile go. */
    private fun closeFinishedBelow() {
        for (c in screens.toList().dropLast(1)) if (c.get().isFinishing) {
            close(c, screens.getOrNull(screens.indexOf(c) - 1))
            screens.remove(c)
        }
    }

    /** Ends a finished screen (its window goes); one started for a result hands it to the screen [below]. */
    private fun close(done: ActivityController<out Activity>, below: ActivityController<out Activity>?) {
        val activity = done.get()
        requests.remove(activity)?.let { request ->
            below?.let { shadowOf(it.get()).receiveResult(request, shadowOf(activity).resultCode, shadowOf(activity).resultIntent) }
        }
        runCatching { done.pause().stop().destroy() }
        activity.window.decorView.visibility = View.GONE
    }

    private fun print(activity: Activity) {
        if (ShadowToast.shownToastCount() > toasts) println("  toast: ${ShadowToast.getTextOfLatestToast()}")
        toasts = ShadowToast.shownToastCount()
        println("== ${activity.javaClass.simpleName}")
        // nothing draws here: lists that hold items but no rows yet are laid out, as a screen would show them
        windows().flatMap { it.descendants() }.filterIsInstance<RecyclerView>()
            .filter { it.isShown && (it.adapter?.itemCount ?: 0) > it.childCount }.forEach {
                it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.AT_MOST))
                it.layout(0, 0, 1080, it.measuredHeight)
            }
        windows().filter { it !== activity.window.decorView }.forEach { println("  -- window"); texts(it, "    ") }
        texts(activity.window.decorView, "  ")
    }

    private fun texts(view: View, indent: String) {
        if (view.visibility != View.VISIBLE || besideTheScreen(view)) return
        val name = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        if (view is TextView && view.text.isNotBlank()) println("$indent${name ?: view.javaClass.simpleName}: ${view.text}")
        // a web view shows its page (the stand-in's pages name their item) and what the app's script last sent it
        if (view is WebView) shadowOf(view).run {
            lastLoadedUrl?.let { println("${indent}web: $it") }
            lastEvaluatedJavascript?.let { println("${indent}web script: $it") }
        }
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
