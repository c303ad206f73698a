package com.fr.garmero.login

import android.content.Intent
import com.fr.garmero.TestLogin.waitUntil
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Waits until a screen of class [cls] is started (from any screen) and returns its intent. */
fun started(cls: Class<*>): Intent {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var intent: Intent? = null
    waitUntil("${cls.simpleName} started") {
        intent = generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
        intent != null
    }
    return intent!!
}
