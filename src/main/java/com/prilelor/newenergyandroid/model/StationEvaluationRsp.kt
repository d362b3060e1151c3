package com.prilelor.newenergyandroid.model

data class StationEvaluationRsp(
    val total: Int? = null,
    val list: List<StationEvaluation>? = null
)
