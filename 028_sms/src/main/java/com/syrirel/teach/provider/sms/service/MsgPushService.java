/*
 * Contract for pushing one MsgPushDto; the queue consumer calls pushMsg once per message.
 */
package com.syrirel.teach.provider.sms.service;

import com.syrirel.teach.provider.business.api.model.dto.msg.MsgPushDto;

public interface MsgPushService {
    void pushMsg(MsgPushDto pushDto);
}
