/*
 * Checks the first-launch path. SplashActivity, running under App, starts PermissionDialogActivity
 * for a result, and the consent screen built from that intent shows its agree button.
 */
package com.fr.garmero

import android.view.View
import com.fr.garmero.ui.login.permission.PermissionDialogActivity
import com.fr.garmero.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstRunStartsWithThePrivacyConsent() {
        StandIn.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.application is App)

        val next = shadowOf(splash).nextStartedActivityForResult
        assertEquals(PermissionDialogActivity::class.java.name, next.intent.component?.className)

        // The consent activity is built from the recorded intent, so it receives the same extras
        // the splash screen sent.
        val consent = Robolectric.buildActivity(PermissionDialogActivity::class.java, next.intent).setup().get()
        assertEquals(View.VISIBLE, consent.findViewById<View>(R.id.btAgree).visibility)
    }
}
