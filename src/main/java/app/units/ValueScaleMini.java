package app.units;

/**
 * Extends ColorResolver directly, with no intermediate base class like BaseScaleMid.
 */
public final class ValueScaleMini extends app.core.ColorResolver {

    public static final ValueScaleMini EPSILON = new ValueScaleMini(6);
    public static final ValueScaleMini ZETA    = new ValueScaleMini(6);

    public ValueScaleMini(int flags) {
        super(flags);
    }
}
