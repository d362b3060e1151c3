package com.prilelor.newenergyandroid.model

/**
 *  Des :  查询手机号认证情况，是否需要认证
 **/

data class JsIsAuth(val result:Boolean)
