/*
 * Manages grades within a school: paged list, save, delete by grade or by school, batch creation
 * from grade ids, and per-school listings of grade views or names.
 */
package com.syrirel.teach.provider.org.service;

import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.org.model.dto.SchoolGradeDto;
import com.syrirel.teach.provider.org.model.dto.SchoolGradeQueryDto;
import com.syrirel.teach.provider.org.model.entity.SchoolGrade;
import com.syrirel.teach.provider.org.model.vo.SchoolGradeVo;

import java.util.List;

/**
 * <p>
 * 校系年级表 服务类
 * </p>

 */
public interface SchoolGradeService extends BaseService<SchoolGrade> {

    PageVo<SchoolGradeVo> list(SchoolGradeQueryDto gradeQueryDto);

    Boolean save(SchoolGradeDto gradeDto);

    /**
     * getNativeById returns the stored entity, while getById returns a SchoolGradeVo view for the
     * same id.
     */
    SchoolGrade getNativeById(Long gradeId);
    SchoolGradeVo getById(Long gradeId);

    Boolean delete(Long gradeId);

    Boolean deleteBySchoolId(Long schoolId);

    /**
     * Grade ids are Integer while the school id is Long.
     */
    void createGradeBySchool(Long schoolId, List<Integer> gradeIds);

    List<SchoolGradeVo> getGradesBySchoolId(Long schoolId);

    List<String> listNameBySchoolId(Long schoolId);
}
