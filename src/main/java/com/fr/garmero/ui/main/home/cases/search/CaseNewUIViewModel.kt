/*
 * Keeps the case page's subtag selection as a flag flow and a text flow, both updated through the
 * base class's launch.
 */
package com.fr.garmero.ui.main.home.cases.search

import com.fr.garmero.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class CaseNewUIViewModel : BaseViewModel(){

    //子标签是否被选中
    private val _isCaseSelectedSubtagStateFlow = MutableStateFlow(false)
    val isCaseSelectedSubtagStateFlow: MutableStateFlow<Boolean> = _isCaseSelectedSubtagStateFlow

    private val _caseSelectedSubtagStateFlow = MutableStateFlow("")
    val caseSelectedSubtagStateFlow: MutableStateFlow<String> = _caseSelectedSubtagStateFlow

    /**
     * 选中子标签
     * content = 选中的子标签内容
     */
    fun setSelectedSubtag(content:String){
        launch({
            // The flag is emitted before the text, so a collector of the flag may still read the
            // old text. Reselecting the same text notifies no one, because a StateFlow skips
            // values equal to its current one.
            _isCaseSelectedSubtagStateFlow.emit(true)
            _caseSelectedSubtagStateFlow.emit(content)
        })
    }
    /**
     * 选中子标签 取消选中
     */
    fun cancelSelectedSubtag(){
        launch({
            _isCaseSelectedSubtagStateFlow.emit(false)
            _caseSelectedSubtagStateFlow.emit("")
        })
    }

}
