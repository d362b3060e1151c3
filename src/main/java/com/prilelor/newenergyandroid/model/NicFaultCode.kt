package com.prilelor.newenergyandroid.model

/**
 * @param content 故障原因
 * @param csuggest 处理建议
 * @param factoryCode 故障码
 */
data class NicFaultCode(
    val content: String? = null,
    val csuggest: String? = null,
    val factoryCode: String? = null,
    val id: String? = null
) : JsonParcelable {
    companion object CREATOR : JsonParcelCreator<NicFaultCode>(NicFaultCode::class.java)
}
