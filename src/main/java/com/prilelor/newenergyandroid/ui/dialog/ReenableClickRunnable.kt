/*
 * Makes its view clickable again when run, ending a delayed tap guard.
 */
package com.prilelor.newenergyandroid.ui.dialog

import android.view.View

internal class ReenableClickRunnable(private val view: View) : Runnable
{
	override fun run()
	{
		view.isClickable = true
	}
}
