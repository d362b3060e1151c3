/*
 * Suspends on the view model's repository to send the category-content log, and returns the
 * repository's result unchanged.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AddBasicCategoryContentRO

private suspend fun CommonWebViewModel.addBasicCategoryContentLogRequest(addBasic: AddBasicCategoryContentRO) =
    repository.addBasicCategoryContentLog(addBasic)
