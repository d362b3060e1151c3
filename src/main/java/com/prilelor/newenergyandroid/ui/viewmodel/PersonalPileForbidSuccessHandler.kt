/*
 * Accepts a forbid request's success string and does nothing with it.
 */
package com.prilelor.newenergyandroid.ui.viewmodel

private object PersonalPileForbidSuccessHandler : (String) -> Unit {
    override fun invoke(it: String) {}
}
