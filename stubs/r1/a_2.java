// Stand-in for the ads SDK (not served here): an error with its code and message.
package r1;

public class a_2 {
    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
