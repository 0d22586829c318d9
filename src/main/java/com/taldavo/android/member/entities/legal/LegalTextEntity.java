package com.taldavo.android.member.entities.legal;

/**
 * A legal text, as the server sends it.
 */
public class LegalTextEntity {
}
