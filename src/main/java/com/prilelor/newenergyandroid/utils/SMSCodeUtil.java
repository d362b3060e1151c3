/*
 * Runs a resend countdown on a TextView and saves it in MMKV under keys ending in tag, so a new
 * instance with the same tag can resume it. The constructor sets leave_time to the last saved
 * count minus the seconds since it was saved. Each TimerUtil tick updates the view through a
 * Handler and saves the new count and timestamp.
 */
package com.prilelor.newenergyandroid.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.prilelor.newenergyandroid.CustomApplication;
import com.prilelor.newenergyandroid.R;
import com.tencent.mmkv.MMKV;

/**
 * 验证码控制工具
 */

public class SMSCodeUtil {
    private static final String LEAVE_KEY = "leave_time";
    private static final String NOW_KEY = "now_time";
    private TextView view;
    private TimerUtil tUtil;
    private int time;
    private int past_time;
    private int leave_time;
    private String tag = "";

    public SMSCodeUtil(TextView view, String tag, int time) {
        this.tag = tag;
        // For example, a saved count of 40 written 15 s ago gives past_time 15 and leave_time 25.
        // With nothing saved, leave_time comes out negative.
        this.past_time = Integer.parseInt("" + (System.currentTimeMillis() - MMKV.defaultMMKV().decodeLong(NOW_KEY + this.tag, 0)) / 1000);
        //如果过去时间小于0，则手机时间不正常
        if (this.past_time<0){
            this.past_time = 0;
        }
        this.leave_time = MMKV.defaultMMKV().decodeInt(LEAVE_KEY + this.tag, 0) - this.past_time;
        System.out.println("past_time=" + past_time);
        System.out.println("leave_time=" + leave_time);
        this.view = view;
        this.time = time;
    }

    private void setTimeStart(int time) {
        if (tUtil == null) {
            // Counts down to 0 and fires the first tick at once, so a time of 60 first shows 59.
            tUtil = new TimerUtil(time, 0, new TimerUtil.TimerCallBack() {
                @Override
                public void timerCallBack(int start, boolean order) {
                    System.out.println(start);
                    if (order) {
                        // This callback runs on the Timer's thread, so the value is posted to the
                        // Handler, which updates the view on its own Looper thread.
                        SMSCodeUtilHandler.sendEmptyMessage(start);
                    } else {
                        SMSCodeUtilHandler.sendEmptyMessage(0);
                    }
                    MMKV.defaultMMKV().encode(LEAVE_KEY + tag, start);
                    MMKV.defaultMMKV().encode(NOW_KEY + tag, System.currentTimeMillis());
                }
            });
            tUtil.startTimer();
        } else {
            tUtil.stopTimer();
            tUtil = null;
            setTimeStart(time);
        }
    }

    /**
     * new Handler() binds to the Looper of the thread that builds this object, so build it on the
     * main thread for the view updates.
     */
    private Handler SMSCodeUtilHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                view.setText("重新获取");
                view.setEnabled(true);
                view.setTextColor(ContextCompat.getColor(CustomApplication.getInst(), R.color.text_blue_1));
            } else {
                view.setText("重新发送(" + msg.what + "s)");
                view.setTextColor(ContextCompat.getColor(CustomApplication.getInst(), R.color.text_gray_2));
            }


        }
    };

    public boolean isNeedContinue(){
        return leave_time > 0;
    }
    public void restartTimer(){

        if (leave_time > 0) {
            // A remainder above the configured time is replaced by the raw saved count, without
            // subtracting the elapsed time.
            if (leave_time > time) {
                leave_time = MMKV.defaultMMKV().decodeInt(LEAVE_KEY + tag, 0);
            }
            view.setEnabled(false);
            setTimeStart(leave_time);
        } else {
            startTimer();
        }
    }
    public void startTimer(){
        view.setEnabled(false);
        setTimeStart(time);
    }
    public void stopTimer() {
        if (tUtil != null) {
            tUtil.stopTimer();
        }
    }
}
