/*
 * Declares mail-box message operations: a paged list query returning MsgMailVo items, a read-state
 * change taking MsgMailReadParamDto, and an Integer count for an app id and user id.
 */
package com.syrirel.teach.provider.sms.service;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.sms.model.dto.MsgMailQueryParamDto;
import com.syrirel.teach.provider.sms.model.dto.MsgMailReadParamDto;
import com.syrirel.teach.provider.sms.model.vo.MsgMailVo;

public interface MsgMailService {
    PageVo<MsgMailVo> queryMsgMailList(MsgMailQueryParamDto paramDto);

    void changeUnRead(MsgMailReadParamDto paramDto);

    Integer getMailNum(Long appId, Long userId);
}
