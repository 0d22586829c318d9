/*
 * Drives the provider filter screen under Robolectric with two genders, two languages and no
 * specialties, reading and resetting picks through ProviderHelper's shared selection. It checks
 * the toolbar and which sections show, that tapping rows toggles values in the selection, and that
 * a reopened screen shows earlier picks checked. It also checks that Clear empties everything
 * without closing, that back and the close icon finish with RESULT_OK and the stay and slide-out
 * animations, and that recreation neither duplicates the fragment nor logs the click event twice.
 */
package com.taldavo.android.member.activity.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavo.android.member.R;
import com.taldavo.android.member.entities.filter.ProviderFilterSelection;
import com.taldavo.android.member.entities.provider.info.Language;
import com.taldavo.android.member.entities.provider.info.Specialty;
import com.taldavo.android.member.entities.providers.PracticeProviders;
import com.taldavo.android.member.util.ProviderHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProviderFilterActivityTest {

	private final PracticeProviders providers = new PracticeProviders(
			new ArrayList<>(Arrays.asList("MALE", "FEMALE")),
			new ArrayList<>(Arrays.asList(new Language("English"), new Language("Spanish"))),
			new ArrayList<Specialty>());

	@Before
	public void resetSelection() {
		// The selection outlives each activity, so without a fresh one, picks from an earlier test
		// would show checked.
		ProviderHelper.INSTANCE.setSelectedFilteredProviderValues(new ProviderFilterSelection());
	}

	private ProviderFilterActivity open(PracticeProviders practiceProviders) {
		ProviderFilterActivity activity = Robolectric.buildActivity(ProviderFilterActivity.class,
				ProviderFilterActivity.makeIntent(RuntimeEnvironment.getApplication(), practiceProviders)).setup().get();
		// Runs the work the activity posted to the main thread during startup, so rows exist and
		// titles are updated before any assertion.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static CheckBox row(Activity activity, int listId, int position) {
		RecyclerView list = activity.findViewById(listId);
		// Child index equals adapter position only while every row is laid out, which holds for
		// these short lists. Each row is itself a CheckBox.
		return (CheckBox) list.getChildAt(position);
	}

	@Test
	public void opensWithToolbarMenuAndASectionPerKindOfOption() {
		// Clears earlier logs so that the event check sees only this launch.
		ShadowLog.clear();
		ProviderFilterActivity activity = open(providers);

		Toolbar toolbar = activity.findViewById(R.id.toolbar);
		assertEquals("Filter providers", toolbar.getTitle().toString());
		assertEquals(R.drawable.close, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
		assertEquals("Clear", toolbar.getMenu().findItem(R.id.filters_clear_menu_item).getTitle().toString());

		// The raw value FEMALE shows as Female, second in the list, as in the options.
		assertEquals("Female", row(activity, R.id.gender_list, 1).getText().toString());
		assertEquals("English", row(activity, R.id.language_list, 0).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.gender_title).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.language_title).getVisibility());
		// No specialties: no section.
		assertEquals(View.GONE, activity.findViewById(R.id.specialty_title).getVisibility());

		// The tag is EventTrackerCollection's simple class name, its LOG_TAG.
		assertTrue(ShadowLog.getLogsForTag("EventTrackerCollection").stream()
				.anyMatch(log -> log.msg.contains("provider_filter_click")));
	}

	@Test
	public void tappingARowPicksAndUnpicksItsValue() {
		ProviderFilterActivity activity = open(providers);
		ProviderFilterSelection selection = ProviderHelper.INSTANCE.getSelectedFilteredProviderValues();

		row(activity, R.id.gender_list, 0).performClick();
		row(activity, R.id.language_list, 1).performClick();
		// The selection stores the raw gender value and a Language equal to the tapped option, not
		// the row text.
		assertEquals(Arrays.asList("MALE"), selection.getFilteredGenders());
		assertEquals(Arrays.asList(new Language("Spanish")), selection.getFilteredLanguages());
		assertTrue(row(activity, R.id.gender_list, 0).isChecked());

		row(activity, R.id.gender_list, 0).performClick();
		assertTrue(selection.getFilteredGenders().isEmpty());
		assertFalse(row(activity, R.id.gender_list, 0).isChecked());

		// Opened again with equal options that went through a parcel, the pick shows checked.
		Parcel parcel = Parcel.obtain();
		// After writing, the position is rewound to 0 so that reading starts at the first field.
		providers.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		ProviderFilterActivity reopened = open(PracticeProviders.CREATOR.createFromParcel(parcel));
		// Index 1 is Spanish, picked earlier. It matches even though it was rebuilt, because
		// Language equality compares display names.
		assertFalse(row(reopened, R.id.language_list, 0).isChecked());
		assertTrue(row(reopened, R.id.language_list, 1).isChecked());
	}

	@Test
	public void clearUnchecksEverythingAndKeepsTheScreenOpen() {
		ProviderFilterActivity activity = open(providers);
		row(activity, R.id.gender_list, 1).performClick();
		row(activity, R.id.language_list, 0).performClick();

		assertTrue(shadowOf(activity).clickMenuItem(R.id.filters_clear_menu_item));
		// Lets the redraw requested by Clear run before the rows are checked.
		shadowOf(Looper.getMainLooper()).idle();

		ProviderFilterSelection selection = ProviderHelper.INSTANCE.getSelectedFilteredProviderValues();
		assertTrue(selection.getFilteredGenders().isEmpty());
		assertTrue(selection.getFilteredLanguages().isEmpty());
		assertFalse(row(activity, R.id.gender_list, 1).isChecked());
		assertFalse(row(activity, R.id.language_list, 0).isChecked());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void backAndTheCloseIconSubmitTheSelection() {
		ProviderFilterActivity activity = open(providers);
		row(activity, R.id.gender_list, 0).performClick();
		activity.onBackPressed();
		assertSubmitted(activity);
		// Submitting leaves the picks in the shared selection after the activity finishes.
		assertEquals(Arrays.asList("MALE"), ProviderHelper.INSTANCE.getSelectedFilteredProviderValues().getFilteredGenders());

		ProviderFilterActivity closed = open(providers);
		Toolbar toolbar = closed.findViewById(R.id.toolbar);
		// The navigation button has no id here, so the test clicks each ImageButton child of the
		// toolbar.
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			if (toolbar.getChildAt(i) instanceof ImageButton) {
				toolbar.getChildAt(i).performClick();
			}
		}
		assertSubmitted(closed);
	}

	@Test
	public void recreatingKeepsOneFragmentAndOneClickEvent() {
		ShadowLog.clear();
		// recreate saves state, then destroys and rebuilds the activity. The checks require that
		// the rebuilt activity neither adds a second fragment nor logs a second click event.
		ActivityController<ProviderFilterActivity> controller = Robolectric.buildActivity(ProviderFilterActivity.class,
				ProviderFilterActivity.makeIntent(RuntimeEnvironment.getApplication(), providers)).setup().recreate();
		shadowOf(Looper.getMainLooper()).idle();
		ProviderFilterActivity activity = controller.get();
		assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
		assertEquals(1, ShadowLog.getLogsForTag("EventTrackerCollection").size());
		activity.onBackPressed();
		assertSubmitted(activity);
	}

	/**
	 * Submission means finishing with RESULT_OK and the stay and slide_out_down pending
	 * transition.
	 */
	private static void assertSubmitted(Activity activity) {
		ShadowActivity shadow = shadowOf(activity);
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadow.getResultCode());
		assertEquals(R.anim.stay, shadow.getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.slide_out_down, shadow.getPendingTransitionExitAnimationResourceId());
	}
}
