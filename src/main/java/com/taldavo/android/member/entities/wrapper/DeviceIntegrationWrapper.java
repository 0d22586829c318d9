/*
 * Carries a single DeviceIntegration parsed by Gson from the "DeviceIntegration" key and exposes
 * it through getWrapped.
 */
package com.taldavo.android.member.entities.wrapper;

import com.taldavo.android.member.entities.AbsEntityWrapper;
import com.taldavo.android.member.entities.member.DeviceIntegration;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for a {@link DeviceIntegration}.
 * 
 */
public class DeviceIntegrationWrapper extends AbsEntityWrapper<DeviceIntegration> {
	
	/**
	 * The wrapped {@link DeviceIntegration}.
	 */
	@Expose @SerializedName("DeviceIntegration")
	private DeviceIntegration deviceIntegration;

	/**
	 * Key matching is case-sensitive: {"DeviceIntegration": {...}} fills the field, while
	 * "deviceIntegration" leaves it null.
	 */
	@Override
	public DeviceIntegration getWrapped() {
		return deviceIntegration;
	}

}
