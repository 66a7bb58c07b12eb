// Stand-in for datatransport's Encoding (payload encoding name).
package e0;

public final class b_2 {
    public final String name;

    public b_2(String name) {
        this.name = name;
    }
}
