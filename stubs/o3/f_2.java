/* Stand-in for the ad service's ad request and its builder (a_2, c() builds). No ad is served here. */
package o3;

public class f_2 {
    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
