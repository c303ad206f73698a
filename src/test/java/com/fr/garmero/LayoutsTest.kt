/*
 * Inflates every file found under src/main/res/layout into a FrameLayout inside a plain
 * AppCompatActivity. It collects one message per failure, so a single assertion reports all broken
 * layouts together.
 */
package com.fr.garmero

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutsTest {

    @Test
    fun everyLayoutInflates() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        // The directory is read relative to the working directory. Each name is resolved by
        // reflection on R.layout, so a file with no matching field also shows up as a failure.
        val failures = File("src/main/res/layout").list()!!.sorted().map { it.removeSuffix(".xml") }
            // It hosts a Hilt fragment, so it inflates only in RegulatoryPointActivity.
            .filter { it != "activity_regulatory_point" }
            .mapNotNull { name ->
                runCatching { inflater.inflate(R.layout::class.java.getField(name).getInt(null), FrameLayout(activity), true) }
                    .exceptionOrNull()?.let { "$name: $it" }
            }
        assertEquals(emptyList<String>(), failures)
    }
}
