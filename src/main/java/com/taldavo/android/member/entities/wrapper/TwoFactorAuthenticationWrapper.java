/*
 * Holds the TwoFactorAuthentication object Gson reads from the "twoFactorAuthentication" key and
 * returns it through getWrapped.
 */
package com.taldavo.android.member.entities.wrapper;

import androidx.annotation.NonNull;

import com.taldavo.android.member.entities.AbsEntityWrapper;
import com.taldavo.android.member.entities.authenticate.TwoFactorAuthentication;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for a {@link TwoFactorAuthentication}.
 * 
 */
public class TwoFactorAuthenticationWrapper extends AbsEntityWrapper<TwoFactorAuthentication> {

	@Expose
	@SerializedName("twoFactorAuthentication")
	private TwoFactorAuthentication twoFactorAuthentication;

	/* (non-Javadoc)
	 * @see com.taldavo.android.member.entities.AbsEntityWrapper#getWrapped()
	 */
	@NonNull
	@Override
	public TwoFactorAuthentication getWrapped() {
		// @NonNull here is only an annotation; if the response lacks the key, Gson leaves the
		// field null and this returns null.
		return twoFactorAuthentication;
	}
}
