package com.garmero.voice.conversion.voice2text.ixf

/**
 * 转写结果: result is the joined text, type is the result type of the data ("0" final, "1" interim).
 */
data class TranscriptionResultData(val result: String, val type: String)
