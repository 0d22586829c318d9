/*
 * Carries a practice's gender, language and specialty options between components as a Parcelable.
 * The constructor keeps the caller's lists without copying them, and the getters return those same
 * lists. Writing and reading go field by field in one fixed order.
 */
package com.taldavo.android.member.entities.providers;

import android.os.Parcel;
import android.os.Parcelable;

import com.taldavo.android.member.entities.provider.info.Language;
import com.taldavo.android.member.entities.provider.info.Specialty;

import java.util.ArrayList;

/**
 * What a practice's providers offer, by which its provider list can be filtered.
 */
public class PracticeProviders implements Parcelable {

	/**
	 * Raw gender values, such as "MALE".
	 */
	private final ArrayList<String> genders;
	private final ArrayList<Language> languages;
	private final ArrayList<Specialty> specialties;

	public PracticeProviders(ArrayList<String> genders, ArrayList<Language> languages, ArrayList<Specialty> specialties) {
		this.genders = genders;
		this.languages = languages;
		this.specialties = specialties;
	}

	/**
	 * Reads in exactly the order writeToParcel writes: genders as strings, then each typed list
	 * through its element's CREATOR. Reordering either side misreads the parcel.
	 */
	protected PracticeProviders(Parcel in) {
		genders = in.createStringArrayList();
		languages = in.createTypedArrayList(Language.CREATOR);
		specialties = in.createTypedArrayList(Specialty.CREATOR);
	}

	public ArrayList<String> getGenders() {
		return genders;
	}

	public ArrayList<Language> getLanguages() {
		return languages;
	}

	public ArrayList<Specialty> getSpecialties() {
		return specialties;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeStringList(genders);
		dest.writeTypedList(languages);
		dest.writeTypedList(specialties);
	}

	@Override
	public int describeContents() {
		// Zero: the contents hold no file descriptors.
		return 0;
	}

	public static final Creator<PracticeProviders> CREATOR = new Creator<PracticeProviders>() {
		@Override
		public PracticeProviders createFromParcel(Parcel in) {
			return new PracticeProviders(in);
		}

		@Override
		public PracticeProviders[] newArray(int size) {
			return new PracticeProviders[size];
		}
	};
}
