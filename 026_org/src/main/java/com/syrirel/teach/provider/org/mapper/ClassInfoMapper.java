package com.syrirel.teach.provider.org.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.org.model.dto.ClassQueryDto;
import com.syrirel.teach.provider.org.model.entity.ClassInfo;
import com.syrirel.teach.provider.org.model.vo.ClassVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 班级信息表 Mapper 接口
 * </p>
 *
 */
public interface ClassInfoMapper extends IBaseMapper<ClassInfo> {

    Integer countStudentsByClassId(ClassQueryDto queryDto);

    /**
     * 根据学校id及年级list删除相关的 班级
     *
     * @param schoolId  学校ID
     * @param gradeList 年级
     */
    void deleteBySchoolAndGrade(@Param("schoolId") Long schoolId, @Param("gradeList") List<Integer> gradeList);

    /**
     * 根据schoolId 查该校的所有班级
     *
     * @param schoolId 学校ID
     * @return 返回班级信息列表
     */
    List<ClassInfo> selectBySchoolId(@Param("schoolId") Long schoolId, @Param("showDelFlag") Integer showDelFlag);

    /**
     * 查询班级列表
     *
     * @param queryDto
     * @return
     */
    List<ClassVo> listDataByCondition(ClassQueryDto queryDto);

    /**
     * 统计班级
     *
     * @param queryDto
     * @return
     */
    Integer countDataByCondition(ClassQueryDto queryDto);


}
