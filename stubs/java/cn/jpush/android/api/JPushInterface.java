/*
 * Stand-in for cn.jpush.android.api.JPushInterface (push notification SDK), which no registry
 * serves here. Written from its callers in this app (WineAApplication, LoginActivity, MyReceiver):
 * no push service runs; it only names the broadcast MyReceiver listens for and gives this install
 * a registration id.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    /** Broadcast action sent when the user opens a notification (MyReceiver's manifest filter). */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    /** Intent extra holding the push's extra JSON text. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    /**
     * Starts the push service; here it only makes sure this install has its registration id.
     */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    /**
     * The id of this install, made once and kept in SharedPreferences.
     */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            // The id is made here at random and kept in local preferences, unlike JPush, whose
            // registration id is assigned by its push service.
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_REGISTRATION_ID, id).commit();
        }
        return id;
    }
}
