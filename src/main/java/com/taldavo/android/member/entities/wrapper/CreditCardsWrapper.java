/*
 * Gson fills a list of CreditCard from the "creditCards" array of a response, and getWrapped
 * returns that same list instance.
 */
package com.taldavo.android.member.entities.wrapper;

import com.taldavo.android.member.entities.AbsEntityWrapper;
import com.taldavo.android.member.entities.creditcard.CreditCard;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Wrapper for an ArrayList of CreditCard objects.
 * 
 */
public class CreditCardsWrapper extends AbsEntityWrapper<ArrayList<CreditCard>> {

	@SerializedName("creditCards")
	private ArrayList<CreditCard> creditCards;

	/**
	 * @see com.taldavo.android.member.entities.AbsEntityWrapper#getWrapped()
	 */
	@Override
	public ArrayList<CreditCard> getWrapped() {
		// Returns null rather than an empty list when the key is missing from the JSON.
		return creditCards;
	}

}
