/*
 * Thread that lowers its own priority to Android's background level and then runs the task it was
 * built with.
 */
package com.valnomex.android.utils;

import android.os.Process;

final class PriorityThread extends Thread
{
    private Runnable task;
    
    public PriorityThread(Runnable task)
    {
        this.task = task;
    }
    
    @Override
    public final void run()
    {
        // Set inside run because setThreadPriority affects the calling thread, which is this one
        // only after it starts.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        task.run();
    }
}
