package com.lantalio.bean;

import java.io.Serializable;

/**
 * 双键值对
 * @param <F>
 * @param <S>
 */
public class Pair<F, S> implements Serializable {

    private static final long serialVersionUID = 1L;

    public F first;
    public S second;

    /**
     * Both members are stored exactly as given, with no copy.
     */
    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Checks the two objects for equality by delegating to their respective
     * {@link Object#equals(Object)} methods.
     *
     * @param o
     *            the object to which this Pair is to be checked for
     *            equality
     * @return true if the underlying objects of the Pair are both considered
     *         equal
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> p;
        try {
            p = (Pair<?, ?>) o;
        } catch (ClassCastException e) {
            return false;
        }
        // Equality needs both members equal in order, so (a, b) differs from (b, a).
        return (first == null ? p.first == null : first.equals(p.first))
                && (second == null ? p.second == null : second.equals(p.second));
    }

    /**
     * Compute a hash code using the hash codes of the underlying objects
     *
     * @return a hashcode of the Pair
     */
    @Override
    public int hashCode() {
        // Uses both members like equals, so equal pairs hash equally; first hash 1 and second hash
        // 2 give (17*31+1)*31+2 = 16370.
        int result = 17;
        result = 31 * result + (first == null ? 0 : first.hashCode());
        result = 31 * result + (second == null ? 0 : second.hashCode());
        return result;
    }

    /**
     * Convenience method for creating an appropriately typed Pair.
     * @param a the first object in the Pair
     * @param b the second object in the pair
     * @return a Pair that is templatized with the types of a and b
     */
    public static <A, B> Pair<A, B> create(A a, B b) {
        // Lets the type arguments be inferred from a and b.
        return new Pair<A, B>(a, b);
    }
}
