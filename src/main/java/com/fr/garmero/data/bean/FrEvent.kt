/*
 * Serializable event with a key, a value and optional data, which toString leaves out.
 */
package com.fr.garmero.data.bean

import java.io.Serializable

class FrEvent(val key: String, val value: String, val data: Any? = null) : Serializable {

    override fun toString(): String {
        return "FrEvent(key=$key, value=$value)"
    }
}
