/*
 * Maps the "estimatedCost" key of a response onto an EstimatedVisitCost, which getWrapped returns
 * to callers.
 */
package com.taldavo.android.member.entities.wrapper;

import com.taldavo.android.member.entities.AbsEntityWrapper;
import com.taldavo.android.member.entities.provider.info.EstimatedVisitCost;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for {@link EstimatedVisitCost}
 * 
 */
public class EstimatedVisitCostEntityWrapper extends AbsEntityWrapper<EstimatedVisitCost> {

	/**
	 * Field name and JSON key differ; only the annotation value decides which key Gson reads.
	 */
	@SerializedName("estimatedCost")
	private EstimatedVisitCost estimatedVisitCost;

	@Override
	public EstimatedVisitCost getWrapped() {
		return estimatedVisitCost;
	}
}
