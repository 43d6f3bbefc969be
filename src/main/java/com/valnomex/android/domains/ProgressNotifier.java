/*
 * Runnable that TaskBridge schedules for each progress update; it holds the bridge and values but
 * does nothing when run.
 */
package com.valnomex.android.domains;

final
class ProgressNotifier implements Runnable {

    final TaskBridge task;
    final Object[] values;

    ProgressNotifier(TaskBridge bridge, Object[] checked) {
        task = bridge;
        values = checked;
    }

    @Override
    public final void run() {
        // DomainTask has no progress callback
    }

}
