/*
 * Reports a failed category-content log call by posting a failure Resource that carries the
 * error's message, or null.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.Resource

private class AddBasicCategoryContentLogFailure(private val model: CommonWebViewModel) : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        model.addBasicLiveData.postValue(Resource.failure(it?.message))
    }
}
