/*
 * Holds a price that can be changed, paired with a threshold kept as text.
 */
package com.fr.garmero.data.bean

data class GroupByInfo(
    var price: Double,
    var thresholdNumber: String
)
