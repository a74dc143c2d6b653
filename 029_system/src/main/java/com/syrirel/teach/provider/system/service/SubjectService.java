/*
 * Declares subject operations over BaseService<Subject>: lookups by stage, by ID array or list, by
 * school and by condition, paged listing, create, update, delete and batch delete, and a property
 * map read through an HttpServletRequest.
 */
package com.syrirel.teach.provider.system.service;

import com.syrirel.teach.common.vo.HandleResultVo;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.system.model.dto.edu.SubjectDto;
import com.syrirel.teach.provider.system.model.dto.edu.SubjectQueryDto;
import com.syrirel.teach.provider.system.model.entity.edu.Subject;
import com.syrirel.teach.provider.system.model.vo.edu.SubjectVo;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * 学科服务类
 *
 */
public interface SubjectService extends BaseService<Subject> {

    /**
     * Returns entities for one stage; the next method returns SubjectVo items for the same stage.
     */
    List<Subject> listSubjectByStageId(Long stageId);

    List<SubjectVo> listSubjectVoByStageId(Long stageId);

    /**
     * Takes an array of IDs; getSubjectsByIds takes a List.
     */
    List<Subject> listSubjectByIds(Long[] subjectId);

    PageVo<SubjectVo> list(SubjectQueryDto subjectQueryDto);

    Boolean save(SubjectDto subjectDto);

    Boolean update(SubjectDto subjectDto);

    Boolean delete(Long id);

    /**
     * Batch delete returns a HandleResultVo instead of the Boolean that single delete returns.
     */
    HandleResultVo deleteBatch(Long ids[]);

    /**
     * getNativeById returns the entity; getById and getBriefById return SubjectVo.
     */
    Subject getNativeById(Long id);

    SubjectVo getById(Long id);

    SubjectVo getBriefById(Long id);

    /**
     * Returns subject names as Strings for one school ID.
     */
    List<String> listNameBySchoolId(Long schoolId);

    /**
     * Takes a List<Long> named stageIds and returns SubjectVo items.
     */
    List<SubjectVo> getSubjectsByIds(List<Long> stageIds);
    
    /**
     * Builds a String-to-Long map and takes the current HttpServletRequest.
     */
    Map<String, Long> queryBusinessSubjectProperty(HttpServletRequest request);

    /**
     * Takes no filter; listSubjectByCondition below filters with a SubjectQueryDto.
     */
    List<Subject> getSubjectList();

    /**
     * 按条件查询学科
     * @param dto
     * @return
     */
    List<Subject> listSubjectByCondition(SubjectQueryDto dto);
}
