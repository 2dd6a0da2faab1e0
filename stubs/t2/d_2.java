/* Stand-in for the PDF viewer's page-change listener. */
package t2;

public interface d_2 {
    void m(int page, int pageCount);
}
