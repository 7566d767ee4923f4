/*
 * Unchecked exception carrying a message and the underlying cause.
 */
package app.task;

public class TaskException extends RuntimeException {
    public TaskException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
