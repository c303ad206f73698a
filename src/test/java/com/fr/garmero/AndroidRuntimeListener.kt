package com.fr.garmero

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Android's runtime always has a default uncaught-exception handler, which CrashHandler keeps and
 * calls; a plain JVM has none. Surefire registers this listener so the tests run on the same terms.
 */
class AndroidRuntimeListener : RunListener() {
    override fun testRunStarted(description: Description?) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        }
    }
}
