/* Stand-in for the ad service's load error: every ad load here ends in one. */
package o3;

public class k_2 {
    @Override
    public String toString() {
        return "No ad is served here";
    }
}
