/*
 * A WebSocket client for a streaming speech-to-text service that dispatches each incoming JSON
 * message by its "action" field. "started" releases the handshakeSuccess latch. "result" is parsed
 * into TranscriptionResultData on the IO dispatcher and handed to the result listener on the Main
 * dispatcher. "error" goes to the status listener, and closing releases the connectClose latch.
 * Both listeners are plain fields set through the setters, so they should be registered before
 * connecting, or earlier callbacks find them null and are dropped.
 */
package com.garmero.voice.conversion.voice2text

import androidx.lifecycle.LifecycleCoroutineScope

import com.alibaba.fastjson.JSON
import com.elvishew.xlog.XLog
import com.garmero.voice.conversion.voice2text.ixf.IWebsocketClientListener
import com.garmero.voice.conversion.voice2text.ixf.IWebsocketConnectStatusListener
import com.garmero.voice.conversion.voice2text.ixf.TranscriptionResultData
import com.yechaoa.yutilskt.ToastUtil

import java.net.URI
import java.security.SecureRandom
import java.util.Date
import java.util.concurrent.CountDownLatch

import javax.net.ssl.SSLContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft
import org.java_websocket.handshake.ServerHandshake

class XFWebSocketClient(
    private val scope: LifecycleCoroutineScope,
    val serverUri: URI,
    val protocolDraft: Draft,
    val handshakeSuccess: CountDownLatch,
    val connectClose: CountDownLatch
) : WebSocketClient(serverUri, protocolDraft) {

    //    讯飞语音转文字回调
    internal var listener:IWebsocketClientListener?=null

    //    讯飞语音转文字连接状态回调
    private var connectStatusListener: IWebsocketConnectStatusListener? = null

    init {
        // This is a substring test on the whole URI string, so any URI containing "wss" anywhere
        // gets the TLS socket installed before connecting.
        if (serverUri.toString().contains("wss")) {
            trustAllHosts(this)
        }
    }

    override fun onOpen(handshakedata: ServerHandshake?) {
        XLog.i("${System.currentTimeMillis()} 	连接建立成功！")
        connectStatusListener?.onOpen()
    }

    override fun onMessage(msg: String?) {
        XLog.e("message:\n ${msg} ")
        val msgObj = JSON.parseObject(msg)
        val action = msgObj.getString("action")

        if ("started" == action) {
            // 握手成功
            println("握手成功！sid: ${msgObj.getString("sid")}")
            // This releases whichever thread waits on handshakeSuccess; the caller chooses the
            // latch count.
            handshakeSuccess.countDown()
        } else if ("result" == action) {
            XLog.e("转写结果:\n ${msgObj.getString("data")} ")
            // 转写结果
            scope.launch {
                // Parsing runs off the main thread; the result is then delivered on Main, so the
                // listener can touch UI directly.
                val data: TranscriptionResultData?=withContext(Dispatchers.IO){

                    getContent(message = msgObj.getString("data"))
                }

                withContext(Dispatchers.Main){
                    listener?.OnResult(data?:TranscriptionResultData("结果获取失败","0"))
                }
                XLog.e("转写结果111:\n ${data} ")

            }
        } else if ("error" == action) {
            // 连接发生错误
            ToastUtil.show("连接发生错误 Error: $msg")

            // The status listener receives the raw JSON text of the error message, not a parsed
            // object.
            connectStatusListener?.onError(msg)
        }

    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        XLog.i("链接关闭")
        // This fires for every close, local or remote, so a caller waiting on connectClose is
        // released either way.
        connectClose.countDown()

        connectStatusListener?.onClose()
    }

    /**
     * Transport errors are only logged and toasted; neither listener hears about them.
     */
    override fun onError(e: Exception?) {
        XLog.e("连接发生错误：${e?.message}, ${Date()}")
        ToastUtil.show("连接发生错误：${e?.message}, ${Date()}")


    }

    fun trustAllHosts(appClient: XFWebSocketClient) {
        println("wss")

        try {
            // TLS socket that validates server certificates with the platform's default trust managers
            val sc: SSLContext = SSLContext.getInstance("TLS")
            // Passing null key and trust managers makes the context fall back to the platform
            // defaults for both.
            sc.init(null, null, SecureRandom())
            appClient.setSocket(sc.getSocketFactory().createSocket())

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Concatenates every "w" string along cn.st.rt[].ws[].cw[] in array order; for example, ws
     * entries holding "你" then "好" yield "你好". Any exception while walking this path returns the
     * raw message (or "" when it is null) with type "0".
     */
    fun getContent(message: String?): TranscriptionResultData {
        val sb = StringBuffer()
        var resultType="0"
        XLog.e("转写结果:\n 11111111111${message} ")
        try {
            val resultObj = JSON.parseObject(message).getJSONObject("cn").getJSONObject("st")

            //解析数据
            val rtArr = resultObj.getJSONArray("rt")
            for (j in 0 until rtArr.size) {
                val wsArr = rtArr.getJSONObject(j).getJSONArray("ws")
                for (k in 0 until wsArr.size) {
                    val cwArr = wsArr.getJSONObject(k).getJSONArray("cw")
                    for (l in 0 until cwArr.size) {
                        val wObj = cwArr.getJSONObject(l)
                        val str = wObj.getString("w")
                        sb.append(str)
                    }
                }
            }
            // The type string comes from the same "st" object as the words and is only read after
            // all words are collected.
            resultType= resultObj.getString("type")

            XLog.e("转写结果:\n 222222222222${message} ")

        } catch (e: Exception) {
            XLog.e("转写结果:\n 333${message} ")
        return TranscriptionResultData(message?:"","0")
        }

        XLog.e("转写结果:\n 333${sb} ")
        try {
            val text = sb.toString()
            XLog.e("转写结果:\n 444${sb} ")
            XLog.tag("语音转文字结果").i(text)
        } catch (e: Exception) {
            XLog.e("转写结果:\n 555${sb} ")
        } finally {
            XLog.e("转写结果:\n 666${sb} ")
        }


        // Returns the joined text together with the type from "st".
        return TranscriptionResultData(sb.toString(),resultType)
    }

    /**
     * This replaces any earlier result listener, so only the last one registered is called.
     */
    fun setOnResultListener(listener: IWebsocketClientListener) {
        this.listener = listener
    }

    /**
     * Like the result listener, only the most recently set status listener receives open, error
     * and close events.
     */
    fun setOnWebsocketStatusListener(listener: IWebsocketConnectStatusListener) {
        this.connectStatusListener = listener
    }

}
