/*
 * Defines a view model that receives a user repository through its injected constructor and
 * declares no members of its own.
 */
package com.fr.garmero.ui.activity.viewmodel

import com.fr.garmero.base.BaseHiltViewModel
import com.fr.garmero.repository.UserHiltRepositoryImpl
import javax.inject.Inject

class EmailSetComposeViewModel @Inject constructor(
    private val repository: UserHiltRepositoryImpl,
) : BaseHiltViewModel()
