package com.taldavo.android.member.entities.filter;

/**
 * A practice sub-category, as the server sends it.
 */
public class PracticeSubCategory {
}
