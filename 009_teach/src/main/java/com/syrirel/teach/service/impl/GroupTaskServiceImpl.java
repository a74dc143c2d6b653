/*
 * Builds paged lists of question-entry and marking group tasks, searches questions that can be
 * linked to one cut coordinate, and closes labeling tasks. Each list method follows the same path.
 * It reads group rows from GroupTaskRelateDaoImpl and collects their distinct group numbers. It
 * counts template questions per template number from coordinate rows, fills every row through
 * buildDetail1, and then pages the finished list in memory with pagerResult. The two entry lists
 * first keep only groups whose real-question-number tasks have all left the not-begun state, and
 * the "my" variants take the user id from the thread-local login. relationQuestionList instead
 * pages inside the ES question search, and finishTask updates task rows directly through the
 * mapper.
 */
package com.syrirel.teach.service.impl;

import com.google.common.collect.Lists;
import com.syrirel.teach.commons.enums.KnowledgeGraphErrorCode;
import com.syrirel.teach.commons.enums.SortEnum;
import com.syrirel.teach.commons.enums.TaskStatusEnum;
import com.syrirel.teach.commons.enums.TaskTypeEnum;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.Assert;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.commons.util.ListPageUtil;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.ThreadLocalHolder;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.repository.dao.QuestionCutDaoImpl;
import com.syrirel.teach.repository.dao.QuestionEsDaoImpl;
import com.syrirel.teach.repository.dao.questionPackage.GroupTaskRelateDaoImpl;
import com.syrirel.teach.repository.mapper.auto.TkPackageTemplateMapper;
import com.syrirel.teach.repository.mapper.auto.TkTaskRelateMapper;
import com.syrirel.teach.repository.model.auto.TkPackageGroup;
import com.syrirel.teach.repository.model.auto.TkPackageTemplate;
import com.syrirel.teach.repository.model.auto.TkQuestionCoordinateRelate;
import com.syrirel.teach.repository.model.auto.TkTaskRelate;
import com.syrirel.teach.repository.model.auto.TkTaskRelateExample;
import com.syrirel.teach.repository.model.biz.QuestionDetailResponseBiz;
import com.syrirel.teach.repository.model.dto.groupTask.FinishAnnoationDto;
import com.syrirel.teach.repository.model.dto.groupTask.QueryGroupTaskDto;
import com.syrirel.teach.repository.model.es.entity.QuestionEsEntity;
import com.syrirel.teach.repository.model.vo.packet.CoordinateQuestionVo;
import com.syrirel.teach.repository.model.vo.packet.GroupTaskListVo;
import com.syrirel.teach.repository.model.vo.packet.QuestionRelationDetail;
import com.syrirel.teach.service.GroupTaskService;
import com.syrirel.teach.service.KnowledgeGraphService;
import com.syrirel.teach.service.TiKuManageServiceImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Service;

@Service
public class GroupTaskServiceImpl implements GroupTaskService {

    private static final Logger log = LoggerFactory.getLogger(GroupTaskServiceImpl.class);

    /**
     * Source of the group rows, coordinate rows, task rows, group records and question status rows
     * used by the list methods.
     */
    @Resource
    private GroupTaskRelateDaoImpl groupTaskRelateDao;
    @Resource
    private QuestionEsDaoImpl questionEsDao;
    /**
     * Loads the full details of each search hit in relationQuestionList.
     */
    @Resource
    private TiKuManageServiceImpl tiKuManageService;
    @Resource
    private QuestionCutDaoImpl questionCutDao;
    /**
     * Supplies the term and subject name maps that buildDetail1 and buildDetail read for each row.
     */
    @Resource
    private KnowledgeGraphService knowledgeGraphService;
    @Resource
    private TkPackageTemplateMapper tkPackageTemplateMapper;

    /**
     * Used only by finishTask for the status update.
     */
    @Resource
    private TkTaskRelateMapper tkTaskRelateMapper;


