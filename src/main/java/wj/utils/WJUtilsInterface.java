package wj.utils;

/**
 * What the game engine's activity offers the platform layer.
 */
public interface WJUtilsInterface {

    /**
     * GameActivity answers false.
     */
    boolean isUnity();

    /**
     * Hands an event (banner click, ad opened or closed, reward...) to the engine's native side.
     */
    void call_cpp_back(int type, String param, int code);
}
