package com.valnomex.android.domains;

/**
 * <p> Tasks keep access to the home activity while executing
 * network/computationally heavy things. Extending this class in the same
 * fashion as {@link android.os.AsyncTask AsyncTasks} and providing an activity
 * instance allows the task to access the home activity. </p>
 * <p> To simply execute an existing task, remember to call {@link
 * #execute} instead of {@link android.os.AsyncTask#execute}. This allows
 * the activity to track active tasks. </p>
 *
 * @param <Result> The type of the result of the background computation. Can be
 *        cast to a subclass in other methods.
 * @see android.os.AsyncTask
 */
public
abstract class DomainTask<Params, Progress, Result> {

    /**
     * The activity instance that has started the task.
     */
    final DomainActivity activity;
    /**
     * One bridge per task; an AsyncTask runs only once, so one DomainTask instance can execute
     * once.
     */
    TaskBridge executor;

    /**
     * Constructs a new task using the given activity instance as the activity.
     */
    public
    DomainTask(DomainActivity sourceActivity) {
        activity = sourceActivity;
        executor = new TaskBridge(this);
    }

    /**
     * <strong>NOTE:</strong> This method must be called on the main/UI thread.
     * It registers the task with the activity's active tasks before executing
     * it. Classes extending this class should implement a
     * similar self-returning method to allow one-line creation/execution.
     *
     * @see android.os.AsyncTask
     */
    public final
    DomainTask<Params, Progress, Result> execute(Params... arguments) {
        activity.activeTasks.add(DomainTask.this);
        executor.execute(arguments);
        return this;
    }

    /**
     * @see android.os.AsyncTask
     */
    protected abstract Result computeInBackground(Params... params);

    /**
     * <p> Posted to the activity after {@link #computeInBackground}
     * returns. The default implementation of onResult is a no-op.
     * Subclasses should override this method to display the computed result.
     * </p>
     * <p> Remember to cast {@code result} to the type that the particular
     * subclass of {@code DomainTask} specifies. </p>
     */
    protected void onResult(Result result) {
    }

}
