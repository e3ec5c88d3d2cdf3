/*
 * Holds a mutable, serializable pair of int coordinates compared by value, so equal x and y give
 * equal hash codes and equal objects.
 */
package com.baidu.platform.comapi.a;

import java.io.Serializable;

public class d implements Serializable {
	public int x;
	public int y;
	
	public d() {
	}

	/**
	 * The byte argument is unused; both fields are zeroed, the same as the defaults.
	 */
	public d(byte ignored) {
		x = 0;
		y = 0;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		d other = (d) obj;
		if (x != other.x)
			return false;
		if (y != other.y)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + x;
		result = prime * result + y;
		return result;
	}

	@Override
	public String toString() {
		return "Point [x=" + x + ", y=" + y + "]";
	}
}