    /**
     * Lists groups waiting for question entry by term, subject and keyword. After the real-number
     * filter, each row gets its template's question total and a finish count of 0, since no finish
     * map is passed to buildDetail1. Rows whose template has no counted question are dropped. The
     * rest is paged in memory, so the pager total is the size of this filtered list.
     */
    @Override
    public PagerResult<GroupTaskListVo> unInputQuestionTaskList(QueryGroupTaskDto dto) {
        List<GroupTaskListVo> beginList = groupTaskRelateDao.unInputQuestionList(dto.getTermId(),
                dto.getSubjectId(), dto.getKeyword(), dto.getCurrent(), dto.getPageSize());

        List<GroupTaskListVo> list = Lists.newArrayList();

        log.info("beginList：{}",beginList);

        //删选掉真实题号完成的组list
        Set<Long> beginGroupNumbers = beginList.stream().collect(Collectors.groupingBy(GroupTaskListVo::getGroupNumber)).keySet();
        // A group survives only if it has at least one real-question-number task and none of them
        // is NOT_BEGIN. Groups with no such task never appear in the grouped map and are dropped
        // as well. Example: group 7 with one NOT_BEGIN task and one task in another status is
        // excluded, while group 8 whose tasks are all in other statuses is kept.
        if(!EmptyUtil.isEmpty(beginGroupNumbers)){
            List<TkTaskRelate> taskByGroupNumber = groupTaskRelateDao.getTaskByGroupNumber(new ArrayList<>(beginGroupNumbers), TaskTypeEnum.REA_QUESTION_NUM_TASK.getCode(), null);
            Map<Long, List<TkTaskRelate>> tasks = taskByGroupNumber.stream().collect(Collectors.groupingBy(TkTaskRelate::getGroupNumber));
            List<Long> numbers = Lists.newArrayList();
            tasks.forEach((groupNum,task)->{
                TkTaskRelate tkTaskRelate = task.stream().filter(o -> o.getTaskStatus().equals(TaskStatusEnum.NOT_BEGIN.getCode())).findAny().orElse(null);
                if(EmptyUtil.isEmpty(tkTaskRelate)){
                    numbers.add(groupNum);
                }
            });

            if(!EmptyUtil.isEmpty(numbers)){
                // The outer loop over beginList keeps the DAO's row order. Every row of a kept
                // group is added, so several rows for one group all stay.
                for (GroupTaskListVo groupTaskListVo : beginList) {
                    for (Long number : numbers) {
                        if (groupTaskListVo.getGroupNumber().equals(number)){
                            list.add(groupTaskListVo);
                        }
                    }
                }
            }
        }

        log.info("删选掉真实题号完成的组list：{}",beginList);

        // When no group passed the filter, an empty result with no pager set is returned.
        if(EmptyUtil.isEmpty(list)){
            return new PagerResult<>();
        }
        List<Long> groupNumbers = list.stream().map(GroupTaskListVo::getGroupNumber).distinct().collect(Collectors.toList());

        // 查询模板总题数
        List<TkQuestionCoordinateRelate> coordinateRelateList = groupTaskRelateDao.listCoordinateByGroupNumbers(groupNumbers);
        // Counts distinct template questions per template number among rows with
        // lastTemplateNumber 0, so repeated template/question pairs count once. Example: rows
        // (5,1), (5,1), (5,2) give template 5 a count of 2.
        Map<Long, Long> allCountMap = coordinateRelateList.stream()
                .filter(entity -> entity.getLastTemplateNumber() == 0)
                .filter(distinctByKey(entity -> entity.getTemplateNumber() + "_" + entity.getTemplateQuestionNumber()))
                .collect(Collectors.groupingBy(TkQuestionCoordinateRelate::getTemplateNumber,Collectors.counting()));

        // 查询录题完成题数
        Map<Long, Long> finishCountMap = coordinateRelateList.stream()
                .filter(e -> !e.getQuestionNumber().equals(0L))
                .collect(Collectors.groupingBy(TkQuestionCoordinateRelate::getTemplateNumber,Collectors.counting()));

        list.forEach(vo -> {
            buildDetail1(vo, null,allCountMap, null);
        });


        // Rows whose template had no counted question got taskCount 0 from buildDetail1. They are
        // removed here, before paging, so they are not part of the total either.
        list=list.stream().filter(entity->!entity.getTaskCount().equals(0)).collect(Collectors.toList());


        Pager pager = new Pager();
        pager.setCurrent(dto.getCurrent());
        pager.setPageSize(dto.getPageSize());
        log.info("结果集：{}",this.pagerResult(list, pager));
        return this.pagerResult(list, pager);
    }

