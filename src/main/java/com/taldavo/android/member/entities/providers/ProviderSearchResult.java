package com.taldavo.android.member.entities.providers;

/**
 * A provider found by a search, as the server sends it.
 */
public class ProviderSearchResult {
}
