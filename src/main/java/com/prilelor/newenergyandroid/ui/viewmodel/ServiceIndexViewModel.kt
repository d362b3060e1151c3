package com.prilelor.newenergyandroid.ui.viewmodel

/** The service page reads the same service list and share data as the "my" page. */
typealias ServiceIndexViewModel = PersonalIndexViewModel
