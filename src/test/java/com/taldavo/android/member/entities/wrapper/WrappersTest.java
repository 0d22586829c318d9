/*
 * Checks with Gson that each entity wrapper reads its entity from exactly one JSON key. wrapped()
 * parses two bodies for every wrapper. A body without the key must give null, and a body with it
 * must give an object of the expected class. The table pairs each wrapper with its key and the
 * simple name of that class. Some keys are shared by two wrappers, so the key alone does not pick
 * the class.
 */
package com.taldavo.android.member.entities.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.taldavo.android.member.entities.AbsEntityWrapper;

import org.junit.Test;

import java.util.List;

public class WrappersTest {

	private final Gson gson = new Gson();

	/**
	 * Reads a body that holds the entity under {@code key}, and one that does not; returns the
	 * simple name of what the wrapper holds (of a list's last item, for a list).
	 */
	private String wrapped(Class<? extends AbsEntityWrapper<?>> wrapper, String key, String entity) {
		// An unrelated key must leave getWrapped null, so a wrapper must not build an empty entity
		// on its own.
		assertNull(gson.fromJson("{\"other\": {}}", wrapper).getWrapped());
		// The entity text is spliced in raw; for practiceCategory and one the body is
		// {"practiceCategory": {"id": 1}}.
		Object wrapped = gson.fromJson("{\"" + key + "\": " + entity + "}", wrapper).getWrapped();
		if (wrapped instanceof List) {
			// Index 1 is the last item of two; a one-item list would throw
			// IndexOutOfBoundsException here.
			wrapped = ((List<?>) wrapped).get(1);
		}
		// If Gson read a list without its element type, the items would come back as LinkedTreeMap
		// and fail this name check.
		return wrapped.getClass().getSimpleName();
	}

	@Test
	public void eachWrapperReadsItsEntityUnderItsKey() {
		String one = "{\"id\": 1}";
		String two = "[{\"id\": 1}, {\"id\": 2}]";
		assertEquals("PracticeCategory", wrapped(CategorySearchWrapper.class, "practiceCategory", one));
		assertEquals("Consumer", wrapped(ConsumerWrapper.class, "member", one));
		assertEquals("CreditCard", wrapped(CreditCardsWrapper.class, "creditCards", two));
		// Gson matches keys by exact case, so these capitalised keys differ from lower-case ones;
		// the same key feeds two different wrapper classes here.
		assertEquals("DeviceIntegration", wrapped(DeviceIntegrationWrapper.class, "DeviceIntegration", one));
		assertEquals("DeviceIntegrations", wrapped(DeviceIntegrationsWrapper.class, "DeviceIntegrations", one));
		assertEquals("EstimatedVisitCost", wrapped(EstimatedVisitCostEntityWrapper.class, "estimatedCost", one));
		assertEquals("LegalNoticeEntity", wrapped(LegalNoticeWrapper.class, "legalNotice", one));
		assertEquals("LegalTextBody", wrapped(LegalTextBodyWrapper.class, "LegalTextEntity", one));
		assertEquals("LegalTextEntity", wrapped(LegalTextWrapper.class, "LegalTextEntity", one));
		assertEquals("PasswordHint", wrapped(PasswordHintsWrapper.class, "passwordHints", two));
		assertEquals("PaymentMethod", wrapped(PaymentMethodWrapper.class, "payment", one));
		assertEquals("ProviderFutureAvailabilitySearchResult",
				wrapped(ProviderFutureAvailabilitySearchResultWrapper.class, "providers", one));
		assertEquals("ProviderSearchResult", wrapped(ProviderSearchResultsWrapper.class, "providers", two));
		assertEquals("PracticeSubCategory", wrapped(SubCategorySearchWrapper.class, "subCategory", one));
		assertEquals("TwoFactorAuthentication", wrapped(TwoFactorAuthenticationWrapper.class, "twoFactorAuthentication", one));
	}
}
