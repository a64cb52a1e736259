// Stand-in for the Adfurikun ad SDK (not served by a registry here): how an interstitial popup
// ended.
package jp.tjkapp.adfurikunsdk;

public interface OnAdfurikunIntersAdFinishListener {
    void onAdfurikunIntersAdClose(int ad_type);

    void onAdfurikunIntersAdCustomClose(int ad_type);

    void onAdfurikunIntersAdMaxEnd(int ad_type);

    void onAdfurikunIntersAdError(int ad_type, int time);

    void onAdfurikunIntersAdSkip(int ad_type);
}
