package app.units;

import kotlinx.serialization.descriptors.SerialKind;

/**
 * Abstract base that only forwards flags to SerialKind.
 */
public abstract class BaseScaleLarge extends SerialKind {

    public BaseScaleLarge(int flags) {
        super(flags);
    }
}
