/*
 * Data access for the question-cutting workflow: package groups, the templates in a group, the
 * coordinate records cut from each template, and the task rows that track work on a group. Queries
 * are built as generated Example criteria, and most of them keep only rows whose delete flag is
 * false. Many methods return an empty list or false for empty input instead of querying;
 * updateGroupTaskRelate throws instead. Coordinate and task writes are linked: deleting a
 * template's coordinates also removes its not-begun question-number tasks, and marking those tasks
 * finished is a separate call. No state is kept between calls beyond the injected mappers.
 */
package com.syrirel.teach.repository.dao;

import com.google.common.collect.Lists;
import com.syrirel.teach.commons.enums.DeleteFlagEnum;
import com.syrirel.teach.commons.enums.TaskStatusEnum;
import com.syrirel.teach.commons.enums.TaskTypeEnum;
import com.syrirel.teach.commons.enums.TemplateTypeEnum;
import com.syrirel.teach.commons.errorcode.QuestionPackageErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.repository.mapper.auto.TkPackageTemplateMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionCoordinateRelateMapper;
import com.syrirel.teach.repository.mapper.auto.TkTaskRelateMapper;
import com.syrirel.teach.repository.mapper.biz.TkPackageTemplateBizMapper;
import com.syrirel.teach.repository.mapper.biz.TkQuestionCoordinateRelateBizMapper;
import com.syrirel.teach.repository.mapper.biz.TkQuestionPackageBizMapper;
import com.syrirel.teach.repository.mapper.biz.TkQuestionPackageStatusBizMapper;
import com.syrirel.teach.repository.model.auto.TkPackageTemplate;
import com.syrirel.teach.repository.model.auto.TkPackageTemplateExample;
import com.syrirel.teach.repository.model.auto.TkQuestionCoordinateRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionCoordinateRelateExample;
import com.syrirel.teach.repository.model.auto.TkTaskRelate;
import com.syrirel.teach.repository.model.auto.TkTaskRelateExample;
import com.syrirel.teach.repository.model.request.cutRequest.CutInfoRequest;
import com.syrirel.teach.repository.model.vo.questionCutVo.GroupCutVo;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;

/**
 * @Description: 真题分组Dao
 */
@Repository
public class QuestionCutDaoImpl {
    private static final Logger log = LoggerFactory.getLogger(QuestionCutDaoImpl.class);

    /**
     * Auto mappers run the generated Example and primary-key statements. Biz mappers expose the
     * custom statements called here, such as queryList, insertList and updateList.
     */
    @Resource
    TkQuestionPackageBizMapper questionPackageBizMapper;
    @Resource
    TkPackageTemplateMapper packageTemplateMapper;
    @Resource
    TkPackageTemplateBizMapper packageTemplatBizeMapper;
    @Resource
    TkTaskRelateMapper tkTaskRelateMapper;
    @Resource
    TkQuestionCoordinateRelateMapper tkQuestionCoordinateRelateMapper;
    @Resource
    TkQuestionCoordinateRelateBizMapper tkQuestionCoordinateRelateBizMapper;
    @Resource
    TkQuestionPackageStatusBizMapper tkQuestionPackageStatusBizMapper;
    /**
     * Same mapper type as tkTaskRelateMapper. The methods that mark tasks finished and count
     * finished tasks use this field.
     */
    @Resource
    TkTaskRelateMapper taskRelateMapper;

    /**
     * 获取分组列表
     *
     * @param termId
     * @param subjectId
     * @param packageStr
     * @return
     */
    public List<GroupCutVo> queryGroupList(Long termId, Long subjectId, String packageStr) {
        List<GroupCutVo> groupCutVos = questionPackageBizMapper.queryList(termId, subjectId, packageStr);
        // A result that EmptyUtil deems empty becomes Collections.emptyList(), which is immutable,
        // so callers must not add to the returned list.
        return EmptyUtil.isEmpty(groupCutVos) ? Collections.emptyList() : groupCutVos;
    }

