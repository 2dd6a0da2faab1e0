/* Stand-in for the PDF viewer's load-complete listener. */
package t2;

public interface c_2 {
    void n(int nbPages);
}
