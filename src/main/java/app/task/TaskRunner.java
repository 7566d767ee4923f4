/*
 * Contract for running a value-returning Task on a worker thread.
 */
package app.task;

import androidx.annotation.WorkerThread;

/**
 * 任务执行器
 */
@WorkerThread
public interface TaskRunner {

    interface Task<T> {
        T execute();
    }

    <T> T runTask(Task<T> task);
}
