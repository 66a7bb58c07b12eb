// Stand-in for datatransport's Transformer (payload to bytes).
package e0;

public interface d_2 {
    Object apply(Object payload);
}
