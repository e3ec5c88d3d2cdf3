/*
 * Serializable generic pair of public first and second values, with member-wise equality, a hash
 * consistent with it, and a static create factory.
 */
package com.lantalio.data.bean;

import java.io.Serializable;

public class Pair<F, S> implements Serializable {
    private static final long serialVersionUID = 1L;
    public F first;
    public S second;

    /**
     * Stores both references as given; either may be null.
     */
    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Returns true for the same reference and false for anything not a Pair, then compares both
     * members with their own equals. Type arguments are not compared: Pair("a", 1) equals any Pair
     * whose members equal "a" and 1.
     */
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

            // A null member equals only a null member.
            return (this.first == null ? p.first == null : this.first.equals(p.first))
                    && (this.second == null ? p.second == null : this.second.equals(p.second));
        }
    }

    /**
     * Uses the same members as equals, so two equal pairs always give equal hashes.
     */
    @Override
    public int hashCode() {
        // A null member hashes as 0. Example: first hashing to 1 and second to 2 gives
        // (1 + 527) * 31 + 2 = 16370.
        return ((first == null ? 0 : first.hashCode()) + 17 * 31) * 31
                + (second == null ? 0 : second.hashCode());
    }

    /**
     * Infers the type arguments from the call, so Pair.create("a", 1) yields a Pair<String,
     * Integer> without writing them out.
     */
    public static <A, B> Pair<A, B> create(A first, B second) {
        return new Pair<A, B>(first, second);
    }
}
