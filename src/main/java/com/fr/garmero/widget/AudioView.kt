package com.fr.garmero.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import kotlin.math.abs

/**
 * Shows the recorder's level as a row of vertical bars, one per sampled value of the latest FFT
 * data, centred on the view's middle line.
 */
class AudioView : View {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#1F66FF")
    }
    private var waveData: ByteArray = ByteArray(0)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Keeps the data and redraws. Call on the main thread.
     */
    fun setWaveData(data: ByteArray) {
        waveData = data
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        if (contentWidth <= 0 || contentHeight <= 0) return
        val slot = contentWidth.toFloat() / BAR_COUNT
        val barWidth = slot * 0.6f
        val minHeight = resources.displayMetrics.density * 2
        val centerY = paddingTop + contentHeight / 2f
        for (i in 0 until BAR_COUNT) {
            // Samples are taken evenly across the data; with no data every bar keeps its minimum.
            val value = if (waveData.isEmpty()) 0 else abs(waveData[i * waveData.size / BAR_COUNT].toInt())
            val barHeight = maxOf(minHeight, contentHeight * value / 128f)
            val left = paddingLeft + i * slot + (slot - barWidth) / 2
            canvas.drawRect(left, centerY - barHeight / 2, left + barWidth, centerY + barHeight / 2, paint)
        }
    }

    companion object {
        private const val BAR_COUNT = 24
    }
}
