package com.fr.garmero.data.bean

import java.io.Serializable

/**
 * Serializable pair of a lecturer's id and name, both mutable.
 */
data class Lecturer(
    var lecturerId: Int,
    var lecturerName: String
) : Serializable
