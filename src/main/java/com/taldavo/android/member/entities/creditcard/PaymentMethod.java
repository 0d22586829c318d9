package com.taldavo.android.member.entities.creditcard;

/**
 * A payment method, as the server sends it.
 */
public class PaymentMethod {
}
