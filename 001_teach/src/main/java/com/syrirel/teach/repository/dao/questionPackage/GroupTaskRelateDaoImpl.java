/*
 * Reads and writes task-relation rows that tie question-package groups to entering, labelling and
 * grouping tasks. It also reads the group and question-coordinate rows those tasks refer to.
 * Simple lookups build a generated Example criteria that always includes deleteFlag 0 and run
 * selectByExample. The paged to-do and my-task lists hand fixed task-type codes to custom
 * biz-mapper queries. Each list method has a count method that takes the same filters without
 * paging, so a caller pairs the two to build one page.
 */
package com.syrirel.teach.repository.dao.questionPackage;

import com.google.common.collect.Lists;
import com.syrirel.teach.commons.enums.LabelStatusEnum;
import com.syrirel.teach.commons.enums.TaskStatusEnum;
import com.syrirel.teach.commons.enums.TaskTypeEnum;
import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.errorcode.TeacherErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.support.BaseDao;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.commons.util.SnowFlakeIDGenerator;
import com.syrirel.teach.repository.mapper.auto.TkPackageGroupMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionCoordinateRelateMapper;
import com.syrirel.teach.repository.mapper.auto.TkTaskRelateMapper;
import com.syrirel.teach.repository.mapper.biz.TkTaskRelateBizMapper;
import com.syrirel.teach.repository.model.auto.TkPackageGroup;
import com.syrirel.teach.repository.model.auto.TkPackageGroupExample;
import com.syrirel.teach.repository.model.auto.TkQuestionCoordinateRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionCoordinateRelateExample;
import com.syrirel.teach.repository.model.auto.TkTaskRelate;
import com.syrirel.teach.repository.model.auto.TkTaskRelateExample;
import com.syrirel.teach.repository.model.vo.packet.CoordinateQuestionVo;
import com.syrirel.teach.repository.model.vo.packet.GroupTaskListVo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.util.CollectionUtils;

