// Stand-in for the in-app billing helper (billing is not rebuilt here): a purchase, read from the
// store's purchase data JSON.
package org.cocos2dx.lib;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String sku;
    private final String orderId;
    private final String originalJson;

    /**
     * Real one also takes item type and signature.
     */
    public Purchase(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        sku = o.getString("productId");
        orderId = o.optString("orderId");
        originalJson = json;
    }

    public String getSku() {
        return sku;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    @Override
    public String toString() {
        return "Purchase: " + originalJson;
    }
}
