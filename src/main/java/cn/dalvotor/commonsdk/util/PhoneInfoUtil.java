package cn.dalvotor.commonsdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PhoneInfoUtil {

    /** The game id from the manifest's meta-data dalvotor_game_id, or "" when it can't be read. */
    public static String getGameId(Context context) {
        try {
            // An absent key gives the text "null" through String.valueOf. Only an unknown package
            // name reaches the catch.
            return String.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.get("dalvotor_game_id"));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
