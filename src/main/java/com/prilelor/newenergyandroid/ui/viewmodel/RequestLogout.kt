/*
 * Asks the repository to log out the given uuid and returns its result.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

suspend fun requestLogout(model: PersonalIndexViewModel, uuid: String) = model.repository.logout(uuid)
