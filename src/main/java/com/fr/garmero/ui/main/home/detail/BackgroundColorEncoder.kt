/*
 * Percent-encodes a colour string as UTF-8 form data, so "#FFFFFF" becomes "%23FFFFFF".
 */
package com.fr.garmero.ui.main.home.detail

import java.net.URLEncoder

class BackgroundColorEncoder(private val color: String) {

    fun encode(): String = URLEncoder.encode(color, "UTF-8")
}
