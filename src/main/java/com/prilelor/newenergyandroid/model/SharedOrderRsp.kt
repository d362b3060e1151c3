package com.prilelor.newenergyandroid.model

/**
 * @param reserveDate 预约日期 yyyy-MM-dd
 * @param status 1待支付 2未开始 3进行中 4已完成 5已取消
 * @param businessTime 预约时段，以 " | " 分隔
 */
data class SharedOrderRsp(
    val reserveDate: String? = null,
    val status: String? = null,
    val businessTime: String = ""
) : JsonParcelable {
    companion object CREATOR : JsonParcelCreator<SharedOrderRsp>(SharedOrderRsp::class.java)
}
