/*
 * Groups four mutable non-null strings: title, subtitle, content and URL.
 */
package com.fr.garmero.data.bean

data class ShareBean(var title: String, var subTitle: String, var content: String, var url: String)
