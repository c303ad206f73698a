package com.fr.garmero.base

import javax.inject.Inject

/*
 * 封装Hilt的ViewModel
 * */
open class BaseHiltViewModel @Inject constructor() : BaseViewModel()
