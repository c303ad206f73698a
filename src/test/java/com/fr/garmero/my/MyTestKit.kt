package com.fr.garmero.my

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.fr.garmero.R
import com.fr.garmero.StandIn
import com.fr.garmero.TestLogin
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.ui.main.home.detail.ui.main.NewDetailContentFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.yechaoa.yutilskt.YUtils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The main screen, on the bottom tab [tab] (a menu id of bottom_nav_menu). */
internal fun mainAt(tab: Int): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<BottomNavigationView>(R.id.navView).selectedItemId = tab
    TestLogin.waitUntil("tab shown") { main.supportFragmentManager.fragments.any { it.isResumed && !it.isHidden && it.view != null } }
    return main
}

/** The next screen the app starts of class [cls] (earlier starts of other classes are skipped). */
internal fun startedIntent(cls: Class<out Activity>): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var found: Intent? = null
    TestLogin.waitUntil("${cls.simpleName} started") {
        while (found == null) {
            val next = app.nextStartedActivity ?: break
            if (next.component?.className == cls.name) found = next
        }
        found != null
    }
    return found!!
}

/** Follows the app to the next started [T] screen and brings it up. */
internal inline fun <reified T : Activity> opened(): T =
    Robolectric.buildActivity(T::class.java, startedIntent(T::class.java)).setup().get()

/** Clicks the row at [position] of a list as a user tap would (the adapter's item or child click). */
internal fun RecyclerView.clickRow(position: Int, childId: Int = View.NO_ID) {
    TestLogin.waitUntil("row $position laid out") { findViewHolderForAdapterPosition(position) != null }
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    (if (childId == View.NO_ID) row else row.findViewById(childId)).performClick()
}

/** The user picks a [width]x[height] picture, the file [name], in the screen this one started for [request]. */
internal fun Activity.pickPicture(request: Intent, name: String, width: Int, height: Int) {
    val picture = File(cacheDir, name).apply {
        outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
    shadowOf(this).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
}

/** The texts of this view and of every text view in it. */
internal fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The first web view in [v]. */
internal fun webView(v: View): WebView? =
    v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

/** Every Compose semantics node of every window (activity and dialogs), as the layout has them. */
private fun composeNodes(): List<SemanticsNode> {
    val wm = WindowManagerGlobal.getInstance()
    val owners = mutableListOf<ViewRootForTest>()
    fun walk(v: View) {
        if (v is ViewRootForTest) owners += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    wm.viewRootNames.mapNotNull { wm.getRootView(it) }.forEach { walk(it) }
    // Nothing draws under Robolectric, and Compose applies pending measure and layout when it draws.
    owners.forEach { it.measureAndLayoutForTest() }
    val out = mutableListOf<SemanticsNode>()
    fun walk(n: SemanticsNode) { out += n; n.children.forEach { walk(it) } }
    owners.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    return out
}

private fun SemanticsNode.texts(): List<String> =
    (config.getOrNull(SemanticsProperties.Text) ?: emptyList<AnnotatedString>()).map { it.text } +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

/** All texts Compose shows now. */
internal fun composeTexts(): List<String> = composeNodes().flatMap { it.texts() }

/** Taps the Compose element that shows [text] (the last one when several do). */
internal fun composeClick(text: String) {
    fun target(): SemanticsNode? = composeNodes().lastOrNull { n -> n.texts().any { it == text } }
        ?.let { generateSequence(it) { n -> n.parent }.firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null } }
    runCatching { TestLogin.waitUntil("\"$text\" shown") { target() != null } }
        .onFailure { throw AssertionError("no \"$text\" in ${composeTexts()}", it) }
    target()!!.config[SemanticsActions.OnClick].action!!.invoke()
    TestLogin.waitUntil { true }
}

/** Types [text] into the Compose text field now shown (the last one when there are several). */
internal fun composeType(text: String) {
    TestLogin.waitUntil("a text field") { composeNodes().any { it.config.getOrNull(SemanticsActions.SetText) != null } }
    composeNodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }
        .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    TestLogin.waitUntil { true }
}

/** The window of the dialog fragment shown under [tag] in [fm], once it is up. */
internal fun dialogView(fm: FragmentManager, tag: String): View {
    fun view(): View? = when (val f = fm.findFragmentByTag(tag)) {
        is DialogFragment -> f.dialog?.takeIf { it.isShowing }?.window?.decorView
        else -> f?.view
    }
    TestLogin.waitUntil("$tag shown") { view() != null }
    return view()!!
}

internal fun FragmentActivity.dialogView(tag: String): View = dialogView(supportFragmentManager, tag)

/**
 * A fresh start for a test: the stand-in server, and no loading dialog left over from an earlier test
 * (YUtils keeps the one it shows, and this JVM runs every test's app in turn).
 */
internal fun freshStart() {
    StandIn.start()
    YUtils::class.java.getDeclaredField("loadingDialog").apply { isAccessible = true }.set(YUtils, null)
}

/**
 * Under Robolectric the WebView of a detail screen never reports its page: waits for the load and calls
 * the page client's start and finish callbacks, as the WebView would.
 */
internal fun NewContentActivity.pageLoaded() {
    val web = (supportFragmentManager.findFragmentById(R.id.container) as NewDetailContentFragment).mAgentWeb.webCreator.webView
    TestLogin.waitUntil("the page") { shadowOf(web).lastLoadedUrl != null }
    shadowOf(web).webViewClient.onPageStarted(web, shadowOf(web).lastLoadedUrl, null)
    shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
}
