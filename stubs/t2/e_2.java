/* Stand-in for the PDF viewer's page-error listener. */
package t2;

public interface e_2 {
    void g(int page, Throwable t);
}