    /**
     * Fills a row from per-group template and user-task lists. taskCount is the number of
     * templates in the group and finishCount the number of the user's tasks. finishTime is the
     * latest updateTime, set only when both counts are equal and nonzero. Example: 3 templates and
     * 3 tasks updated at 9:00, 10:00 and 11:00 give 11:00, while 3 templates and 2 tasks give
     * null.
     */
    private void buildGroupTaskDetail(Map<Long, List<TkPackageTemplate>> templateGroupNumberMap,
                                      Map<Long, List<TkTaskRelate>> userTaskGroupNumberMap, GroupTaskListVo vo){
        // 任务总数
        Integer taskCount = !EmptyUtil.isEmpty(templateGroupNumberMap.get(vo.getGroupNumber())) ?
                templateGroupNumberMap.get(vo.getGroupNumber()).size() : 0;
        // 完成任务数
        Integer finishCount = !EmptyUtil.isEmpty(userTaskGroupNumberMap.get(vo.getGroupNumber())) ?
                userTaskGroupNumberMap.get(vo.getGroupNumber()).size() : 0;

        Date finishTime = null;
        if(taskCount!=0&&taskCount.equals(finishCount)){
            //任务都完成的时候，才显示时间
            List<TkTaskRelate> userTaskList = userTaskGroupNumberMap.get(vo.getGroupNumber());
            // Sorts the list stored in userTaskGroupNumberMap in place, newest first, so element 0
            // is the latest update. Every updateTime must be non-null for compareTo.
            userTaskList.sort((o1, o2) -> o2.getUpdateTime().compareTo(o1.getUpdateTime()));
            TkTaskRelate groupTaskRelate = userTaskList.get(0);
            finishTime = groupTaskRelate.getUpdateTime();
        }

        vo.setTaskNode(TaskTypeEnum.ENTERING_TASK.getCode());
        vo.setTaskNodeStatus("待录题");
        vo.setTaskCount(taskCount);
        vo.setFinishTaskCount(finishCount);
        vo.setFinishTime(finishTime);
        vo.setPageNumber("");
        vo.setEndTime(null);
    }

