// Stand-in for the Adfurikun ad SDK (not served by a registry here): interstitial popups,
// registered in order and shown by index as a plain dialog under the registered title.
package jp.tjkapp.adfurikunsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

public final class AdfurikunIntersAd {
    private static final List<String> titles = new ArrayList<>();
    private static final List<Integer> types = new ArrayList<>();
    private static Dialog shown;

    private AdfurikunIntersAd() {
    }

    public static void addIntersAdSetting(Activity activity, String appId, String titleText,
            int type, int max, String customButtonText, String skipButtonText) {
        titles.add(titleText);
        types.add(type);
    }

    public static void showIntersAd(Activity activity, int index,
            final OnAdfurikunIntersAdFinishListener listener) {
        if (index >= titles.size()) {
            return;
        }
        final int type = types.get(index);
        final Dialog dialog = new Dialog(activity);
        dialog.setTitle(titles.get(index));
        Button close = new Button(activity);
        close.setText("×");
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setContentView(close);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface d) {
                shown = null;
                if (listener != null) {
                    listener.onAdfurikunIntersAdClose(type);
                }
            }
        });
        shown = dialog;
        dialog.show();
    }

    /** Dismisses the popup on screen and releases every registered popup. */
    public static void adfurikunIntersAdFinalizeAll() {
        if (shown != null) {
            shown.dismiss();
            shown = null;
        }
        titles.clear();
        types.clear();
    }
}
