/*
 * Builds one check-box list for each kind of option in the PracticeProviders from its arguments,
 * and remembers each list's title view so that a title appears only once its list is reported
 * ready. Picks live in the shared ProviderHelper selection, not in the fragment.
 * clearAllSelections empties that selection and redraws the lists, and updateFilter passes it to
 * the listener set by newInstance.
 */
package com.taldavo.android.member.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.taldavo.android.member.R
import com.taldavo.android.member.adapters.ProviderFilterListAdapter
import com.taldavo.android.member.entities.filter.ProviderFilterSelection
import com.taldavo.android.member.entities.providers.PracticeProviders
import com.taldavo.android.member.util.ProviderHelper
import com.taldavo.android.member.widget.CollapsibleRecyclerView

/**
 * Shows a practice's genders, languages and specialties as check-box lists, a titled section each.
 * The picks are kept in [ProviderHelper.selectedFilteredProviderValues].
 */
class PracticeProviderFilterFragment : Fragment() {

    /**
     * Receives the shared selection object itself, not a copy.
     */
    interface OnPracticeProvidersFilterUpdateListener {
        fun onPracticeProvidersFilterUpdated(selectedFilteredProviderValues: ProviderFilterSelection)
    }

    private var listener: OnPracticeProvidersFilterUpdateListener? = null

    /**
     * Each list's section title, by the list.
     */
    private val sectionTitles = HashMap<CollapsibleRecyclerView, View>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_practice_provider_filter, container, false)
        // Fails fast when newInstance did not create the fragment: requireArguments throws when
        // there are no arguments, and !! throws when the key is missing.
        val practiceProviders: PracticeProviders = requireArguments().getParcelable(PRACTICE_PROVIDERS_KEY)!!
        bindSection(view, R.id.gender_list, R.id.gender_title, practiceProviders.genders)
        bindSection(view, R.id.language_list, R.id.language_title, practiceProviders.languages)
        bindSection(view, R.id.specialty_list, R.id.specialty_title, practiceProviders.specialties)
        return view
    }

    private fun bindSection(view: View, listId: Int, titleId: Int, options: List<Any>) {
        val list = view.findViewById<CollapsibleRecyclerView>(listId)
        list.layoutManager = LinearLayoutManager(view.context)
        // The adapter gets its own ArrayList copy of the options.
        list.adapter = ProviderFilterListAdapter(ArrayList(options))
        // Keyed by the list view, so listReadyUpdate can find the title when it is handed the same
        // view.
        sectionTitles[list] = view.findViewById(titleId)
    }

    /**
     * Shows the section of a list that is ready.
     */
    fun listReadyUpdate(recyclerView: CollapsibleRecyclerView) {
        // This only ever shows a title. A list missing from the map changes nothing.
        sectionTitles[recyclerView]?.visibility = View.VISIBLE
    }

    fun clearAllSelections() {
        val selection = ProviderHelper.selectedFilteredProviderValues
        selection.filteredGenders.clear()
        selection.filteredLanguages.clear()
        selection.filteredSpecialities.clear()
        // Each bound list is redrawn so its rows drop their check marks. Clearing the lists alone
        // would leave the old check boxes on screen.
        sectionTitles.keys.forEach { it.adapter?.notifyDataSetChanged() }
    }

    /**
     * Hands the current selection to the listener.
     */
    fun updateFilter() {
        // With no listener, for example after construction without newInstance, nothing happens.
        listener?.onPracticeProvidersFilterUpdated(ProviderHelper.selectedFilteredProviderValues)
    }

    companion object {
        private const val PRACTICE_PROVIDERS_KEY = "practiceProviders"

        @JvmStatic
        fun newInstance(listener: OnPracticeProvidersFilterUpdateListener, practiceProviders: PracticeProviders):
                PracticeProviderFilterFragment {
            val fragment = PracticeProviderFilterFragment()
            // The listener is held in a field, not in the arguments bundle.
            fragment.listener = listener
            fragment.arguments = Bundle().apply { putParcelable(PRACTICE_PROVIDERS_KEY, practiceProviders) }
            return fragment
        }
    }
}
