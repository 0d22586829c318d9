/*
 * Maps a layout id to its binding for the data binding library. Only the edit_video layout has
 * one, built around the given root view.
 */
package androidx.databinding;

import android.view.View;

import com.taldavo.android.member.R;
import com.taldavo.android.member.databinding.EditVideoBinding;

/**
 * Written by hand in place of the class that the data binding compiler generates for an app
 * (no Android Gradle plugin here): maps each bound layout to its binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		if (layoutId == R.layout.edit_video) {
			return new EditVideoBinding(component, view);
		}
		// Any other layout id gives null, and so does every call to the overload that takes
		// several root views.
		return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		return null;
	}

	@Override
	public int getLayoutId(String tag) {
		return 0;
	}

	@Override
	public String convertBrIdToString(int id) {
		return null;
	}
}
