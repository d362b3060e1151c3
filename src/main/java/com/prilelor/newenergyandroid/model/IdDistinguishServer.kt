package com.prilelor.newenergyandroid.model

//身份证识别服务器的response
data class IdDistinguishServer(
        val address: String?,
        val beginDate: String?,
        val birthday: String?,
        var endDate: String?,
        val gov: String?,
        val id: String?,
        var identityCardNo: String?,
        var name: String?,
        val nation: String?,
        val sex: String?
)
