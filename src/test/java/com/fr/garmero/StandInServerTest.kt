/*
 * Runs the app's StatuteViewModel searches against the StandIn server, which is started before
 * each test, and polls the view model's LiveData with waitUntil. One test logs in a new user first
 * and checks the titles returned for a keyword. The other test empties the token and expects
 * needLogin to be set with no result.
 */
package com.fr.garmero

import com.fr.garmero.TestLogin.waitUntil
import com.fr.garmero.ui.main.home.statute.search.StatuteViewModel
import com.yechaoa.yutilskt.SpUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's own statute search (StatuteViewModel over StatuteRepository) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StandInServerTest {

    @Before
    fun setUp() {
        StandIn.start()
    }

    private fun searchTitle(title: String): StatuteViewModel =
        StatuteViewModel().apply { search(hashMapOf("title" to title, "pageIndex" to 0, "pageSize" to 10)) }

    @Test
    fun aNewUserLoggedInBySmsCodeReadsTheStatuteList() {
        TestLogin.login("wx-code-2801", "13800002801") // unseen WeChat user: binds the phone by SMS code

        val search = searchTitle("金融")
        // The titles are compared as a set, so the order in which the server returns them does not
        // matter.
        waitUntil("statute list") { search.statuteBean.value != null }
        assertEquals(setOf("金融机构反洗钱规定", "个人金融信息保护指引", "示例市地方金融监督管理条例"),
            search.statuteBean.value!!.rows.map { it.title }.toSet())
    }

    @Test
    fun withoutATokenTheSearchAsksForLogin() {
        SpUtil.setString("token", "")
        val search = searchTitle("金融")
        waitUntil("need login") { search.needLogin.value == true }
        assertNull(search.statuteBean.value)
    }
}
