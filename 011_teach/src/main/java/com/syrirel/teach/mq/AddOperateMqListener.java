/*
 * Consumes operation-log messages: each body is decoded as UTF-8 JSON, mapped onto an operate-log
 * record and handed to the DAO to be stored. Any failure in decoding, mapping or saving is logged
 * and rethrown as a business exception.
 */
package com.syrirel.teach.mq;

import cn.hutool.json.JSONUtil;

import com.aliyun.openservices.ons.api.Message;
import com.syrirel.teach.config.mq.MQConsumerListener;
import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.repository.dao.OperateDaoImpl;
import com.syrirel.teach.repository.model.auto.TkOperateLog;

import java.nio.charset.Charset;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @description: 添加操作记录mq消息消费
 */
@Component
public class AddOperateMqListener {

    private static final Logger log = LoggerFactory.getLogger(AddOperateMqListener.class);

    @Resource
    private OperateDaoImpl operateDao;

    /**
     * Group and topic ids come from configuration placeholders, so the listener binds to whatever
     * values those properties hold.
     */
    @MQConsumerListener(groupId = "${tiku.add.operate.group}", topicId = "${tiku.add.operate.topic}")
    public void addOperate(Message message) {
        try {
            String objectStr = new String(message.getBody(), Charset.forName("UTF-8"));
            TkOperateLog bean = JSONUtil.toBean(objectStr, TkOperateLog.class);
            log.info("******添加操作记录mq消息监听消费消息体*******:{}", bean);
            operateDao.addOperate(bean);
        } catch (Exception e) {
            log.error("添加操作记录mq消息监听消费 error:", e);
            // The thrown exception carries only the error code, so the original cause appears only
            // in the log line above.
            throw new BusinessException(QuestionErrorCode.ADD_OPERATE_ERROR);
        }
    }
}
