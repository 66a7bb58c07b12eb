// Stand-in for okhttp's RealConnection (type only).
package connection;

public interface CallConnection {
}