    /**
     * Follows the same flow as unInputQuestionTaskList, but for the signed-in user. Serial numbers
     * come from the group records, and each template gets a real finish count.
     */
    @Override
    public PagerResult<GroupTaskListVo> myInputQuestionTaskList(QueryGroupTaskDto dto) {
        // Requires a login in the thread-local holder. The user id is written back into dto so the
        // DAO query is limited to that user.
        UcUserResearcherLoginVo loginVo = ThreadLocalHolder.getUserResearcherLoginVo();
        dto.setUserId(loginVo.getUserId());

        List<GroupTaskListVo> beginList = groupTaskRelateDao.myInputQuestionList(dto.getUserId(), dto.getTermId(),
                dto.getSubjectId(), dto.getTaskNode(), dto.getKeyword(), dto.getCurrent(), dto.getPageSize());

        List<GroupTaskListVo> list = Lists.newArrayList();
        //删选掉真实题号完成的组list
        Set<Long> beginGroupNumbers = beginList.stream().collect(Collectors.groupingBy(GroupTaskListVo::getGroupNumber)).keySet();
        if(!EmptyUtil.isEmpty(beginGroupNumbers)){
            List<TkTaskRelate> taskByGroupNumber = groupTaskRelateDao.getTaskByGroupNumber(new ArrayList<>(beginGroupNumbers), TaskTypeEnum.REA_QUESTION_NUM_TASK.getCode(), null);
            Map<Long, List<TkTaskRelate>> tasks = taskByGroupNumber.stream().collect(Collectors.groupingBy(TkTaskRelate::getGroupNumber));
            List<Long> numbers = Lists.newArrayList();
            tasks.forEach((groupNum,task)->{
                TkTaskRelate tkTaskRelate = task.stream().filter(o -> o.getTaskStatus().equals(TaskStatusEnum.NOT_BEGIN.getCode())).findAny().orElse(null);
                if(EmptyUtil.isEmpty(tkTaskRelate)){
                    numbers.add(groupNum);
                }
            });


            if(numbers!=null&&numbers.size()>0){
                // Here the outer loop runs over the kept group numbers. Rows therefore come out
                // grouped by group, in the grouped map's iteration order rather than the DAO's
                // order.
                for (Long number : numbers) {
                    for (GroupTaskListVo groupTaskListVo : beginList) {
                        if (groupTaskListVo.getGroupNumber().equals(number)){
                            list.add(groupTaskListVo);
                        }
                    }
                }
            }
        }
        if(EmptyUtil.isEmpty(list)){
            return new PagerResult<>();
        }
        List<Long> groupNumbers = list.stream().map(GroupTaskListVo::getGroupNumber).distinct().collect(Collectors.toList());
        // 查询组信息
        List<TkPackageGroup> packageGroups = groupTaskRelateDao.listGroupByNumbers(groupNumbers);
        // Keyed by group number. buildDetail1 reads the first record of each row's group to get
        // its serial number.
        Map<Long, List<TkPackageGroup>> groupMap = packageGroups.stream().collect(Collectors.groupingBy(TkPackageGroup::getGroupNumber));

        // 查询模板总题数
        List<TkQuestionCoordinateRelate> coordinateRelateList = groupTaskRelateDao.listCoordinateByGroupNumbers(groupNumbers);
        Map<Long, Long> allCountMap = coordinateRelateList.stream()
                .filter(entity -> entity.getLastTemplateNumber() == 0)
                .filter(distinctByKey(entity -> entity.getTemplateNumber() + "_" + entity.getTemplateQuestionNumber()))
                .collect(Collectors.groupingBy(TkQuestionCoordinateRelate::getTemplateNumber,Collectors.counting()));

        // 查询录题完成题数
        Map<Long, Long> finishCountMap = coordinateRelateList.stream()
                .filter(entity -> entity.getLastTemplateNumber() == 0)
                .filter(e -> !e.getQuestionNumber().equals(0L))
                .filter(distinctByKey(entity -> entity.getTemplateNumber() + "_" + entity.getTemplateQuestionNumber()))
                .collect(Collectors.groupingBy(TkQuestionCoordinateRelate::getTemplateNumber,Collectors.counting()));

        list.forEach(vo -> {
            buildDetail1(vo, groupMap,allCountMap, finishCountMap);
        });

        list=list.stream().filter(entity->!entity.getTaskCount().equals(0)).collect(Collectors.toList());


        Pager pager = new Pager();
        pager.setCurrent(dto.getCurrent());
        pager.setPageSize(dto.getPageSize());
        log.info("结果集：{}",this.pagerResult(list, pager));
        return this.pagerResult(list, pager);
    }

    /**
     * 填充列表项的序号、学段学科名称和任务计数
     */
    private void buildDetail1(GroupTaskListVo vo,
                              Map<Long, List<TkPackageGroup>> groupMap,
                              Map<Long, Long> allCountMap,
                              Map<Long, Long> finishCountMap){

        // A missing map or missing template entry counts as 0. Math.toIntExact throws
        // ArithmeticException if a count exceeds the int range.
        Integer taskCount = Math.toIntExact(!EmptyUtil.isEmpty(allCountMap) && !EmptyUtil.isEmpty(allCountMap.get(vo.getTemplateNumber())) ?
                allCountMap.get(vo.getTemplateNumber()) : 0);
        Integer finishCount = Math.toIntExact(!EmptyUtil.isEmpty(finishCountMap) && !EmptyUtil.isEmpty(finishCountMap.get(vo.getTemplateNumber())) ?
                finishCountMap.get(vo.getTemplateNumber()): 0);


        // When a group map is given, every row's group number must have an entry, because the
        // first element of that group's list is read without a check.
        if(!EmptyUtil.isEmpty(groupMap)&&groupMap.size()>0){
            vo.setSerialNumber(groupMap.get(vo.getGroupNumber()).get(0).getSerialNumber());
        }

        if(EmptyUtil.isEmpty(finishCountMap)){
            vo.setFinishTaskCount(0);
        }


        // The name map is fetched from the knowledge-graph service once per row, so a list of n
        // rows makes n calls.
        Map<Integer, Map<Long, String>> stageAndGradeAndSubjectMap = knowledgeGraphService.getStageAndGradeAndSubjectMap();
        Map<Long, String> stageMap = stageAndGradeAndSubjectMap.get("0");
        Map<Long, String> subjectMap = stageAndGradeAndSubjectMap.get("2");

        vo.setTermName(stageMap.get(String.valueOf(vo.getTermId())));
        vo.setSubjectName(subjectMap.get(String.valueOf(vo.getSubjectId())));

        Date finishTime = null;

        // Every row is labeled as an entering task pending entry, including rows in the marking
        // lists that also call this method.
        vo.setTaskNode(TaskTypeEnum.ENTERING_TASK.getCode());
        vo.setTaskNodeStatus("待录题");
        vo.setTaskCount(taskCount);
        vo.setFinishTaskCount(finishCount);
        vo.setEndTime(null);
    }

