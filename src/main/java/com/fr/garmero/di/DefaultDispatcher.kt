/*
 * Qualifier that selects the Dispatchers.Default binding in DispatcherModule.
 */
package com.fr.garmero.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
