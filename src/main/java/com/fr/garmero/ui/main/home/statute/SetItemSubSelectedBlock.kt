/*
 * Runs the selection of a Sub on the main dispatcher, whatever thread calls it, by handing the Sub
 * and view model to SubItemSelectionTask.
 */
package com.fr.garmero.ui.main.home.statute

import com.fr.garmero.data.bean.Sub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends the caller until the task has run, then returns its result.
 */
internal suspend fun setItemSubSelectedBlock(sub: Sub, viewModel: StatuteClassificationViewModel) =
    withContext(Dispatchers.Main) {
        setItemSubSelectedOnMain(sub, viewModel)
    }

/**
 * A selected Sub becomes the catalogue name.
 */
private suspend fun setItemSubSelectedOnMain(sub: Sub, viewModel: StatuteClassificationViewModel) =
    SubItemSelectionTask(sub, viewModel).run()
