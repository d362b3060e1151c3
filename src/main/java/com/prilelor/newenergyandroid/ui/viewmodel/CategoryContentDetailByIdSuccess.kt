/*
 * Posts the WebContents payload of a successful detail lookup to detailLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BaseParkResponse
import com.prilelor.newenergyandroid.model.Resource
import com.prilelor.newenergyandroid.model.WebContents

private class CategoryContentDetailByIdSuccess(private val model: CommonWebViewModel) : (BaseParkResponse<WebContents>?) -> Unit {
    override fun invoke(url: BaseParkResponse<WebContents>?) {
        // A null response, or a response with null data, still posts success with null contents,
        // so observers must check the value.
        model.detailLiveData.postValue(Resource.success(url?.data))
    }
}
