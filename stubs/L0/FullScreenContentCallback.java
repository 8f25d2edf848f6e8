package L0;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: no network, no real ads.
 * b() is called when the ad is dismissed, c(error) when it fails to show, e() when it shows.
 */
public abstract class FullScreenContentCallback {
    public void b() {
    }

    public void c(AdError adError) {
    }

    public void e() {
    }
}
