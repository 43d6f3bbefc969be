/*
 * Runnable that TaskBridge schedules when a task is cancelled; it holds the bridge and result but
 * does nothing when run.
 */
package com.valnomex.android.domains;

final
class CancelledNotifier implements Runnable {

    final TaskBridge task;
    final Object result;

    CancelledNotifier(TaskBridge bridge, Object checked) {
        task = bridge;
        result = checked;
    }

    @Override
    public final void run() {
        // DomainTask has no cancellation callback
    }

}
