/*
 * Stand-in for com.appboy.AppboyFirebaseMessagingService, which Braze's SDK no longer serves
 * under this name. The served com.braze.push.BrazeFirebaseMessagingService does the work: the
 * static isBrazePushNotification(RemoteMessage) and handleBrazeRemoteMessage(Context,
 * RemoteMessage) that the app calls are inherited from it.
 */
package com.appboy;

import com.braze.push.BrazeFirebaseMessagingService;

public class AppboyFirebaseMessagingService extends BrazeFirebaseMessagingService {
}
