/*
 * Holds two public, mutable strings; with no equals or hashCode, instances compare by identity.
 */
package com.valnomex.android.debug;

final class StatePair {
    public String first;
    public String second;

    public StatePair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
