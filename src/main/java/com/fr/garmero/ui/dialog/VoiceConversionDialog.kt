/*
 * Records microphone audio in a bottom dialog, streams it over a WebSocket to a speech-to-text
 * service, and writes the returned text into an editable field. On each resume the view model
 * fetches connection parameters, and its LiveData triggers connectVoice. connectVoice builds a
 * client, attaches result and status listeners, connects while blocking on IO, then starts the
 * recorder. Each recorder chunk is forwarded to the current client under a mutex so sends keep
 * their order, and a short chunk is followed by an end marker. On pause the recorder is stopped
 * and the socket closed, then the keyboard opens so the text can be edited and sent or cancelled.
 */
package com.fr.garmero.ui.dialog

import android.content.Context
import android.graphics.Color
import android.media.AudioFormat
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.elvishew.xlog.XLog
import com.fr.garmero.App
import com.fr.garmero.base.BaseDialogFragment
import com.fr.garmero.data.bean.VoiceLabelBean
import com.fr.garmero.databinding.FragmentVoiceConversionDialogBinding
import com.fr.garmero.util.RxTimer
import com.fr.garmero.util.setOnclickNoRepeat
import com.fr.garmero.util.setShow
import com.fr.garmero.viewmodel.VoiceToTextViewModel
import com.google.gson.Gson
import com.garmero.voice.conversion.voice2text.DraftWithOrigin
import com.garmero.voice.conversion.voice2text.XFWebSocketClient
import com.garmero.voice.conversion.voice2text.ixf.IWebsocketClientListener
import com.garmero.voice.conversion.voice2text.ixf.IWebsocketConnectStatusListener
import com.garmero.voice.conversion.voice2text.ixf.TranscriptionResultData
import com.yechaoa.yutilskt.ToastUtil
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener
import dagger.hilt.android.AndroidEntryPoint
import java.net.URI
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.java_websocket.client.WebSocketClient
import org.java_websocket.enums.ReadyState

/**
 * 语音输入弹窗
 */
