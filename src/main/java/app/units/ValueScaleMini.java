package app.units;

import kotlinx.serialization.descriptors.SerialKind;

/**
 * Extends SerialKind directly, with no intermediate base class like BaseScaleMid.
 */
public final class ValueScaleMini extends SerialKind {

    public static final ValueScaleMini EPSILON = new ValueScaleMini(6);
    public static final ValueScaleMini ZETA    = new ValueScaleMini(6);

    public ValueScaleMini(int flags) {
        super(flags);
    }
}
