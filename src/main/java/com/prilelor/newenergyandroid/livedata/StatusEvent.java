/*
 * Passes loading-state integers through the SingleLiveEvent base and lets callers observe them as
 * plain ints, while the Status annotation limits those ints to four named constants.
 */
package com.prilelor.newenergyandroid.livedata;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 一次性状态事件
 *
 * 随着上下文可见性的改变而分发状态的变化
 */
public class StatusEvent extends SingleLiveEvent<Integer> {

  public interface StatusObserver {

    /**
     * 状态变化
     *
     * @param status 状态
     */
    void onStatusChanged(@Status int status);
  }

  /**
   * Wraps the StatusObserver in a boxed Integer Observer; null values are dropped, so unboxing
   * into the int parameter of onStatusChanged cannot throw.
   */
  public void observe(LifecycleOwner owner, final StatusObserver observer) {
    super.observe(owner, new Observer<Integer>() {
      @Override
      public void onChanged(@Nullable Integer status) {
        if (status != null) {
          observer.onStatusChanged(status);
        }
      }
    });
  }

  /**
   * SOURCE retention means lint checks arguments at compile time only; at runtime observe passes
   * any int through unchanged.
   */
  @IntDef({Status.LOADING, Status.SUCCESS, Status.FAILURE, Status.ERROR})
  @Retention(RetentionPolicy.SOURCE)
  public @interface Status {

    /**
     * 加载中
     */
    int LOADING = 0;
    /**
     * 成功
     */
    int SUCCESS = 1;
    /**
     * 失败
     */
    int FAILURE = 2;
    /**
     * 错误
     */
    int ERROR = 3;
  }
}
