/*
 * Delegates to mViewModelCaseObserve on the activity, with no extra logic.
 */
package com.fr.garmero.ui.main.home.detail

fun NewContentActivity.runCaseObserve() {
    mViewModelCaseObserve()
}
