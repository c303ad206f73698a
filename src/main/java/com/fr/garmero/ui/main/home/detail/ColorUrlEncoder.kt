/*
 * Form-encodes the color string as UTF-8 for use in a URL, e.g. "#fff" becomes "%23fff".
 */
package com.fr.garmero.ui.main.home.detail

import java.net.URLEncoder

class ColorUrlEncoder(private val color: String) {

    suspend fun encode(): String {
        return URLEncoder.encode(color, "UTF-8")
    }
}
