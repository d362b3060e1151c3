/*
 * Suspends on the view model's repository to request the cat guest open.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

suspend fun requestCatGuestOpen(model: PersonalIndexViewModel) = model.repository.catGuestOpen()
