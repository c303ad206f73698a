/*
 * Robolectric tests for what a tapped push notice opens, for the message centre PushMsgActivity
 * with its unread badge on the My tab, and for the switches in MsgSetActivity. The tap helper
 * passes a JSON extras string to PushStandIn.open. It then reads every activity start the
 * application recorded, so each call returns only the screens that one tap caused. The first test
 * logs in with TestLogin.member. The other two use TestLogin.login, each with its own code and
 * phone.
 */
package com.fr.garmero.my

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fr.garmero.R
import com.fr.garmero.TestLogin
import com.fr.garmero.TestLogin.waitUntil
import com.fr.garmero.detail.descendants
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.main.home.detail.NewContentActivity
import com.fr.garmero.ui.main.my.MyFragment
import com.fr.garmero.ui.main.my.msg.ui.MsgSetActivity
import com.fr.garmero.ui.main.my.msg.ui.PushMsgActivity
import com.fr.garmero.ui.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import com.yechaoa.yutilskt.ActivityUtil
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.push.PushStandIn

/** Push notices, the message centre and its read marks. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {

    @Before
    fun setUp() {
        // Only freshStart runs here; each test chooses its own login.
        freshStart()
    }

    /** The user taps a push notice with these extras: the screens it starts, in order. */
    private fun tap(extras: String): List<Intent> {
        PushStandIn.open(RuntimeEnvironment.getApplication(), extras)
        // This waitUntil has a condition that is already true and sits between open and the read
        // of started activities, so the read sees only the starts made by then.
        waitUntil { true }
        // nextStartedActivity returns null once the recorded starts are used up, which ends
        // generateSequence. The list is therefore in start order, and reading it also empties the
        // record for the next tap.
        return generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()
    }

    /**
     * Each intent is reduced to its simple class name, for example PushMsgActivity. The
     * component!! call requires every intent to be explicit.
     */
    private fun List<Intent>.screens() = map { it.component!!.shortClassName.substringAfterLast('.') }

    @Test
    fun aTappedPushOpensTheMessageCentreTheNoticeOrTheStart() {
        TestLogin.member()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The assert confirms the app counts as already open before any notice is tapped.
        assertSame(main, ActivityUtil.currentActivity)
        // This drains the starts MainActivity made during setup, so the first tap's list holds
        // only its own screens.
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

        // With size 2 and linkType 3, the tap starts only PushMsgActivity, with type 3 and the
        // batchId as a String extra; beforeBatchId is not checked.
        val batch = tap("""{"size":"2","linkType":"3","linkId":"200004","batchId":"9002","beforeBatchId":"9001"}""")
        assertEquals(listOf("PushMsgActivity"), batch.screens())
        assertEquals(3, batch[0].getIntExtra("type", 0))
        assertEquals("9002", batch[0].getStringExtra("batchId"))

        // With size 1, linkType 1 and a linkId, the tap starts MainActivity and NewContentActivity
        // for statute 100001 with type 1. The set comparison leaves their order open.
        val single = tap("""{"size":"1","linkType":"1","linkId":"100001","linkTitle":"商业银行合规管理办法"}""")
        assertEquals(setOf("MainActivity", "NewContentActivity"), single.screens().toSet())
        val notice = single.single { it.component!!.className == NewContentActivity::class.java.name }
        assertEquals("100001", notice.getStringExtra("id"))
        assertEquals(1, notice.getIntExtra("type", 0))

        // Without a linkId, the tap falls back to SplashActivity and shows the toast 推送消息不存在！.
        val none = tap("""{"size":"1","linkType":"1"}""")
        assertEquals(listOf("SplashActivity"), none.screens())
        assertEquals("推送消息不存在！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theMessageCentreListsNoticesAndMarkingReadClearsTheMyBadge() {
        // This login has two unread notices, shown as 2 on tvMineMsgBadge inside flMsgBadge.
        TestLogin.login("wx-code-e-msg", "13800001031")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().findViewById<BottomNavigationView>(R.id.navView).selectedItemId = R.id.navigation_my
        waitUntil("My tab") { main.get().supportFragmentManager.findFragmentByTag("MyFragment")?.view != null }
        val my = main.get().supportFragmentManager.findFragmentByTag("MyFragment") as MyFragment
        val badge = my.requireView().findViewById<View>(R.id.flMsgBadge)
        waitUntil("unread badge") { badge.visibility == View.VISIBLE }
        assertEquals("2", my.requireView().findViewById<TextView>(R.id.tvMineMsgBadge).text.toString())

        my.requireView().findViewById<View>(R.id.tvMineMsg).performClick()
        val centre = opened<PushMsgActivity>()
        val list = centre.findViewById<RecyclerView>(R.id.rvMineMsg)
        // The batches come newest first, 9002 before 9001.
        waitUntil("notices") { centre.mViewModel.noticeQueryRespLiveData.value?.batches?.size == 2 }
        assertEquals(listOf(9002L, 9001L), centre.mViewModel.noticeQueryRespLiveData.value!!.batches.map { it.batchId })

        // Opening a notice of the older batch marks that batch read.
        TestLogin.waitUntil("rows") { list.findViewHolderForAdapterPosition(1) != null }
        // Given that order, adapter position 1 holds batch 9001. The click goes to row 0 of its
        // nested rvDetailPushMsg, which opens statute 100001.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rvDetailPushMsg).clickRow(0)
        assertEquals("100001", startedIntent(NewContentActivity::class.java).getStringExtra("id"))
        // The badge is checked again after a pause and resume of MainActivity, and drops from 2 to
        // 1.
        main.pause().resume()
        waitUntil("one unread") { my.requireView().findViewById<TextView>(R.id.tvMineMsgBadge).text.toString() == "1" }

        // tvClearUnRead sets status 0 on every batch, no tvNewMsgRead stays shown in the list, and
        // after another pause and resume flMsgBadge is GONE.
        centre.findViewById<View>(R.id.tvClearUnRead).performClick()
        waitUntil("all read") { centre.mViewModel.noticeQueryRespLiveData.value?.batches?.all { it.status == 0 } == true }
        waitUntil("no new-message badge") { list.descendants().none { it.id == R.id.tvNewMsgRead && it.isShown } }
        main.pause().resume()
        waitUntil("badge cleared") { badge.visibility == View.GONE }
    }

    @Test
    fun eachNotificationSwitchKeepsItsOwnType() {
        TestLogin.login("wx-code-e-msgset", "13800001035")
        val centre = Robolectric.buildActivity(PushMsgActivity::class.java).setup().get()
        centre.findViewById<View>(R.id.tvMsgSetting).performClick()
        val settings = opened<MsgSetActivity>()
        // A non-null dynamicConfigId is taken as the switches having loaded; for this login the
        // article switch starts unchecked.
        waitUntil("switches") { settings.mViewModel.dynamicConfigId != null }
        val news = settings.findViewById<CompoundButton>(R.id.switchButtonArticle)
        assertFalse(news.isChecked)
        news.performClick()
        waitUntil("news on") { settings.mViewModel.dynamicConfig.value == true }

        // A fresh MsgSetActivity loads the settings again. The article switch is now on, and the
        // law and punishment-case switches are on too, so the article change did not turn the
        // other types off.
        val again = Robolectric.buildActivity(MsgSetActivity::class.java).setup().get()
        waitUntil("switches") { again.mViewModel.dynamicConfigId != null }
        assertTrue(again.findViewById<CompoundButton>(R.id.switchButtonArticle).isChecked)
        assertTrue(again.findViewById<CompoundButton>(R.id.switchButtonLaw).isChecked)
        assertTrue(again.findViewById<CompoundButton>(R.id.switchButtonPunishmentCase).isChecked)
    }
}
