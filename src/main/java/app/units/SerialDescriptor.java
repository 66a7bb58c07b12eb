/*
 * Contract for descriptors that expose a SerialKind, identifying metadata and indexed labels and
 * values, with lookup by value and a scaled descriptor derived by a shift.
 */
package app.units;

import kotlinx.serialization.descriptors.SerialKind;

import java.util.List;

public interface SerialDescriptor {

    SerialKind getKind();
    List getAnnotations();
    String getName();
    boolean isInline();
    String labelOf(int i);

    boolean hasFlag(int flag);

    SerialDescriptor scaled(int shift);

    List valuesOf(int i);

    boolean isValid();

    int size();
    int indexOfValue(String v);
}
