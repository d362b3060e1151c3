/*
 * Works as a failure callback: a Throwable passed to invoke goes unchanged to the held view
 * model's parseHttpException.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

/**
 * （充电桩基础设置-更新）: 接口请求失败的发射结果.
 *
 * @property viewModel PersonalPileViewModel
 *
 * @see .UpdateBasicSettingSuccess
 *
 */
internal class UpdateBasicSettingFailure constructor(
  private val viewModel: PersonalPileViewModel
) : (Throwable) -> Unit {

  override fun invoke(exception: Throwable) {
    viewModel.parseHttpException(exception)
  }
}
