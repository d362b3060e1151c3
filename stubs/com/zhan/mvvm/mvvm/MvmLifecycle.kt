// Stand-in for KtArmor (com.zhan.mvvm), not served by any registry: only the members this app calls.
package com.zhan.mvvm.mvvm

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zhan.mvvm.annotation.BindViewModel

/** Runs the IMvmActivity / IMvmFragment hooks; registered by KtArmor.init. */
internal object MvmLifecycle : Application.ActivityLifecycleCallbacks, FragmentManager.FragmentLifecycleCallbacks() {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(this, true)
        }
        if (activity !is IMvmActivity) return
        if (activity is ComponentActivity) {
            bindViewModels(activity, activity) { if (it is Int) activity.showToast(it) else activity.showToast(it as String) }
        }
        activity.initBefore()
        val layoutId = activity.getLayoutId()
        if (layoutId != 0 && (activity.window.peekDecorView() == null ||
                activity.findViewById<ViewGroup>(android.R.id.content)?.childCount == 0)
        ) {
            activity.setContentView(layoutId)
        }
        activity.initView()
        activity.initListener()
        activity.initData()
        activity.dataObserver()
    }

    override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
        if (f !is IMvmFragment) return
        val layoutId = f.getLayoutId()
        // Fragment.onCreateView inflates this id unless the fragment overrides onCreateView.
        if (layoutId != 0) {
            Fragment::class.java.getDeclaredField("mContentLayoutId").apply { isAccessible = true }.setInt(f, layoutId)
        }
    }

    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        if (f !is IMvmFragment) return
        bindViewModels(f, f) { if (it is Int) f.showToast(it) else f.showToast(it as String) }
        f.initBefore()
    }

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        if (f !is IMvmFragment) return
        f.initView()
        f.initData()
        f.dataObserver()
    }

    /**
     * Fills every @BindViewModel field of [target] (its own class and superclasses) with
     * ViewModelProvider(owner)[field type]; a BaseViewModel's toasts go to [toast].
     */
    private fun <O> bindViewModels(target: Any, owner: O, toast: (Any) -> Unit)
            where O : ViewModelStoreOwner, O : LifecycleOwner {
        val hooked = HashSet<ViewModel>()
        var cls: Class<*>? = target.javaClass
        while (cls != null && !cls.name.startsWith("android") && !cls.name.startsWith("java")) {
            for (field in cls.declaredFields) {
                if (!field.isAnnotationPresent(BindViewModel::class.java)) continue
                @Suppress("UNCHECKED_CAST")
                val viewModel = ViewModelProvider(owner)[field.type as Class<ViewModel>]
                field.isAccessible = true
                field.set(target, viewModel)
                if (viewModel is BaseViewModel<*> && hooked.add(viewModel)) {
                    viewModel.toastLiveData.observe(owner) {
                        if (it != null) {
                            toast(it)
                            viewModel.toastLiveData.value = null
                        }
                    }
                }
            }
            cls = cls.superclass
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
