/*
 * Unpacks a LegalNoticeEntity that Gson reads from the "legalNotice" key, and hands it out through
 * getWrapped.
 */
package com.taldavo.android.member.entities.wrapper;

import androidx.annotation.NonNull;

import com.taldavo.android.member.entities.AbsEntityWrapper;
import com.taldavo.android.member.entities.legal.LegalNoticeEntity;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for a {@link LegalNoticeEntity}.
 * 
 */
public class LegalNoticeWrapper extends AbsEntityWrapper<LegalNoticeEntity> {

	@SerializedName("legalNotice")
	private LegalNoticeEntity legalNotice;

	/* (non-Javadoc)
	 * @see com.taldavo.android.member.entities.AbsEntityWrapper#getWrapped()
	 */
	@NonNull
	@Override
	public LegalNoticeEntity getWrapped() {
		// @NonNull is not checked at runtime, so a non-null result depends on the response
		// containing the "legalNotice" key.
		return legalNotice;
	}
}
