package com.syrirel.teach.provider.system.service;

import com.syrirel.teach.provider.system.model.dto.system.SysUniversityDto;
import com.syrirel.teach.provider.system.model.dto.system.SysUniversityQueryDto;
import com.syrirel.teach.provider.system.model.vo.system.SysUniversityVo;

import java.util.List;

/**
* 学校表(SysUniversity)表服务接口
*/
public interface SysUniversityService{

    /**
     * 添加
     * @param sysUniversityDto SysUniversityDto
     * @return Boolean
     */
    Boolean saveSysUniversity(SysUniversityDto sysUniversityDto);

    /**
     * 修改
     * @param sysUniversityDto SysUniversityDto
     * @return Boolean
     */
    Boolean updateSysUniversity(SysUniversityDto sysUniversityDto);

    /**
     * 删除
     * @param sysUniversityDto SysUniversityDto
     * @return Boolean
     */
    Boolean deleteSysUniversity(SysUniversityDto sysUniversityDto);

    /**
     * 查询
     * @param queryDto SysUniversityQueryDto
     * @return SysUniversityVo
     */
    List<SysUniversityVo> listSysUniversity(SysUniversityQueryDto queryDto);

}
