/*
 * Tells photo documents from video documents. It travels between screens as a serializable intent
 * extra.
 */
package com.taldavo.android.member.entities.engagement;

/**
 * The kind of document a member records and sends.
 */
public enum DocumentRecordType {
	PHOTO,
	VIDEO
}
