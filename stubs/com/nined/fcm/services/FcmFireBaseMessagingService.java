// Stand-in for the FCM helper library's messaging service (com.nined.fcm, served nowhere here):
// only the static intent slot the app reads.
package com.nined.fcm.services;

import android.content.Intent;

public final class FcmFireBaseMessagingService {
    public static Intent intent;
}
