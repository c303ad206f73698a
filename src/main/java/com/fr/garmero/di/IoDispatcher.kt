/*
 * Qualifier that selects the Dispatchers.IO binding in DispatcherModule.
 */
package com.fr.garmero.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
