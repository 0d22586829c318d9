/*
 * Reads a LegalTextEntity from the "LegalTextEntity" key, the same key LegalTextBodyWrapper reads
 * into a LegalTextBody.
 */
package com.taldavo.android.member.entities.wrapper;

import androidx.annotation.NonNull;

import com.taldavo.android.member.entities.AbsEntityWrapper;
import com.taldavo.android.member.entities.legal.LegalTextEntity;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for a {@link LegalTextEntity}.
 * 
 */
public class LegalTextWrapper extends AbsEntityWrapper<LegalTextEntity> {
	
	@SerializedName("LegalTextEntity")
	private LegalTextEntity legalText;

	/* (non-Javadoc)
	 * @see com.taldavo.android.member.entities.AbsEntityWrapper#getWrapped()
	 */
	@NonNull
	@Override
	public LegalTextEntity getWrapped() {
		// Gson sets the field reflectively, so the @NonNull promise holds only when the response
		// includes the key.
		return legalText;
	}

}
