package com.prilelor.newenergyandroid.model

enum class ProtocolType(val value: Int) {
    // 新能源协议：0.原始硬件协议，1.解析后新能源协议
    PT_NE_NO_UNPACK(0), // 未经过解析的正真硬件协议
    PT_NE_UNPACK(1), // 经过解析得到的新能源协议
    PT_HMS_UNPACK(2)  // 经过解析得到的 HMS 协议
}
