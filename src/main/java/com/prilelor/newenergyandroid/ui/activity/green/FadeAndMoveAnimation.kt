package com.prilelor.newenergyandroid.ui.activity.green

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import kotlinx.coroutines.delay

// After a second, snaps the view back to translationX 0 and reloads the activity info.
suspend fun GreenHomeActivity.fadeAndMoveAnimation(view: View) {
    delay(1000L)
    val animatorSet = AnimatorSet()
    // With a single value given, the animation starts from the view's current translationX.
    val objectAnimator = ObjectAnimator.ofFloat(view, "translationX", 0F)
    animatorSet.playTogether(objectAnimator)
    // 1 ms makes the reset look instant.
    animatorSet.duration = 1
    animatorSet.start()

    greenViewModel.greenUIActivityInfo(activityId, stationId)
}
