/*
 * Reads the "providers" key of a response into one ProviderFutureAvailabilitySearchResult object;
 * the named getter and getWrapped return the same field, and the setter lets code fill a wrapper
 * without Gson.
 */
package com.taldavo.android.member.entities.wrapper;

import com.taldavo.android.member.entities.AbsEntityWrapper;
import com.taldavo.android.member.entities.providers.ProviderFutureAvailabilitySearchResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for a {@link ProviderFutureAvailabilitySearchResult}.
 * 
 */
public class ProviderFutureAvailabilitySearchResultWrapper extends AbsEntityWrapper<ProviderFutureAvailabilitySearchResult> {

	/**
	 * Here "providers" must hold a JSON object, while ProviderSearchResultsWrapper reads the same
	 * key as an array, so the shape of the value decides which wrapper can parse it.
	 */
	@Expose
	@SerializedName("providers")
	private ProviderFutureAvailabilitySearchResult providerFutureAvailabilitySearchResult;

	public ProviderFutureAvailabilitySearchResult getProviderFutureAvailabilitySearchResult() {
		return providerFutureAvailabilitySearchResult;
	}

	public void setProviderFutureAvailabilitySearchResult(ProviderFutureAvailabilitySearchResult providerFutureAvailabilitySearchResult) {
		this.providerFutureAvailabilitySearchResult = providerFutureAvailabilitySearchResult;
	}

	@Override
	public ProviderFutureAvailabilitySearchResult getWrapped() {
		return providerFutureAvailabilitySearchResult;
	}
}
