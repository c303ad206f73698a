/*
 * Models a list of punishment-agency items, each carrying sub-categories and a two-level tree of
 * punish methods with mutable check flags.
 */
package com.fr.garmero.data.bean

/**
 * Being an ArrayList itself, an instance is the item list directly, with no wrapper field.
 */
class CasePunishmentAgencyBean : ArrayList<CasePunishmentAgencyBean.CasePunishmentAgencyBeanItem>() {
    data class CasePunishmentAgencyBeanItem(
        val category: String?,
        val dataType: Int?,
        val id: Int,
        val isDefault: Boolean,
        val name: String,
        val showType: Int,
        val subCategory: List<SubCategory>,
        var punishMethods: List<PunishMethod>?,
        var needHideCondition: List<Int>,
        val showCategory: Boolean
    ){
        /**
         * Unlike the item's own fields, needHideCondition here is nullable and isDefault can be
         * reassigned.
         */
        data class SubCategory(
            val dataType: Int,
            var isDefault: Boolean,
            val name: String,
            val paramName: String,
            val paramValue: String,
            var needHideCondition: List<Int>?,
            val showType: Int
        )
        /**
         * isChecked starts false unless given; subPunishMethods may be null, not just empty.
         */
        data class PunishMethod(
            val punishMethod: String,
            val punishMethodName: String,
            var subPunishMethods: List<SubPunishMethod>?,
            var isChecked: Boolean = false
        ) {
            data class SubPunishMethod(
                val punishMethod: String,
                val punishMethodName: String,
                var isChecked: Boolean = false
            )
        }
    }
}
