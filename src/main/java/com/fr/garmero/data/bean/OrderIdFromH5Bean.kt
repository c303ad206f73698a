/*
 * Carries a single read-only orderId string, with equality and copy generated by the data class.
 */
package com.fr.garmero.data.bean

data class OrderIdFromH5Bean(
    val orderId: String
)
