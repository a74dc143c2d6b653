/*
 * Manages the cutting stage of a question package, for one group and its page templates. Cut tasks
 * for groups are listed and paged, and claimed or finished through status updates on task rows.
 * `cut` replaces a template's question coordinates, links pages that continue from an earlier
 * page, and resets the template, group and package progress rows to processing. Once coordinates
 * exist, a real-question-number task is opened. Saving real question numbers then opens entering
 * and labelling tasks for the template and records newly used parent titles and prefixes as title
 * history. The remaining methods read coordinates back, per template or grouped by parent title.
 */
package com.syrirel.teach.service.impl;

import com.google.common.collect.Lists;
import com.syrirel.teach.commons.enums.DeleteFlagEnum;
import com.syrirel.teach.commons.enums.QuestionPackageStatusEnum;
import com.syrirel.teach.commons.enums.QuestionPackageTypeEnum;
import com.syrirel.teach.commons.enums.TaskStatusEnum;
import com.syrirel.teach.commons.enums.TaskTypeEnum;
import com.syrirel.teach.commons.enums.TitleTypeEnum;
import com.syrirel.teach.commons.errorcode.QuestionCutErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.commons.util.ListPageUtil;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.SnowFlakeIDGenerator;
import com.syrirel.teach.commons.util.ThreadLocalHolder;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.repository.dao.PackageTitleHistoryDaoImpl;
import com.syrirel.teach.repository.dao.QuestionCutDaoImpl;
import com.syrirel.teach.repository.dao.questionPackage.PackageTemplateDao;
import com.syrirel.teach.repository.dao.questionPackage.QuestionPackageStatusDaoImpl;
import com.syrirel.teach.repository.mapper.auto.TkPackageTemplateMapper;
import com.syrirel.teach.repository.mapper.auto.TkTaskRelateMapper;
import com.syrirel.teach.repository.model.auto.TkPackageTemplate;
import com.syrirel.teach.repository.model.auto.TkPackageTemplateExample;
import com.syrirel.teach.repository.model.auto.TkPackageTitleHistory;
import com.syrirel.teach.repository.model.auto.TkQuestionCoordinateRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionPackageStatus;
import com.syrirel.teach.repository.model.auto.TkTaskRelate;
import com.syrirel.teach.repository.model.auto.TkTaskRelateExample;
import com.syrirel.teach.repository.model.dto.groupTask.PackageStatusDto;
import com.syrirel.teach.repository.model.request.cutRequest.CoordinateRequest;
import com.syrirel.teach.repository.model.request.cutRequest.CutInfoRequest;
import com.syrirel.teach.repository.model.request.cutRequest.QuestionCutRequest;
import com.syrirel.teach.repository.model.request.cutRequest.RealQuestionNumberRequest;
import com.syrirel.teach.repository.model.vo.questionCutVo.GroupCutVo;
import com.syrirel.teach.repository.model.vo.questionCutVo.RealQuestionNumberVo;
import com.syrirel.teach.repository.model.vo.questionCutVo.TemplateCutVo;
import com.syrirel.teach.service.QuestionCutService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 题目裁切：分组的裁切任务、模版的坐标、真实题号和标题历史
 */
@Service
public class QuestionCutServiceImpl implements QuestionCutService {
    private static final Logger log = LoggerFactory.getLogger(QuestionCutServiceImpl.class);

    @Resource
    private QuestionCutDaoImpl questionCutDao;
    @Resource
    private PackageTitleHistoryDaoImpl packageTitleHistoryDao;
    @Resource
    private QuestionPackageStatusDaoImpl questionPackageStatusDao;
    @Resource
    private PackageTemplateDao packageTemplateDao;
    @Resource
    private TkPackageTemplateMapper packageTemplateMapper;
    /**
     * Used directly, instead of through the cut DAO, for task updates and lookups that match on
     * template number rather than group number.
     */
    @Resource
    private TkTaskRelateMapper taskRelateMapper;

