// Stand-in for the game engine's activity (the engine is not in this project): it starts the Google
// Play layer, forwards the lifecycle, and logs each event that the layer sends to the engine.
package com.fenvabex.example;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.fenvabex.utils.LBGoogleFamilyUtils;

import wj.utils.WJUtilsInterface;

public class GameActivity extends Activity implements WJUtilsInterface {

    public static final String TAG = "GameActivity";

    private LBGoogleFamilyUtils mUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUtils = new LBGoogleFamilyUtils();
        mUtils.start(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mUtils.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUtils.onResume();
    }

    @Override
    protected void onDestroy() {
        mUtils.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean isUnity() {
        return false;
    }

    @Override
    public void call_cpp_back(int type, String param, int code) {
        Log.d(TAG, "call_cpp_back " + type + "," + param + "," + code);
    }
}
