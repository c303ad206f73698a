/*
 * Default content type that yields null for every item and ignores its argument.
 */
package com.fr.garmero.ui.dialog

private val ItemsDefaultContentType: (Any?) -> Nothing? =
    { null }
