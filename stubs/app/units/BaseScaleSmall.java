// Stand-in for kotlinx.serialization's PolymorphicKind base class.
package app.units;

public abstract class BaseScaleSmall extends app.core.ColorResolver {
    public BaseScaleSmall(int flags) {
        super(flags);
    }
}
