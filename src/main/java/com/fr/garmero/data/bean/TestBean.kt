/*
 * A list type whose items each nest punishment methods, sub-punishment methods and sub-categories
 * as further immutable data classes.
 */
package com.fr.garmero.data.bean

/**
 * Extending ArrayList gives a bare list of items one named type and keeps every list operation.
 */
class TestBean : ArrayList<TestBean.TestBeanItem>(){
    /**
     * Equality compares the nested lists element by element, because List equality is structural.
     */
    data class TestBeanItem(
        val category: String,
        val dataType: Int,
        val id: Int,
        val isDefault: Boolean,
        val name: String,
        val needHideCondition: List<Int>,
        val punishMethods: List<PunishMethod>,
        val showCategory: Boolean,
        val subCategory: List<SubCategory>
    ) {
        data class PunishMethod(
            val punishMethod: String,
            val punishMethodName: String,
            val subPunishMethods: List<SubPunishMethod>
        ) {
            /**
             * Shares the parent's two string fields but has no further sub-list.
             */
            data class SubPunishMethod(
                val punishMethod: String,
                val punishMethodName: String
            )
        }

        data class SubCategory(
            val dataType: Int,
            val isDefault: Boolean,
            val name: String,
            val paramName: String,
            val paramValue: String,
            val showType: Int
        )
    }
}
