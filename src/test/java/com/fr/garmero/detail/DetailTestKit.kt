package com.fr.garmero.detail

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.storage.IStorageManager
import android.os.storage.StorageManager
import android.os.storage.VolumeInfo
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.fr.garmero.R
import com.fr.garmero.data.bean.EditEmailReqBean
import com.fr.garmero.data.bean.UserConfigReqBean
import com.fr.garmero.data.http.RetrofitClient
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.ui.main.home.detail.ui.main.NewDetailBottomViewFragment
import com.fr.garmero.ui.main.home.detail.ui.main.NewDetailContentFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.UUID

/** Runs the main looper until [cond] holds (network calls and coroutines answer on other threads), for at most about 30 s (a loaded machine is slow). */
internal fun waitUntil(what: String = "condition", cond: () -> Boolean) {
    repeat(600) {
        if (cond()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }
    assertTrue("timed out waiting for $what", cond())
}

/** A statute's detail page as the statute list opens it: type 1, source_type 0. */
internal fun openStatute(id: String = "100001", title: String = "商业银行合规管理办法"): NewContentActivity = Robolectric.buildActivity(
    NewContentActivity::class.java,
    Intent(RuntimeEnvironment.getApplication(), NewContentActivity::class.java)
        .putExtra("title", title).putExtra("id", id).putExtra("type", 1).putExtra("source_type", 0)
).setup().get()

internal val NewContentActivity.web: WebView
    get() = (supportFragmentManager.findFragmentById(R.id.container) as NewDetailContentFragment).mAgentWeb.webCreator.webView

/** The WebView AgentWeb put into the view [parentId] of this screen. */
internal fun Activity.webIn(parentId: Int): WebView = findViewById<View>(parentId).descendants().filterIsInstance<WebView>().first()

/** This view and all views under it. */
internal fun View.descendants(): Sequence<View> =
    generateSequence(listOf(this)) { level -> level.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() } }
        .takeWhile { it.isNotEmpty() }.flatten()

/** The user has granted the storage permissions the detail screens ask for (else PermissionX's dialog). */
internal fun grantStorage() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
    Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES,
    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
)

/** The row at [position], once the list has laid it out. */
internal fun RecyclerView.row(position: Int): View {
    repeat(40) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1800)
        findViewHolderForAdapterPosition(position)?.let { return it.itemView }
        waitUntil { true }
    }
    throw AssertionError("no row $position: ${adapter?.itemCount} items, $childCount children, attached $isAttachedToWindow")
}

internal val NewContentActivity.bottom: NewDetailBottomViewFragment
    get() = supportFragmentManager.findFragmentById(R.id.bottomContainer) as NewDetailBottomViewFragment

/**
 * Under Robolectric the WebView never reports its pages: waits for a load (other than [previous]) and
 * calls the page client's start and finish callbacks with its URL, as the WebView would. Returns the URL.
 */
internal fun WebView.pageLoaded(previous: String? = null): String {
    waitUntil("a page load") { shadowOf(this).lastLoadedUrl.let { it != null && it != previous } }
    val url = shadowOf(this).lastLoadedUrl
    val client = shadowOf(this).webViewClient
    client.onPageStarted(this, url, null)
    client.onPageFinished(this, url)
    return url
}

/** Semantics nodes of every Compose root in every window (activity, dialogs), merged as a user sees them. */
private fun composeNodes(): List<SemanticsNode> {
    val wm = WindowManagerGlobal.getInstance()
    val owners = mutableListOf<ViewRootForTest>()
    fun walk(v: View) {
        if (v is ViewRootForTest) owners += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    wm.viewRootNames.mapNotNull { wm.getRootView(it) }.forEach { walk(it) }
    return owners.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
}

private fun SemanticsNode.shows(text: String) =
    config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
        config.getOrNull(SemanticsProperties.EditableText)?.text == text

/** Calls Compose semantics [action] on the node showing [text] (or on the first node having it when text is null). */
internal fun <T : Function<Boolean>> composeAct(text: String?, action: SemanticsPropertyKey<AccessibilityAction<T>>, call: (T) -> Unit) {
    fun node() = composeNodes().lastOrNull { (text == null || it.shows(text)) && it.config.getOrNull(action) != null }
    waitUntil("Compose node ${text ?: action.name}") { node() != null }
    call(node()!!.config[action].action!!)
    waitUntil { true }
}

/**
 * Robolectric's storage service lists no volume, so StorageManager.getUuidForPath fails for the app's files, which on a
 * device lie on the private internal volume: give the application's StorageManager a service that knows that volume.
 */
internal fun storageServiceKnowsTheAppVolume(context: Context) {
    val volume = VolumeInfo("private", VolumeInfo.TYPE_PRIVATE, null, null).apply {
        path = context.filesDir.parentFile!!.canonicalPath
        fsUuid = UUID.randomUUID().toString()
    }
    val service = Proxy.newProxyInstance(IStorageManager::class.java.classLoader, arrayOf(IStorageManager::class.java)) { _, m, _ ->
        when (m.name) {
            "getVolumes" -> arrayOf(volume)
            "getAllocatableBytes" -> 1L shl 30
            else -> null
        }
    }
    ReflectionHelpers.setField(context.getSystemService(StorageManager::class.java), "mStorageManager", service)
}

// One stand-in server serves the whole test run, so what other tests stored for the member is reset here
// through the app's own Api.

/** The logged-in user has no favourite of this resource. */
internal fun noFavourite(resourceType: Int, resourceId: String) = runBlocking {
    val check = RetrofitClient.apiService.checkDetailFavorites(resourceType, resourceId).data()
    if (check.favoriteAdded) RetrofitClient.apiService.deleteDetailFavorites(check.favoriteId)
}

/** The logged-in user has no email address, and the download-dialog count (user config 5) is [count]. */
internal fun noEmailsAndDownloadCount(count: Int) = runBlocking {
    val api = RetrofitClient.apiService
    val old = api.getUserEmail().body()!!.data()
    if (old.isNotEmpty()) api.setEditEmail(old.map { EditEmailReqBean(it.id, it.email, false) })
    api.setUserConfig(UserConfigReqBean(5, count.toString()))
}
