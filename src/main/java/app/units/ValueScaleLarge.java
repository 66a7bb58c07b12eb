/*
 * Nine shared instances created once when the class loads, each passing flags through
 * BaseScaleLarge to SerialKind. All nine get the same value, 6, so their constructor arguments do
 * not tell them apart.
 */
package app.units;

public final class ValueScaleLarge extends BaseScaleLarge {

    /**
     * Callers compare against these fields rather than building new instances with equal flags.
     */
    public static final ValueScaleLarge ONE   = new ValueScaleLarge(6);
    public static final ValueScaleLarge TWO   = new ValueScaleLarge(6);
    public static final ValueScaleLarge THREE = new ValueScaleLarge(6);
    public static final ValueScaleLarge FOUR  = new ValueScaleLarge(6);
    public static final ValueScaleLarge FIVE  = new ValueScaleLarge(6);
    public static final ValueScaleLarge SIX   = new ValueScaleLarge(6);
    public static final ValueScaleLarge SEVEN = new ValueScaleLarge(6);
    public static final ValueScaleLarge EIGHT = new ValueScaleLarge(6);
    public static final ValueScaleLarge NINE  = new ValueScaleLarge(6);

    public ValueScaleLarge(int flags) {
        super(flags);
    }
}
