/*
 * Runnable that TaskBridge schedules after background work; when run, it passes the result to the
 * owning DomainTask's onResult.
 */
package com.valnomex.android.domains;

final
class PostExecuteNotifier implements Runnable {

    final TaskBridge task;
    final Object result;

    PostExecuteNotifier(TaskBridge bridge, Object checked) {
        task = bridge;
        result = checked;
    }

    @Override
    public final void run() {
        task.owner.onResult(result);
    }

}
