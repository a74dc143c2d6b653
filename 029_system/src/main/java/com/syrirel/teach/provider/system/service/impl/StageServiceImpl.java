/*
 * Manages stage records and their links to grades and subjects. It supports paged listing, full or
 * brief lookup by id, create and update with checks, guarded delete, and an in-memory join of
 * every stage with its grades and subjects. Save and update both go through persist, which runs
 * checkError, then setValue, then inserts a new entity or overlays the dto on the loaded one, and
 * finally rewrites the stage-grade link rows through setRelation when the write succeeded. When
 * asked to, convert adds grades and subjects to a copied StageVo by calling two other services.
 */
package com.syrirel.teach.provider.system.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.syrirel.teach.common.entity.BaseEntity;
import com.syrirel.teach.common.enums.ActionTypeEnum;
import com.syrirel.teach.common.enums.BusinessGradeEnum;
import com.syrirel.teach.common.enums.ErrorCodeEnum;
import com.syrirel.teach.common.enums.GlobalEnum;
import com.syrirel.teach.common.exception.BusinessException;
import com.syrirel.teach.common.exception.CommonError;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.analysis.QueryAnalysis;
import com.syrirel.teach.core.service.impl.BaseServiceImpl;
import com.syrirel.teach.provider.system.enums.SystemErrorCodeEnum;
import com.syrirel.teach.provider.system.mapper.StageMapper;
import com.syrirel.teach.provider.system.model.dto.edu.StageDto;
import com.syrirel.teach.provider.system.model.dto.edu.StageQueryDto;
import com.syrirel.teach.provider.system.model.entity.edu.CommonEduInfo;
import com.syrirel.teach.provider.system.model.entity.edu.Stage;
import com.syrirel.teach.provider.system.model.entity.edu.StageGrade;
import com.syrirel.teach.provider.system.model.entity.edu.StageSubject;
import com.syrirel.teach.provider.system.model.entity.edu.Subject;
import com.syrirel.teach.provider.system.model.vo.edu.GradeVo;
import com.syrirel.teach.provider.system.model.vo.edu.StageVo;
import com.syrirel.teach.provider.system.model.vo.edu.SubjectVo;
import com.syrirel.teach.provider.system.service.StageGradeService;
import com.syrirel.teach.provider.system.service.StageService;
import com.syrirel.teach.provider.system.service.StageSubjectService;
import com.syrirel.teach.provider.system.service.SubjectService;
import com.syrirel.teach.util.PubUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class StageServiceImpl extends BaseServiceImpl<StageMapper, Stage> implements StageService {
    private static final Logger log = LoggerFactory.getLogger(StageServiceImpl.class);

    @Autowired
    private SubjectService subjectService;
    @Autowired
    private StageGradeService stageGradeService;
    /**
     * Reference to this service taken from the container; listStageGrade calls list through it
     * rather than through this.
     */
    @Resource
    private StageService stageService;

    @Resource
    private StageSubjectService stageSubjectService;

    @Override
    public List<Stage> listByIds(List<Long> ids){
        // The ids are wrapped in a query dto so QueryAnalysis builds the conditions, the same path
        // the paged lists use.
        StageQueryDto queryDto = new StageQueryDto(ids);
        QueryWrapper<Stage> queryWrapper = QueryAnalysis.getQueryWrapper(Stage.class, queryDto);
        return super.list(queryWrapper);
    }


    @Override
    public PageVo<StageVo> list(StageQueryDto queryDto) {
        QueryWrapper<Stage> queryWrapper = QueryAnalysis.getQueryWrapper(Stage.class, queryDto);
        PageVo<Stage> page = super.list(queryWrapper, queryDto);
        // Each row is converted with relations, so every stage on the page costs one grade lookup
        // and one subject lookup.
        List<StageVo> stageVos = page.getRows().stream().map(stage -> this.convert(stage, true)).collect(Collectors.toList());
        PageVo<StageVo> pageVo = new PageVo<>();
        // Paging metadata is copied across by property name; rows is replaced on the next line
        // because its element type differs.
        CglibUtil.copy(page, pageVo);
        pageVo.setRows(stageVos);
        return pageVo;
    }

    @Override
    public PageVo<StageVo> listBrief(StageQueryDto queryDto) {
        QueryWrapper<Stage> queryWrapper = QueryAnalysis.getQueryWrapper(Stage.class, queryDto);
        // Brief variant: the base class maps rows straight to StageVo with no grade or subject
        // lookups.
        return super.list(queryWrapper, queryDto, StageVo.class);
    }


    @Transactional(rollbackOn = Exception.class)
    @Override
    public Boolean save(StageDto stageDto) {
        return this.persist(stageDto, ActionTypeEnum.ADD);
    }


    @Transactional(rollbackOn = Exception.class)
    @Override
    public Boolean update(StageDto stageDto) {
        // Update needs an id up front, because persist later loads the existing row by it.
        Assert.notNull(stageDto.getId(), ErrorCodeEnum.UPDATE_ID_MUST_EXIST.msg());
        return this.persist(stageDto, ActionTypeEnum.UPDATE);
    }


    @Transactional(rollbackOn = Exception.class)
    @Override
    public Boolean delete(Long id) {
        Assert.notNull(id, ErrorCodeEnum.DELETE_ID_MUST_EXIST.msg());
        // A stage that any subject still refers to cannot be deleted; the check runs before
        // removeById, so nothing is removed when it fails.
        List<Subject> subjects = subjectService.listSubjectByStageId(id);
        if(!subjects.isEmpty()) {
            throw new BusinessException(SystemErrorCodeEnum.STAGE_IS_RELATIONED);
        }
        return super.removeById(id);
    }


    @Override
    public Stage getNativeById(Long id) {
        Assert.notNull(id, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());
        Stage stage = super.getById(id);
        // Throwing here instead of returning null lets getById, getBriefById and the update branch
        // of persist rely on a non-null entity.
        if (null == stage) {
            throw new BusinessException(SystemErrorCodeEnum.STAGE_NOT_EXISTED);
        }
        return stage;
    }


    @Override
    public StageVo getById(Long id) {
        // The full view includes grades and subjects; getBriefById below passes false and returns
        // only the copied fields.
        return this.convert(this.getNativeById(id), true);
    }


    @Override
    public StageVo getBriefById(Long id) {
        return this.convert(this.getNativeById(id), false);
    }


    /**
     * Loads all four tables once, keeping only rows whose del flag is normal, and joins them in
     * memory. A subject without a name is listed with a null name.
     */
    @Override
    public List<StageVo> listStageGrade() {
        // 定义结果
        List<StageVo> stageVoList = new ArrayList<>();
        // 获取所有学段
        List<Stage> stageList = stageService.list(Wrappers.<Stage>query().lambda()
                .eq(Stage::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue()));
        // key: gradeId, value: grade Name
        Map<Integer, String> gradeCodeNameMap = BusinessGradeEnum.codeNameMap;
        // 获取所有的学段年级中间表
        List<StageGrade> stageGradeIdList = stageGradeService.list(Wrappers.<StageGrade>query().lambda()
                .eq(StageGrade::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue()));
        // 获取所有的学段学科中间表
        List<StageSubject> stageSubjectIdList = stageSubjectService.list(Wrappers.<StageSubject>query().lambda()
                .eq(StageSubject::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue()));
        // 获取所有学科
        List<Subject> subjectList = subjectService.list(Wrappers.<Subject>query().lambda()
                .eq(Subject::getDelFlag, GlobalEnum.DEL_FLAG.正常.getValue()));
        // key: subjectId, value: subject name
        Map<Long, String> subjectIdNameMap = new HashMap<>();
        subjectList.forEach(subject -> subjectIdNameMap.put(subject.getId(), subject.getName()));
        // 遍历学段
        for (Stage stage : stageList) {
            // Each stage is copied to a fresh StageVo, and its grades and subjects are attached
            // from the lists loaded above.
            StageVo stageVo = CglibUtil.copy(stage,StageVo.class);
            Long stageId = stageVo.getId();
            // 获取到该学段所对应的中间表的所有年级Id
            List<StageGrade> stageGradeListByStageId = stageGradeIdList.stream()
                    .filter(stageGrade -> stageId.equals(stageGrade.getStageId()))
                    .collect(Collectors.toList());
            // 定义存储年级的列表
            List<GradeVo> gradeVoList = new ArrayList<>();
            for (StageGrade stageGrade : stageGradeListByStageId) {
                // 封装gradeVo对象，并赋值显示的对象
                GradeVo gradeVo = new GradeVo();
                Integer  gradeId = stageGrade.getGradeId();
                // The grade name comes from the enum map, not from a table; a code missing from
                // the map gives a null name.
                String gradeName = gradeCodeNameMap.get(gradeId);
                gradeVo.setId(gradeId.longValue());
                // A grade id of 7 becomes id 7L, code "7" and the name mapped to 7 in
                // BusinessGradeEnum.
                gradeVo.setCode(String.valueOf(gradeId));
                gradeVo.setName(gradeName);
                gradeVoList.add(gradeVo);
            }
            // This fills gradeVoList, while convert fills the separate grades map, so the two
            // views expose grades under different fields.
            stageVo.setGradeVoList(gradeVoList);
            // 获取到该学段对应的所有学科中间表
            List<StageSubject> stageSubjectListByStageId = stageSubjectIdList.stream()
                    .filter(stageSubject -> stageId.equals(stageSubject.getStageId()))
                    .collect(Collectors.toList());
            // 定义该科目的列表用于存储
            List<SubjectVo> subjectVoList = new ArrayList<>();
            for (StageSubject stageSubject : stageSubjectListByStageId) {
                // 封装subjectVo对象，并赋值显示的对象
                SubjectVo subjectVo = new SubjectVo();
                Long subjectId = stageSubject.getSubjectId();
                String subjectName = subjectIdNameMap.get(subjectId);
                subjectVo.setId(subjectId);
                // The subject code is the id as text, not a stored code column.
                subjectVo.setCode(String.valueOf(subjectId));
                subjectVo.setName(subjectName);
                subjectVoList.add(subjectVo);
            }
            stageVo.setSubjectVos(subjectVoList);
            // 添加到结果列表中
            stageVoList.add(stageVo);
        }

        return stageVoList;
    }

    /**
     * The order matters: checks run first, then setValue fills alias and maxGrade on the dto
     * before it is copied onto the entity.
     */
    private Boolean persist(StageDto stageDto, ActionTypeEnum actionType) {
        CommonError checkError = this.checkError(stageDto, actionType);
        if (null != checkError) {
            throw new BusinessException(checkError);
        }
        this.setValue(stageDto);
        Boolean result;
        Stage stage;
        switch (actionType) {
            case ADD:
                stage = CglibUtil.copy(stageDto, Stage.class);
                // setRelation later reads stage.getId(), so this relies on the insert setting the
                // generated id on this entity.
                result = stage.insert();
                break;
            case UPDATE:
                // Loads the current row, throwing if it is gone, then overlays the dto's
                // properties before updating by id.
                stage = getNativeById(stageDto.getId());
                CglibUtil.copy(stageDto, stage);
                result = stage.updateById();
                break;
            default:
                throw new BusinessException(ErrorCodeEnum.ACTION_TYPE_ERROR);
        }
        // Link rows are rewritten only after a successful write; the method is transactional, so
        // an exception in setRelation rolls back the stage write too.
        if (result) {
            this.setRelation(stage, stageDto);
        }
        return result;
    }

    private CommonError checkError(StageDto stageDto, ActionTypeEnum actionType) {
        // 年级不能为空
        if (stageDto.getGradeIds().isEmpty()) {
            return SystemErrorCodeEnum.GRADE_NOT_NULL;
        }
        switch (actionType) {
            case ADD:
                // Code is checked before name, so a dto that clashes on both reports CODE_EXISTED.
                if (this.codeExists(stageDto.getCode())) {
                    return ErrorCodeEnum.CODE_EXISTED;
                } else if (this.nameExist(stageDto.getName())) {
                    return ErrorCodeEnum.NAME_EXISTED;
                }
                break;
            case UPDATE:
                Long id = stageDto.getId();
                // On update, uniqueness is checked by the base unique method given the record's
                // id; a false result maps to the same errors as on add.
                if (!this.codeUnique(id, stageDto.getCode())) {
                    return ErrorCodeEnum.CODE_EXISTED;
                } else if (!this.nameUnique(id, stageDto.getName())) {
                    return ErrorCodeEnum.NAME_EXISTED;
                }
                break;
            default:
                // Unreachable from persist, which only passes ADD or UPDATE and has its own
                // default branch.
                throw new BusinessException(ErrorCodeEnum.ACTION_TYPE_ERROR);
        }
        return null;
    }

    private Boolean nameExist(String name) {
        // The method reference picks the column the base exists check matches against.
        return super.exists(CommonEduInfo::getName, name);
    }

    private Boolean codeExists(String code) {
        return super.exists(CommonEduInfo::getCode, code);
    }

    private Boolean nameUnique(Long id, String name) {
        return super.unique(id, CommonEduInfo::getName, name);
    }

    private Boolean codeUnique(Long id, String code) {
        return super.unique(id, CommonEduInfo::getCode, code);
    }

    private void setRelation(Stage stage, StageDto stageDto) {
        // On the persist path checkError has already rejected an empty list, so this holds there.
        if (!stageDto.getGradeIds().isEmpty()) {
            List<Long> stageIds = PubUtils.asList(stage.getId());
            // Links are replaced, not merged: with gradeIds [7,8,9] every old link for the stage
            // is deleted, then three rows are inserted, one per id, duplicates included.
            stageGradeService.deleteByStageIds(stageIds);
            stageDto.getGradeIds().forEach(gradeId -> {
                StageGrade stageGrade = new StageGrade(stage.getId(), gradeId);
                stageGrade.insert();
            });
        }
    }

    private void setValue(StageDto stageDto) {
        // A blank alias, including one of only whitespace, is replaced by the name.
        if (StringUtils.isBlank(stageDto.getAlias())) {
            stageDto.setAlias(stageDto.getName());
        }
        // maxGrade is the largest grade id, so [7,8,9] gives 9.
        stageDto.setMaxGrade(Collections.max(stageDto.getGradeIds()));
    }

    private StageVo convert(Stage stage, Boolean addRelation) {
        StageVo stageVo = CglibUtil.copy(stage, StageVo.class);
        if (PubUtils.isNotNull(stageVo) && addRelation) {
            Map<Integer, String> grades = stageGradeService.getGradesByStageIds(PubUtils.asList(stage.getId()));
            stageVo.setGrades(grades);
            // The subject lookup is passed a one-element list that holds the stage id.
            List<SubjectVo> subjectVos = subjectService.getSubjectsByIds(PubUtils.asList(stage.getId()));
            stageVo.setSubjectVos(subjectVos);
        }
        return stageVo;
    }


}
