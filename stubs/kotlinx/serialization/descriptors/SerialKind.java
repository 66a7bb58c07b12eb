// Stand-in for kotlinx.serialization's SerialKind base class.
package kotlinx.serialization.descriptors;

public abstract class SerialKind {
    public final int flags;

    protected SerialKind(int flags) {
        this.flags = flags;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
