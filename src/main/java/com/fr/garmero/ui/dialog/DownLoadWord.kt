package com.fr.garmero.ui.dialog

/**
 * word下载
 */
private suspend fun downLoadWord(){

}
