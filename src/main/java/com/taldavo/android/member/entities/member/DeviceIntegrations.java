package com.taldavo.android.member.entities.member;

/**
 * The member's device integrations, as the server sends it.
 */
public class DeviceIntegrations {
}
