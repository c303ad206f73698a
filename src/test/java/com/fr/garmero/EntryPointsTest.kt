package com.fr.garmero

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Each Hilt entry-point activity is created by Hilt with its view models, for a logged-in member. */
@RunWith(RobolectricTestRunner::class)
class EntryPointsTest {

    @Before
    fun setUp() {
        StandIn.start()
        TestLogin.member()
        // the user has granted the media permissions the detail screen asks for (else PermissionX's dialog)
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES)
        // Frames wait for the clock: else PunishmentPointActivity's loading spinner (an endless animation) keeps setup() idling.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() = ShadowChoreographer.setPaused(false)

    @Test
    fun everyEntryPointActivityStarts() {
        val names = listOf(
            "ui.main.MainActivity", "ui.main.home.RegulatoryPointActivity", "ui.main.home.detail.NewContentActivity",
            "ui.main.home.detail.NewDetailActivity", "ui.main.home.statute.StatuteClassificationActivity",
            "ui.main.my.helper.HelperActivity", "ui.main.my.order.article.ArticleOrderActivity",
            "ui.main.newView.pay.PayActivity", "ui.web.WebActivity", "ui.activity.PointDetailActivity",
            "ui.activity.PunishmentPointActivity", "ui.activity.EmailSetActivity", "ui.activity.RelevantLawActivity", "ui.splash.SplashActivity",
            "ui.main.home.cases.search.SearchCaseActivity", "ui.main.home.cases.search.SearchCaseBasisActivity",
        )
        // what the callers always pass: a statute id (detail, case search by basis) and the case search conditions
        val extras = Bundle().apply {
            putString("id", "100001"); putString("statuteId", "100001")
            listOf("punishReason", "publishOrganization", "basis", "basisSub", "punishProvinceOrCity", "punishCompany",
                "userName", "beginPublishDate", "endPublishDate").forEach { putString(it, "") }
        }
        val failures = names.mapNotNull { name ->
            val cls = Class.forName("com.fr.garmero.$name").asSubclass(Activity::class.java)
            val intent = Intent(ApplicationProvider.getApplicationContext(), cls).putExtras(extras)
            runCatching {
                val screen = Robolectric.buildActivity(cls, intent).setup()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // a few frames: compose screens compose
                val models = (screen.get() as ComponentActivity).viewModelStore.keys()
                screen.destroy()
                if (models.isEmpty()) error("no view model")
            }.exceptionOrNull()?.let { "$name: ${it.stackTraceToString().take(1500)}" }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
