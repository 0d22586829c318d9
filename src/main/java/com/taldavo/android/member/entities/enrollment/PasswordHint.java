package com.taldavo.android.member.entities.enrollment;

/**
 * A password hint shown at enrollment, as the server sends it.
 */
public class PasswordHint {
}
