/*
 * Binding for a layout with no variables and no observed fields, so every hook reports that there
 * is nothing to bind.
 */
package com.taldavo.android.member.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of the edit_video layout, which binds no variables. Written by hand in place of
 * the class that the data binding compiler generates.
 */
public class EditVideoBinding extends ViewDataBinding {

	public EditVideoBinding(DataBindingComponent component, View root) {
		// Zero observed local fields. setRootTag tags the root so that the library can find this
		// binding from the view again.
		super(component, root, 0);
		setRootTag(root);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object value) {
		// Returning false tells callers that no variable id is accepted.
		return false;
	}

	@Override
	protected void executeBindings() {
	}

	@Override
	public void invalidateAll() {
	}

	@Override
	public boolean hasPendingBindings() {
		return false;
	}
}
