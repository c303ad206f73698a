package com.fr.garmero.ui.main.regulatory.screen

/**
 * Placeholders of the title and keyword fields of the search panel.
 */
internal object TitleTabScreenConst {
    const val hintStr = "请输入文件标题"
    const val knowLedgeStr = "可使用“+”或“/”搜索多条关键词的法规"
}
