package app.units;

import kotlinx.serialization.descriptors.SerialKind;

/**
 * Abstract layer that adds nothing beyond forwarding flags to SerialKind.
 */
public abstract class BaseScaleMid extends SerialKind {

    public BaseScaleMid(int flags) {
        super(flags);
    }
}
