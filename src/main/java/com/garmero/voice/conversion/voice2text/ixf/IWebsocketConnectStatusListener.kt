/*
 * Callbacks for the transcription socket's open, close and error events.
 */
package com.garmero.voice.conversion.voice2text.ixf

/**
 * 讯飞语音转文字连接状态回调
 */
interface IWebsocketConnectStatusListener {
    fun onOpen()

    fun onClose()

    fun onError(errorMsg: String?)
}
