/*
 * Hosts a full-screen filter for practice providers. The PracticeProviders from the launch intent
 * go to a PracticeProviderFilterFragment placed in the layout's container, and the activity
 * forwards toolbar, menu and list-ready events to that fragment. Back and the toolbar's home icon
 * both call the fragment's updateFilter. When the fragment reports through
 * onPracticeProvidersFilterUpdated, the activity returns RESULT_OK and closes with a slide-down
 * animation.
 */
package com.taldavo.android.member.activity.providers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import com.taldavo.android.member.R
import com.taldavo.android.member.activity.BaseApplicationFragmentActivity
import com.taldavo.android.member.entities.MemberAppData
import com.taldavo.android.member.entities.filter.ProviderFilterSelection
import com.taldavo.android.member.entities.providers.PracticeProviders
import com.taldavo.android.member.fragment.PracticeProviderFilterFragment
import com.taldavo.android.member.util.LogUtil
import com.taldavo.android.member.widget.CollapsibleRecyclerView

class ProviderFilterActivity : BaseApplicationFragmentActivity(),
        PracticeProviderFilterFragment.OnPracticeProvidersFilterUpdateListener,
        CollapsibleRecyclerView.ListReadyListener {

    /**
     * Created again in every onCreate. Every back, menu and list callback below uses it, so it has
     * to be set before any of them runs.
     */
    private lateinit var filterFragment: PracticeProviderFilterFragment
    private lateinit var fragmentContainerView: FragmentContainerView

    /**
     * Read once from the launch intent. getParcelableExtra yields null when the activity was
     * started without makeIntent's extra.
     */
    private var practiceProviders: PracticeProviders? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set by makeIntent under PRACTICE_PROVIDERS_INTENT_KEY.
        practiceProviders = intent.getParcelableExtra(PRACTICE_PROVIDERS_INTENT_KEY)

        if (practiceProviders == null) {
            LogUtil.e(LOG_TAG, "calling onDestroy, practiceProviders must not be null")
            // this code should never be called, if it is we have done something wrong
            onDestroy()
        }

        setContentView(R.layout.activity_provider_filter)
        fragmentContainerView = findViewById(R.id.filter_fragment_placeholder)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.provider_filter_activity_title)
        toolbar.setNavigationIcon(R.drawable.close)

        setSupportActionBar(toolbar)

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()

        // Passes this activity, which implements OnPracticeProvidersFilterUpdateListener, together
        // with the providers read from the intent.
        filterFragment = PracticeProviderFilterFragment.newInstance(this, practiceProviders!!)

        // Added under PRACTICES_PROVIDERS_FILTER_TAG so the fragment can be found by tag later;
        // replaces the one restored after a configuration change, which has lost its listener.
        fragmentTransaction
                .replace(fragmentContainerView.id, filterFragment, PRACTICES_PROVIDERS_FILTER_TAG)
                .commit()
        // Tracking only on a fresh start means a recreation such as a rotation, where
        // savedInstanceState is non-null, doesn't count the same filter click twice.
        if (savedInstanceState == null) {
            val appData = MemberAppData.getInstance()
            appData.eventTrackerCollection.trackProviderFilterClick()
        }
    }

    /**
     * Back doesn't finish the activity here. It asks the fragment to submit the current filter,
     * and the activity finishes later in onPracticeProvidersFilterUpdated.
     */
    override fun onBackPressed() {
        filterFragment.updateFilter()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.filters_menu, menu)
        // Returning true makes the inflated clear action appear in the toolbar.
        return true
    }

    /**
     * Only a ready list is handed to the fragment; a false flag is ignored.
     */
    override fun onListReady(recyclerView: CollapsibleRecyclerView, ready: Boolean) {
        if (ready) {
            filterFragment.listReadyUpdate(recyclerView)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.filters_clear_menu_item -> {
                filterFragment.clearAllSelections()
                true
            }
            android.R.id.home -> {
                // don't call super, so the back button works correctly
                // act as if back was just pressed.
                // this should submit the filters we have up to this point.
                filterFragment.updateFilter()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPracticeProvidersFilterUpdated(selectedFilteredProviderValues: ProviderFilterSelection) {
        // Only RESULT_OK is set. The selection argument is not put into a result intent here.
        setResult(Activity.RESULT_OK)
        finish()
        // Called right after finish so the closing uses the stay and slide-down animations instead
        // of the default transition.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_down)
    }

    companion object {
        const val REQUEST_FILTER_PROVIDER = 1000
        private const val PRACTICE_PROVIDERS_INTENT_KEY = "practiceProviders"
        /**
         * Public tag under which onCreate adds the filter fragment.
         */
        const val PRACTICES_PROVIDERS_FILTER_TAG = "PracticesProvidersFilter"
        private val LOG_TAG = ProviderFilterActivity::class.simpleName

        @JvmStatic
        fun makeIntent(context: Context, practiceProviders: PracticeProviders): Intent {
            val intent = Intent(context, ProviderFilterActivity::class.java)
            intent.putExtra(PRACTICE_PROVIDERS_INTENT_KEY, practiceProviders)
            return intent
        }
    }
}
