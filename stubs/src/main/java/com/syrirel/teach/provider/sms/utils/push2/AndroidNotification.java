package com.syrirel.teach.provider.sms.utils.push2;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in for the Umeng push client: an Android notification. Its payload holds the display type, the
 * shown texts (body), what opening it does, and the extra fields handed to the app.
 */
public abstract class AndroidNotification extends UmengNotification {

    public enum DisplayType {
        NOTIFICATION, MESSAGE
    }

    protected AndroidNotification(String appKey, String appMasterSecret) {
        super(appKey, appMasterSecret);
    }

    public void setDisplayType(DisplayType displayType) {
        payload().put("display_type", displayType.name().toLowerCase());
    }

    public void setTicker(String ticker) {
        body().put("ticker", ticker);
    }

    public void setTitle(String title) {
        body().put("title", title);
    }

    public void setText(String text) {
        body().put("text", text);
    }

    public void goCustomAfterOpen(String custom) {
        body().put("after_open", "go_custom");
        body().put("custom", custom);
    }

    public void setCustomField(String custom) {
        body().put("custom", custom);
    }

    public void setChannelActivity(String activity) {
        root.put("channel_activity", activity);
    }

    public void setExtraField(String key, String value) {
        child(payload(), "extra").put(key, value);
    }

    public void setExtraField(String key, Object value) {
        child(payload(), "extra").put(key, value);
    }

    private JSONObject body() {
        return child(payload(), "body");
    }
}