    /**
     * 获取分组任务列表
     *
     * @param groupNumbers
     * @param userId
     * @param taskType
     * @param taskStatus
     * @return
     */
    public List<TkTaskRelate> queryGroupTaskList(List<Long> groupNumbers, Long userId, Integer taskType, Integer taskStatus) {
        TkTaskRelateExample relateExample = new TkTaskRelateExample();
        TkTaskRelateExample.Criteria criteria = relateExample.createCriteria();
        // Each filter below is added only when its argument is non-empty, so passing all nulls
        // returns every non-deleted task row.
        criteria.andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        if (!EmptyUtil.isEmpty(taskType)) {
            criteria.andTaskTypeEqualTo(taskType);
        }
        if (!EmptyUtil.isEmpty(taskStatus)) {
            // Asking for in-progress tasks also returns finished ones, because the condition
            // becomes status IN (being processed, finish). Any other status is matched exactly.
            if (taskStatus.equals(TaskStatusEnum.BEING_PROCESSED.getCode())) {
                List<Integer> list = Lists.newArrayList();
                list.add(TaskStatusEnum.BEING_PROCESSED.getCode());
                list.add(TaskStatusEnum.FINISH.getCode());
                criteria.andTaskStatusIn(list);
            } else {
                criteria.andTaskStatusEqualTo(taskStatus);
            }
        }
        if (!EmptyUtil.isEmpty(groupNumbers)) {
            criteria.andGroupNumberIn(groupNumbers);
        }
        if (!EmptyUtil.isEmpty(userId)) {
            criteria.andOperatorUserIdEqualTo(userId);
        }
        // The same immutable empty-list rule as queryGroupList applies to the result here.
        List<TkTaskRelate> tkTaskRelates = tkTaskRelateMapper.selectByExample(relateExample);
        return EmptyUtil.isEmpty(tkTaskRelates) ? Collections.emptyList() : tkTaskRelates;
    }

