// Stand-in for okhttp's Headers.Builder; build() gives the built, read-only headers as the same type.
package lanlatra;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import http.HttpMethod;

public final class SettingsStore {
    private final List<String> namesAndValues;

    /**
     * kind is ignored; the store starts empty, as okhttp's no-argument Headers.Builder does.
     */
    public SettingsStore(int kind) {
        namesAndValues = new ArrayList<>();
    }

    private SettingsStore(List<String> namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    public SettingsStore add(String name, String value) {
        HttpMethod.checkName(name);
        HttpMethod.checkValue(value, name);
        namesAndValues.add(name);
        namesAndValues.add(value.trim());
        return this;
    }

    public SettingsStore removeAll(String name) {
        for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) {
                namesAndValues.remove(i + 1);
                namesAndValues.remove(i);
            }
        }
        return this;
    }

    public SettingsStore build() {
        return new SettingsStore(Collections.unmodifiableList(new ArrayList<>(namesAndValues)));
    }

    public int size() {
        return namesAndValues.size() / 2;
    }

    public String name(int index) {
        return namesAndValues.get(index * 2);
    }

    public String value(int index) {
        return namesAndValues.get(index * 2 + 1);
    }

    public String get(String name) {
        for (int i = namesAndValues.size() - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues.get(i))) return namesAndValues.get(i + 1);
        }
        return null;
    }
}