@AndroidEntryPoint(BaseDialogFragment::class)
class VoiceConversionDialog(
    private val sendTextContentAction: ((String) -> Unit)? = null
) : Hilt_VoiceConversionDialog<FragmentVoiceConversionDialogBinding>() {

    companion object {
        @JvmStatic
        fun send(client: WebSocketClient, bytes: ByteArray) {
            // Sends only while the socket is not closed. A closed client is logged and skipped,
            // and any exception from the send is logged rather than thrown, so recorder callbacks
            // never fail because of a dropped connection.
            try {
                if (!client.isClosed) {
                    client.send(bytes)
                } else {
                    XLog.i("client connect closed!")
                }
            } catch (e: Exception) {
                XLog.e(e)
            }
        }
    }

    override fun isBottom(): Boolean = true

    /**
     * Committed prefix of the field: every final (type "0") result is appended here with a
     * trailing "。". Partial results are shown after it but never stored in it.
     */
    private var voiceConversionResult = ""
    override fun getViewBinding(): FragmentVoiceConversionDialogBinding {
        return FragmentVoiceConversionDialogBinding.inflate(layoutInflater)
    }

    private val mVoiceToTextViewModel by lazy { ViewModelProvider(this).get(VoiceToTextViewModel::class.java) }
    override fun initView(view: View) {
        // A dialog the system restores gets no send action back, so it closes; the microphone
        // opens it again.
        if (sendTextContentAction == null) return dismiss()
        initObserve()
        initListener()
        // The recorder is only configured here. connectVoice starts it once the socket connection
        // attempt has returned.
        initRecordManager()
    }

    private fun initObserve() {
        mVoiceToTextViewModel.xunFeiConfigLiveData.observe(this) {
            // Every emission builds a new client and connection, with the value appended to the
            // base URI. The `!!` throws if the LiveData ever carries null.
            connectVoice(it!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume requests parameters again, so each return to the foreground starts a new
        // connection and recording session through the observer.
        mVoiceToTextViewModel.getXunFeiConfig()
        startLottieAnimation()
        startVoiceView()
    }

    private fun startVoiceView() {
        binding?.tvVoiceDes?.visibility = View.VISIBLE
        binding?.ivVoiceStatus?.visibility = View.VISIBLE
        binding?.tvCancel?.visibility = View.GONE
        binding?.tvSend?.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        endLottieAnimation()
    }

    fun startLottieAnimation() {
        binding?.lottieVoiceSpeak?.setShow(true)
        binding?.lottieVoiceSpeak?.playAnimation()
        binding?.audioView?.setShow(true)
    }

    /**
     * Called from onPause. It switches the dialog to its edit state and tears down the session
     * that was running.
     */
    fun endLottieAnimation() {
        binding?.lottieVoiceSpeak?.setShow(false)
        binding?.lottieVoiceSpeak?.cancelAnimation()
        binding?.audioView?.setShow(false)
        endVoiceView()
        lifecycleScope.launch {
            // Captures the client at pause time. After the delay the recorder is stopped only if
            // that client is still the current one, so a resume within the second does not stop
            // the new session's recording. The captured socket is closed either way.
            val client = xfWebSocketClient
            try {
                binding?.loadingView?.llEmptyView?.visibility = View.VISIBLE
                delay(1000)
            } finally {
                // NonCancellable lets stop and close still run if lifecycleScope is cancelled
                // during the delay. closeBlocking waits for the close to finish, so it runs on IO
                // to keep the main thread free.
                withContext(NonCancellable) {
                    if (xfWebSocketClient === client) RecordManager.getInstance().stop()
                    withContext(Dispatchers.IO) { client?.closeBlocking() }
                }
            }
            // Reached only when the delay completed. After a cancellation, the
            // CancellationException is rethrown once the finally block ends.
            binding?.loadingView?.llEmptyView?.visibility = View.GONE
            showSoftInputView()
        }
    }

    /**
     * 展示软键盘
     */
    private fun showSoftInputView() {
        if (binding?.etTextContent?.hasFocus() != true) {
            binding?.etTextContent?.requestFocus()
        }
        // Puts the cursor after the recognised text, or at 0 when the text is null.
        binding?.etTextContent?.setSelection(binding?.etTextContent?.text?.length ?: 0)
        binding?.etTextContent?.findFocus()
        binding?.etTextContent?.requestFocus()
        lifecycleScope.launch {
            // The short wait gives the focus request time to settle before the input method is
            // asked to show the keyboard.
            delay(200)
            val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(binding?.etTextContent, InputMethodManager.SHOW_FORCED)
        }
    }

    private fun endVoiceView() {
        binding?.tvVoiceDes?.visibility = View.GONE
        binding?.ivVoiceStatus?.visibility = View.GONE
        binding?.tvCancel?.visibility = View.VISIBLE
        binding?.tvSend?.visibility = View.VISIBLE
    }

    private fun initListener() {
        binding?.tvCancel?.setOnclickNoRepeat {
            lifecycleScope.launch {
                dismiss()
                delay(500L)
                onDestroyView()
            }
        }
        binding?.tvSend?.setOnclickNoRepeat {
            lifecycleScope.launch {
                // A missing binding or text yields an empty string. The action runs before the
                // dialog is dismissed.
                val content = "${binding?.etTextContent?.text ?: ""}"
                sendTextContentAction?.invoke(content)
                dismiss()
                delay(500L)
                onDestroyView()
            }
        }

    }

    /**
     * Serialises the per-chunk coroutines so chunks and the end marker reach the socket in
     * recording order, with the 40 ms gap kept between them.
     */
    private val sendMutex = Mutex()

    override fun onDestroy() {
        // A connection that finished opening after the last pause records on past that pause's
        // teardown, so the recorder and the socket are released here.
        RecordManager.getInstance().stop()
        // Non-blocking close, because onDestroy runs on the main thread.
        xfWebSocketClient?.close()
        // RecordManager is obtained through getInstance, so clearing its listeners stops it from
        // calling back into this destroyed dialog.
        RecordManager.getInstance().setRecordStateListener(null)
        RecordManager.getInstance().setRecordResultListener(null)
        RecordManager.getInstance().setRecordSoundSizeListener(null)
        RecordManager.getInstance().setRecordDataListener(null)
        RecordManager.getInstance().setRecordFftDataListener(null)
        super.onDestroy()
    }

    private fun initRecordManager() {
        // 初始化录音配置
        val recordManager = RecordManager.getInstance()
        // These settings and listeners go to the shared RecordManager instance, replacing whatever
        // was set on it before.
        RecordManager.getInstance().init(App.instance, true)
        //把转换文件改为wav格式
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.WAV) //录音的音频格式
        //录音配置更改为16k采样率
        RecordManager.getInstance().changeRecordConfig(recordManager.recordConfig.setSampleRate(16000)) //设置采样率
        // At 16000 samples per second and 2 bytes per sample, one second of one channel is 32000
        // bytes, so 40 ms is 1280 bytes.
        RecordManager.getInstance().changeRecordConfig(recordManager.recordConfig.setEncodingConfig(AudioFormat.ENCODING_PCM_16BIT)) //设置16位PCM编码

        val rootPath: String = App.instance.getExternalFilesDir(null)!!.path
        XLog.tag("rootPath").i(rootPath)
        // 配置录音保存路径
        RecordManager.getInstance().changeRecordDir("$rootPath/record/") //文件存放路径


        RecordManager.getInstance().setRecordStateListener(object : RecordStateListener {
            override fun onStateChange(state: RecordHelper.RecordState) {
                XLog.i("onStateChange " + state)
            }

            override fun onError(error: String) {
                XLog.i("onStateChange " + error)
            }
        })

        RecordManager.getInstance().setRecordResultListener { result ->
            XLog.i("onStateChange setRecordResultListener " + result)

        }

        RecordManager.getInstance().setRecordSoundSizeListener {
            XLog.i("onStateChange setRecordSoundSizeListener " + it)
        }

        // Each chunk launches its own coroutine and reads the client at that moment. A chunk that
        // arrives while no client is set is dropped.
        RecordManager.getInstance().setRecordDataListener {
            XLog.i("onStateChange setRecordDataListener " + it.size)
            lifecycleScope.launch {
                val client = xfWebSocketClient
                if (client != null) {
                    sendMutex.withLock {
                    withContext(Dispatchers.IO) {
                        // 此处进行数据处理
                        XLog.tag("接收到的音频数据大小:").i(it.size)
                        // A chunk of 1028 bytes or more is treated as ordinary streaming data. A
                        // shorter one is taken as the last chunk: it is sent, and after 100 ms the
                        // JSON of VoiceLabelBean(true) follows as the end marker. For example, a
                        // 1280-byte chunk is only sent, while a 600-byte chunk is sent and then
                        // followed by the marker.
                        if (it.size >= 1028) {
                            send(client, it)
                        } else {
                            //发送剩余数据后发送结束标记
                            send(client, it.copyOfRange(0, it.size))
                            delay(100)
                            val endRequest = Gson().toJson(
                                VoiceLabelBean(
                                    true
                                )
                            )
                            send(client, endRequest.toByteArray(Charsets.UTF_8))
                        }
                        // The pause happens while the mutex is still held, so consecutive sends
                        // are spaced at least 40 ms apart.
                        delay(40)

                    }
                    }
                }

            }
        }

        RecordManager.getInstance().setRecordFftDataListener {
            XLog.i("onStateChange setRecordFftDataListener " + it.size)
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    // FFT data from the recorder drives the wave view and is applied on the main
                    // thread.
                    binding?.audioView?.setWaveData(it)
                }
            }

        }
    }

    /**
     * Created once per dialog with a count of 1 and passed to every client built here. A latch
     * cannot be reset, so once counted down it stays released for later clients.
     */
    internal val connectClose: CountDownLatch by lazy { CountDownLatch(1) }

    /**
     * 本次语音转文字 webSocket客户端
     */
    internal var xfWebSocketClient: XFWebSocketClient? = null
    private fun connectVoice(wsParamsData: String) {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                XLog.e("websocket:\n ws://rtasr.xfyun.cn/v1/ws")
                // Replaces the current client reference before any older one is closed.
                // endLottieAnimation compares against this reference. The base URI can be
                // overridden with the garmero.speechUrl system property.
                xfWebSocketClient = XFWebSocketClient(
                        lifecycleScope,
                        URI((System.getProperty("garmero.speechUrl") ?: "wss://rtasr.xfyun.cn/v1/ws") + wsParamsData),
                        DraftWithOrigin("https://rtasr.xfyun.cn/v1/ws"),
                        handshakeSuccess,
                        connectClose
                    )

                // Listeners are attached before connecting, so no open, error or result callback
                // is missed.
                setWebSocketClientListener()
                withContext(Dispatchers.Main) {
                }
                if (xfWebSocketClient?.readyState == ReadyState.OPEN)
                    return@withContext
                withContext(Dispatchers.IO) {
                    // The result is only logged. The recorder is started next whether or not the
                    // connection succeeded.
                    val connectBlocking = xfWebSocketClient?.connectBlocking()
                    XLog.tag("定时器").i("xfWebSocketClient connectBlocking $connectBlocking")
                    connectBlocking
                }
                RecordManager.getInstance().start()
                withContext(Dispatchers.Main) {
                    // The session timer is created only when none exists. On its first tick after
                    // 10 s it cancels itself and clears the field, so a later connection can start
                    // another.
                    if (voiceTotalTimer == null) {
                        voiceTotalTimer = RxTimer()
                        voiceTotalTimer?.interval(10000) { number: Long ->
                            XLog.tag("定时器").i("定时器：videoTimer 运行中")
                            voiceTotalTimer?.cancel()
                            voiceTotalTimer = null
                            lifecycleScope.launch {
                                delay(500)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化监听器
     */
    internal fun setWebSocketClientListener() {
        //设置监听-结果回调监听
        xfWebSocketClient?.setOnResultListener(object : IWebsocketClientListener {
            // Arrives on the socket's thread, so the field update is moved to the main thread.
            override fun OnResult(result: TranscriptionResultData) {

                XLog.tag("定时器").i("讯飞语音转文字生成的结果：$result")

                lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        // Read before any setText below, so the "。" check uses the field as it was
                        // before this result. For example, with committed "Hello。" and the field
                        // showing it, a partial "wor" (type "1") shows "Hello。wor". A final
                        // "world" (type "0") then sets the field and the committed prefix to
                        // "Hello。world。". When the field has no "。", a partial result replaces the
                        // whole field.
                        val content = binding?.etTextContent?.text.toString()
                        if (content.isEmpty()) {
                            binding?.etTextContent?.setText(result.result)
                        }
                        if (result.type == "1") {
                            if (content.contains("。")) {
                                binding?.etTextContent?.setText(voiceConversionResult + result.result)

                            } else {
                                binding?.etTextContent?.setText(result.result)
                            }
                        }
                        // type 为 "0" 时把结果追加到已确认的内容之后
                        if (result.type == "0") {
                            binding?.etTextContent?.setText(voiceConversionResult + result.result + "。")
                            voiceConversionResult = voiceConversionResult + result.result + "。"
                        }
                        binding?.etTextContent?.setTextColor(
                            Color.parseColor(
                                "#000000"
                            )
                        )
                        // Every result restarts the 2-second silence timer.
                        resetItemTimer()
                    }
                }
            }
        })
        //设置监听-连接状态监听
        xfWebSocketClient?.setOnWebsocketStatusListener(object : IWebsocketConnectStatusListener {
            override fun onOpen() {
                XLog.i("setOnWebsocketStatusListener：onOpen")
                XLog.tag("定时器").i("onOpen")
            }

            override fun onClose() {
                XLog.i("setOnWebsocketStatusListener：onClose")
                XLog.tag("定时器").i("onClose")
            }

            override fun onError(errorMsg: String?) {
                XLog.tag("定时器").i("onError")
                XLog.i("setOnWebsocketStatusListener：onError $errorMsg")
                // The toast is posted through lifecycleScope, which runs on the main thread,
                // because this callback comes from the socket's thread.
                lifecycleScope.launch {
                    ToastUtil.show("语音转换失败，请稍后重试")
                }
            }

        })

    }

    /**
     * 2s重置
     */
    private var voiceItemTimer: RxTimer? = null
    /**
     * Cancels any running timer and starts a new 2000 ms one that cancels itself on its first
     * tick. It therefore fires only when 2 s pass with no new result, and it only logs. Exceptions
     * from the timer are logged rather than thrown.
     */
    internal fun resetItemTimer() {
        try {
            XLog.tag("定时器").i("2s定时器重置：")
            voiceItemTimer?.cancel()
            voiceItemTimer = null
            voiceItemTimer = RxTimer()
            voiceItemTimer?.interval(2000) { number: Long ->
                XLog.tag("定时器").i("两秒没说话，默认结束，开始搜索")
                voiceItemTimer?.cancel()
                voiceItemTimer = null
            }
            XLog.tag("定时器").i("2s定时器开始：")
        } catch (e: Exception) {
            XLog.tag("定时器").i("$e")
        }

    }


    /**
     * 总的录音会话
     */
    internal var voiceTotalTimer: RxTimer? = null

    //connect等待连接成功
    internal val handshakeSuccess: CountDownLatch by lazy { CountDownLatch(1) }
}
