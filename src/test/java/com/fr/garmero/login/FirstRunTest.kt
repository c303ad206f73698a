/*
 * Walks the app's first start under Robolectric: SplashActivity, the consent screen it starts for
 * a result, the four-page intro, and then login. It also checks that the SpUtil flags saved on the
 * way send a later start straight to login, or a logged-in member to MainActivity. Each next
 * screen is built by hand from the intent the previous one started, because Robolectric does not
 * launch started activities on its own.
 */
package com.fr.garmero.login

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.fr.garmero.R
import com.fr.garmero.StandIn
import com.fr.garmero.TestLogin
import com.fr.garmero.TestLogin.waitUntil
import com.fr.garmero.ui.intro.IntroActivity
import com.fr.garmero.ui.login.LoginActivity
import com.fr.garmero.ui.login.permission.PermissionDialogActivity
import com.fr.garmero.ui.main.MainActivity
import com.fr.garmero.ui.splash.SplashActivity
import com.yechaoa.yutilskt.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    @Before
    fun setUp() {
        // Only StandIn.start() runs here, with no login and no SpUtil flags set, unlike the last
        // test, which sets them itself.
        StandIn.start()
    }

    @Test
    fun firstStartGoesConsentIntroLoginAndTheSecondStraightToLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The consent screen is built from the intent that the splash started for a result.
        val consent = Robolectric.buildActivity(PermissionDialogActivity::class.java,
            shadowOf(splash).nextStartedActivityForResult.intent).setup().get()
        consent.findViewById<View>(R.id.btAgree).performClick()

        val intro = Robolectric.buildActivity(IntroActivity::class.java, started(IntroActivity::class.java)).setup().get()
        val pager = intro.findViewById<ViewPager>(R.id.viewPager)
        // The intro has four pages, and exactly one child page carries a click listener; tapping
        // it leads to login.
        assertEquals(4, pager.adapter!!.count)
        (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.hasOnClickListeners() }.performClick()
        started(LoginActivity::class.java)
        // Consent and intro must both be finishing once login has started.
        assertTrue(consent.isFinishing && intro.isFinishing)

        // A second splash, with the flags stored during the first run, skips consent and intro.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        started(LoginActivity::class.java)
        assertTrue(again.isFinishing)
    }

    @Test
    fun refusingTheConsentClosesTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val request = shadowOf(splash).nextStartedActivityForResult
        val consent = Robolectric.buildActivity(PermissionDialogActivity::class.java, request.intent).setup().get()
        consent.findViewById<View>(R.id.tvCancel).performClick()

        assertTrue(consent.isFinishing)
        // The consent result is handed back to the splash by hand; with result code 1 the splash
        // finishes and isShowPermission stays false.
        shadowOf(splash).receiveResult(request.intent, shadowOf(consent).resultCode, shadowOf(consent).resultIntent)
        assertEquals(1, shadowOf(consent).resultCode)
        assertTrue(splash.isFinishing)
        assertFalse(SpUtil.getBoolean("isShowPermission"))
    }

    @Test
    fun aLoggedInMemberStartsOnMain() {
        // Both first-run flags are preset so the splash skips consent and intro.
        SpUtil.setBoolean("isShowPermission", true)
        SpUtil.setBoolean("isShowIntro", true)
        TestLogin.member()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        started(MainActivity::class.java)
    }
}
