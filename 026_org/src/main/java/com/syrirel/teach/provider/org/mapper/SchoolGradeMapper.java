package com.syrirel.teach.provider.org.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.org.model.dto.SchoolGradeQueryDto;
import com.syrirel.teach.provider.org.model.entity.SchoolGrade;
import com.syrirel.teach.provider.org.model.vo.SchoolGradeVo;

import java.util.List;

/**
 * <p>
 * 学校年级 Mapper 接口
 * </p>
 *
 */
public interface SchoolGradeMapper extends IBaseMapper<SchoolGrade> {

    /**
     * 获取年级信息列表
     * @param gradeQueryDto
     * @return
     */
    List<SchoolGradeVo> listGradeInfoByCondition(SchoolGradeQueryDto gradeQueryDto);

    /**
     * 获取年级的总条数
     * @param gradeQueryDto
     * @return
     */
    Integer countGradeInfoByCondition(SchoolGradeQueryDto gradeQueryDto);
}
