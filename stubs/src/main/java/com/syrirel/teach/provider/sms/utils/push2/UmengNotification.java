package com.syrirel.teach.provider.sms.utils.push2;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the Umeng push client (not on any registry): one notification, kept as the JSON body that
 * the push service is given, with the app key and master secret it is sent under.
 */
public abstract class UmengNotification {

    protected final JSONObject root = new JSONObject(true);

    private final String appMasterSecret;

    protected UmengNotification(String appKey, String appMasterSecret) {
        if (appKey == null || appMasterSecret == null) {
            throw new IllegalArgumentException("appKey and appMasterSecret are required");
        }
        this.appMasterSecret = appMasterSecret;
        root.put("appkey", appKey);
        root.put("timestamp", String.valueOf(System.currentTimeMillis()));
    }

    /**
     * "customizedcast" sends to the users of one alias type; the alias is a comma list of their aliases.
     */
    public void setAlias(String alias, String aliasType) {
        root.put("type", "customizedcast");
        root.put("alias", alias);
        root.put("alias_type", aliasType);
    }

    public void setProductionMode() {
        root.put("production_mode", "true");
    }

    public JSONObject getPostBody() {
        return root;
    }

    public String getAppMasterSecret() {
        return appMasterSecret;
    }

    protected JSONObject payload() {
        JSONObject payload = root.getJSONObject("payload");
        if (payload == null) {
            payload = new JSONObject(true);
            root.put("payload", payload);
        }
        return payload;
    }

    protected JSONObject child(JSONObject parent, String key) {
        JSONObject child = parent.getJSONObject(key);
        if (child == null) {
            child = new JSONObject(true);
            parent.put(key, child);
        }
        return child;
    }
}
