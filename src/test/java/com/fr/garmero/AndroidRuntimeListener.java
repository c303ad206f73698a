package com.fr.garmero;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Android's runtime always has a default uncaught-exception handler, which CrashHandler keeps and
 * calls; a plain JVM has none. Surefire registers this listener so the tests run on the same terms.
 */
public class AndroidRuntimeListener extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        }
    }
}
