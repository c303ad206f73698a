/*
 * Holds the detail screen's reading settings as observable LiveData: screen brightness and text
 * size as integers, the background as a string, and three boolean mode switches. Each field starts
 * with no value until something posts one.
 */
package com.fr.garmero.viewmodel.detail

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class DetailSettingViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * 屏幕亮度
     */
    var screenBrightness = MutableLiveData<Int>()

    /**
     * 文字大小
     */
    var detailTextSize = MutableLiveData<Int>()

    /**
     * 背景
     */
    var detailBackground = MutableLiveData<String>()

    /**
     * 纯净模式
     */
    var pure = MutableLiveData<Boolean>()

    /**
     * 疑问解析模式
     */
    var question = MutableLiveData<Boolean>()

    /**
     * 笔记标注模式
     */
    var note = MutableLiveData<Boolean>()
}
