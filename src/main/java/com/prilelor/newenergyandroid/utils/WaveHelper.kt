/*
 * Drives a WaveView through one AnimatorSet built at construction: an endless horizontal wave
 * shift, a rise of the water level to half height, and an amplitude that grows and then holds.
 * start and cancel only start and end that same set, so it can be started again after cancel.
 */
package com.prilelor.newenergyandroid.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import com.prilelor.newenergyandroid.widget.WaveView

import java.util.ArrayList

class WaveHelper(private val mWaveView: WaveView) {
    private var mAnimatorSet: AnimatorSet? = null

    init {
        initAnimation()
    }

    fun start() {
        mWaveView.setShowWave(true)
        if (mAnimatorSet != null) {
            mAnimatorSet!!.start()
        }
    }

    private fun initAnimation() {
        val animators: MutableList<Animator> = ArrayList()
        // horizontal animation.
        // wave waves infinitely.
        val waveShiftAnim = ObjectAnimator.ofFloat(mWaveView, "waveShiftRatio", 0f, 1f)
        // Runs 0 to 1 every 2000 ms with linear timing and repeats forever, giving a steady
        // horizontal scroll.
        waveShiftAnim.repeatCount = ValueAnimator.INFINITE
        waveShiftAnim.duration = 2000
        waveShiftAnim.interpolator = LinearInterpolator()
        animators.add(waveShiftAnim)

        // vertical animation.
        // water level increases from 0 to center of WaveView
        val waterLevelAnim = ObjectAnimator.ofFloat(mWaveView, "waterLevelRatio", 0f, 0.5f)
        waterLevelAnim.duration = 1000
        waterLevelAnim.interpolator = DecelerateInterpolator()
        animators.add(waterLevelAnim)

        // amplitude animation.
        // wave grows big, then holds its amplitude
        val amplitudeAnim = ObjectAnimator.ofFloat(mWaveView, "amplitudeRatio", 0.0001f, 0.05f)
        // repeatCount 1 means two 1000 ms runs, each going from 0.0001 to 0.05, because the
        // default restart repeat mode is used.
        amplitudeAnim.repeatCount = 1
        amplitudeAnim.duration = 1000
        amplitudeAnim.interpolator = LinearInterpolator()
        animators.add(amplitudeAnim)
        val amplitudeAnim2 = ObjectAnimator.ofFloat(mWaveView, "amplitudeRatio", 0.05f, 0.05f)
        amplitudeAnim2.repeatCount = ValueAnimator.INFINITE
        amplitudeAnim2.repeatMode = ValueAnimator.REVERSE
        amplitudeAnim2.interpolator = LinearInterpolator()
        // The delay is 1000 * (1 + 1) = 2000 ms, the moment the growth's second run ends;
        // animating from 0.05 to 0.05 then keeps the amplitude fixed.
        amplitudeAnim2.startDelay = amplitudeAnim.duration * (amplitudeAnim.repeatCount + 1)
        animators.add(amplitudeAnim2)
        mAnimatorSet = AnimatorSet()
        // All four animators start together; the amplitude hold waits until the growth has finished.
        mAnimatorSet!!.playTogether(animators)
    }

    fun cancel() {
        if (mAnimatorSet != null) {
            // AnimatorSet.end() stops the animators and moves them to their end values, unlike
            // cancel(), which leaves them where they are.
            mAnimatorSet!!.end()
        }
    }
}
