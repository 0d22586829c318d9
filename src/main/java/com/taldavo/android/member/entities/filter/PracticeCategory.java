package com.taldavo.android.member.entities.filter;

/**
 * A practice category, as the server sends it.
 */
public class PracticeCategory {
}
