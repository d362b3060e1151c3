/*
 * Runs a one-second java.util.Timer that moves start toward end: down when order is 0, up when it
 * is 1. Each new value goes to the callback with true while counting and false on the final value,
 * after which the timer stops itself. The callback runs on the Timer's background thread.
 */
package com.prilelor.newenergyandroid.utils;

import java.util.Timer;
import java.util.TimerTask;

public class TimerUtil {

    public interface TimerCallBack {
        public void timerCallBack(int start, boolean order);
    }

    /**
     * 计时器
     */
    private Timer timer = null;
    private int start;
    private int end;
    private int order = 0;// 0倒数 1正序
    private TimerCallBack timerCallBack;

    public TimerUtil(int start, int end, int order, TimerCallBack timerCallBack) {
        this.start = start;
        this.end = end;
        this.timerCallBack = timerCallBack;
        this.order = order;
    }

    /**
     * Leaves order at 0, so this constructor always counts down.
     */
    public TimerUtil(int start, int end, TimerCallBack timerCallBack) {
        this.start = start;
        this.end = end;
        this.timerCallBack = timerCallBack;
    }

    /**
     * 开始计时
     */
    public synchronized void startTimer() {
        if (this.timer != null) {
            return;
        }
        this.timer = new Timer();
        // Zero delay makes the first tick immediate: start 3 and end 0 report 2 true, 1 true, then
        // 0 false, and stop. start itself is changed, so restarting a finished countdown reports
        // one value past end, with false.
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (order == 0) {
                    if (--start <= end) {
                        timerCallBack.timerCallBack(start, false);
                        stopTimer();
                    } else {
                        timerCallBack.timerCallBack(start, true);
                    }
                } else if (order == 1) {
                    if (++start >= end) {
                        timerCallBack.timerCallBack(start, false);
                        stopTimer();
                    } else {
                        timerCallBack.timerCallBack(start, true);
                    }
                }
            }
        }, 0, 1000);
    }


    /**
     * 停止计时
     */
    public synchronized void stopTimer() {
        // A cancelled Timer can't be rescheduled, so the field is cleared and startTimer
        // creates a new one.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }
}
