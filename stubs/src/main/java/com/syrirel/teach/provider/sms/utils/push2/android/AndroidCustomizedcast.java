package com.syrirel.teach.provider.sms.utils.push2.android;

import com.syrirel.teach.provider.sms.utils.push2.AndroidNotification;

/**
 * Stand-in for the Umeng push client: an Android notification to the users named by alias.
 */
public class AndroidCustomizedcast extends AndroidNotification {

    public AndroidCustomizedcast(String appKey, String appMasterSecret) {
        super(appKey, appMasterSecret);
    }
}
