/*
 * open creates the renderer once and shows page 0, and showPrevious and showNext step the index
 * from there. showPage renders the page into a new white bitmap and publishes it through LiveData,
 * along with the page position and the enabled state of both buttons. The renderer is shared state
 * held until onCleared closes it.
 */
package com.fr.garmero.ui.main.home.detail.pdf

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File

/**
 * Renders the pages of a local PDF file one at a time for PreviewActivity.
 */
class PreviewViewModel : ViewModel() {

    private var renderer: PdfRenderer? = null
    private var index = 0

    /** Current page index and page count. */
    private val _pageInfo = MutableLiveData<Pair<Int, Int>>()
    val pageInfo: LiveData<Pair<Int, Int>> = _pageInfo

    private val _pageBitmap = MutableLiveData<Bitmap>()
    val pageBitmap: LiveData<Bitmap> = _pageBitmap

    private val _previousEnabled = MutableLiveData<Boolean>()
    val previousEnabled: LiveData<Boolean> = _previousEnabled

    private val _nextEnabled = MutableLiveData<Boolean>()
    val nextEnabled: LiveData<Boolean> = _nextEnabled

    /** Opens the PDF at this file path and shows its first page (kept across rotation). */
    fun open(path: String) {
        // Returns early, so a later path is ignored while a renderer is open.
        if (renderer != null) return
        renderer = PdfRenderer(ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY))
        showPage(0)
    }

    fun showPrevious() = showPage(index - 1)

    fun showNext() = showPage(index + 1)

    private fun showPage(i: Int) {
        val r = renderer ?: return
        // Out-of-range steps are ignored: showNext on the last of 5 pages asks for 5, and index
        // stays at 4.
        if (i < 0 || i >= r.pageCount) return
        index = i
        r.openPage(i).use { page ->
            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
            // Filled white first, because the new bitmap is transparent and areas the page leaves
            // unpainted would show through.
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            _pageBitmap.value = bitmap
        }
        _pageInfo.value = i to r.pageCount
        _previousEnabled.value = i > 0
        _nextEnabled.value = i + 1 < r.pageCount
    }

    override fun onCleared() {
        renderer?.close()
        renderer = null
    }
}
