/*
 * Carries a column's prices, times, counts and its Lecturer and OnlineCourse lists as twenty
 * non-null mutable properties.
 */
package com.fr.garmero.data.bean

/**
 * The generated equals and hashCode use every property, so changing one after insertion into a
 * hash set or map key breaks lookups.
 */
data class SpecialColumnInfo(
    var alreadyBuy: Boolean,
    var beginTime: String,
    var bigVId: String,
    var briefIntroduction: String,
    var courseCount: Int,
    var endTime: String,
    var id: String,
    var imgUrl: String,
    var introduce: String,
    var lecturerList: List<Lecturer>,
    var managerId: Int,
    var managerName: String,
    var name: String,
    var onlineCourses: List<OnlineCourse>,
    var orderCount: Int,
    var previousPrice: Double,
    var price: Double,
    var sortNo: Int,
    var status: Int,
    var totalHours: Double
)
