/*
 * Success callback for the second bind step: it shows a toast, then posts the response data, which
 * may be null, to wechatBindLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

class ThirdPartyBindStep2SuccessHandler(
    @JvmField val viewModel: AccountViewModel
) : (String?) -> Unit {
    override fun invoke(data: String?) {
        viewModel.showToast("微信绑定成功")
        viewModel.wechatBindLiveData.postValue(data)
    }
}
