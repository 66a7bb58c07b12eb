/*
 * Four shared instances, all built with flags 6 and passed through BaseScaleMid, so their
 * constructor arguments do not tell them apart.
 */
package app.units;

public final class ValueScaleMid extends BaseScaleMid {

    public static final ValueScaleMid ALPHA = new ValueScaleMid(6);
    public static final ValueScaleMid BETA  = new ValueScaleMid(6);
    public static final ValueScaleMid GAMMA = new ValueScaleMid(6);
    public static final ValueScaleMid DELTA = new ValueScaleMid(6);

    public ValueScaleMid(int flags) {
        super(flags);
    }
}
