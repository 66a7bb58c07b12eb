// Stand-in for kotlinx.serialization's PolymorphicKind base class.
package app.units;

import kotlinx.serialization.descriptors.SerialKind;

public abstract class BaseScaleSmall extends SerialKind {
    public BaseScaleSmall(int flags) {
        super(flags);
    }
}
