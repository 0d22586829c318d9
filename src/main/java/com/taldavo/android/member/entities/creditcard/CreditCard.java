package com.taldavo.android.member.entities.creditcard;

/**
 * A credit card on file, as the server sends it.
 */
public class CreditCard {
}
