/*
 * Receives transcription results, one TranscriptionResultData per OnResult call.
 */
package com.garmero.voice.conversion.voice2text.ixf

/**
 * 讯飞语音转文字结果回调
 */
interface IWebsocketClientListener {
    fun OnResult(result: TranscriptionResultData)
}
