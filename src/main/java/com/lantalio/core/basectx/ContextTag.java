/*
 * Declares one contract: an implementer reports its context name as a string.
 */
package com.lantalio.core.basectx;

public abstract interface ContextTag
{
  public abstract String getContextName();
}
