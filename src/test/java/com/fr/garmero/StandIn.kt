package com.fr.garmero

import standin.server.StandInServer
import standin.speech.SpeechStandIn

/**
 * One stand-in server (and speech stand-in) for the whole test run, on free loopback ports; the app's
 * one host setting, garmero.baseUrl, points at it. Call [start] in @Before.
 */
object StandIn {
    val server: StandInServer by lazy {
        StandInServer.start(0).also { System.setProperty("garmero.baseUrl", it.baseUrl()) }
    }
    val speech: SpeechStandIn by lazy {
        SpeechStandIn.start(0).also { System.setProperty("garmero.speechUrl", it.url()) }
    }

    fun start(): StandInServer {
        // App.initCrash restarts the app and ends the process on an uncaught exception; in a test that
        // would end the whole test JVM, so a stray background failure is printed instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        speech
        return server
    }
}
