/*
 * Holds the shared state of a detail screen's bottom area as a set of flows, so views that set a
 * value and views that react to it never talk directly. Each value sits in a private mutable flow
 * and is exposed read-only. Writers call a setter, which emits the new value inside the base
 * class's launch call, and readers collect the public flow. Most values are Boolean show or select
 * flags with fixed start values. The id alone uses a replaying SharedFlow instead of a StateFlow.
 */
package com.fr.garmero.ui.main.home.detail

import com.fr.garmero.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class DetailBottomViewModel: BaseViewModel() {

    /**
     * Each StateFlow holds exactly one current value and passes a newly set value on only when it
     * differs from that value. So calling a setter twice with true notifies collectors once, and a
     * new collector gets the current value at once.
     */
    private val _lawAboutSelectedStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val lawAboutSelectedStateFlow = _lawAboutSelectedStateFlow.asStateFlow()

    private val _originalInterpretationShowStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val originalInterpretationShowStateFlow = _originalInterpretationShowStateFlow.asStateFlow()

    private val _defaultShowStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val defaultShowStateFlow = _defaultShowStateFlow.asStateFlow()

    private val _lawMenuShowStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val lawMenuShowStateFlow = _lawMenuShowStateFlow.asStateFlow()

    private val _lawDirectoryShowStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val lawDirectoryShowStateFlow = _lawDirectoryShowStateFlow.asStateFlow()

    private val _lawCaseMenuShowStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val lawCaseMenuShowStateFlow = _lawCaseMenuShowStateFlow.asStateFlow()

    private val _lawAssociatedShowStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val lawAssociatedShowStateFlow = _lawAssociatedShowStateFlow.asStateFlow()

    private val _originalInterpretationLikeStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val originalInterpretationLikeStateFlow = _originalInterpretationLikeStateFlow.asStateFlow()

    private val _originalInterpretationVipStateFlow: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val originalInterpretationVipStateFlow = _originalInterpretationVipStateFlow.asStateFlow()

    /**
     * Starts at 0, and sourceTypeFlow starts at -1. A collector sees these start values before any
     * setter has run, so reading code must treat them as the state when nothing has been chosen
     * yet.
     */
    private val _typeFlow: MutableStateFlow<Int> = MutableStateFlow(0)
    val typeFlow = _typeFlow.asStateFlow()

    private val _isDetailMenuOpenDataFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isDetailMenuOpenDataFlow = _isDetailMenuOpenDataFlow.asStateFlow()

    /**
     * Replays the last id, so a collector started after the id was set (the bottom fragment) still
     * receives it.
     */
    private val _idFlow: MutableSharedFlow<String> = MutableSharedFlow(replay = 1)
    /**
     * Unlike the StateFlows, this flow has no start value, so a collector receives nothing until
     * setIdFlow is first called. Setting the same id again is delivered again rather than dropped.
     */
    val idFlow = _idFlow.asSharedFlow()

    private val _sourceTypeFlow: MutableStateFlow<Int> = MutableStateFlow(-1)
    val sourceTypeFlow = _sourceTypeFlow.asStateFlow()

    private val _titleDataFlow: MutableStateFlow<String> = MutableStateFlow("")
    val titleDataFlow = _titleDataFlow.asStateFlow()

    /**
     * Every setter below has this same form: it emits into one flow inside launch. For a StateFlow
     * the emit does not suspend, because it only replaces the current value.
     */
    fun setLawAboutSelectedState(lawAboutSelectedState :Boolean) {
        launch({
            _lawAboutSelectedStateFlow.emit(lawAboutSelectedState)
        })
    }

    fun setOriginalInterpretationShowState(originalInterpretationShow :Boolean) {
        launch({
            _originalInterpretationShowStateFlow.emit(originalInterpretationShow)
        })
    }

    fun setDefaultShowState(defaultShow :Boolean) {
        launch({
            _defaultShowStateFlow.emit(defaultShow)
        })
    }

    fun setLawMenuShowState(lawMenuShow :Boolean) {
        launch({
            _lawMenuShowStateFlow.emit(lawMenuShow)
        })
    }

    fun setLawDirectoryShowState(lawDirectoryShow :Boolean) {
        launch({
            _lawDirectoryShowStateFlow.emit(lawDirectoryShow)
        })
    }

    fun setLawCaseMenuShowState(lawCaseMenuShow :Boolean) {
        launch({
            _lawCaseMenuShowStateFlow.emit(lawCaseMenuShow)
        })
    }

    fun setLawAssociatedShowState(lawCaseMenuShow :Boolean) {
        launch({
            _lawAssociatedShowStateFlow.emit(lawCaseMenuShow)
        })
    }

    fun setOriginalInterpretationLikeState(likeStateShow :Boolean) {
        launch({
            _originalInterpretationLikeStateFlow.emit(likeStateShow)
        })
    }

    fun setOriginalInterpretationVipState(likeStateShow :Boolean) {
        launch({
            _originalInterpretationVipStateFlow.emit(likeStateShow)
        })
    }

    fun setTypeFlow(type :Int) {
        launch({
            _typeFlow.emit(type)
        })
    }

    fun setIsDetailMenuOpenDataFlow(isDetailMenuOpen :Boolean) {
        launch({
            _isDetailMenuOpenDataFlow.emit(isDetailMenuOpen)
        })
    }

    /**
     * With replay 1 and no extra buffer, this emit can suspend until every collector has taken the
     * previous id.
     */
    fun setIdFlow(id :String) {
        launch({
            _idFlow.emit(id)
        })
    }

    fun setSourceTypeFlow(type :Int) {
        launch({
            _sourceTypeFlow.emit(type)
        })
    }

    /**
     * A title equal to the current one is not passed on to collectors again.
     */
    fun setTitleDataFlow(title :String) {
        launch({
            _titleDataFlow.emit(title)
        })
    }
}
