package com.prilelor.newenergyandroid.model

//停车场白名单车辆-月租类型
data class ThirdParkLotCarRules(val monthlyRuleList: List<MonthlyRule>)
