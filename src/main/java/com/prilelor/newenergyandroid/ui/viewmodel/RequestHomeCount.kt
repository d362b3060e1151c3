/*
 * Requests the home count from the repository using the fixed code NE1001.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

suspend fun requestHomeCount(model: PersonalIndexViewModel) = model.repository.homeCount("NE1001")
