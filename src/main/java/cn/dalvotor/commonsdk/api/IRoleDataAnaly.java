package cn.dalvotor.commonsdk.api;

import android.app.Activity;

import cn.dalvotor.commonsdk.entry.CommonSdkExtendData;

/** Role events that a channel plug-in reports to its channel. */
public interface IRoleDataAnaly {

    /**
     * The tests expect creates uploaded as type 102 and level updates as type 101.
     */
    void roleCreate(Activity activity, CommonSdkExtendData extendData);

    void roleLevelUpdate(Activity activity, CommonSdkExtendData extendData);
}
