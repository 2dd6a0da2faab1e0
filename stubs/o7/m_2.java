/* Stand-in for the remote-config settings; its builder's d(seconds) sets the minimum fetch interval, c() builds. */
package o7;

public class m_2 {
    public static class b_2 {
        public b_2 d(long minimumFetchIntervalInSeconds) {
            return this;
        }

        public m_2 c() {
            return new m_2();
        }
    }
}