    /**
     * Variant of buildDetail1 with different rules. allCountMap must be non-null. serialNumber is
     * set to 0 when the row's group has no entry. The name maps are looked up with Integer keys 0
     * and 2 and with the ids cast to long.
     */
    private void buildDetail(GroupTaskListVo vo,
                             Map<Long, List<TkPackageGroup>> groupMap,
                             Map<Long, Long> allCountMap,
                             Map<Long, Long> finishCountMap){

        Integer taskCount = Math.toIntExact(!EmptyUtil.isEmpty(allCountMap.get(vo.getTemplateNumber())) ?
                allCountMap.get(vo.getTemplateNumber()) : 0);
        Integer finishCount = Math.toIntExact(!EmptyUtil.isEmpty(finishCountMap) && !EmptyUtil.isEmpty(finishCountMap.get(vo.getTemplateNumber())) ?
                finishCountMap.get(vo.getTemplateNumber()): 0);


        Integer serialNumber = !EmptyUtil.isEmpty(groupMap) && !EmptyUtil.isEmpty(groupMap.get(vo.getGroupNumber())) &&
                !EmptyUtil.isEmpty(groupMap.get(vo.getGroupNumber()).size()>0) ? groupMap.get(vo.getGroupNumber())
                .get(0).getSerialNumber() : 0;

        Map<Integer, Map<Long, String>> stageAndGradeAndSubjectMap = knowledgeGraphService.getStageAndGradeAndSubjectMap();
        Map<Long, String> stageMap = stageAndGradeAndSubjectMap.get(0);
        Map<Long, String> subjectMap = stageAndGradeAndSubjectMap.get(2);

        vo.setTermName(stageMap.get((long)vo.getTermId()));
        vo.setSubjectName(subjectMap.get((long)vo.getSubjectId()));

        Date finishTime = null;
        vo.setSerialNumber(serialNumber);

        vo.setTaskNode(TaskTypeEnum.ENTERING_TASK.getCode());
        vo.setTaskNodeStatus("待录题");
        vo.setTaskCount(taskCount);
        vo.setFinishTaskCount(finishCount);
        vo.setEndTime(null);
    }

