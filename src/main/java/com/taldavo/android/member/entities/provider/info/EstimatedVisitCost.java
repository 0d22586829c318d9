package com.taldavo.android.member.entities.provider.info;

/**
 * The estimated cost of a visit, as the server sends it.
 */
public class EstimatedVisitCost {
}
