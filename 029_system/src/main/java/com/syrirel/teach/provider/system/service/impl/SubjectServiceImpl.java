/*
 * Manages subject records, each tied to one stage: listing, paged queries, lookups by id,
 * creation, updates and deletion. Most reads build a SubjectQueryDto and turn it into a query
 * wrapper through QueryAnalysis. Results can become SubjectVo objects that optionally carry the
 * stage fetched from StageService. Saves and updates pass through persist, which first runs
 * checkError. For additions with several stages, checkError writes the stages still free of name
 * and code clashes into the DTO, and persist then inserts one copy per stage. Deletion is refused
 * for subjects the mapper reports as having teachers.
 */
package com.syrirel.teach.provider.system.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.syrirel.teach.common.enums.ActionTypeEnum;
import com.syrirel.teach.common.enums.ErrorCodeEnum;
import com.syrirel.teach.common.exception.BusinessException;
import com.syrirel.teach.common.exception.CommonError;
import com.syrirel.teach.common.vo.HandleResultVo;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.analysis.QueryAnalysis;
import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.provider.system.enums.SystemErrorCodeEnum;
import com.syrirel.teach.provider.system.mapper.SubjectMapper;
import com.syrirel.teach.provider.system.model.dto.edu.SubjectDto;
import com.syrirel.teach.provider.system.model.dto.edu.SubjectQueryDto;
import com.syrirel.teach.provider.system.model.entity.edu.Subject;
import com.syrirel.teach.provider.system.model.vo.edu.StageVo;
import com.syrirel.teach.provider.system.model.vo.edu.SubjectVo;
import com.syrirel.teach.provider.system.service.StageService;
import com.syrirel.teach.provider.system.service.StageSubjectService;
import com.syrirel.teach.provider.system.service.SubjectService;
import com.syrirel.teach.util.PubUtils;
import com.syrirel.teach.util.message.ResultUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SubjectServiceImpl extends BaseServiceImpl<SubjectMapper, Subject> implements SubjectService {
    @Autowired
    private StageService stageService;

    @Autowired
    private SubjectMapper subjectMapper;

    @Autowired
    private ResultUtils resultUtils;

    @Autowired
    private StageSubjectService stageSubjectService;

    /**
     * Comma-separated subject codes read from configuration; getSubjectList returns only subjects
     * whose code is in this list, and an unset value yields an empty list.
     */
    @Value("${usercenter.classInfo.base.subject}")
    private String subjectCodesStr;

    /**
     * Builds a query DTO holding only the stage id and lists every matching subject without
     * paging.
     */
    @Override
    public List<Subject> listSubjectByStageId(Long stageId) {
        SubjectQueryDto queryDto = new SubjectQueryDto();
        queryDto.setStageId(stageId);
        return list(getQueryWrapper(queryDto));
    }

    /**
     * Each subject is converted with its stage attached, so one StageService lookup runs per
     * subject.
     */
    @Override
    public List<SubjectVo> listSubjectVoByStageId(Long stageId) {
        return listSubjectByStageId(stageId).stream().map(subject -> convert(subject, true)).collect(Collectors.toList());
    }

    /**
     * Spring's Assert throws IllegalArgumentException with the configured message when ids is
     * null.
     */
    @Override
    public List<Subject> listSubjectByIds(Long[] ids) {
        Assert.notNull(ids, SystemErrorCodeEnum.SUBJECT_ID_NOT_NULL.msg());
        SubjectQueryDto queryDto = new SubjectQueryDto();
        queryDto.setIds(PubUtils.asList(ids));
        return super.list(getQueryWrapper(queryDto));
    }

    /**
     * Fetches one page through the base service's paged list and converts its rows with stage
     * data. It then copies the page object into a PageVo of SubjectVo and swaps in the converted
     * rows, so the paging fields carry over unchanged.
     */
    @Override
    public PageVo<SubjectVo> list(SubjectQueryDto queryDto) {
        PageVo<Subject> page = list(getQueryWrapper(queryDto), queryDto);
        List<SubjectVo> subjectVos = page.getRows().stream().map((subject -> convert(subject, true))).collect(Collectors.toList());
        PageVo<SubjectVo> pageVo = CglibUtil.copy(page, PageVo.class);
        pageVo.setRows(subjectVos);
        return pageVo;
    }

    @Override
    public Boolean save(SubjectDto subjectDto) {
        return persist(subjectDto, ActionTypeEnum.ADD);
    }

    /**
     * The id is needed both for this assertion and for persist, which loads the stored record by
     * it.
     */
    @Override
    public Boolean update(SubjectDto subjectDto) {
        Assert.notNull(subjectDto.getId(), ErrorCodeEnum.UPDATE_ID_MUST_EXIST.msg());
        return persist(subjectDto, ActionTypeEnum.UPDATE);
    }

    /**
     * Looks up the teacher count for this one id; a missing entry counts as zero, so only a
     * positive count blocks removal with SUBJECT_TEACHER_RELATIONED.
     */
    @Override
    public Boolean delete(Long id) {
        Assert.notNull(id, ErrorCodeEnum.DELETE_ID_MUST_EXIST.msg());
        Map<Long, Long> teacherCountMap = countTeachersBySubjects(PubUtils.asList(new Long[]{id}));
        if (!teacherCountMap.isEmpty()) {
            Long teacherCount = teacherCountMap.getOrDefault(id, 0L);
            if (teacherCount > 0) {
                throw new BusinessException(SystemErrorCodeEnum.SUBJECT_TEACHER_RELATIONED);
            }
        }
        return removeById(id);
    }

    /**
     * Deletes every id that has no teachers and reports the rest as failures with their 1-based
     * position. For ids [5, 7, 9] where 7 has two teachers, one message for item 2 is recorded, 5
     * and 9 are removed, and the result reports 2 successes out of 3.
     */
    @Override
    public HandleResultVo deleteBatch(Long[] ids) {
        Assert.notNull(ids, ErrorCodeEnum.DELETE_ID_MUST_EXIST.msg());
        ActionTypeEnum actionType = ActionTypeEnum.DELETE;
        List<Long> idList = PubUtils.asList(ids);
        List<String> errorList = new ArrayList<>();
        Map<Long, Long> teacherCountMap = countTeachersBySubjects(idList);
        if (!teacherCountMap.isEmpty()) {
            for (int i = 0; i < ids.length; i++) {
                Long teacherCount = teacherCountMap.getOrDefault(ids[i], 0L);
                if (teacherCount > 0) {
                    errorList.add(resultUtils.getErrMsg(actionType, (i + 1), SystemErrorCodeEnum.SUBJECT_TEACHER_RELATIONED.getMsg()));
                    // ids[i] is a Long, so this calls remove(Object) and drops that id value
                    // rather than the element at an index.
                    idList.remove(ids[i]);
                }
            }
        }
        // Skips the delete call when every id was blocked.
        if (!idList.isEmpty()) {
            super.removeByIds(idList);
        }
        HandleResultVo handleResultVo = new HandleResultVo();
        handleResultVo.setTotalCount(ids.length);
        return resultUtils.getResult(actionType, handleResultVo, ids.length - errorList.size(), errorList);
    }

    /**
     * Asks the mapper for teacher counts of the given ids and folds its rows into an id to count
     * map. A row without teacherCount maps to 0, and ids the mapper returns no row for are simply
     * absent.
     */
    private Map<Long, Long> countTeachersBySubjects(List<Long> ids) {
        Map<Long, Long> resultMap = new HashMap<>();
        SubjectQueryDto queryDto = new SubjectQueryDto();
        queryDto.queryUnDelete();
        queryDto.setIds(ids);
        subjectMapper.countTeachersBySubjects(queryDto).forEach(map -> {
            Long subjectId = map.getOrDefault("id", null);
            Long teacherCount = map.getOrDefault("teacherCount", 0l);
            resultMap.put(subjectId, teacherCount);
        });
        return resultMap;
    }

    /**
     * Returns the stored entity or throws SUBJECT_NOT_EXISTED, so callers below never receive
     * null.
     */
    @Override
    public Subject getNativeById(Long id) {
        Assert.notNull(id, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());
        Subject subject = super.getById(id);
        if (null == subject) {
            throw new BusinessException(SystemErrorCodeEnum.SUBJECT_NOT_EXISTED);
        }
        return subject;
    }

    /**
     * getById attaches the stage while getBriefById does not; both fail the same way on an unknown
     * id.
     */
    @Override
    public SubjectVo getById(Long id) {
        return convert(getNativeById(id), true);
    }

    @Override
    public SubjectVo getBriefById(Long id) {
        return convert(getNativeById(id), false);
    }

    @Override
    public List<String> listNameBySchoolId(Long schoolId) {
        Assert.notNull(schoolId, SystemErrorCodeEnum.SUBJECT_SCHOOL_ID_NOT_NULL.msg());
        SubjectQueryDto queryDto = new SubjectQueryDto();
        queryDto.queryUnDelete();
        return subjectMapper.listNameByCondition(queryDto);
    }

    /**
     * Only the first element of stageIds is read, and the subjects come from that stage's StageVo,
     * so the list must hold at least one entry.
     */
    @Override
    public List<SubjectVo> getSubjectsByIds(List<Long> stageIds) {
        Assert.notNull(stageIds, ErrorCodeEnum.PARAM_ERROR.msg());
        StageVo stageVo = stageSubjectService.getStageSubjectByStageId(stageIds.get(0));
        return stageVo.getSubjectVos();
    }

    /**
     * Maps subject name to id for the configured subjects; when two share a name, the one listed
     * later wins.
     */
    @Override
    public Map<String, Long> queryBusinessSubjectProperty(HttpServletRequest request) {
        Map<String, Long> stringLongMap = new HashMap<>();
        List<Subject> list = getSubjectList();
        for (Subject subject : list) {
            stringLongMap.put(subject.getName(), subject.getId());
        }
        return stringLongMap;
    }

    @Override
    public List<Subject> getSubjectList() {
        List<Subject> subjects = new ArrayList<>();
        if (PubUtils.isNotNull(subjectCodesStr)) {
            List<String> strCodes = PubUtils.stringToListByComma(subjectCodesStr);
            // 按配置的科目编码查询科目
            subjects = list(Wrappers.<Subject>lambdaQuery().in(Subject::getCode, strCodes));
        }
        return subjects;
    }

    /**
     * Uses the base service's paged list with the DTO's own paging settings and returns just that
     * page's rows.
     */
    @Override
    public List<Subject> listSubjectByCondition(SubjectQueryDto queryDto) {
        QueryWrapper<Subject> queryWrapper = QueryAnalysis.getQueryWrapper(Subject.class, queryDto);
        return super.list(queryWrapper, queryDto, Subject.class).getRows();
    }

    /**
     * checkError must run first: besides rejecting clashes, it fills createStageIds for
     * multi-stage additions, which the ADD branch reads.
     */
    private Boolean persist(SubjectDto subjectDto, ActionTypeEnum actionType) {
        CommonError checkError = checkError(subjectDto, actionType);
        if (null != checkError) {
            throw new BusinessException(checkError);
        }
        switch (actionType) {
            case ADD:
                // One subject row is inserted per free stage, each a fresh copy of the DTO with
                // its own stageId. The result is true when the loop counted as many inserts as
                // there are stages.
                if (!PubUtils.isNull(subjectDto.getCreateStageIds())) {
                    Integer count = 0;
                    for (Long stageId : subjectDto.getCreateStageIds()) {
                        Subject subject = CglibUtil.copy(subjectDto, Subject.class);
                        subject.setStageId(stageId);
                        subject.insert();
                        count++;
                    }
                    return count == subjectDto.getCreateStageIds().size();
                } else {
                    Subject subject = CglibUtil.copy(subjectDto, Subject.class);
                    return subject.insert();
                }
            // Copies the DTO's properties over the stored entity, so fields the DTO does not set
            // come from the database row, then updates by id.
            case UPDATE:
                Subject subject = getNativeById(subjectDto.getId());
                CglibUtil.copy(subjectDto, subject);
                return subject.updateById();
            default:
                throw new BusinessException(ErrorCodeEnum.ACTION_TYPE_ERROR);
        }
    }

    /**
     * Returns the first problem found as a CommonError, or null when the DTO may be saved. For ADD
     * with several stages it reports no clash at all and instead narrows the stages to create.
     */
    private CommonError checkError(SubjectDto subjectDto, ActionTypeEnum actionType) {
        // 1. 检查数据完整性
        if (PubUtils.isNull(subjectDto.getStageId()) && (null == subjectDto.getStageIds() || subjectDto.getStageIds().length <= 0)) {
            // Reached when neither a single stageId nor a non-empty stageIds array is present.
            return SystemErrorCodeEnum.STAGE_NOT_NULL;
        }
        // 2. 检查数据合规性
        switch (actionType) {
            case ADD:
                if (!PubUtils.isNull(subjectDto.getStageIds())) {
                    List<Long> stageIds = PubUtils.asList(subjectDto.getStageIds());
                    // 单个阶段与阶段列表同时提交时，合并到阶段列表
                    if (!PubUtils.isNull(subjectDto.getStageId()) && !stageIds.contains(subjectDto.getStageId())) {
                        stageIds.add(subjectDto.getStageId());
                    }
                    // 创建的科目所在的阶段
                    List<Long> createStageIds = new ArrayList<>(stageIds);
                    // 这些阶段中已存在的科目名称和编码
                    Map<String, Map<String, Long>> existSubjects = listMapByStageIds(stageIds);
                    // listMapByStageIds always puts both the name and code maps, so this check
                    // always passes and the two lookups below never yield null.
                    if (!existSubjects.isEmpty()) {
                        Map<String, Long> nameMap = existSubjects.get("name");
                        Map<String, Long> codeMap = existSubjects.get("code");
                        // 逐一比对阶段中科目名称或编码是否已存在
                        for (Long stageId : stageIds) {
                            // Keys join stage id and value into one string, matching how
                            // listMapByStageIds builds them: stage 3 with name Math gives 3Math.
                            String name = stageId + subjectDto.getName();
                            if (nameMap.containsKey(name)) {
                                // A stage is dropped when either its name or its code already
                                // exists there. Removing it twice does nothing more, and because
                                // stageId is a Long this is remove(Object).
                                createStageIds.remove(stageId);
                            }
                            String code = stageId + subjectDto.getCode();
                            if (codeMap.containsKey(code)) {
                                createStageIds.remove(stageId);
                            }
                        }
                    }
                    subjectDto.setCreateStageIds(createStageIds);
                } else {
                    // Single-stage additions fail with NAME_EXISTED or CODE_EXISTED instead of
                    // silently skipping the stage.
                    if (nameExists(subjectDto.getName(), subjectDto.getStageId()))
                        return ErrorCodeEnum.NAME_EXISTED;
                    if (codeExists(subjectDto.getCode(), subjectDto.getStageId()))
                        return ErrorCodeEnum.CODE_EXISTED;
                }
                break;
            case UPDATE:
                // Updates check uniqueness within the DTO's stage, with the subject's id passed to
                // unique alongside the name or code filter.
                if (!nameUnique(subjectDto.getId(), subjectDto.getName(), subjectDto.getStageId()))
                    return ErrorCodeEnum.NAME_EXISTED;
                if (!codeUnique(subjectDto.getId(), subjectDto.getCode(), subjectDto.getStageId()))
                    return ErrorCodeEnum.CODE_EXISTED;
                break;
            default:
                throw new BusinessException(ErrorCodeEnum.ACTION_TYPE_ERROR);
        }
        return null;
    }

    private Boolean nameExists(String name, Long stageId) {
        return super.exists(createQueryWrapper(name, "", stageId));
    }

    private Boolean codeExists(String code, Long stageId) {
        return super.exists(createQueryWrapper("", code, stageId));
    }

    private Boolean nameUnique(Long id, String name, Long stageId) {
        return unique(id, createQueryWrapper(name, "", stageId));
    }

    private Boolean codeUnique(Long id, String code, Long stageId) {
        return unique(id, createQueryWrapper("", code, stageId));
    }

    /**
     * Builds a name, code and stage filter through the three-argument SubjectQueryDto constructor;
     * callers pass an empty string for whichever of name or code they are not checking.
     */
    private QueryWrapper<Subject> createQueryWrapper(String name, String code, Long stageId) {
        SubjectQueryDto queryDto = new SubjectQueryDto(name, code, stageId);
        return QueryAnalysis.getQueryWrapper(Subject.class, queryDto);
    }

    /**
     * Copies the entity's properties into a SubjectVo and, only when addRelation is true, fetches
     * the stage summary by the subject's stageId.
     */
    private SubjectVo convert(Subject subject, Boolean addRelation) {
        SubjectVo subjectVo = CglibUtil.copy(subject, SubjectVo.class);
        if (addRelation) {
            StageVo stageVo = stageService.getBriefById(subject.getStageId());
            subjectVo.setStageVo(stageVo);
        }
        return subjectVo;
    }

    private QueryWrapper<Subject> getQueryWrapper(SubjectQueryDto queryDto) {
        return QueryAnalysis.getQueryWrapper(Subject.class, queryDto);
    }

    /**
     * 根据阶段ids，获取科目名称和编码
     *
     * @param stageIds 阶段ids
     * @return "name"/"code" -> (阶段id + 科目名称|编码 -> 科目id)
     */
    private Map<String, Map<String, Long>> listMapByStageIds(List<Long> stageIds) {
        Map<String, Map<String, Long>> map = new HashMap<>();
        Map<String, Long> nameMap = new HashMap<>();
        Map<String, Long> codeMap = new HashMap<>();
        SubjectQueryDto queryDto = new SubjectQueryDto();
        queryDto.setStageIds(stageIds);
        List<Subject> list = list(getQueryWrapper(queryDto));
        list.forEach(subject -> {
            // Subjects sharing a key overwrite each other here; this has no effect on checkError,
            // which only tests whether a key exists.
            nameMap.put(subject.getStageId() + subject.getName(), subject.getId());
            codeMap.put(subject.getStageId() + subject.getCode(), subject.getId());
        });
        map.put("name", nameMap);
        map.put("code", codeMap);
        return map;
    }
}
