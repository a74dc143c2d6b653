/*
 * Scheduled job that pages through unsent app push records, 1000 per page, and passes each page to
 * MsgAppPushHandler.send. It stops at the first page that comes back empty, and then reports
 * success.
 */
package com.syrirel.teach.provider.sms.job;

import cn.hutool.core.collection.CollectionUtil;

import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.handler.IJobHandler;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.syrirel.teach.provider.sms.dao.entity.MsgPushRecordPo;
import com.syrirel.teach.provider.sms.service.impl.MsgAppPushHandler;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@JobHandler("appPushHandler")
public class SendMsgJobHandler extends IJobHandler {
    private final static Logger log = LoggerFactory.getLogger(SendMsgJobHandler.class);

    @Autowired
    private MsgAppPushHandler msgAppPushHandler;

    @Override
    public ReturnT<String> execute(String param) throws Exception {
        Long offset = 0L;
        Integer limit = 1000;
        List<MsgPushRecordPo> all = msgAppPushHandler.queryUnSendRecord(limit, offset);
        // CollectionUtil.isNotEmpty is false for both null and an empty list, so either result
        // ends the loop.
        while (CollectionUtil.isNotEmpty(all)) {

            msgAppPushHandler.send(all);

            //查询下一页
            offset += all.size();
            all = msgAppPushHandler.queryUnSendRecord(limit, offset);
        }

        return ReturnT.SUCCESS;
    }
}
