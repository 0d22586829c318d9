package com.taldavo.android.member.entities.providers;

/**
 * A provider's future availability, as the server sends it.
 */
public class ProviderFutureAvailabilitySearchResult {
}
