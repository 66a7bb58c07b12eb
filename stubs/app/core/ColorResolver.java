// Stand-in for kotlinx.serialization's SerialKind base class.
package app.core;

public abstract class ColorResolver {
    public final int flags;

    protected ColorResolver(int flags) {
        this.flags = flags;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
