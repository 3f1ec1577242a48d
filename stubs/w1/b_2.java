// Stand-in for the ads SDK (not served here): what an interstitial load reports.
package w1;

public interface b_2 {
    void b(a_2 ad);

    void a(r1.k_2 loadAdError);
}
