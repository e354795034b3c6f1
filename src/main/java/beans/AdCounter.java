package beans;

/**
 * Detail screens opened since the last interstitial, shared by MainActivity and
 * SayariDetailsScreenActivity.
 */
public class AdCounter {
    /**
     * Static, so it outlives any one activity; tests set it back to 0 themselves.
     */
    public static int ad_cnt_down = 0;
}
