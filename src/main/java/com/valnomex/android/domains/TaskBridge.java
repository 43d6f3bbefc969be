/*
 * AsyncTask adapter that runs a DomainTask's computeInBackground off the main thread. It hands
 * each lifecycle callback to DomainActivity.runWhenResumed as a notifier Runnable. Finishing or
 * cancelling removes the task from the activity's activeTasks, which DomainTask.execute filled.
 */
package com.valnomex.android.domains;

import android.os.AsyncTask;

final
class TaskBridge extends AsyncTask<Object, Object, Object> {

    final DomainTask owner;

    TaskBridge(DomainTask taskOwner) {
        owner = taskOwner;
    }

    protected final Object doInBackground(Object... objects) {
        // generic type of param is Object so this is fine
        return owner.computeInBackground(objects);
    }

    @Override
    protected final void onCancelled(Object result) {
        // Removal happens at once in the callback, not inside the queued notifier.
        owner.activity.activeTasks.remove(owner);
        DomainActivity.runWhenResumed(owner.activity,
                new CancelledNotifier(TaskBridge.this, result));
    }

    @Override
    protected final void onPostExecute(Object result) {
        owner.activity.activeTasks.remove(owner);
        DomainActivity.runWhenResumed(owner.activity,
                new PostExecuteNotifier(TaskBridge.this, result));
    }

    @Override
    protected final void onPreExecute() {
        DomainActivity.runWhenResumed(owner.activity,
                new PreExecuteNotifier(TaskBridge.this));
    }

    @Override
    protected final void onProgressUpdate(Object... values) {
        DomainActivity.runWhenResumed(owner.activity,
                new ProgressNotifier(TaskBridge.this, values));
    }

}
