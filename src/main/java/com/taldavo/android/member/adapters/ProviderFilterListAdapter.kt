/*
 * Binds one flat list of filter options to check-box rows and keeps a shared provider selection in
 * step with the user's taps. The kind of option is decided once, from the first element: Language,
 * Specialty, or else plain strings matched against the gender list. Each bind sets a row's check
 * state from ProviderHelper.selectedFilteredProviderValues. Each tap on a row adds its item to, or
 * removes it from, the matching list in that same shared object.
 */
package com.taldavo.android.member.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.taldavo.android.member.R
import com.taldavo.android.member.entities.provider.info.Language
import com.taldavo.android.member.entities.provider.info.Specialty
import com.taldavo.android.member.util.ProviderHelper
import java.util.Locale

class ProviderFilterListAdapter(val filterList: ArrayList<Any>) :
    RecyclerView.Adapter<ProviderFilterListAdapter.ViewHolder>() {
    /**
     * Evaluated on first use and then fixed. Only the first element is inspected, so every item is
     * expected to be of that same kind.
     */
    val adapterType : Adapter by  lazy {
        if (filterList[0] is Language) {
            Adapter.LANGUAGE
        } else if (filterList[0] is Specialty) {
            Adapter.SPECIALITY
        } else {
            Adapter.SIMPLE
        }
    }

    override fun getItemCount(): Int = filterList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The tag keeps the bound item so the click listener, which runs later, can read it back.
        holder.itemView.tag = filterList[position]
        // Reset first because holders are recycled; otherwise a row checked for an earlier item
        // would still show as selected.
        holder.filterCheckBox.isChecked = false
        when(adapterType){
            Adapter.SIMPLE->{
                val genderItem = holder.itemView.tag as String
                // For example, "FEMALE" is shown as "Female", while the unchanged string is what
                // gets matched against filteredGenders.
                holder.filterCheckBox.text = genderItem.toLowerCase(Locale.getDefault()).capitalize()
                val isAdded = ProviderHelper.selectedFilteredProviderValues.filteredGenders.contains(genderItem)
                if (isAdded) holder.filterCheckBox.isChecked = true
            }
            Adapter.LANGUAGE->{
                val language = holder.itemView.tag as Language
                holder.filterCheckBox.text = language.displayName
                val isAdded = ProviderHelper.selectedFilteredProviderValues.filteredLanguages.contains(language)
                if (isAdded) holder.filterCheckBox.isChecked = true
            }
            Adapter.SPECIALITY->{
                val specialty = holder.itemView.tag as Specialty
                holder.filterCheckBox.text = specialty.title
                val isAdded = ProviderHelper.selectedFilteredProviderValues.filteredSpecialities.contains(specialty)
                if (isAdded) holder.filterCheckBox.isChecked = true

            }
        }
        holder.itemView.setOnClickListener {
            when(adapterType){
                Adapter.SIMPLE ->{
                    // The checkbox's checked state at the moment of the click decides whether to
                    // add or remove.
                    addOrRemoveFromList(ProviderHelper.selectedFilteredProviderValues.filteredGenders, holder.filterCheckBox.isChecked, holder.itemView.tag as String)
                }
                Adapter.LANGUAGE ->{
                    addOrRemoveFromList(ProviderHelper.selectedFilteredProviderValues.filteredLanguages, holder.filterCheckBox.isChecked, holder.itemView.tag as Language)
                }
                Adapter.SPECIALITY ->{
                    addOrRemoveFromList(ProviderHelper.selectedFilteredProviderValues.filteredSpecialities, holder.filterCheckBox.isChecked, holder.itemView.tag as Specialty)
                }
            }
        }
    }

    private fun <T> addOrRemoveFromList(list: ArrayList<T>, addItem: Boolean, value: T) {
        // add doesn't check for duplicates, and remove drops only the first equal element.
        if (addItem) list.add(value) else list.remove(value)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.provider_filter_item, parent, false))

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val filterCheckBox: CheckBox = itemView.findViewById(R.id.filter_checkbox)
    }
    enum class Adapter{
        SIMPLE,LANGUAGE,SPECIALITY
    }
}
