package com.taldavo.android.member.entities;

/**
 * Base of the server-response wrappers, each of which holds one entity under its JSON key.
 *
 * @param <T> the wrapped entity's type
 */
public abstract class AbsEntityWrapper<T> {

	/**
	 * @return the wrapped entity, or null when the response did not hold it.
	 */
	public abstract T getWrapped();
}
