/*
 * A provider specialty passed through Parcels and compared by title. Instances rebuilt from a
 * parcel therefore find equal ones in lists and hash sets.
 */
package com.taldavo.android.member.entities.provider.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A provider specialty.
 */
public class Specialty implements Parcelable {

	private final String title;

	public Specialty(String title) {
		this.title = title;
	}

	protected Specialty(Parcel in) {
		// Mirrors writeToParcel: one string is written and one is read. A new field must be added
		// to both, in the same order.
		title = in.readString();
	}

	public String getTitle() {
		return title;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Specialty && Objects.equals(title, ((Specialty) o).title);
	}

	@Override
	public int hashCode() {
		// Objects.hashCode gives 0 for a null title, in line with the null-safe equals.
		return Objects.hashCode(title);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<Specialty> CREATOR = new Creator<Specialty>() {
		@Override
		public Specialty createFromParcel(Parcel in) {
			return new Specialty(in);
		}

		@Override
		public Specialty[] newArray(int size) {
			return new Specialty[size];
		}
	};
}