    /**
     * Collects unassigned cut tasks from every user, in two queries: status NOT_BEGIN first, then
     * PENDING.
     */
    @Override
    public PagerResult<GroupCutVo> getStayListPage(QuestionCutRequest request) {
        // 待裁切：裁切任务未开始或待处理的组
        List<TkTaskRelate> tasks = new ArrayList<>(questionCutDao.queryGroupTaskList(null, null, TaskTypeEnum.CUT_TASK.getCode(), TaskStatusEnum.NOT_BEGIN.getCode()));
        // These tasks are appended after the NOT_BEGIN ones. When a group has both, the grouping
        // in `groupPage` keeps the NOT_BEGIN task, because the first task seen wins.
        tasks.addAll(questionCutDao.queryGroupTaskList(null, null, TaskTypeEnum.CUT_TASK.getCode(), TaskStatusEnum.PENDING.getCode()));
        return groupPage(request, tasks);
    }

    @Override
    public PagerResult<GroupCutVo> myCutList(QuestionCutRequest request) {
        // The user comes from the login bound to the current thread, so this needs a logged-in
        // request.
        Long userId = ThreadLocalHolder.getUserResearcherLoginVo().getUserId();
        // Without an explicit status, the user's cut list shows only groups whose cut task is
        // being processed.
        Integer taskStatus = EmptyUtil.isEmpty(request.getTaskNodeStatus()) ? TaskStatusEnum.BEING_PROCESSED.getCode() : request.getTaskNodeStatus();
        return groupPage(request, questionCutDao.queryGroupTaskList(null, userId, TaskTypeEnum.CUT_TASK.getCode(), taskStatus));
    }

    /**
     * 有裁切任务的组，附上任务节点、状态和进度，按请求分页
     */
    private PagerResult<GroupCutVo> groupPage(QuestionCutRequest request, List<TkTaskRelate> tasks) {
        // Indexes the tasks by group number. When a group has several tasks, the first one in list
        // order is kept.
        Map<Long, TkTaskRelate> taskByGroup = tasks.stream().collect(Collectors.toMap(TkTaskRelate::getGroupNumber, Function.identity(), (a, b) -> a));
        // The term, subject and package-text filters are applied by the DAO. A group is then kept
        // only if it has one of the given cut tasks.
        List<GroupCutVo> groups = questionCutDao.queryGroupList(request.getTermId(), request.getSubjectId(), request.getPackageStr()).stream()
                .filter(g -> taskByGroup.containsKey(g.getGroupNumber())).collect(Collectors.toList());
        for (GroupCutVo group : groups) {
            TkTaskRelate task = taskByGroup.get(group.getGroupNumber());
            group.setTaskNode(TaskTypeEnum.CUT_TASK.getMsg());
            group.setTaskNodeStatus(TaskStatusEnum.fromType(task.getTaskStatus()).getMsg());
            // Each group costs several extra queries: templates, finished count and maximum real
            // number. Page size therefore does not limit the query count, because paging happens
            // only after this loop.
            int templateCount = questionCutDao.queryTemplateList(Lists.newArrayList(group.getGroupNumber())).size();
            group.setTaskCount(templateCount);
            group.setFinashTaskCount(questionCutDao.queryFinashTaskCount(group.getGroupNumber()));
            // The expected count of real-number entries equals the template count: one real-number
            // pass per template.
            group.setRealQuestionNumCount(templateCount);
            group.setFinashRealQuestionNum(questionCutDao.getMaxRealQuestionNum(group.getGroupNumber()));
            // A finish time is shown only for finished tasks, and it is taken from the task row's
            // last update time.
            if (TaskStatusEnum.FINISH.getCode().equals(task.getTaskStatus())) {
                group.setFinashTime(task.getUpdateTime());
            }
        }
        // A missing pager, or one without a current page or page size, turns into one page holding
        // every group. The size is at least 1, so an empty result still has a valid page size.
        Pager pager = request.getPager() != null ? request.getPager() : new Pager();
        if (pager.getCurrent() == null || pager.getPageSize() == null) {
            pager.setCurrent(1);
            pager.setPageSize(Math.max(groups.size(), 1));
        }
        pager.setTotal(groups.size());
        // Skips paging when the offset is past the end. For example, 15 groups with current page 3
        // and page size 10 give offset 20, which is past 15, so the result is an empty list rather
        // than a call to `startPage`.
        List<GroupCutVo> page = groups.size() > (pager.getCurrent() - 1) * pager.getPageSize()
                ? ListPageUtil.startPage(groups, pager.getCurrent(), pager.getPageSize()) : new ArrayList<>();
        return PagerResult.of(page, pager);
    }

