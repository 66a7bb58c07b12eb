package app.units;

/**
 * Abstract layer that adds nothing beyond forwarding flags to ColorResolver.
 */
public abstract class BaseScaleMid extends app.core.ColorResolver {

    public BaseScaleMid(int flags) {
        super(flags);
    }
}
