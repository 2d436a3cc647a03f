package cn.dalvotor.commonsdk.api;

import org.json.JSONObject;

/** A channel login, implemented by the host that loads the plug-in. */
public interface ImplCallback {

    /**
     * The host stores uid as the user id; data carries "token" and "game_uin".
     */
    void onLoginSuccess(String uid, String userName, JSONObject data, String ext1, String ext2);
}
