// Stand-in for the ads SDK (not served here): what a full-screen ad reports.
package r1;

public interface j_2 {
    void e();

    void b();

    void c(a_2 adError);
}
