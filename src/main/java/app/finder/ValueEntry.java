/*
 * Immutable pair of a row type code and its text, rendered by ValueEditor.
 */
package app.finder;

public final class ValueEntry {
    public final int type;
    public final String value;

    public ValueEntry(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
