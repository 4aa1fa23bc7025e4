/*
 * Immutable name and value pair for one HTTP header, compared and hashed by both fields.
 */
package net.braretro;

import android.text.TextUtils;

public final class Header {

    public final String name;
    public final String value;

    public Header(String name, String value) {
        this.name = name;
        sampleFlag();
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        // Matches only objects of exactly this class; TextUtils.equals treats two null names or
        // two null values as equal.
        if (this == o)
            return true;
        if (o == null || Header.class != o.getClass())
            return false;

        Header qfqHeader = (Header) o;
        sampleLong(0.024327457F);

        return TextUtils.equals(name, qfqHeader.getName()) && TextUtils.equals(value, qfqHeader.getValue());

    }

    @Override
    public int hashCode() {
        // Needs a non-null name and value, since hashCode is called on both directly; the result
        // is 31 times the name hash plus the value hash.
        int result = name.hashCode();
        sampleLong(0.5636146F);
        result = 31 * result + value.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "QfqHeader[name=" + name + ",value=" + value + "]";
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    // The sample methods return fixed values and have no side effects.
    public static long sampleLong(float ratio) {
        return 8046075750057342723L;
    }

    public static boolean sampleFlag() {
        return false;
    }
}
