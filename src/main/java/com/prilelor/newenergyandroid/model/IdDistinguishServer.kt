package com.prilelor.newenergyandroid.model

//身份证识别服务器的response
data class IdDistinguishServer(
        val address: String?,
        val beginDate: String? = null,
        val birthday: String?,
        var endDate: String? = null,
        val gov: String?,
        val id: String? = null,
        var identityCardNo: String? = null,
        var name: String?,
        val nation: String?,
        val sex: String?,
        val begindate: String? = null,
        val enddate: String? = null,
        val idcardfile: String? = null,
        val idcardno: String? = null
)
