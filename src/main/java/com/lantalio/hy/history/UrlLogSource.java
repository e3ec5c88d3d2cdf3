/*
 * Log source that reports the last URL in UrlHistory as "url=..." text, or "url=null" when the
 * list is empty.
 */
package com.lantalio.hy.history;

import com.lantalio.crash.LogSource;

/**
 * url日志
 */
final class UrlLogSource implements LogSource {
	final UrlHistory history;

	UrlLogSource(final UrlHistory history) {
		this.history = history;
	}

	@Override
	public final String getLogContent() {
		return "url=" + history.urls.peekLast();

	}

}
