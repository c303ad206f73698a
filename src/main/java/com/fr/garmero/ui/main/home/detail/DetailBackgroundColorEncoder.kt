/*
 * Percent-encodes a colour string as UTF-8 form data, so spaces become "+".
 */
package com.fr.garmero.ui.main.home.detail

import java.net.URLEncoder

class DetailBackgroundColorEncoder(private val color: String) {

    fun encode(): String = URLEncoder.encode(color, "UTF-8")
}
