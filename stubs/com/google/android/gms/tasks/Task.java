/*
 * Stand-in for the task that the remote-config fetch returns, already complete: a completion
 * listener added to it runs at once.
 */
package com.google.android.gms.tasks;

public class Task {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public Task addOnCompleteListener(OnCompleteListener listener) {
        // Runs inline; the library posts the listener to the main thread, even for a task that has
        // already finished.
        listener.onComplete(this);
        return this;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
