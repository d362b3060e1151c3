/*
 * Code-check success handler: posts the parsed flag to validCodeV2, then resets loading to 0.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

 internal class CheckValidCodeV2Success(
    private val viewModel: LoginViewModel
 ) : (String?) -> Unit {
     override fun invoke(data: String?) {
         // Null or any text other than "true" (in any letter case) gives false.
         viewModel.validCodeV2.postValue(data.toBoolean())
         viewModel.loadingLiveData.postValue(0)
     }
 }
