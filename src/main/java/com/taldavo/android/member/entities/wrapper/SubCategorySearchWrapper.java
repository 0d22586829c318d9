/*
 * Unpacks a PracticeSubCategory that Gson reads from the "subCategory" key and returns it through
 * getWrapped.
 */
package com.taldavo.android.member.entities.wrapper;

import com.taldavo.android.member.entities.AbsEntityWrapper;
import com.taldavo.android.member.entities.filter.PracticeSubCategory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for a {@link PracticeSubCategory}.
 * 
 */
public class SubCategorySearchWrapper extends AbsEntityWrapper<PracticeSubCategory> {

	@Expose
	@SerializedName(value = "subCategory")
	private PracticeSubCategory practiceSubCategory;

	/* (non-Javadoc)
	 * @see com.taldavo.android.member.entities.AbsEntityWrapper#getWrapped()
	 */
	@Override
	public PracticeSubCategory getWrapped() {
		return practiceSubCategory;
	}

}
