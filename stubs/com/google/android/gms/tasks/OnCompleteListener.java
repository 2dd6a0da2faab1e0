/* Stand-in for the task's completion listener. */
package com.google.android.gms.tasks;

/**
 * Not generic, unlike the library's listener, which is typed by the task's result.
 */
public interface OnCompleteListener {
    void onComplete(Task task);
}
