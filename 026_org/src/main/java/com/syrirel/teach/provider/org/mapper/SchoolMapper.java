/*
 * School mapper built on IBaseMapper, with user counts per school, an area lookup, deletion of
 * scene files by one id or a list of ids, and a business-school listing.
 */
package com.syrirel.teach.provider.org.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.org.model.dto.ListBusinessSchoolQueryDto;
import com.syrirel.teach.provider.org.model.dto.SchoolQueryDto;
import com.syrirel.teach.provider.org.model.entity.School;
import com.syrirel.teach.provider.org.model.vo.ListBusinessSchoolVo;
import com.syrirel.teach.provider.org.model.vo.SchoolVo;

import java.util.List;
import java.util.Map;

import org.springframework.data.repository.query.Param;

/**
 * <p>
 * 学校 Mapper 接口
 * </p>
 *
 */
public interface SchoolMapper extends IBaseMapper<School> {

    /**
     * Uses the same SchoolQueryDto filter pattern; each row comes back as a map typed with Long
     * keys and Long values.
     */
    List<Map<Long,Long>> countUserBySchools(SchoolQueryDto schoolQueryDto);

    List<SchoolVo> getSchoolByAreaId(Map<String, Object> params);

    /**
     * 根据学校id删除场景设计文件
     * @param schoolId
     */
    void delSceneFile(@Param("schoolId") Long schoolId);

    /**
     * 根据学校id list删除场景设计文件
     * @param schoolIdList
     */
    void delSceneFileBySchoolIds(@Param("list") List<Long> schoolIdList);

    /**
     * 列出课表的业务学校，如果是机构，则列出当前机构下的学校信息
     * @param queryDto
     * @return
     */
    List<ListBusinessSchoolVo> listBusinessSchool(ListBusinessSchoolQueryDto queryDto);

}
