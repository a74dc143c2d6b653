package com.syrirel.teach.provider.sms.utils.push2;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Stand-in for the Umeng push service and its client: it takes the notifications the program sends and
 * records each one it accepts (its JSON body), in place of delivering it to phones. It accepts a
 * notification that names its app, its receivers (alias and alias type) and something to show, and
 * refuses (false) anything else, as the push service answers a request it can't deliver.
 */
@Component
public class PushClient {

    private static final Logger log = LoggerFactory.getLogger(PushClient.class);

    private final List<JSONObject> sent = new CopyOnWriteArrayList<>();

    public boolean send(UmengNotification notification) {
        if (notification == null) {
            return false;
        }
        JSONObject body = notification.getPostBody();
        JSONObject payload = body.getJSONObject("payload");
        if (body.getString("appkey") == null || body.getString("alias") == null || body.getString("alias_type") == null
                || payload == null || !(payload.containsKey("body") || payload.containsKey("aps"))) {
            log.warn("push refused: {}", body);
            return false;
        }
        sent.add(body);
        log.info("push accepted: {}", body);
        return true;
    }

    /**
     * The notifications accepted so far, oldest first.
     */
    public List<JSONObject> getSent() {
        return sent;
    }
}
