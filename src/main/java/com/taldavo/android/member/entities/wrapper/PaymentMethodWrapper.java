/*
 * Parses the object under the response key "payment" into a PaymentMethod and returns it through
 * getWrapped.
 */
package com.taldavo.android.member.entities.wrapper;

import com.taldavo.android.member.entities.AbsEntityWrapper;
import com.taldavo.android.member.entities.creditcard.PaymentMethod;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for a {@link PaymentMethod}
 * 
 */
public class PaymentMethodWrapper extends AbsEntityWrapper<PaymentMethod> {

	/**
	 * The key is "payment", not "paymentMethod", so Gson ignores a "paymentMethod" key in the
	 * JSON.
	 */
	@SerializedName("payment")
	private PaymentMethod paymentMethod;

	/**
	 * @see com.taldavo.android.member.entities.AbsEntityWrapper#getWrapped()
	 */
	@Override
	public PaymentMethod getWrapped() {
		return paymentMethod;
	}

}
