/*
 * Gson reads the "passwordHints" JSON array into an ArrayList of PasswordHint, and getWrapped
 * returns that list.
 */
package com.taldavo.android.member.entities.wrapper;

import com.taldavo.android.member.entities.AbsEntityWrapper;
import com.taldavo.android.member.entities.enrollment.PasswordHint;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Wrapper for ArrayList of PasswordHint objects.
 * 
 */
public class PasswordHintsWrapper extends AbsEntityWrapper<ArrayList<PasswordHint>> {

	@SerializedName("passwordHints")
	private ArrayList<PasswordHint> passwordHints;

	/**
	 * @see com.taldavo.android.member.entities.AbsEntityWrapper#getWrapped()
	 */
	@Override
	public ArrayList<PasswordHint> getWrapped() {
		// An empty JSON array yields an empty list, while a missing key yields null, so callers
		// must handle both.
		return passwordHints;
	}

}
