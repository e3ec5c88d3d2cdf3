/*
 * Holds the progress dialog's message as a CharSequence and notifies observers each time it is
 * replaced. QProgressDialogFragment observes it and copies each new text into its message view.
 * The CharSequence methods delegate to the current text, so setMessage must be called before they
 * are used.
 */
package com.lantalio.framework.utils.dlg;

import java.util.Observable;

final class ObservableMessage extends Observable implements CharSequence {
	private CharSequence text;

	@Override
	public CharSequence subSequence(final int start, final int end) {
		return text.subSequence(start, end);
	}

	@Override
	public int length() {
		return text.length();
	}

	@Override
	public char charAt(final int index) {
		return text.charAt(index);
	}

	void setMessage(final CharSequence text) {
		this.text = text;
		// Without setChanged, notifyObservers does nothing. The new text is passed as the update
		// argument.
		setChanged();
		notifyObservers(text);
	}

	/**
	 * Equality and hash depend only on the text.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + (text == null ? 0 : text.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		ObservableMessage other = (ObservableMessage) obj;
		if (text == null) {
			if (other.text != null) {
				return false;
			}
		} else if (!text.equals(other.text)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return text.toString();
	}
}
