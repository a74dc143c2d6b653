/*
 * Consumes question-update messages for the ES question data: the body is decoded as UTF-8, mapped
 * from JSON onto a question entity and passed to the ES DAO. Failures at any step are logged with
 * their stack trace and turned into a business exception with the update-question error code.
 */
package com.syrirel.teach.mq;

import cn.hutool.json.JSONUtil;

import com.aliyun.openservices.ons.api.Message;
import com.syrirel.teach.config.mq.MQConsumerListener;
import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.repository.dao.QuestionEsDaoImpl;
import com.syrirel.teach.repository.model.es.entity.QuestionEsEntity;

import java.nio.charset.Charset;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @description: 更新es题目信息mq消息消费
 */
@Component
public class UpdateEsQuestionInfoMqListener {

    private static final Logger log = LoggerFactory.getLogger(UpdateEsQuestionInfoMqListener.class);

    @Resource
    private QuestionEsDaoImpl questionEsDao;

    @MQConsumerListener(groupId = "${tiku.update.es.question.group}", topicId = "${tiku.update.es.question.topic}")
    public void updateEsQuestion(Message message) {
        try {
            // Decoding explicitly as UTF-8 keeps the result independent of the platform default
            // charset.
            String objectStr = new String(message.getBody(), Charset.forName("UTF-8"));
            QuestionEsEntity bean = JSONUtil.toBean(objectStr, QuestionEsEntity.class);
            log.info("******更新es题目信息mq消息监听消费消息体*******:{}", bean);
            questionEsDao.updateEsQuestion(bean);
        } catch (Exception e) {
            log.error("更新es题目信息mq消息监听消费 error:", e);
            // Only the error code travels with this exception; the cause survives solely in the
            // error log written just before.
            throw new BusinessException(QuestionErrorCode.UPDATE_ES_QUESTION_ERROR);
        }
    }
}
