package com.prilelor.newenergyandroid.ui.viewmodel

import com.prilelor.newenergyandroid.common.HttpRepository

// 指定 VM调用哪个仓库
class ZTestViewModel : MyBaseViewModel<HttpRepository>() {

}
