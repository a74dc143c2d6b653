/*
 * Single-method contract for processing one MsgPushDto; MsgAppPushHandler implements it.
 */
package com.syrirel.teach.provider.sms.service;

import com.syrirel.teach.provider.business.api.model.dto.msg.MsgPushDto;

public interface MsgHandler {
    void handle(MsgPushDto msgPushDto);
}
