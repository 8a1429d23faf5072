/*
 * Routes the engine's native requests to a platform subclass. start binds the single live
 * instance, the activity and an overlay layout, then runs the platform hooks; it must come before
 * the other entry points, which reach these through static fields. Messages from sendMessage are
 * posted to a main-thread Handler and dispatched to onHandleMessage, which subclasses extend.
 * Questions from sendRetStringMessage are answered at once on the caller's thread. Lifecycle calls
 * stamp the pause and resume times before handing off to the subclass.
 */
package wj.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.OpenUDID.OpenUDID_manager;

/**
 * Base of each platform layer: the engine's activity starts it, the engine's native side sends it
 * numbered messages and questions, and it answers events back through call_cpp_back.
 */
public abstract class WJUtils {

    public static Activity activityObj;

    /**
     * Holds whichever instance called start last; a second start replaces it, and from then on the
     * static handler and entry points reach only the new one.
     */
    private static WJUtils instance;

    /**
     * The handler is bound to the main looper, so any thread can post to it and the work runs on
     * the UI thread; it exists from class load, before any instance.
     */
    protected static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            getInstance().onHandleMessage(msg);
        }
    };

    /**
     * Wall-clock milliseconds, set before the subclass hook runs, so that hook already sees the
     * new value; onResumeTime - onPausedTime is the length of the last pause.
     */
    protected long onPausedTime;
    protected long onResumeTime;

    private WJUtilsInterface mInterface;
    private RelativeLayout mAbsLayout;

    public static WJUtils getInstance() {
        return instance;
    }

    public WJUtilsInterface getInterface() {
        return mInterface;
    }

    public Activity getActivity() {
        return activityObj;
    }

    /**
     * The full-screen layout lying over the activity's content, where the banner goes.
     */
    public RelativeLayout getAbsLayout() {
        return mAbsLayout;
    }

    /**
     * The instance, interface and activity are set before the hooks below, which may use
     * getInstance or activityObj. ui must also be an Activity, or the cast throws
     * ClassCastException.
     */
    public void start(WJUtilsInterface ui) {
        instance = this;
        mInterface = ui;
        activityObj = (Activity) ui;

        mAbsLayout = new RelativeLayout(activityObj);
        activityObj.addContentView(mAbsLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        OpenUDID_manager.sync(activityObj);

        registerIap();
        registerNotification();
        extractObbFile();
        onActivityCreate();
    }

    /*------------------------------- Entry points of the native side -------------------------------*/
    public static void sendMessage(int type, String param) {
        // The param travels in the message's data bundle under "param", where onHandleMessage
        // reads it back; this returns before the message is handled.
        Message msg = handler.obtainMessage(type);
        msg.getData().putString("param", param);
        handler.sendMessage(msg);
    }

    public static String sendRetStringMessage(int type, String param) {
        // This runs directly rather than through handler, so the native side gets its string back
        // on the same call.
        return getInstance().onHandleRetStringMessage(type, param);
    }

    public static void call_cpp_back(int type, String param, int code) {
        getInstance().getInterface().call_cpp_back(type, param, code);
    }

    protected boolean onHandleMessage(Message msg) {
        String param = msg.getData().getString("param");
        // The return says whether the type was taken; handleMessage ignores it.
        switch (msg.what) {
            case 140:
                //purchase.
                requestIap(param);
                return true;
            case 141:
                //more games.
                activityObj.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getPlatformMoreGameUrl())));
                return true;
            case 142:
                //exit game.
                if (canExitGame()) {
                    activityObj.finish();
                }
                return true;
        }
        return false;
    }

    protected String onHandleRetStringMessage(int type, String param) {
        return "";
    }

    /*------------------------------- Activity lifecycle -------------------------------*/
    public void onPause() {
        onPausedTime = System.currentTimeMillis();
        onActivityPause();
    }

    public void onResume() {
        onResumeTime = System.currentTimeMillis();
        onActivityResume();
    }

    public void onDestroy() {
        unRegisterIap();
    }

    /*------------------------------- Helpers -------------------------------*/
    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds a positive result to the nearest pixel: 90 dp at
        // density 1.5 gives 135.5, which becomes 135.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The screen size in dp.
     */
    public Point getScreenSize() {
        DisplayMetrics dm = activityObj.getResources().getDisplayMetrics();
        // The division truncates: 1200 px at density 1.5 gives 800 dp.
        return new Point((int) (dm.widthPixels / dm.density), (int) (dm.heightPixels / dm.density));
    }

    public String getAppFenvabexChannel() {
        return getPlatformName();
    }

    /*------------------------------- Platform hooks -------------------------------*/
    public abstract void registerIap();

    protected abstract void requestIap(String productId);

    public abstract void unRegisterIap();

    public abstract void registerNotification();

    protected abstract boolean canExitGame();

    public abstract void extractObbFile();

    public abstract String getPlatformName();

    public abstract String getStoreName();

    protected abstract String getPlatformMoreGameUrl();

    protected abstract void onActivityCreate();

    protected abstract void onActivityStart();

    protected abstract void onActivityStop();

    protected abstract void onActivityPause();

    protected abstract void onActivityResume();
}
