/*
 * Covers saving a document from the detail screen into the app's download folders, then finding,
 * opening, sharing and deleting it in My downloads. Each test logs in a member, grants storage and
 * clears FileProvider's cached roots. open builds NewContentActivity and waits for its page. A
 * download button then shows DownloadDialog, which shownDownloadDialog waits on until the dialog's
 * view model holds the count noEmailsAndDownloadCount set on the server. With count 0 and no
 * address, an improve-email dialog asks for one before the file comes, and the count-6 test checks
 * it stays away. Files land under getExternalFilesDir(null)/download/<category>, which My
 * downloads lists once storageServiceKnowsTheAppVolume lets StorageManager resolve the app's
 * volume.
 */
package com.fr.garmero.detail

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fr.garmero.R
import com.fr.garmero.StandIn
import com.fr.garmero.TestLogin
import com.fr.garmero.data.bean.DownloadedFileBean
import com.fr.garmero.data.http.RetrofitClient
import com.fr.garmero.ui.dialog.DownloadDialog
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.ui.main.my.download.MyDownloadActivity
import com.fr.garmero.viewmodel.AboutEmailViewViewModel
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** Downloading a document (with the email copy) and My downloads. */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    /**
     * A getter rather than a stored value, so each use returns the application of the test now
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        StandIn.start()
        TestLogin.member()
        grantStorage()
        // FileProvider keeps the roots it read in a static map; each test's app has new folders.
        ReflectionHelpers.getStaticField<HashMap<*, *>>(FileProvider::class.java, "sCache").clear()
    }

    /**
     * source_type is put only when sourceType is given, so articles open without it. The page load
     * is awaited before the screen is returned.
     */
    private fun open(id: String, title: String, type: Int, sourceType: Int? = null) = Robolectric.buildActivity(
        NewContentActivity::class.java,
        Intent(app, NewContentActivity::class.java).putExtra("title", title).putExtra("id", id).putExtra("type", type)
            .apply { sourceType?.let { putExtra("source_type", it) } }
    ).setup().get().also { it.web.pageLoaded() }

    @Test
    fun statuteDownloadsThroughTheEmailDialogIntoTheStatuteFolder() {
        // The server keeps emails and the count across tests. Clearing the addresses and setting
        // the count to 0 makes the email prompt appear.
        noEmailsAndDownloadCount(0)
        val a = open("100001", "商业银行合规管理办法", 1, 0)
        a.bottom.requireView().findViewById<View>(R.id.cl_law_download).performClick()
        // Waits for the dialog and for its count to read 0.
        val dialog = a.shownDownloadDialog(0)
        assertEquals("商业银行合规管理办法", dialog.findViewById<TextView>(R.id.tvFile1Name).text)

        // Row 1 is the PDF.
        dialog.findViewById<View>(R.id.ivDownLoad1).performClick()
        // No address yet: the improve-email dialog asks for one, stores it and sends the download.
        waitUntil("improve-email dialog") { a.supportFragmentManager.findFragmentByTag("ImproveEmailDialog") != null }
        // Types the address into the Compose field that accepts text, then taps the send button.
        composeAct(null, SemanticsActions.SetText) { it(AnnotatedString("legal@bank.example")) }
        composeAct("完善并发送", SemanticsActions.OnClick) { it() }

        // Statutes are saved under download/金融法规, named by title with a .pdf extension.
        val file = File(app.getExternalFilesDir(null), "download/金融法规/商业银行合规管理办法.pdf")
        waitUntil("downloaded file") { dialog.findViewById<View>(R.id.tvDownloadStatus1).visibility == View.VISIBLE }
        // copyOf(5) takes the first five bytes, which must be the PDF header.
        assertTrue(file.readBytes().copyOf(5).decodeToString() == "%PDF-")
        // Sending also stored the address on the server, so the user's email list must now hold
        // exactly that one.
        val stored = runBlocking { RetrofitClient.apiService.getUserEmail() }.body()!!.data()
        assertEquals(listOf("legal@bank.example"), stored.map { it.email })
    }

    @Test
    fun articlePdfShowsInMyDownloadsWhereItIsFoundOpenedSharedAndDeleted() {
        val title = "如何搭建银行合规管理体系"
        // An article (type 2) has no source_type. Its download button is in the activity itself,
        // not in the bottom fragment.
        val a = open("3001", title, 2)
        a.findViewById<View>(R.id.ivDownLoad).performClick()
        waitUntil("success tip") { a.findViewById<View>(R.id.clDownloadSuccessTip).visibility == View.VISIBLE }
        a.findViewById<View>(R.id.btnArrowRight).performClick()
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity below can
        // still build My downloads from it.
        waitUntil("My downloads started") { shadowOf(a).peekNextStartedActivity() != null }
        // Set before My downloads is built, so StorageManager can resolve the app's files when the
        // list loads.
        storageServiceKnowsTheAppVolume(app)
        val my = Robolectric.buildActivity(MyDownloadActivity::class.java, shadowOf(a).nextStartedActivity).setup().get()
        val tabs = my.findViewById<TabLayout>(R.id.tab_layout)
        val list = my.findViewById<RecyclerView>(R.id.recycler_view)
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as BaseQuickAdapter<DownloadedFileBean, *>
        // For an article the screen opens on tab 2 and lists only the file just saved.
        waitUntil("article tab listed") { tabs.selectedTabPosition == 2 && adapter.data.map { it.title } == listOf("$title.pdf") }
        // The detail screen finished when it opened My downloads.
        assertTrue(a.isFinishing)

        // search by name, the key highlighted
        my.findViewById<View>(R.id.iv_search).performClick()
        waitUntil("search dialog") { my.supportFragmentManager.findFragmentByTag("SearchFileDialog")?.view != null }
        val search = my.supportFragmentManager.findFragmentByTag("SearchFileDialog")!!.requireView()
        // The keyword occurs in the title, so there is one result, and one colour span marks the
        // match.
        search.findViewById<EditText>(R.id.etKeyword).setText("合规")
        val results = search.findViewById<RecyclerView>(R.id.rvFileSearchResult)
        val name = results.row(0).findViewById<TextView>(R.id.tvFileName)
        assertEquals("$title.pdf", name.text.toString())
        assertEquals(1, (name.text as android.text.Spanned).getSpans(0, name.text.length, android.text.style.ForegroundColorSpan::class.java).size)

        // open through the FileProvider
        val row = list.row(0)
        // Opens with ACTION_VIEW as application/pdf through a content URI, which relies on
        // FileProvider's roots for this test's folders.
        row.performClick()
        val view = shadowOf(my).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("application/pdf", view.type)
        assertEquals("content", view.data!!.scheme)

        // share, then delete, from the row's menu
        row.findViewById<View>(R.id.ivMore).performClick()
        // The row menu is a PopupWindow. Share starts a chooser whose wrapped EXTRA_INTENT is the
        // ACTION_SEND.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tvShare).performClick()
        val share = shadowOf(my).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        row.findViewById<View>(R.id.ivMore).performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tvDelete).performClick()
        // Delete asks for confirmation first. The positive button removes both the file and its
        // row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("file deleted") { adapter.data.isEmpty() }
        // Articles are saved under download/原创文章.
        assertFalse(File(app.getExternalFilesDir(null), "download/原创文章/$title.pdf").exists())
    }

    @Test
    fun turningSelectAllOffKeepsTheRowCheckboxesForPickingSingleFiles() {
        // Written straight into the statute folder, because My downloads lists whatever files are
        // on disk there.
        File(app.getExternalFilesDir("download/金融法规"), "商业银行合规管理办法.pdf").writeText("%PDF-1.4")
        storageServiceKnowsTheAppVolume(app)
        val my = Robolectric.buildActivity(MyDownloadActivity::class.java).setup().get()
        val list = my.findViewById<RecyclerView>(R.id.recycler_view)
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as BaseQuickAdapter<DownloadedFileBean, *>
        waitUntil("statute tab listed") { adapter.data.map { it.title } == listOf("商业银行合规管理办法.pdf") }
        // Waits until the size line is filled, which needs the volume set up above.
        waitUntil("sizes shown") { my.findViewById<TextView>(R.id.tvSizeDesc).text.startsWith("已用") }

        // Delete enters selection mode, and select all then marks the row.
        my.findViewById<View>(R.id.llDelete).performClick()
        my.findViewById<View>(R.id.llSelectAll).performClick()
        assertTrue(list.row(0).findViewById<View>(R.id.iv_select).isSelected)
        // Turning select all off must clear the mark while keeping the row checkbox and the bottom
        // bar visible.
        my.findViewById<View>(R.id.llSelectAll).performClick()
        val check = list.row(0).findViewById<View>(R.id.iv_select)
        assertEquals(View.VISIBLE, check.visibility)
        assertFalse(check.isSelected)
        assertEquals(View.VISIBLE, my.findViewById<View>(R.id.llBottom).visibility)
        // a single file can be picked again
        check.performClick()
        assertTrue(list.row(0).findViewById<View>(R.id.iv_select).isSelected)
    }

    @Test
    fun afterSixPromptedDownloadsAWordFileIsSavedAtOnceAsDoc() {
        // With the count at 6 the dialog shows that count, and the download goes ahead without an
        // email prompt.
        noEmailsAndDownloadCount(6)
        val a = open("100001", "商业银行合规管理办法", 1, 0)
        a.bottom.requireView().findViewById<View>(R.id.cl_law_download).performClick()
        val dialog = a.shownDownloadDialog(6)
        // Row 2 is the Word file, saved with the .doc extension.
        dialog.findViewById<View>(R.id.ivDownLoad2).performClick()
        waitUntil("word file") { dialog.findViewById<View>(R.id.tvDownloadStatus2).visibility == View.VISIBLE }
        assertTrue(File(app.getExternalFilesDir(null), "download/金融法规/商业银行合规管理办法.doc").length() > 0)
        assertEquals(null, a.supportFragmentManager.findFragmentByTag("ImproveEmailDialog"))
    }

    @Test
    fun anErrorAnsweredInsteadOfAFileSavesNothing() {
        // The full library is for members only: a free user's download of a full-library statute is refused.
        TestLogin.freeUser()
        noEmailsAndDownloadCount(6)
        val a = open("100001", "商业银行合规管理办法", 1, 0)
        // Shown directly with "3" as its third argument, the full-library case this test expects
        // the server to refuse.
        DownloadDialog.newInstance("100001", "商业银行合规管理办法", "3").show(a.supportFragmentManager, "DownloadDialog")
        val dialog = a.shownDownloadDialog(6)
        dialog.findViewById<View>(R.id.ivDownLoad1).performClick()
        // The server answers with an error instead of a file, and its message appears as a toast.
        waitUntil("refusal shown") { ShadowToast.showedToast("该内容仅对会员开放") }
        // The row returns to its download button and shows no done status.
        waitUntil("row reset") { dialog.findViewById<View>(R.id.ivDownLoad1).visibility == View.VISIBLE }
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tvDownloadStatus1).visibility)
        // The full-library folder must be missing or empty. list() returns null for a missing
        // folder, and orEmpty treats that as empty.
        assertFalse(File(app.getExternalFilesDir(null), "download/全法规库").list().orEmpty().isNotEmpty())
    }

    /** The download dialog, once up and once it has read the download count (user config 5). */
    private fun NewContentActivity.shownDownloadDialog(count: Int): View {
        // Waits for the view as well as the fragment, because the rows are read from it.
        waitUntil("download dialog") { supportFragmentManager.findFragmentByTag("DownloadDialog")?.view != null }
        val dialog = supportFragmentManager.findFragmentByTag("DownloadDialog")!!
        // Scoped to the dialog, so this is the dialog's own view model instance and the count read
        // is the one it loaded.
        val emails = ViewModelProvider(dialog)[AboutEmailViewViewModel::class.java]
        // Ends only when the loaded count equals [count], so a stale count does not pass.
        waitUntil("download count") { emails.dialogShowNumberLiveData.value == count }
        return dialog.requireView()
    }
}
