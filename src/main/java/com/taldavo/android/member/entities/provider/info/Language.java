/*
 * A provider language passed between screens in a Parcel. It equals any other Language with the
 * same display name, so a copy read back from a parcel still matches a stored pick.
 */
package com.taldavo.android.member.entities.provider.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A language a provider speaks.
 */
public class Language implements Parcelable {

	private final String displayName;

	public Language(String displayName) {
		this.displayName = displayName;
	}

	protected Language(Parcel in) {
		// Reads the one string that writeToParcel writes, so the two must change together.
		displayName = in.readString();
	}

	public String getDisplayName() {
		return displayName;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Language && Objects.equals(displayName, ((Language) o).displayName);
	}

	@Override
	public int hashCode() {
		// A null name hashes to 0 and equals another null name, which keeps hashCode consistent
		// with equals.
		return Objects.hashCode(displayName);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(displayName);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<Language> CREATOR = new Creator<Language>() {
		@Override
		public Language createFromParcel(Parcel in) {
			return new Language(in);
		}

		@Override
		public Language[] newArray(int size) {
			return new Language[size];
		}
	};
}