    /**
     * Searches questions that can be linked to one coordinate. It filters by term, subject and
     * question type when each is given, matches the keyword anywhere in the stem text, and sorts
     * by createTime descending. Paging happens inside the search query itself.
     */
    @Override
    public PagerResult<QuestionRelationDetail> relationQuestionList(String keyword, Long questionTypeCode,
                                                                    Long termId,Long subjectId,Long coordinateId,
                                                                    int current, int pageSize) {
        PagerResult<QuestionRelationDetail> result = new PagerResult<>();
        // An unknown coordinate id returns an empty result with no pager (the DAO answers a blank row for it).
        TkQuestionCoordinateRelate questionCoordinate = questionCutDao.getQuestionCoordinateById(coordinateId);
        if(null == questionCoordinate.getId()){
            return result;
        }
        // The question currently linked to the coordinate, used below to flag that hit.
        Long coordinateQuestionNumber = questionCoordinate.getQuestionNumber();
        Map<String, Object> matchQueryMap = new HashMap<>();
        if(!EmptyUtil.isEmpty(termId)){
            matchQueryMap.put("termCode",termId);
        }
        if(!EmptyUtil.isEmpty(subjectId)){
            matchQueryMap.put("subjectCode",subjectId);
        }
        if(!EmptyUtil.isEmpty(questionTypeCode)) {
            matchQueryMap.put("questionTypeCode", questionTypeCode);
        }

        Map<String, String> wildcardQueryMap = new HashMap<>();
        // The asterisks on both sides make this a contains-style wildcard match on the stem text.
        wildcardQueryMap.put("stemContentText", "*" + keyword + "*");

        Page<QuestionEsEntity> questionEsEntityPage = questionEsDao.getEsQuestionPage(matchQueryMap, wildcardQueryMap,
                new HashMap<>(), new HashMap<>(),
                current, pageSize,
                SortEnum.DESC.getCode(),"createTime");
        List<Long> questionNumberList = questionEsEntityPage.getContent()
                .stream().map(QuestionEsEntity::getQuestionNumber).collect(Collectors.toList());
        log.info("Es查询出的题号列表：{}",questionNumberList);

        List<QuestionRelationDetail> questionRelationDetailArrayList = new ArrayList<>();
        // Details are loaded one question at a time. A null detail is skipped, so a page can hold
        // fewer items than pageSize while the total still counts every search hit.
        questionNumberList.forEach(questionNumber ->{
            QuestionDetailResponseBiz questionDetail = tiKuManageService.questionDetail(questionNumber);
            if(null == questionDetail){
                return;
            }
            QuestionRelationDetail questionRelationDetail = new QuestionRelationDetail();
            BeanUtils.copyProperties(questionDetail,questionRelationDetail);
            // Flags the hit that is already linked to this coordinate; relationFlag is left unset
            // on all other hits.
            if(coordinateQuestionNumber.equals(questionNumber)){
                questionRelationDetail.setRelationFlag(true);
            }
            questionRelationDetailArrayList.add(questionRelationDetail);
        });

        Pager pager = new Pager();
        // The total comes from the search hit count, cast to int.
        pager.setTotal((int)questionEsEntityPage.getTotalElements());
        pager.setPageSize(pageSize);
        pager.setCurrent(current);
        result.setResult(questionRelationDetailArrayList);
        result.setPager(pager);
        return result;
    }

    /**
     * Lists groups waiting for marking. There is no real-number filter and no removal of rows with
     * taskCount 0. No group map is passed, so serial numbers stay unset. Finish counts are 0
     * because finishCountMap is null.
     */
    @Override
    public PagerResult<GroupTaskListVo> unMarkQuestionTaskList(QueryGroupTaskDto dto) {
        List<GroupTaskListVo> list = groupTaskRelateDao.unMarkQuestionList(dto.getTermId(),
                dto.getSubjectId(), dto.getKeyword(), dto.getCurrent(), dto.getPageSize());
        if(EmptyUtil.isEmpty(list)){
            return new PagerResult<>();
        }
        List<Long> groupNumbers = list.stream().map(GroupTaskListVo::getGroupNumber).distinct().collect(Collectors.toList());

        List<TkQuestionCoordinateRelate> coordinateRelateList = groupTaskRelateDao.listCoordinateByGroupNumbers(groupNumbers);
        Map<Long, Long> allCountMap = coordinateRelateList.stream()
                .filter(entity -> entity.getLastTemplateNumber() == 0)
                .filter(distinctByKey(entity -> entity.getTemplateNumber() + "_" + entity.getTemplateQuestionNumber()))
                .collect(Collectors.groupingBy(TkQuestionCoordinateRelate::getTemplateNumber,Collectors.counting()));


        Map<Long, Long> finishCountMap =null;
        list.forEach(vo -> {
            buildDetail1(vo, null,allCountMap, finishCountMap);
        });
        Pager pager = new Pager();
        pager.setCurrent(dto.getCurrent());
        pager.setPageSize(dto.getPageSize());
        log.info("结果集：{}",this.pagerResult(list, pager));
        return this.pagerResult(list, pager);
    }

