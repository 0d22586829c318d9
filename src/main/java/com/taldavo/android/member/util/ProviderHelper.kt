/*
 * Process-wide holder of the filter selection. It is settable, so a whole new selection can
 * replace the old one.
 */
package com.taldavo.android.member.util

import com.taldavo.android.member.entities.filter.ProviderFilterSelection

object ProviderHelper {
    /**
     * The provider filter values the member has picked; kept while the app runs.
     */
    var selectedFilteredProviderValues = ProviderFilterSelection()
}
