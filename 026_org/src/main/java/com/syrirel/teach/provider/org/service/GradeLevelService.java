/*
 * Manages grade-level records through MyBatis-Plus IService CRUD plus DTO-based save, update,
 * delete and list. From one GradeLevelQueryDto it also builds three lookup maps: code to name,
 * name to code, and code to sort order.
 */
package com.syrirel.teach.provider.org.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.syrirel.teach.provider.org.model.dto.GradeLevelDto;
import com.syrirel.teach.provider.org.model.dto.GradeLevelQueryDto;
import com.syrirel.teach.provider.org.model.entity.GradeLevel;
import com.syrirel.teach.provider.org.model.vo.GradeLevelVo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 年级学段表 服务类
 * </p>

 */
public interface GradeLevelService extends IService<GradeLevel> {

    Boolean save(GradeLevelDto gradeLevelDto);

    Boolean update(GradeLevelDto gradeLevelDto);

    Boolean delete(Long gradeLevelId);

    /**
     * Because the parameter is Long, a call with a Long id resolves to this overload and yields a
     * GradeLevelVo, not IService's entity-returning getById(Serializable).
     */
    GradeLevelVo getById(Long gradeLevelId);

    /**
     * Returns a plain list with no paging.
     */
    List<GradeLevelVo> getList(GradeLevelQueryDto gradeLevelQueryDto);


    /**
     * 获取code到名称的映射
     * 如："2"->"初一"
     *
     * @param gradeLevelQueryDto 查询条件
     * @return code到名称的映射
     */
    Map<String, String> getCodeNameMap(GradeLevelQueryDto gradeLevelQueryDto);

    /**
     * 获取名称到code的映射
     * 如："初一"->"2"
     *
     * @param gradeLevelQueryDto 查询条件
     * @return 名称到code的映射
     */
    Map<String, String> getNameCodeMap(GradeLevelQueryDto gradeLevelQueryDto);

    /**
     * 获取code到排序的映射
     * 如："2"->2
     *
     * @param gradeLevelQueryDto 查询条件
     * @return code到排序的映射
     */
    Map<String, Integer> getCodeOrderMap(GradeLevelQueryDto gradeLevelQueryDto);
}
