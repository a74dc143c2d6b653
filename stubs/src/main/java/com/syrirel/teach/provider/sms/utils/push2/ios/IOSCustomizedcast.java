package com.syrirel.teach.provider.sms.utils.push2.ios;

import com.alibaba.fastjson.JSONObject;
import com.syrirel.teach.provider.sms.utils.push2.UmengNotification;

/**
 * Stand-in for the Umeng push client: an iOS notification to the users named by alias. Its payload holds
 * the aps part (alert, badge, sound) and the customized fields beside it.
 */
public class IOSCustomizedcast extends UmengNotification {

    public IOSCustomizedcast(String appKey, String appMasterSecret) {
        super(appKey, appMasterSecret);
    }

    public void setAlert(String title, String subtitle, String body) {
        JSONObject alert = new JSONObject(true);
        alert.put("title", title);
        alert.put("subtitle", subtitle);
        alert.put("body", body);
        aps().put("alert", alert);
    }

    public void setBadge(int badge) {
        aps().put("badge", badge);
    }

    public void setSound(String sound) {
        aps().put("sound", sound);
    }

    public void setCustomizedField(String key, String value) {
        payload().put(key, value);
    }

    public void setCustomizedField(String key, Object value) {
        payload().put(key, value);
    }

    private JSONObject aps() {
        return child(payload(), "aps");
    }
}
