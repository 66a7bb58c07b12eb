package app.units;

import java.util.List;

public interface CapacitorSpec {

    app.core.ColorResolver getBaseScale();
    /**
     * Raw List returns carry no element type, so callers cast each element themselves.
     */
    List getAnnotations();
    String getName();
    boolean isInline();
    String labelOf(int i);

    boolean hasFlag(int flag);

    CapacitorSpec scaled(int shift);

    List valuesOf(int i);

    boolean isValid();

    int size();
    int indexOfValue(String v);
}