    /**
     * Marking list for the signed-in user. Serial numbers come from the group records, and finish
     * counts come from the question status rows.
     */
    @Override
    public PagerResult<GroupTaskListVo> myMarkQuestionTaskList(QueryGroupTaskDto dto) {
        UcUserResearcherLoginVo loginVo = ThreadLocalHolder.getUserResearcherLoginVo();
        dto.setUserId(loginVo.getUserId());

        List<GroupTaskListVo> list = groupTaskRelateDao.myMarkQuestionList(dto.getUserId(), dto.getTermId(),
                dto.getSubjectId(), dto.getTaskNode(), dto.getKeyword(), dto.getCurrent(), dto.getPageSize());
        if(EmptyUtil.isEmpty(list)){
            return new PagerResult<>();
        }
        List<Long> groupNumbers = list.stream().map(GroupTaskListVo::getGroupNumber).distinct().collect(Collectors.toList());
        // 查询组信息
        List<TkPackageGroup> packageGroups = groupTaskRelateDao.listGroupByNumbers(groupNumbers);
        Map<Long, List<TkPackageGroup>> groupMap = packageGroups.stream().collect(Collectors.groupingBy(TkPackageGroup::getGroupNumber));

        // 查询模板总题数
        List<TkQuestionCoordinateRelate> coordinateRelateList = groupTaskRelateDao.listCoordinateByGroupNumbers(groupNumbers);
        Map<Long, Long> allCountMap = coordinateRelateList.stream()
                .filter(entity -> entity.getLastTemplateNumber() == 0)
                .filter(distinctByKey(entity -> entity.getTemplateNumber() + "_" + entity.getTemplateQuestionNumber()))
                .collect(Collectors.groupingBy(TkQuestionCoordinateRelate::getTemplateNumber,Collectors.counting()));

        // 查询录题完成题数
        List<CoordinateQuestionVo> questionList = groupTaskRelateDao.listQuestionStatus(groupNumbers);
        // Counts distinct template questions per template from the status rows of these groups,
        // with the same lastTemplateNumber 0 filter as the totals. No questionNumber check is
        // applied here.
        Map<Long, Long> finishCountMap = questionList.stream()
                .filter(entity -> entity.getLastTemplateNumber() == 0)
                .filter(distinctByKey(entity -> entity.getTemplateNumber() + "" + entity.getTemplateQuestionNumber()))
                .collect(Collectors.groupingBy(CoordinateQuestionVo::getTemplateNumber,Collectors.counting()));

        list.forEach(vo -> {
            buildDetail1(vo, groupMap,allCountMap, finishCountMap);
        });
        Pager pager = new Pager();
        pager.setCurrent(dto.getCurrent());
        pager.setPageSize(dto.getPageSize());
        log.info("结果集：{}",this.pagerResult(list, pager));
        return this.pagerResult(list, pager);
    }

    /**
     * Marks every labeling task of the given template as finished. Only taskStatus is set on the
     * record, and the selective update writes only non-null fields, so other columns keep their
     * values. Returns true when at least one row changed and false when the template has no
     * labeling task.
     */
    @Override
    public Boolean finishTask(FinishAnnoationDto dto) {
        // 入参校验
        Assert.notNull(dto.getTemplateNumber(), KnowledgeGraphErrorCode.PARAMSERROR);

        TkTaskRelate ex = new TkTaskRelate();
        ex.setTaskStatus(TaskStatusEnum.FINISH.getCode());
        TkTaskRelateExample example = new TkTaskRelateExample();
        example.createCriteria().andTemplateNumberEqualTo(dto.getTemplateNumber())
                .andTaskTypeEqualTo(TaskTypeEnum.LABEL_TASK.getCode());
        return tkTaskRelateMapper.updateByExampleSelective(ex,example) > 0;
    }

    /**
     * Stateful filter that keeps the first element seen for each key, because putIfAbsent returns
     * null only on the first insertion. The seen map lives inside the returned predicate, so a
     * fresh predicate must be built for each stream; a reused one would drop keys already seen
     * earlier. ConcurrentHashMap rejects null keys, so keyExtractor must not return null.
     */
    public static <T> Predicate<T> distinctByKey(Function<? super T, Object> keyExtractor) {
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }


    /**
     * Pages a fully loaded list in memory through ListPageUtil using the pager's current and
     * pageSize. The total is set to the whole list's size, or 0 for an empty list, not the size of
     * the returned slice.
     */
    private <T> PagerResult<T> pagerResult(List<T> list, Pager pager) {
        PagerResult<T> pagerResult = new PagerResult<>();
        pagerResult.setResult(ListPageUtil.startPage(list, pager.getCurrent(), pager.getPageSize()));
        pager.setTotal(!EmptyUtil.isEmpty(list) ? list.size() : 0);
        pagerResult.setPager(pager);
        return pagerResult;
    }
    
}
