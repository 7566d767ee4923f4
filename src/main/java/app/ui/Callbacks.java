package app.ui;

/**
 * Small callback interfaces shared by the dialogs, the splash start-up steps and the history lists.
 */
public final class Callbacks {

    private Callbacks() {
    }

    /**
     * Told when a dialog has been built and when it has been dismissed.
     */
    public interface DialogHost {
        void onDialogCreated();

        void onDialogDismissed();
    }

    /**
     * One asynchronous step has finished.
     */
    public interface DoneCallback {
        void onDone();
    }

    /**
     * One start-up step has finished.
     */
    public interface StepCallback {
        void onStep();
    }

    /**
     * Receives each value of a sequence, then its end.
     */
    public interface ValueListener {
        void onValue(String value);

        void onFinish();
    }

    /**
     * A list row was clicked: its position and its item.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }
}
