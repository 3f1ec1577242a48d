// Stand-in for the ads SDK (not served here): what a banner reports.
package r1;

public class b_2 {
    public void g(k_2 loadAdError) {
    }

    public void i() {
    }
}
