/*
 * Handles a successful category-content log call by posting a success Resource to
 * addBasicLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.AddBasicCategoryContentRO
import com.prilelor.newenergyandroid.model.BaseParkResponse
import com.prilelor.newenergyandroid.model.Resource

private class AddBasicCategoryContentLogSuccess(private val model: CommonWebViewModel,
                                                  private val addBasic: AddBasicCategoryContentRO) :(BaseParkResponse<String>) -> Unit {
    override fun invoke(addBasicCategoryContent: BaseParkResponse<String>) {
        // Posts the request object that was sent rather than the response, so observers get back
        // their own addBasic; the response body is not read.
        model.addBasicLiveData.postValue(Resource.success(addBasic))
    }
}
