/*
 * Holds the member's current filter picks in three lists that are created once and never replaced.
 * The getters hand out the live lists, so callers add, remove and clear in place.
 */
package com.taldavo.android.member.entities.filter;

import com.taldavo.android.member.entities.provider.info.Language;
import com.taldavo.android.member.entities.provider.info.Specialty;

import java.util.ArrayList;

/**
 * The values picked on the provider filter screen.
 */
public class ProviderFilterSelection {

	/**
	 * Raw gender values, such as "MALE".
	 */
	private final ArrayList<String> filteredGenders = new ArrayList<>();
	/**
	 * Picks match by value, because Language and Specialty compare by their text.
	 */
	private final ArrayList<Language> filteredLanguages = new ArrayList<>();
	private final ArrayList<Specialty> filteredSpecialities = new ArrayList<>();

	public ArrayList<String> getFilteredGenders() {
		return filteredGenders;
	}

	public ArrayList<Language> getFilteredLanguages() {
		return filteredLanguages;
	}

	public ArrayList<Specialty> getFilteredSpecialities() {
		return filteredSpecialities;
	}
}
