package com.prilelor.newenergyandroid.ui.viewmodel

/** LiveEventBus key posted after a pile's settings change, so pages showing the pile reload it. */
const val EVENT_PERSONAL_PILE_INFO = "EVENT_PERSONAL_PILE_INFO"
