/*
 * Runnable that TaskBridge schedules before background work starts; it holds the bridge but does
 * nothing when run.
 */
package com.valnomex.android.domains;

final
class PreExecuteNotifier implements Runnable {

    final TaskBridge task;

    PreExecuteNotifier(TaskBridge bridge) {
        task = bridge;
    }

    @Override
    public final void run() {
        // DomainTask has no pre-execute callback
    }

}
