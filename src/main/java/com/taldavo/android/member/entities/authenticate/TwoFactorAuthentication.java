package com.taldavo.android.member.entities.authenticate;

/**
 * A two-factor authentication, as the server sends it.
 */
public class TwoFactorAuthentication {
}
