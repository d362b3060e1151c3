package com.prilelor.newenergyandroid.model

data class TransactionListRsp(val content: List<Content>? = null)
