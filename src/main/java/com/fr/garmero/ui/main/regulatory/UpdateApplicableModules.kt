/*
 * Emits true only if a comma-separated item equals "12": "3,12" gives true, "123" false.
 */
package com.fr.garmero.ui.main.regulatory

//处理适用模块列表
internal suspend fun RegulatoryPointViewModel.updateApplicableModules(it: String) {
    var resultBean = false

    it.split(",").apply {
        resultBean = this.contains("12")
    }

    _applicableModules.emit(resultBean)
}
