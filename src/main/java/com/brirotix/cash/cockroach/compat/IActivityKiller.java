/*
 * Declares four callbacks, each given an android.os.Message, to finish an activity at launch,
 * resume, pause or stop.
 */
package com.brirotix.cash.cockroach.compat;

import android.os.Message;

public interface IActivityKiller {

    void finishLaunchActivity(Message message);

    void finishResumeActivity(Message message);

    void finishPauseActivity(Message message);

    void finishStopActivity(Message message);
}
