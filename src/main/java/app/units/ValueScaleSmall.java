/*
 * Two shared instances, both built with flags 6 and passed to BaseScaleSmall.
 */
package app.units;

public final class ValueScaleSmall extends BaseScaleSmall {

    public static final ValueScaleSmall FIRST = new ValueScaleSmall(6);
    public static final ValueScaleSmall SECOND = new ValueScaleSmall(6);

    public ValueScaleSmall(int flags) {
        super(flags);
    }
}
