package com.taldavo.android.member.entities.member;

/**
 * A member, as the server sends it.
 */
public class Consumer {
}
