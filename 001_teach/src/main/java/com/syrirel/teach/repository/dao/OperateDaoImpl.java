/*
 * Records and reads question operation log entries. addOperate inserts a record straight through
 * the generated mapper. addOperateSendMessage builds a record with default values and publishes it
 * as JSON on the configured message topic instead of storing it. The readers look records up by
 * question number: one returns every undeleted record, and another returns the newest record of
 * one module and operate type. Lookups by id and by question number go through the mapper
 * inherited from BaseDao.
 */
package com.syrirel.teach.repository.dao;

import cn.hutool.json.JSONUtil;

import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.Producer;
import com.aliyun.openservices.ons.api.SendResult;
import com.syrirel.teach.commons.enums.OperateModuleEnum;
import com.syrirel.teach.commons.enums.OperateTypeEnum;
import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.support.BaseDao;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.repository.mapper.auto.TkOperateLogMapper;
import com.syrirel.teach.repository.model.auto.TkOperateLog;
import com.syrirel.teach.repository.model.auto.TkOperateLogExample;

import java.util.Date;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Repository;

import tk.mybatis.mapper.entity.Condition;
import tk.mybatis.mapper.entity.Example;

@Repository
public class OperateDaoImpl extends BaseDao<TkOperateLog> {
    private static Logger log = LoggerFactory.getLogger(TiKuManageDaoImpl.class);

    @Resource
    private TkOperateLogMapper operateLogMapper;

    @Resource
    private ThreadPoolExecutor operateExecutorService;

    @Resource
    private Producer mqProducer;
    /**
     * The topic name comes from the property tiku.add.operate.topic, and every message sent by
     * addOperateSendMessage goes there.
     */
    @Value("${tiku.add.operate.topic}")
    private String TOPIC;

    /**
     * 添加操作记录
     *
     * @param record 操作日志实体类
     */
    public void addOperate(TkOperateLog record) {
        log.info("添加操作记录");
        operateLogMapper.insert(record);
    }

    /**
     * Fills in defaults for missing caller data: operator id 0 when userId is null, a fixed
     * placeholder name when userName is null, and an empty reject reason when it is null or empty.
     * Sets both create and update time to now and the delete flag to 0, then returns the
     * producer's send result. Nothing is written to the database here.
     */
    public SendResult addOperateSendMessage(Long userId, String userName, Long questionNumber, Integer module, Integer operateType, String rejectReason) {
        TkOperateLog record = new TkOperateLog();
        record.setModule(module);
        record.setOperateType(operateType);
        if (userId != null) {
            record.setOperatorUserId(userId);
        } else {
            record.setOperatorUserId(0L);
        }
        if (userName != null) {
            record.setOperatorUserName(userName);
        } else {
            record.setOperatorUserName("demo_user");
        }
        record.setCreateTime(new Date());
        record.setUpdateTime(new Date());
        record.setDeleteFlag(0);
        record.setQuestionNumber(questionNumber);

        record.setRejectReason(StringUtils.isNotEmpty(rejectReason) ? rejectReason : "");
        //直接推进mq
        Message message = new Message();
        // The JSON text is turned into bytes with String.getBytes(), which uses the platform's
        // default charset.
        message.setBody(JSONUtil.toJsonStr(record).getBytes());
        message.setTopic(TOPIC);
        return mqProducer.send(message);
    }

    /**
     * 查询操作记录
     *
     * @param questionNumber 题目编码
     * @return 操作日志实体类列表
     */
    public List<TkOperateLog> getOperateRecordList(Long questionNumber) {
        TkOperateLogExample example = new TkOperateLogExample();
        // Returns only undeleted records (delete flag 0) for this question, in whatever order the
        // database gives.
        example.createCriteria().andQuestionNumberEqualTo(questionNumber).andDeleteFlagEqualTo(0);
        return operateLogMapper.selectByExample(example);
    }


    /**
     * 根据 id 查询该操作记录
     *
     * @param id id
     * @return 操作日志实体类
     */
    public TkOperateLog getById(Long id) {
        log.info("根据id查询操作记录:id=={}", id);
        // An id that EmptyUtil treats as empty is reported as QUESTION_NOT_EXIST before any query
        // runs.
        if (EmptyUtil.isEmpty(id)) {
            throw new BusinessException(QuestionErrorCode.QUESTION_NOT_EXIST);
        }
        return this.getMapper().selectByPrimaryKey(id);
    }

    public TkOperateLog getByQuestionNumber(Long questionNumber) {
        log.info("根据questionNumber查询操作记录:questionNumber=={}", questionNumber);
        if (EmptyUtil.isEmpty(questionNumber)) {
            throw new BusinessException(QuestionErrorCode.QUESTION_NOT_EXIST);
        }
        Condition condition = new Condition(TkOperateLog.class);
        Example.Criteria criteria = condition.createCriteria();
        // Matches only this question's records from the QUESTION_MANAGE module with the
        // TI_MU_ZHONG_SHEN operate type.
        criteria.andEqualTo("questionNumber", questionNumber)
                .andEqualTo("module", OperateModuleEnum.QUESTION_MANAGE.getCode())
                .andEqualTo("operateType", OperateTypeEnum.TI_MU_ZHONG_SHEN.getCode());
        // Sorting by create time in descending order puts the newest record first, at index 0.
        condition.orderBy("createTime").desc();
        // Returns the most recent matching record, or null when no such record exists.
        List<TkOperateLog> list = this.getMapper().selectByExample(condition);
        return list.isEmpty() ? null : list.get(0);
    }


}
