package com.taldavo.android.member.entities.legal;

/**
 * A legal notice, as the server sends it.
 */
public class LegalNoticeEntity {
}
