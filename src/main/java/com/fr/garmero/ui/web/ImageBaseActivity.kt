package com.fr.garmero.ui.web

import androidx.viewbinding.ViewBinding
import com.fr.garmero.base.BaseActivity

/**
 * The base of WebActivity.
 */
abstract class ImageBaseActivity<VB : ViewBinding> : BaseActivity<VB>()
