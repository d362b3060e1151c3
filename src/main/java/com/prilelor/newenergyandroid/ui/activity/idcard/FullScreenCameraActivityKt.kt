package com.prilelor.newenergyandroid.ui.activity.idcard
