/*
 * Records one file with title, date, size and path, plus two mutable selection flags.
 */
package com.fr.garmero.data.bean

class DownloadedFileBean(val title: String, val date: String, val fileSize: String, val path: String, var isShowSelectView: Boolean, var isSelected: Boolean)
