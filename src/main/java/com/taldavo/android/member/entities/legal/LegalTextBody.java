package com.taldavo.android.member.entities.legal;

/**
 * The body of a legal text, as the server sends it.
 */
public class LegalTextBody {
}
