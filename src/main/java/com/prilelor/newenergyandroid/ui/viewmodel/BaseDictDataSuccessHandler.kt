/*
 * Posts a received list to baseDictLiveData as a successful Resource holding a mutable copy. A
 * null list yields success with null data.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.model.BaseDictDataRsp
import com.prilelor.newenergyandroid.model.Resource

class BaseDictDataSuccessHandler(private val viewModel: AddCarViewModel) :
    (List<BaseDictDataRsp>?) -> Unit {
    override fun invoke(list: List<BaseDictDataRsp>?) {
        viewModel.baseDictLiveData.postValue(Resource.success(list?.toMutableList()))
    }

}