    /**
     * Runs in one transaction, so any exception also undoes the coordinate delete below.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void cut(CutInfoRequest request, Long userId) {
        Long templateNumber = request.getTemplateNumber();
        if (EmptyUtil.isEmpty(templateNumber) || EmptyUtil.isEmpty(request.getGroupNumber())) {
            throw BusinessException.of(QuestionCutErrorCode.PARAMETER_EXCEPTION);
        }
        // 重新裁切：先删去本模版的坐标和未开始的真实题号任务
        questionCutDao.deleteQuestionCoordinate(templateNumber);
        List<TkQuestionCoordinateRelate> coordinates = new ArrayList<>();
        if (!EmptyUtil.isEmpty(request.getCoordinateRequests())) {
            for (CoordinateRequest c : request.getCoordinateRequests()) {
                // Each coordinate gets a new snowflake number. Missing question numbers and
                // previous-page numbers are stored as 0, which the cross-page step below reads as
                // "no previous page".
                coordinates.add(TkQuestionCoordinateRelate.builder()
                        .coordinateNumber(SnowFlakeIDGenerator.nextNumber())
                        .packageNumber(request.getPackageNumber())
                        .groupNumber(request.getGroupNumber())
                        .templateNumber(templateNumber)
                        .templateQuestionNumber(c.getTemplateQuestionNumber())
                        .parentTemplateQuestionNumber(c.getParentTemplateQuestionNumber())
                        .coordinateType(c.getCoordinateType())
                        .coordinate(c.getCoordinate())
                        .questionNumber(EmptyUtil.isEmpty(c.getQuestionNumber()) ? 0L : c.getQuestionNumber())
                        .lastTemplateNumber(EmptyUtil.isEmpty(c.getLastTemplateNumber()) ? 0L : c.getLastTemplateNumber())
                        .lastTemplateNumberExtend(EmptyUtil.isEmpty(c.getLastTemplateNumberExtend()) ? 0L : c.getLastTemplateNumberExtend())
                        .parentTitle(c.getParentTitle())
                        .realQuestionNumberPrefix(c.getRealQuestionNumberPrefix())
                        .realQuestionNumber(c.getRealQuestionNumber())
                        .build());
            }
            // A failed batch insert throws, which rolls back the delete above, so the old
            // coordinates stay.
            if (!questionCutDao.insertQuestionCoordinateList(coordinates)) {
                throw BusinessException.of(QuestionCutErrorCode.CUT_FAIL);
            }
            // 跨页合并：上一页的坐标指向本页
            coordinates.stream().map(TkQuestionCoordinateRelate::getLastTemplateNumber).filter(n -> n != 0L).distinct()
                    .forEach(last -> questionCutDao.updateNextTemplateNumber(last, templateNumber));
        }
        // 本组裁切任务处理中；本模版的坐标换成新的（待处理），模版处理中，坐标都终审完成时才完成；待录真实题号
        questionCutDao.updateGroupTaskRelate(TkTaskRelate.builder().groupNumber(request.getGroupNumber()).taskType(TaskTypeEnum.CUT_TASK.getCode())
                .taskStatus(TaskStatusEnum.BEING_PROCESSED.getCode()).operatorUserId(userId).build());
        // Coordinate-level status rows for this request are cleared before the new ones are
        // written. Without this, re-cutting would leave status rows for deleted coordinates.
        packageTemplateDao.deleteCoordinateTypeList(request);
        // Each new coordinate gets a PENDING status row. With no coordinates, an empty list is
        // passed.
        packageTemplateDao.insertCoordinateTypeList(coordinates.stream().map(c -> TkQuestionPackageStatus.builder().packageNumber(request.getPackageNumber())
                .groupNumber(request.getGroupNumber()).templateNumber(templateNumber).coordinateNumber(c.getCoordinateNumber())
                .type(QuestionPackageTypeEnum.COORDINATE.getCode()).status(QuestionPackageStatusEnum.PENDING.getCode()).build()).collect(Collectors.toList()));
        // 模版处理中，其组（模版 0）和包（组 0）也随之回到处理中
        for (QuestionPackageTypeEnum type : Arrays.asList(QuestionPackageTypeEnum.TEMPLATE, QuestionPackageTypeEnum.GROUP, QuestionPackageTypeEnum.PACKAGE)) {
            // A single builder covers three rows. TEMPLATE gives (group, template), GROUP gives
            // (group, template 0) and PACKAGE gives (group 0, template 0); the coordinate is
            // always 0.
            questionPackageStatusDao.saveOrUpdatePackageStatus(PackageStatusDto.builder().packageNumber(request.getPackageNumber())
                    .groupNumber(type == QuestionPackageTypeEnum.PACKAGE ? 0L : request.getGroupNumber())
                    .templateNumber(type == QuestionPackageTypeEnum.TEMPLATE ? templateNumber : 0L).coordinateNumber(0L)
                    .type(type.getCode()).status(QuestionPackageStatusEnum.BEING_PROCESSED.getCode()).build());
        }
        // A real-question-number task is created only when the template now has coordinates. It
        // starts as NOT_BEGIN and is assigned to the cutting user.
        if (!coordinates.isEmpty()) {
            questionCutDao.insertGroupTaskRelate(TkTaskRelate.builder().taskNumber(SnowFlakeIDGenerator.nextNumber())
                    .packageNumber(request.getPackageNumber()).groupNumber(request.getGroupNumber()).templateNumber(templateNumber)
                    .coordinateNumber(0L).taskType(TaskTypeEnum.REA_QUESTION_NUM_TASK.getCode()).taskStatus(TaskStatusEnum.NOT_BEGIN.getCode())
                    .creatorId(userId).operatorUserId(userId).deleteFlag(DeleteFlagEnum.FALSE.getCode()).build());
        }
        log.info("裁切完成：templateNumber={}, 坐标数={}", templateNumber, coordinates.size());
    }

    /**
     * Claims or sets the status of a task. The number is first tried as a group number and, if no
     * group-level row is updated, as a template number. The status defaults to being processed.
     */
    @Override
    public Boolean bindingOperator(Long number, Long userId, Integer type, Integer status) {
        // 领取任务：number 是组编号，或（模版级任务）模版编号
        Integer taskStatus = EmptyUtil.isEmpty(status) ? TaskStatusEnum.BEING_PROCESSED.getCode() : status;
        TkTaskRelate task = TkTaskRelate.builder().groupNumber(number).taskType(type).taskStatus(taskStatus).operatorUserId(userId).build();
        // Returns as soon as the group-level update reports success, so the template-level lookup
        // is skipped.
        if (questionCutDao.updateGroupTaskRelate(task)) {
            return true;
        }
        TkTaskRelateExample example = new TkTaskRelateExample();
        example.createCriteria().andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode()).andTemplateNumberEqualTo(number).andTaskTypeEqualTo(type);
        // The group number is cleared because a selective update writes every non-null field. Left
        // set, it would copy the template number into the group column of the matched rows.
        task.setGroupNumber(null);
        // True only if at least one non-deleted task of this type on that template was updated.
        return taskRelateMapper.updateByExampleSelective(task, example) > 0;
    }

    @Override
    public Boolean cutFinish(CutInfoRequest request, Long userId) {
        if (EmptyUtil.isEmpty(request.getGroupNumber())) {
            throw BusinessException.of(QuestionCutErrorCode.PARAMETER_EXCEPTION);
        }
        // Marks the group's cut task finished. The group progress row is updated only when that
        // task update reports success.
        Boolean finished = questionCutDao.updateGroupTaskRelate(TkTaskRelate.builder().groupNumber(request.getGroupNumber())
                .taskType(TaskTypeEnum.CUT_TASK.getCode()).taskStatus(TaskStatusEnum.FINISH.getCode()).operatorUserId(userId).build());
        if (finished) {
            questionPackageStatusDao.updateGroupStatusByGroupNum(request.getGroupNumber());
        }
        return finished;
    }

    /**
     * Builds one view per template of a group, or only the requested template, with its
     * coordinates. Every view shares the group-wide cut status list and two progress markers.
     */
    @Override
    public PagerResult<TemplateCutVo> getDetail(CutInfoRequest request) {
        // Templates are ordered by serial number, and templates without one go last.
        List<TkPackageTemplate> templates = questionCutDao.queryTemplateList(Lists.newArrayList(request.getGroupNumber())).stream()
                .sorted(Comparator.comparing(TkPackageTemplate::getSerialNumber, Comparator.nullsLast(Comparator.naturalOrder())))
                .collect(Collectors.toList());
        // Each template's coordinates are loaded here and reused when the views are built. This
        // costs one query per template.
        Map<Long, List<TkQuestionCoordinateRelate>> coordinates = new HashMap<>();
        List<Map> cutFinishStatus = new ArrayList<>();
        int markFinishMaxPage = 0;
        for (TkPackageTemplate template : templates) {
            List<TkQuestionCoordinateRelate> list = questionCutDao.queryCoordinateByTemplateNum(template.getTemplateNumber());
            coordinates.put(template.getTemplateNumber(), list);
            Map<String, Object> status = new HashMap<>();
            status.put("serialNumber", template.getSerialNumber());
            status.put("templateNumber", template.getTemplateNumber());
            // A template counts as cut once it has any coordinate.
            status.put("finish", !list.isEmpty());
            cutFinishStatus.add(status);
            if (!list.isEmpty() && template.getSerialNumber() != null) {
                // This tracks the highest serial that has coordinates, not a contiguous run. With
                // serials 1, 2 and 3 and coordinates only on 1 and 3, the value is 3.
                markFinishMaxPage = Math.max(markFinishMaxPage, template.getSerialNumber());
            }
        }
        // Collects the templates of this group whose real-question-number task is finished.
        List<Long> realFinished = questionCutDao.queryGroupTaskList(Lists.newArrayList(request.getGroupNumber()), null,
                TaskTypeEnum.REA_QUESTION_NUM_TASK.getCode(), TaskStatusEnum.FINISH.getCode()).stream()
                .map(TkTaskRelate::getTemplateNumber).collect(Collectors.toList());
        // The highest serial among those templates, or 0 when none is finished or none has a
        // serial.
        int realQuestionNumMaxPage = templates.stream().filter(t -> realFinished.contains(t.getTemplateNumber()))
                .map(TkPackageTemplate::getSerialNumber).filter(Objects::nonNull).max(Integer::compare).orElse(0);
        List<TemplateCutVo> result = new ArrayList<>();
        for (TkPackageTemplate template : templates) {
            // A requested template number narrows only the returned views. The status list and
            // both maximum pages still describe the whole group.
            if (!EmptyUtil.isEmpty(request.getTemplateNumber()) && !request.getTemplateNumber().equals(template.getTemplateNumber())) {
                continue;
            }
            // The same `cutFinishStatus` list instance is placed in every view.
            result.add(new TemplateCutVo(template.getGroupNumber(), template.getTemplateNumber(), "第" + template.getSerialNumber() + "页",
                    template.getSerialNumber(), template.getFilePath(), template.getPageNumber(), cutFinishStatus, markFinishMaxPage,
                    realQuestionNumMaxPage, coordinates.get(template.getTemplateNumber())));
        }
        // Everything is returned as one page, sized to the result.
        Pager pager = new Pager();
        pager.setCurrent(1);
        pager.setPageSize(result.size());
        pager.setTotal(result.size());
        return PagerResult.of(result, pager);
    }

    @Override
    public Boolean pageTurning(CutInfoRequest request) {
        return questionCutDao.pageTurning(request);
    }

    @Override
    public List<String> getTitleHistory(Integer type, UcUserResearcherLoginVo user) {
        // Titles keep the DAO's order with duplicates removed. The user is passed to the DAO
        // together with the type.
        return packageTitleHistoryDao.selectByType(type, user).stream().map(TkPackageTitleHistory::getTitle).distinct().collect(Collectors.toList());
    }

    /**
     * One transaction covers the coordinate updates, the template tasks and the title history.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Integer saveRealQuestionNumber(RealQuestionNumberRequest request, UcUserResearcherLoginVo user) {
        if (EmptyUtil.isEmpty(request.getRealQuestionNumberList())) {
            throw BusinessException.of(QuestionCutErrorCode.PARAMETER_EXCEPTION);
        }
        // Each row sets only the coordinate number, parent title, prefix, real number and next
        // template. The other coordinate fields stay unset.
        List<TkQuestionCoordinateRelate> coordinates = request.getRealQuestionNumberList().stream()
                .map(r -> TkQuestionCoordinateRelate.builder().coordinateNumber(r.getCoordinateNumber()).parentTitle(r.getParentTitle())
                        .realQuestionNumberPrefix(r.getRealQuestionNumberPrefix()).realQuestionNumber(r.getRealQuestionNumber())
                        .nextTemplateNumber(r.getNextTemplateNumber()).build())
                .collect(Collectors.toList());
        Integer updated = questionCutDao.updateRealQuestionNumberList(coordinates);
        // With a template number present, the template's task rows are updated and its entering
        // and labelling tasks are added. Without one, only the coordinates and history change.
        if (!EmptyUtil.isEmpty(request.getTemplateNumber())) {
            questionCutDao.updateTaskRelateBTemplateNumber(request.getTemplateNumber());
            addTemplateTasks(request.getTemplateNumber(), user.getUserId());
        }
        // 新用的父级标题和题号前缀记入标题历史
        List<TkPackageTitleHistory> histories = new ArrayList<>();
        // The known titles are read once, before any insert. Within one request, `distinct` keeps
        // a repeated new title to a single history row.
        List<String> known = getTitleHistory(TitleTypeEnum.PARENT_TITLE.getCode(), user);
        coordinates.stream().map(TkQuestionCoordinateRelate::getParentTitle).filter(t -> !EmptyUtil.isEmpty(t) && !known.contains(t)).distinct()
                .forEach(t -> histories.add(history(TitleTypeEnum.PARENT_TITLE.getCode(), t, user)));
        List<String> knownPrefixes = getTitleHistory(TitleTypeEnum.QUESTION_PREFIX.getCode(), user);
        // Same rule for prefixes. For example, prefixes "A", "A", "B" and "" with "B" already
        // known add only "A".
        coordinates.stream().map(TkQuestionCoordinateRelate::getRealQuestionNumberPrefix).filter(t -> !EmptyUtil.isEmpty(t) && !knownPrefixes.contains(t))
                .distinct().forEach(t -> histories.add(history(TitleTypeEnum.QUESTION_PREFIX.getCode(), t, user)));
        if (!histories.isEmpty()) {
            packageTitleHistoryDao.insertList(histories);
        }
        return updated;
    }

    /**
     * 真实题号录完，本模版待录题、待标注：各一个未开始的任务（已有的不再建）
     */
    private void addTemplateTasks(Long templateNumber, Long userId) {
        TkPackageTemplateExample example = new TkPackageTemplateExample();
        example.createCriteria().andTemplateNumberEqualTo(templateNumber).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        TkTaskRelateExample taskExample = new TkTaskRelateExample();
        taskExample.createCriteria().andTemplateNumberEqualTo(templateNumber).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        List<Integer> existing = taskRelateMapper.selectByExample(taskExample).stream().map(TkTaskRelate::getTaskType).collect(Collectors.toList());
        for (TkPackageTemplate template : packageTemplateMapper.selectByExample(example)) {
            for (Integer type : Lists.newArrayList(TaskTypeEnum.ENTERING_TASK.getCode(), TaskTypeEnum.LABEL_TASK.getCode())) {
                if (!existing.contains(type)) {
                    questionCutDao.insertGroupTaskRelate(TkTaskRelate.builder().taskNumber(SnowFlakeIDGenerator.nextNumber())
                            .packageNumber(template.getPackageNumber()).groupNumber(template.getGroupNumber()).templateNumber(templateNumber)
                            .coordinateNumber(0L).taskType(type).taskStatus(TaskStatusEnum.NOT_BEGIN.getCode()).creatorId(userId)
                            .operatorUserId(0L).deleteFlag(DeleteFlagEnum.FALSE.getCode()).build());
                }
            }
        }
    }

    /**
     * The school code is the text form of the user's data id, or null when the user has none.
     */
    private static TkPackageTitleHistory history(Integer type, String title, UcUserResearcherLoginVo user) {
        return TkPackageTitleHistory.builder().type(type).title(title).createId(user.getUserId())
                .schoolCode(user.getDataId() == null ? null : String.valueOf(user.getDataId())).build();
    }

    @Override
    public List<RealQuestionNumberVo> queryRealQuestionNumber(Long templateNumber) {
        // 按父级标题分组（依坐标顺序），组内列出模版题号和真实题号
        Map<String, RealQuestionNumberVo> byTitle = new LinkedHashMap<>();
        for (TkQuestionCoordinateRelate c : questionCutDao.queryCoordinateByTemplateNum(templateNumber)) {
            // A null parent title shares a bucket with the empty title, but the view keeps the
            // first coordinate's own value, which may be null.
            String title = c.getParentTitle() == null ? "" : c.getParentTitle();
            RealQuestionNumberVo vo = byTitle.computeIfAbsent(title, t -> {
                RealQuestionNumberVo v = new RealQuestionNumberVo();
                v.setParentTitle(c.getParentTitle());
                v.setRealQuestionNumberList(new ArrayList<>());
                // Reads the size before the new entry is added, which makes sort 1-based and
                // follows first appearance. For titles A, B, A, title A gets 1 and title B gets 2.
                v.setSort(byTitle.size() + 1);
                return v;
            });
            RealQuestionNumberVo.RealQuestionNumber number = new RealQuestionNumberVo.RealQuestionNumber();
            number.setTemplateQuestionNumber(c.getTemplateQuestionNumber());
            number.setRealQuestionNumberPrefix(c.getRealQuestionNumberPrefix());
            number.setRealQuestionNumber(c.getRealQuestionNumber());
            // The display form is the prefix, or empty text, followed by the number. Prefix "T"
            // with number 5 gives "T5". It stays null when there is no real number.
            number.setRealQuestionNumberExt(c.getRealQuestionNumber() == null ? null
                    : (c.getRealQuestionNumberPrefix() == null ? "" : c.getRealQuestionNumberPrefix()) + c.getRealQuestionNumber());
            number.setCoordinateNumber(c.getCoordinateNumber());
            vo.getRealQuestionNumberList().add(number);
        }
        return new ArrayList<>(byTitle.values());
    }

    @Override
    public List<TkPackageTemplate> isDoubleSpread(Long templateNumber) {
        // 后面各页中与本页跨页合并的坐标所在的模版
        TkPackageTemplateExample example = new TkPackageTemplateExample();
        example.createCriteria().andTemplateNumberEqualTo(templateNumber).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        List<TkPackageTemplate> templates = packageTemplateMapper.selectByExample(example);
        if (templates.isEmpty()) {
            return new ArrayList<>();
        }
        // Uses the first matching template row for the group. Only coordinates whose previous
        // template is the given one count.
        List<Long> merged = questionCutDao.queryContainLastCoordinate(templates.get(0).getGroupNumber()).stream()
                .filter(c -> templateNumber.equals(c.getLastTemplateNumber())).map(TkQuestionCoordinateRelate::getTemplateNumber)
                .distinct().collect(Collectors.toList());
        return questionCutDao.queryTemplateList(Lists.newArrayList(templates.get(0).getGroupNumber())).stream()
                .filter(t -> merged.contains(t.getTemplateNumber())).collect(Collectors.toList());
    }
}
