/*
 * Asks the repository to sign the given URL, and returns its result.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

private suspend fun CommonWebViewModel.advertisingSignUrlRequest(url: String) =
    repository.advertisingSignUrl(url)
