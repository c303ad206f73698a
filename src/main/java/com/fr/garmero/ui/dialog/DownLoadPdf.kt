package com.fr.garmero.ui.dialog

/**
 * pdf下载
 */
private suspend fun downLoadPdf(){

}
