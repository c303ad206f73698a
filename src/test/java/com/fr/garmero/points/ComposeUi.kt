package com.fr.garmero.points

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import android.os.Looper
import android.os.SystemClock
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Reads and drives Compose screens through their semantics tree (no compose ui-test here): every
 * Compose root in every window of the app, popups and dialogs included.
 */
object ComposeUi {
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance)
        @Suppress("UNCHECKED_CAST")
        return (views as List<View>).toList()
    }

    private fun roots(v: View, out: MutableList<ViewRootForTest>) {
        if (v.visibility != View.VISIBLE) return
        if (v is ViewRootForTest) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) roots(v.getChildAt(i), out)
    }

    fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out.add(n); n.children.forEach(::walk) }
        val rs = mutableListOf<ViewRootForTest>()
        windows().forEach { roots(it, rs) }
        rs.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    fun text(n: SemanticsNode): String? = n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    /** Texts on screen: Compose texts and the texts of TextViews (AndroidView items included). */
    fun texts(): List<String> {
        val out = nodes().mapNotNull(::text).toMutableList()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is android.widget.TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        windows().forEach(::walk)
        return out
    }

    /** The first visible TextView (AndroidView items included) whose text contains [part]. */
    fun textView(part: String): android.widget.TextView {
        fun find(v: View): android.widget.TextView? {
            if (v.visibility != View.VISIBLE) return null
            if (v is android.widget.TextView && v.text.contains(part)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return windows().firstNotNullOfOrNull(::find) ?: error("no TextView with '$part' in ${texts()}")
    }

    /** Clicks the nearest clickable node at or above the node whose text (or description) is [label]. */
    fun click(label: String, index: Int = 0) {
        val node = nodes().filter { text(it) == label || n2d(it) == label }.getOrNull(index) ?: error("no node '$label' in ${texts()}")
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Android hides the window of an activity that another screen covers; the walks above skip it then. */
    fun cover(activity: android.app.Activity) {
        activity.window.decorView.visibility = View.INVISIBLE
    }

    /** Scrolls every vertical lazy list back to its first item. */
    fun scrollToTop() {
        nodes().filter { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
            .forEach { it.config.getOrNull(SemanticsActions.ScrollToIndex)?.action?.invoke(0) }
        idle()
    }

    private fun n2d(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()

    /** Types [value] into the first text field after the label [label] (the first field at all when null). */
    fun type(label: String?, value: String) {
        val all = nodes()
        val field = all.drop(if (label == null) 0 else all.indexOfFirst { text(it) == label }).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            ?: error("no field after '$label' in ${texts()}")
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /**
     * Runs the main looper's tasks due within [ms] of its clock, but at most a bounded number: an open
     * Compose popup polls its position every frame under Robolectric, and idleFor would never return.
     * Compose measures changed content in dispatchDraw after invalidate(), and Robolectric never draws:
     * pending Compose roots are measured and laid out first, so that the tasks this posts run here too.
     */
    fun idle(ms: Long = 200) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + ms
        val rs = mutableListOf<ViewRootForTest>()
        windows().forEach { roots(it, rs) }
        rs.filter { it.hasPendingMeasureOrLayout }.forEach { it.measureAndLayoutForTest() }
        for (i in 0 until 2000) {
            val next = looper.nextScheduledTaskTime.toMillis()
            if (next == 0L || next > end) break
            looper.runOneTask()
        }
        if (SystemClock.uptimeMillis() < end) ShadowSystemClock.advanceBy(Duration.ofMillis(end - SystemClock.uptimeMillis()))
    }

    /** Like TestLogin.waitUntil, with the bounded [idle]. */
    fun waitFor(what: String, done: () -> Boolean) {
        repeat(200) {
            idle(50)
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what; screen: ${texts()}")
    }
    fun waitForText(t: String) = waitFor("'$t' on screen") { texts().any { it == t } }

    /** Whether any text on screen contains [part]. */
    fun shows(part: String) = texts().any { it.contains(part) }
}
