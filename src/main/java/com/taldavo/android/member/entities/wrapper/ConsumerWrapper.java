/*
 * Lets Gson unpack a Consumer sent under the JSON key "member", so callers get it through the
 * common getWrapped method.
 */
package com.taldavo.android.member.entities.wrapper;

import com.taldavo.android.member.entities.AbsEntityWrapper;
import com.taldavo.android.member.entities.member.Consumer;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for a {@link com.taldavo.android.member.entities.member.Consumer}.
 * 
 */
public class ConsumerWrapper extends AbsEntityWrapper<Consumer> {

	/**
	 * Only this annotation value binds to the JSON key, so the field name can change without
	 * affecting parsing.
	 */
	@SerializedName("member")
	private Consumer consumer;

	/* (non-Javadoc)
	 * @see com.taldavo.android.member.entities.AbsEntityWrapper#getWrapped()
	 */
	@Override
	public Consumer getWrapped() {
		return consumer;
	}
}
