// Stand-in for okhttp Util (g_2 = okHttpName).
package W2;

public final class b_2 {
    public static final String g_2 = "OkHttp";
}
