// Stand-in for the ads SDK (not served here): an error that stopped an ad from loading.
package r1;

public class k_2 extends a_2 {
    public k_2(int code, String message) {
        super(code, message);
    }
}
