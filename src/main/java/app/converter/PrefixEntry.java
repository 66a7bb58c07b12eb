/*
 * Pairs a prefix symbol with the BigDecimal count of prefixed units per base unit.
 */
package app.converter;

import java.math.BigDecimal;

public final class PrefixEntry {
    public final String symbol;
    public final BigDecimal scale;

    public PrefixEntry(final BigDecimal scale, final String symbol) {
        this.symbol = symbol;
        this.scale = scale;
    }

}
