package com.lantalio.data.bean;

import java.io.Serializable;

public class Pair<F, S> implements Serializable {
    private static final long serialVersionUID = 1L;
    public F first;
    public S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Pair)) {
            return false;
        } else {
            Pair<?, ?> p;
            try {
                p = (Pair<?, ?>)o;
            } catch (ClassCastException e) {
                return false;
            }

            // Requires this.first and this.second to be non-null. A null field on p only yields
            // false.
            return this.first.equals(p.first) && this.second.equals(p.second);
        }
    }

    @Override
    public int hashCode() {
        // Also requires both fields to be non-null. Example: first hashing to 1 and second to 2
        // gives (1 + 527) * 31 + 2 = 16370.
        return (first.hashCode() + 17 * 31) * 31 + (second.hashCode());
    }

    public static <A, B> Pair<A, B> create(A first, B second) {
        return new Pair<A, B>(first, second);
    }
}
