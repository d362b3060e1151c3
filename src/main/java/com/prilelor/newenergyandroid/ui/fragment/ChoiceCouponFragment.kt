/*
 * Declares an empty, deprecated fragment typed to FragmentChoiceCouponBinding through
 * BaseFragment.
 */
package com.prilelor.newenergyandroid.ui.fragment

import com.prilelor.newenergyandroid.databinding.FragmentChoiceCouponBinding
import com.prilelor.newenergyandroid.ui.base.BaseFragment

/**
 * The deprecation message is empty, so usage warnings name no replacement.
 */
@Deprecated("")
class ChoiceCouponFragment(private var tab: String): BaseFragment<FragmentChoiceCouponBinding>(){

}
