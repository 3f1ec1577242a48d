// Stand-in for the ads SDK (not served here): the status that initialization reports.
package u1;

public class b_2 {
}
