/*
 * Works as a success callback that hands the result string to the view model's
 * updateBasicSettingLiveData.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * （充电桩基础设置-更新）: 接口请求成功的发射结果.
 *
 * @property viewModel PersonalPileViewModel
 *
 * @see .UpdateBasicSettingFailure
 *
 */
internal class UpdateBasicSettingSuccess constructor(
  private val viewModel: PersonalPileViewModel
) : (String) -> Unit {

  override fun invoke(result: String) {
    // postValue queues the value for the main thread, so invoke may run on any thread.
    viewModel.updateBasicSettingLiveData.postValue(result)
  }
}
