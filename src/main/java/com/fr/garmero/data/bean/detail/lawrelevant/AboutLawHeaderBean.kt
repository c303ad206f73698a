/*
 * Holds a title with a count; count has no default, so every construction must supply it.
 */
package com.fr.garmero.data.bean.detail.lawrelevant

data class AboutLawHeaderBean(
    var title: String = "",
    var count: Int
)
