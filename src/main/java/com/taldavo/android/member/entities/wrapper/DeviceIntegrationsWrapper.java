/*
 * Carries the DeviceIntegrations object that Gson reads from the capitalised "DeviceIntegrations"
 * key, returned unchanged by getWrapped.
 */
package com.taldavo.android.member.entities.wrapper;

import com.taldavo.android.member.entities.AbsEntityWrapper;
import com.taldavo.android.member.entities.member.DeviceIntegrations;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for {@link DeviceIntegrations}.
 * 
 */
public class DeviceIntegrationsWrapper extends AbsEntityWrapper<DeviceIntegrations> {
	
	/**
	 * The wrapped {@link DeviceIntegrations}.
	 */
	@Expose @SerializedName("DeviceIntegrations")
	private DeviceIntegrations deviceIntegrations;

	/**
	 * Gives generic response handling typed access to the parsed object; it is null if the key was
	 * absent or its value was JSON null.
	 */
	@Override
	public DeviceIntegrations getWrapped() {
		return deviceIntegrations;
	}

}
