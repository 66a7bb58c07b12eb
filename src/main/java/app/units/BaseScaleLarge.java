package app.units;

/**
 * Abstract base that only forwards flags to app.core.ColorResolver.
 */
public abstract class BaseScaleLarge extends app.core.ColorResolver {

    public BaseScaleLarge(int flags) {
        super(flags);
    }
}
