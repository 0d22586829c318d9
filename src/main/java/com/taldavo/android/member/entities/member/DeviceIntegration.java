package com.taldavo.android.member.entities.member;

/**
 * A device integration, as the server sends it.
 */
public class DeviceIntegration {
}
