/*
 * Holds a numeric type together with its list of analysis entries.
 */
package com.fr.garmero.data.bean

data class TypeMereRespBean(
    val specialAnalysis: List<SpecialAnalysi> = emptyList(),
    val type: Int = 0
) {
    /**
     * Every field defaults to empty or zero, so the class can be built without arguments.
     */
    data class SpecialAnalysi(
        val content: String = "",
        val end: Int = 0,
        val index: Int = 0,
        val replaceWord: List<Any> = emptyList(),
        val start: Int = 0,
        val type: String = ""
    )
}
