/*
 * Reads the "providers" array of a response into a List of ProviderSearchResult, reachable through
 * getProviderSearchResults or getWrapped, which return the same field.
 */
package com.taldavo.android.member.entities.wrapper;

import com.taldavo.android.member.entities.AbsEntityWrapper;
import com.taldavo.android.member.entities.providers.ProviderSearchResult;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for a {@link List} of {@link ProviderSearchResult}.
 * 
 */
public class ProviderSearchResultsWrapper extends AbsEntityWrapper<List<ProviderSearchResult>> {

	@Expose
	@SerializedName("providers")
	private List<ProviderSearchResult> providerSearchResults;

	public List<ProviderSearchResult> getProviderSearchResults() {
		return providerSearchResults;
	}

	/**
	 * Stores the given list reference as is, so later changes to that list show through both
	 * getters; null is accepted.
	 */
	public void setProviderSearchResults(List<ProviderSearchResult> providerSearchResults) {
		this.providerSearchResults = providerSearchResults;
	}

	@Override
	public List<ProviderSearchResult> getWrapped() {
		return providerSearchResults;
	}
}