@Repository
public class GroupTaskRelateDaoImpl extends
        BaseDao<TkTaskRelate> {
    private static final Logger log = LoggerFactory.getLogger(GroupTaskRelateDaoImpl.class);

    /**
     * Runs the generated Example-based task-relation selects in this class.
     */
    @Autowired
    private TkTaskRelateMapper taskRelateMapper;

    /**
     * Backs the custom to-do and my-task list and count queries, the batch insert and the
     * question-status query.
     */
    @Autowired
    private TkTaskRelateBizMapper taskRelateBizMapper;

    /**
     * Used here only by listGroupByNumbers.
     */
    @Resource
    private TkPackageGroupMapper tkPackageGroupMapper;

    /**
     * Used here only by listCoordinateByGroupNumbers.
     */
    @Resource
    private TkQuestionCoordinateRelateMapper questionCoordinateRelateMapper;

    /**
     * Returns the non-deleted task relations of one package. When groupNumberList is non-empty it
     * narrows them to those groups. A null or empty list means every group, e.g. package 5 with []
     * returns all of its live tasks.
     */
    public List<TkTaskRelate> getTaskByPackageAndGroupNumber(Long packageNumber, List<Long> groupNumberList){
        TkTaskRelateExample example = new TkTaskRelateExample();
        TkTaskRelateExample.Criteria criteria = example.createCriteria();

        criteria.andPackageNumberEqualTo(packageNumber);

       if(!EmptyUtil.isEmpty(groupNumberList)){
           criteria.andGroupNumberIn(groupNumberList);
       }

        criteria.andDeleteFlagEqualTo(0);
        return taskRelateMapper.selectByExample(example);
    }

    /**
     * Unlike getTaskByPackageAndGroupNumber, the group filter is always applied. A null taskType
     * or taskStatus drops that one filter, so passing both null returns every live task of the
     * listed groups, whatever its type or status.
     */
    public List<TkTaskRelate> getTaskByGroupNumber(List<Long> groupNumberList, Integer taskType,Integer taskStatus){
        TkTaskRelateExample example = new TkTaskRelateExample();
        TkTaskRelateExample.Criteria c = example.createCriteria();
        c.andGroupNumberIn(groupNumberList);
        if(null!=taskType){
            c.andTaskTypeEqualTo(taskType);
        }
        if(null!=taskStatus){
            c.andTaskStatusEqualTo(taskStatus);
        }
        c.andDeleteFlagEqualTo(0);
        return taskRelateMapper.selectByExample(example);
    }


    /**
     * 录入-待录入-题目列表
     * @param termId
     * @param subjectId
     * @param keyword
     * @param current
     * @param pageSize
     * @return
     */
    public List<GroupTaskListVo> unInputQuestionList (Integer termId, Integer subjectId, String keyword, Integer current, Integer pageSize ){
        // Fixes the task type to ENTERING_TASK and passes the TaskStatusEnum.FINISH code as the
        // status argument; current and pageSize go to the mapper unchanged.
        return taskRelateBizMapper.todoTaskList(termId, subjectId, keyword,TaskTypeEnum.ENTERING_TASK.getCode(), TaskStatusEnum.FINISH.getCode(), current, pageSize);
    }


    /**
     * 录入-待录入-题目列表-数量
     * @param termId
     * @param subjectId
     * @param keyword
     * @return
     */
    public Integer unInputQuestionListCount (Integer termId, Integer subjectId, String keyword ){
        // Uses the same term, subject and keyword filters as unInputQuestionList, without paging,
        // with ENTERING_TASK as the task type and 4 as the status argument.
        return taskRelateBizMapper.todoTaskListCount(termId, subjectId, keyword,TaskTypeEnum.ENTERING_TASK.getCode(), 4);
    }


    /**
     * 录入-我录入的-列表
     * @param userId
     * @param termId
     * @param subjectId
     * @param taskNode
     * @param keyword
     * @param current
     * @param pageSize
     * @return
     */
    public List<GroupTaskListVo> myInputQuestionList (Long userId, Integer termId, Integer subjectId,Integer taskNode, String keyword, Integer current, Integer pageSize ){
        // A userId that EmptyUtil reports as empty is rejected with LOGIN_TOKEN_INEFFECTIVE before
        // myTaskList, which filters by that user, is called.
        if(EmptyUtil.isEmpty(userId)) {
            throw new BusinessException(TeacherErrorCode.LOGIN_TOKEN_INEFFECTIVE);
        }
        return taskRelateBizMapper.myTaskList(userId, termId, subjectId, taskNode, keyword,TaskTypeEnum.ENTERING_TASK.getCode(), current, pageSize);
    }

    /**
     * 录入-我录入的-数量
     * @param userId
     * @param termId
     * @param subjectId
     * @param taskNode
     * @param keyword
     * @return
     */
    public Integer myInputQuestionListCount (Long userId, Integer termId, Integer subjectId,Integer taskNode, String keyword ){
        // Same guard as the list variant, so a list call and its count call fail together when the
        // user is missing.
        if(EmptyUtil.isEmpty(userId)) {
            throw new BusinessException(TeacherErrorCode.LOGIN_TOKEN_INEFFECTIVE);
        }
        return taskRelateBizMapper.myTaskListCount(userId, termId, subjectId, taskNode, keyword, TaskTypeEnum.ENTERING_TASK.getCode());
    }

    /**
     * 打标-待打标 列表
     * @param termId
     * @param subjectId
     * @param keyword
     * @param current
     * @param pageSize
     * @return
     */
    public List<GroupTaskListVo> unMarkQuestionList (Integer termId, Integer subjectId, String keyword, Integer current, Integer pageSize ){
        return taskRelateBizMapper.todoTaskList(termId, subjectId, keyword,TaskTypeEnum.LABEL_TASK.getCode(), 4, current, pageSize);
    }


    /**
     * 打标-待打标 列表-数量
     * @param termId
     * @param subjectId
     * @param keyword
     * @return
     */
    public Integer unMarkQuestionListCount (Integer termId, Integer subjectId, String keyword ){
        // Count partner of unMarkQuestionList, taking the same filters without paging.
        return taskRelateBizMapper.todoTaskListCount(termId, subjectId, keyword,TaskTypeEnum.LABEL_TASK.getCode(), 4);
    }

    /**
     * 打标-我打的
     * @param userId
     * @param termId
     * @param subjectId
     * @param taskNode
     * @param keyword
     * @param current
     * @param pageSize
     * @return
     */
    public List<GroupTaskListVo> myMarkQuestionList (Long userId, Integer termId, Integer subjectId,Integer taskNode, String keyword, Integer current, Integer pageSize ){
        // Same userId guard as the entering lists; only the LABEL_TASK task-type code passed to
        // myTaskList differs.
        if(EmptyUtil.isEmpty(userId)) {
            throw new BusinessException(TeacherErrorCode.LOGIN_TOKEN_INEFFECTIVE);
        }
        return taskRelateBizMapper.myTaskList(userId, termId, subjectId, taskNode, keyword,TaskTypeEnum.LABEL_TASK.getCode(), current, pageSize);
    }

    /**
     * 打标-我打的-数量
     * @param userId
     * @param termId
     * @param subjectId
     * @param taskNode
     * @param keyword
     * @return
     */
    public Integer myMarkQuestionListCount (Long userId, Integer termId, Integer subjectId,Integer taskNode, String keyword ){
        // The guard keeps this count consistent with myMarkQuestionList for a missing user.
        if(EmptyUtil.isEmpty(userId)) {
            throw new BusinessException(TeacherErrorCode.LOGIN_TOKEN_INEFFECTIVE);
        }
        return taskRelateBizMapper.myTaskListCount(userId, termId, subjectId, taskNode, keyword, TaskTypeEnum.LABEL_TASK.getCode());
    }

    /**
     * 分组任务
     * @param groupNumberList
     * @param packageNumber
     */
    public Integer insertBatchTaskRelate(List<Long> groupNumberList, Long packageNumber, Long userId) {

        // Both checks run before any row is built, so an empty group list or a null package throws
        // PARAMETER_IS_NULL and nothing is inserted. userId is not checked and is copied as-is
        // into creator and operator.
        if (CollectionUtils.isEmpty(groupNumberList)) {
            throw BusinessException.of(QuestionErrorCode.PARAMETER_IS_NULL);
        }

        if (packageNumber == null) {
            throw BusinessException.of(QuestionErrorCode.PARAMETER_IS_NULL);
        }

        List<TkTaskRelate> taskRelates = new ArrayList<>();

        // One row is built per entry, duplicates included: groups [11, 11, 12] with package 5
        // yield three NOT_BEGIN GROUP_TASK rows. Each row gets its own snowflake task number, and
        // its template and coordinate numbers are set to 0.
        for (Long groupNumber : groupNumberList) {
            TkTaskRelate taskRelate = new TkTaskRelate();
            taskRelate.setPackageNumber(packageNumber);
            taskRelate.setGroupNumber(groupNumber);
            taskRelate.setTaskStatus(TaskStatusEnum.NOT_BEGIN.getCode());
            taskRelate.setTaskType(TaskTypeEnum.GROUP_TASK.getCode());
            taskRelate.setCreatorId(userId);
            taskRelate.setOperatorUserId(userId);
            taskRelate.setTemplateNumber(0L);
            taskRelate.setCoordinateNumber(0L);
            // Create and update times come from separate Date calls, so the two can differ by a
            // millisecond.
            taskRelate.setCreateTime(new Date());
            taskRelate.setDeleteFlag(0);
            taskRelate.setRejectReason("");
            taskRelate.setUpdateTime(new Date());
            taskRelate.setTaskNumber(SnowFlakeIDGenerator.nextNumber());
            taskRelates.add(taskRelate);
        }

        // All rows go in one batch statement; the method then returns the constant 1, not the
        // number of rows inserted.
        taskRelateBizMapper.insertBatchTaskRelate(taskRelates);
        return 1;
    }

    /**
     * Returns the non-deleted group rows whose group number is in the list; any group that is not
     * found is simply absent from the result.
     */
    public List<TkPackageGroup> listGroupByNumbers(List<Long> groupNumbers) {
        TkPackageGroupExample ex=new TkPackageGroupExample();
        TkPackageGroupExample.Criteria criteria = ex.createCriteria();
        criteria.andGroupNumberIn(groupNumbers);
        criteria.andDeleteFlagEqualTo(0);
        return tkPackageGroupMapper.selectByExample(ex);
    }

    public List<TkQuestionCoordinateRelate> listCoordinateByGroupNumbers(List<Long> groupNumbers) {
        TkQuestionCoordinateRelateExample ex = new TkQuestionCoordinateRelateExample();
        // Only coordinate types 1 and 2 are returned, the same pair that listQuestionStatus passes
        // to its query.
        ArrayList<Integer> types = Lists.newArrayList(1, 2);
        ex.createCriteria().andGroupNumberIn(groupNumbers).andCoordinateTypeIn(types).andDeleteFlagEqualTo(0);
        return  questionCoordinateRelateMapper.selectByExample(ex);
    }

    public List<CoordinateQuestionVo> listQuestionStatus(List<Long> groupNumbers) {
        ArrayList<Integer> types = Lists.newArrayList(1, 2);
        // Passes the MARKED label-status code together with coordinate types 1 and 2; the
        // biz-mapper query decides how they combine.
        return taskRelateBizMapper.listQuestionStatus(groupNumbers, LabelStatusEnum.MARKED.getCode(), types);
    }
}
