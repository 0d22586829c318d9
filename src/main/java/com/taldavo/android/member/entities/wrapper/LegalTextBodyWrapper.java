/*
 * Reads a LegalTextBody from the "LegalTextEntity" key, the same key LegalTextWrapper uses, so one
 * payload can be parsed into either type.
 */
package com.taldavo.android.member.entities.wrapper;

import androidx.annotation.NonNull;

import com.taldavo.android.member.entities.AbsEntityWrapper;
import com.taldavo.android.member.entities.legal.LegalTextBody;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for a {@link LegalTextBody}.
 * 
 */
public class LegalTextBodyWrapper extends AbsEntityWrapper<LegalTextBody> {
	
	@SerializedName("LegalTextEntity")
	private LegalTextBody legalTextBody;

	/* (non-Javadoc)
	 * @see com.taldavo.android.member.entities.AbsEntityWrapper#getWrapped()
	 */
	@NonNull
	@Override
	public LegalTextBody getWrapped() {
		// Non-null only when the response carried that key, since @NonNull is not enforced at
		// runtime.
		return legalTextBody;
	}

}
