/*
 * Publishes search-index documents for questions and deletes question documents from the index.
 * synEsQuestion reads question rows, their status, knowledge codes and content in bulk. It joins
 * them per question number into a QuestionEsEntity and sends each as a JSON message to the
 * configured topic instead of writing the index itself. deleteByQuestionNumberList works directly
 * on QuestionEsMapper.
 */
package com.syrirel.teach.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.json.JSONUtil;

import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.Producer;
import com.aliyun.openservices.ons.api.SendResult;
import com.syrirel.teach.commons.enums.KnowledgeGraphErrorCode;
import com.syrirel.teach.commons.enums.QuestionContentEnum;
import com.syrirel.teach.commons.util.Assert;
import com.syrirel.teach.repository.dao.QuestionKnowledgeRelateDaoImpl;
import com.syrirel.teach.repository.dao.QuestionStatusDaoImpl;
import com.syrirel.teach.repository.dao.TiKuManageDaoImpl;
import com.syrirel.teach.repository.mapper.es.QuestionEsMapper;
import com.syrirel.teach.repository.model.auto.TkQuestion;
import com.syrirel.teach.repository.model.auto.TkQuestionContentRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionStatus;
import com.syrirel.teach.repository.model.es.entity.QuestionEsEntity;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class SynEsQuestionServiceImpl {
    private static final Logger log = LoggerFactory.getLogger(SynEsQuestionServiceImpl.class);

    @Resource
    private TiKuManageDaoImpl tiKuManageDao;
    @Resource
    private QuestionStatusDaoImpl questionStatusDao;
    @Resource
    private QuestionKnowledgeRelateDaoImpl knowledgeRelateDao;
    /**
     * Topic name read from the tiku.update.es.question.topic property; every sync message is sent
     * there.
     */
    @Value(value = "${tiku.update.es.question.topic}")
    private String TOPIC;
    @Resource
    private Producer mqProducer;
    @Autowired
    private QuestionEsMapper questionEsMapper;

    public void synEsQuestion(List<Long> questionNumberList) {
        List<TkQuestion> questions = tiKuManageDao.getQuestionListByQuestionNumbers(questionNumberList);
        // Only numbers that matched a question row go on, and all later lookups use this list.
        // Requested numbers without a row produce no message and no log line.
        List<Long> collect = questions.stream().map(TkQuestion::getQuestionNumber).collect(Collectors.toList());
        // The merge function keeps the first row when a question number repeats, so duplicate rows
        // do not make toMap throw; the status map below does the same.
        Map<Long, TkQuestion> questionMap = questions.stream().collect(Collectors.toMap(TkQuestion::getQuestionNumber, Function.identity(), (k1, k2) -> k1));


        List<TkQuestionStatus> questionStatuses = questionStatusDao.getListByQuestionNumbers(collect);
        Map<Long, TkQuestionStatus> questionStatusMap = questionStatuses.stream().collect(Collectors.toMap(TkQuestionStatus::getQuestionNumber, Function.identity(), (k1, k2) -> k1));

        Map<Long, List<Long>> knowledgeMap = knowledgeRelateDao.getEsKnowledgeCodeMap(collect);

        List<TkQuestionContentRelate> contentRelates = tiKuManageDao.getContentTypeListByNums(collect);
        // Content relations are grouped per question so that each question's stem can be searched
        // in its own list.
        Map<Long, List<TkQuestionContentRelate>> contentRelateMap = contentRelates.stream().collect(Collectors.groupingBy(TkQuestionContentRelate::getQuestionNumber));

        // Sends one message per question. A question with no status row or no content relation is
        // logged and skipped, so nothing is sent for it.
        for (Long questionNumber : collect) {
            TkQuestion tkQuestion = questionMap.get(questionNumber);
            if (tkQuestion == null) {
                log.info("没有tkQuestion信息***{}", questionNumber);
                continue;
            }
            TkQuestionStatus questionStatus = questionStatusMap.get(questionNumber);
            if (questionStatus == null) {
                log.info("没有tkQuestion信息**{}", tkQuestion);
                continue;
            }
            List<TkQuestionContentRelate> contentRelates1 = contentRelateMap.get(questionNumber);
            if (CollectionUtils.isEmpty(contentRelates1)) {
                log.info("没有contentRelates1信息**{}", tkQuestion);
                continue;
            }
            //获取stem信息
            String context = "";
            // Takes the first relation whose type code equals the stem code. If none matches, the
            // stem text stays empty and the document is still sent.
            for (TkQuestionContentRelate relate : contentRelates1) {
                if (relate.getContentTypeCode().equals(QuestionContentEnum.stem.getCode())) {
                    context = relate.getContentText();
                    break;
                }

            }

            // Questions without knowledge codes get an empty list, so the document never carries a
            // null knowledgeCode.
            List<Long> codeList = knowledgeMap.getOrDefault(questionNumber, new ArrayList<>());


            QuestionEsEntity questionEsEntity = new QuestionEsEntity();
            questionEsEntity.setId(questionNumber);
            questionEsEntity.setCreateTime(DateUtil.toLocalDateTime(tkQuestion.getCreateTime()));
            questionEsEntity.setCreateTimeLong(tkQuestion.getCreateTime().getTime());
            // The update time is the moment of this sync, not a value taken from the database.
            questionEsEntity.setUpdateTime(LocalDateTime.now());
            questionEsEntity.setQuestionNumber(questionNumber);
            questionEsEntity.setStemContentText(context);
            questionEsEntity.setCreateId(tkQuestion.getCreateId());
            questionEsEntity.setTermCode(tkQuestion.getTermCode());
            questionEsEntity.setSubjectCode(tkQuestion.getSubjectCode());
            questionEsEntity.setQuestionTypeCode(tkQuestion.getQuestionTypeCode());
            questionEsEntity.setKnowledgeCode(codeList);
            questionEsEntity.setInputMode(tkQuestion.getInputMode());
            questionEsEntity.setQuestionClassification(tkQuestion.getQuestionClassification());
            questionEsEntity.setPutawayStatus(questionStatus.getPutawayStatus());
            questionEsEntity.setAuditStatus(questionStatus.getAuditStatus());
            questionEsEntity.setQuestionStatus(questionStatus.getQuestionStatus());
            // Approved time is converted through the system default zone into both a LocalDateTime
            // and epoch milliseconds. Both fields stay unset when the status row has no approved
            // time.
            if(questionStatus.getApprovedTime()!=null){
                LocalDateTime localDateTime = questionStatus.getApprovedTime().toInstant()
                        .atZone(ZoneId.systemDefault()).toLocalDateTime();
                questionEsEntity.setApprovedTime(localDateTime);
                questionEsEntity.setApprovedTimeLong(questionStatus.getApprovedTime().getTime());
            }
            questionEsEntity.setDifficultyCode(tkQuestion.getDifficultyCode());

            Message message = new Message();
            // The body is hutool's JSON form of the whole entity, so any field left unset above
            // affects what the consumer receives.
            message.setBody(JSONUtil.toJsonStr(questionEsEntity).getBytes());
            message.setTopic(TOPIC);


            // Each send completes before the next question is built. The result is only logged,
            // and an exception thrown here ends the loop for the remaining questions.
            SendResult sendResult = mqProducer.send(message);
            log.info("后门更新es题目信息***{}**{}", questionNumber, sendResult);

        }
    }

    /**
     * A list of exactly [1] clears the whole index and returns -1, so a lone question numbered 1
     * cannot be deleted by itself here. Any other list deletes by id and returns the mapper's
     * count. An empty list fails the parameter check.
     */
    public Integer deleteByQuestionNumberList(List<Long> questionNumIds) {
        Assert.notNull(questionNumIds, KnowledgeGraphErrorCode.PARAMSERROR);
        final Long deleteAll = 1L;
        Assert.notNull(questionNumIds.get(0), KnowledgeGraphErrorCode.PARAMSERROR);
        // 仅传入 1 时清空全部索引
        if (questionNumIds.size() == 1 && deleteAll.equals(questionNumIds.get(0))){
            questionEsMapper.deleteAll();
            return -1;
        }else {
            return questionEsMapper.deleteByIdIn(questionNumIds);
        }
    }
}
