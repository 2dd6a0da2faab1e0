/*
 * Stand-in for the task that the remote-config fetch returns, already complete: b(listener) adds a
 * completion listener, which runs at once; m() tells whether it was successful.
 */
package f5;

public class i_2 {
    private final boolean successful;

    public i_2(boolean successful) {
        this.successful = successful;
    }

    public i_2 b(OnCompleteListener listener) {
        listener.a(this);
        return this;
    }

    public boolean m() {
        return successful;
    }

    public interface OnCompleteListener {
        void a(i_2 task);
    }
}
