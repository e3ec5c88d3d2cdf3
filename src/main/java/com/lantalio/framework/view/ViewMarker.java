/*
 * Declares no members, so implementing it only adds this interface as a type tag.
 */
package com.lantalio.framework.view;

public interface ViewMarker {

}
