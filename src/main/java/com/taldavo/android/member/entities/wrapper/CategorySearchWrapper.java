/*
 * Holds a PracticeCategory that Gson reads from the "practiceCategory" key of a JSON response and
 * hands it back through getWrapped.
 */
package com.taldavo.android.member.entities.wrapper;

import com.taldavo.android.member.entities.AbsEntityWrapper;
import com.taldavo.android.member.entities.filter.PracticeCategory;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for a {@link PracticeCategory}.
 * 
 */
public class CategorySearchWrapper extends AbsEntityWrapper<PracticeCategory> {

	/**
	 * Gson matches this key case-sensitively; if the key is absent the field stays null and
	 * getWrapped returns null.
	 */
	@Expose
	@SerializedName(value = "practiceCategory")
	private PracticeCategory practiceCategory;

	/* (non-Javadoc)
	 * @see com.taldavo.android.member.entities.AbsEntityWrapper#getWrapped()
	 */
	@Override
	public PracticeCategory getWrapped() {
		return practiceCategory;
	}

}
