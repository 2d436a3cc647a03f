package cn.dalvotor.commonsdk.api;

import android.app.Application;
import android.content.Context;

/** Application-level hooks of a channel plug-in. */
public interface IApplication {

    void initPluginInAppcation(Application application, Context context);

    void initGamesApi(Application application);
}
