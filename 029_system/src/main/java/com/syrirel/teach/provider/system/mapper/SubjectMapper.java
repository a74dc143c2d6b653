package com.syrirel.teach.provider.system.mapper;

import com.syrirel.teach.core.mapper.IBaseMapper;
import com.syrirel.teach.provider.system.model.dto.edu.SubjectQueryDto;
import com.syrirel.teach.provider.system.model.entity.edu.Subject;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 科目表 Mapper 接口
 * </p>
 *
 */
public interface SubjectMapper extends IBaseMapper<Subject> {

	/**
	 * 统计每个科目id对应教师数量
	 * @param param
	 */
	List<Map<Long, Long>> countTeachersBySubjects(SubjectQueryDto param);

	/**
	 * 查询科目名
	 *
	 * @param param
	 */
	List<String> listNameByCondition(SubjectQueryDto param);
}
