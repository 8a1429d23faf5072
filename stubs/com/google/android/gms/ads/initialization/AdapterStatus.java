// Stand-in for AdMob's AdapterStatus (Google Mobile Ads SDK): one adapter's initialization state.
package com.google.android.gms.ads.initialization;

/**
 * Lacks the SDK's getLatency().
 */
public class AdapterStatus {

    public enum State {
        NOT_READY,
        READY
    }

    private final State mState;
    private final String mDescription;

    public AdapterStatus(State state, String description) {
        mState = state;
        mDescription = description;
    }

    public State getInitializationState() {
        return mState;
    }

    public String getDescription() {
        return mDescription;
    }
}
