package com.lantalio.presentation.ui.widget;

/**
 * Declares no methods, so implementing it only tags a type.
 */
public interface RefreshMarker {
}