    /**
     * 根据试卷组 批量获取试卷
     *
     * @param groupnumbers
     * @return
     */
    public List<TkPackageTemplate> queryTemplateList(List<Long> groupnumbers) {
        if (!EmptyUtil.isEmpty(groupnumbers)) {
            TkPackageTemplateExample templateExample = new TkPackageTemplateExample();
            // Returns only non-deleted templates of the question template type whose group number
            // is in the list.
            templateExample.createCriteria().andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode()).andGroupNumberIn(groupnumbers).andTemplateTypeEqualTo(TemplateTypeEnum.QUESTION.getCode());
            return packageTemplateMapper.selectByExample(templateExample);
        }
        return Collections.emptyList();
    }

    /**
     * 根据试卷信息获取坐标信息
     *
     * @param templateNumber
     * @return
     */
    public List<TkQuestionCoordinateRelate> queryCoordinateByTemplateNum(Long templateNumber) {
        if (!EmptyUtil.isEmpty(templateNumber)) {
            TkQuestionCoordinateRelateExample coordinateRelateExample = new TkQuestionCoordinateRelateExample();
            // Only coordinate records whose coordinate type is one of these two codes are
            // returned.
            ArrayList<Integer> types = Lists.newArrayList(1, 2);
            coordinateRelateExample.createCriteria().andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode()).andTemplateNumberEqualTo(templateNumber).andCoordinateTypeIn(types);
            return tkQuestionCoordinateRelateMapper.selectByExample(coordinateRelateExample);
        }
        return Collections.emptyList();
    }

    /**
     * 根据试卷组获取坐标信息
     *
     * @param groupNumber
     * @return
     */
    public List<TkQuestionCoordinateRelate> queryCoordinateByGroupNum(Long groupNumber) {
        if (!EmptyUtil.isEmpty(groupNumber)) {
            TkQuestionCoordinateRelateExample coordinateRelateExample = new TkQuestionCoordinateRelateExample();
            // Unlike the template lookup, this one has no coordinate-type filter, so every live
            // coordinate in the group is returned.
            coordinateRelateExample.createCriteria().andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode()).andGroupNumberEqualTo(groupNumber);
            return tkQuestionCoordinateRelateMapper.selectByExample(coordinateRelateExample);
        }
        return Collections.emptyList();
    }

    public TkQuestionCoordinateRelate getQuestionCoordinateById(Long id) {
        TkQuestionCoordinateRelate coordinateRelate = tkQuestionCoordinateRelateMapper.selectByPrimaryKey(id);
        // A missing row yields a new empty entity instead of null. Callers can read its fields
        // without a null check, but must test the id to detect a miss.
        return EmptyUtil.isEmpty(coordinateRelate) ? new TkQuestionCoordinateRelate() : coordinateRelate;
    }

    /**
     * 删除真题坐标
     *
     * @param templateNumber
     * @return
     */
    public Boolean deleteQuestionCoordinate(Long templateNumber) {
        if (!EmptyUtil.isEmpty(templateNumber)) {
            TkQuestionCoordinateRelateExample coordinateRelateExample = new TkQuestionCoordinateRelateExample();
            coordinateRelateExample.createCriteria().andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode()).andTemplateNumberEqualTo(templateNumber);
            // Removes the template's non-deleted coordinates first. The task delete below then
            // removes only its question-number tasks that are still not begun, so tasks already
            // started or finished are kept.
            int i = tkQuestionCoordinateRelateMapper.deleteByExample(coordinateRelateExample);
            TkTaskRelateExample tkTaskRelate = new TkTaskRelateExample();
            TkTaskRelateExample.Criteria criteria1 = tkTaskRelate.createCriteria();
            criteria1.andTemplateNumberEqualTo(templateNumber);
            criteria1.andTaskTypeEqualTo(TaskTypeEnum.REA_QUESTION_NUM_TASK.getCode());
            criteria1.andTaskStatusEqualTo(TaskStatusEnum.NOT_BEGIN.getCode());
            tkTaskRelateMapper.deleteByExample(tkTaskRelate);
            // The result reflects only the coordinate delete: true when at least one coordinate
            // row was removed, whatever the task delete did.
            return i > 0;
        }
        return false;
    }

    /**
     * 保存坐标信息
     *
     * @param coordinateRelateList
     * @return
     */
    public Boolean insertQuestionCoordinateList(List<TkQuestionCoordinateRelate> coordinateRelateList) {
        // Bulk insert is delegated entirely to the biz mapper, with no empty check here.
        return tkQuestionCoordinateRelateBizMapper.insertList(coordinateRelateList);
    }

    /**
     * 更新真题分组任务
     *
     * @param tkGroupTaskRelate
     * @return
     */
    public Boolean updateGroupTaskRelate(TkTaskRelate tkGroupTaskRelate) {
        if (!EmptyUtil.isEmpty(tkGroupTaskRelate)) {
            TkTaskRelateExample example = new TkTaskRelateExample();
            // Rows are matched by the passed object's own group number and task type, and its
            // non-null fields are copied onto each matching non-deleted row. For example, a relate
            // with group 7, type T and a new status sets that status on all live type-T tasks of
            // group 7.
            example.createCriteria().andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode())
                    .andGroupNumberEqualTo(tkGroupTaskRelate.getGroupNumber())
                    .andTaskTypeEqualTo(tkGroupTaskRelate.getTaskType());
            return tkTaskRelateMapper.updateByExampleSelective(tkGroupTaskRelate, example) > 0;
        } else {
            // Unlike insertGroupTaskRelate, an empty argument is an error here rather than a false
            // result.
            throw BusinessException.of(QuestionPackageErrorCode.PARAMETER_EXCEPTION);
        }
    }

    /**
     * 插入真题分组任务关联表
     *
     * @param tkGroupTaskRelate
     * @return
     */
    public Boolean insertGroupTaskRelate(TkTaskRelate tkGroupTaskRelate) {
        if (!EmptyUtil.isEmpty(tkGroupTaskRelate)) {
            // True only when the insert reports at least one row written.
            return tkTaskRelateMapper.insertSelective(tkGroupTaskRelate) > 0;
        }
        return false;
    }

    /**
     * 翻页
     *
     * @param cutInfoRequest
     * @return true 有下页  false 没有下页了
     */
    public Boolean pageTurning(CutInfoRequest cutInfoRequest) {
        // The highest template serial in the group marks the last page. With a maximum of 5,
        // serial 3 gives true and serial 5 gives false.
        int maxSerial = packageTemplatBizeMapper.selectMaxSerialByGroupNum(cutInfoRequest.getGroupNumber());
        return cutInfoRequest.getSerialNumber() < maxSerial;
    }

    /**
     * 查询试卷已完成任务数量
     *
     * @param groupNumber
     * @return
     */
    public Integer queryFinashTaskCount(Long groupNumber) {
        List<Long> longs = tkQuestionPackageStatusBizMapper.queryFinashTaskCount(groupNumber);
        // Counts the ids the biz mapper returns for the group rather than asking the database for
        // a count, so the result is the list size.
        return longs.size();
    }

    public Integer updateRealQuestionNumberList(List<TkQuestionCoordinateRelate> coordinateRelateList) {
        // The biz mapper updates the whole list in one call and returns its affected-row count.
        return tkQuestionCoordinateRelateBizMapper.updateList(coordinateRelateList);
    }

    public Integer updateTaskRelateBTemplateNumber(Long templateNumber) {
        TkTaskRelateExample example = new TkTaskRelateExample();
        TkTaskRelateExample.Criteria criteria = example.createCriteria();
        criteria.andTemplateNumberEqualTo(templateNumber);
        criteria.andTaskTypeEqualTo(TaskTypeEnum.REA_QUESTION_NUM_TASK.getCode());
        TkTaskRelate taskRelate= new TkTaskRelate();
        // Only taskStatus is set, so updateByExampleSelective changes just that column. Every
        // question-number task of the template becomes finished, with no delete-flag condition,
        // and the method returns the number of rows updated.
        taskRelate.setTaskStatus(TaskStatusEnum.FINISH.getCode());
        return taskRelateMapper.updateByExampleSelective(taskRelate, example);
    }

    public int getMaxRealQuestionNum(Long groupNumber) {
        TkTaskRelateExample example = new TkTaskRelateExample();
        example.createCriteria()
                .andGroupNumberEqualTo(groupNumber)
                .andTaskTypeEqualTo(TaskTypeEnum.REA_QUESTION_NUM_TASK.getCode())
                .andTaskStatusEqualTo(TaskStatusEnum.FINISH.getCode())
                .andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        List<TkTaskRelate> tkTaskRelates = taskRelateMapper.selectByExample(example);
        // The result is the number of finished, non-deleted question-number tasks in the group, or
        // 0 when none match. For example, three such rows give 3.
        return !EmptyUtil.isEmpty(tkTaskRelates) ? tkTaskRelates.size() : 0;
    }

    public List<TkQuestionCoordinateRelate> queryContainLastCoordinate(Long groupNumber) {
        if (!EmptyUtil.isEmpty(groupNumber)) {
            TkQuestionCoordinateRelateExample coordinateRelateExample = new TkQuestionCoordinateRelateExample();
            // Keeps the group's live coordinates whose lastTemplateNumber column is not null.
            coordinateRelateExample.createCriteria().andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode()).andGroupNumberEqualTo(groupNumber)
                    .andLastTemplateNumberIsNotNull();
            return tkQuestionCoordinateRelateMapper.selectByExample(coordinateRelateExample);
        }
        return Collections.emptyList();
    }

    public void updateNextTemplateNumber(Long lastTemplateNumber, Long templateNumber) {
        // Both template numbers are passed unchanged; which rows change and which values are set
        // is defined by the biz mapper statement.
        tkQuestionCoordinateRelateBizMapper.updateNextTemplateNumber(lastTemplateNumber, templateNumber);
    }

    public List<TkQuestionCoordinateRelate> getCoordinateList() {
        TkQuestionCoordinateRelateExample coordinateRelateExample = new TkQuestionCoordinateRelateExample();
        SimpleDateFormat formatter= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ParsePosition pos = new ParsePosition(0);
        // Fixed cutoff instant, read in the JVM's default time zone. The ParsePosition form of
        // parse returns null on a mismatch instead of throwing.
        Date strtodate = formatter.parse("2022-09-22 16:12:29", pos);
        // Only non-deleted coordinates created after the cutoff are selected.
        coordinateRelateExample.createCriteria().andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode()).andCreateTimeGreaterThan(strtodate);
        return tkQuestionCoordinateRelateMapper.selectByExample(coordinateRelateExample);
    }

    public void updateCoordinateList(List<TkQuestionCoordinateRelate> newList) {
        for(TkQuestionCoordinateRelate coordinateRelate: newList){
            // One update per element by primary key. updateByPrimaryKey writes every column, nulls
            // included, so each element must be fully populated.
            tkQuestionCoordinateRelateMapper.updateByPrimaryKey(coordinateRelate);
        }
    }
}
