package com.syrirel.teach.provider.org.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.syrirel.teach.provider.org.model.dto.StationDeleteDto;
import com.syrirel.teach.provider.org.model.dto.StationQueryDto;
import com.syrirel.teach.provider.org.model.entity.StationInfo;
import com.syrirel.teach.provider.org.model.vo.StationVo;

import java.util.List;

/**
 * <p>
 * 岗位信息表 Mapper 接口
 * </p>
 *
 */
public interface StationMapper extends BaseMapper<StationInfo> {

    /**
     * 岗位信息列表
     * @param queryDto
     * @return
     */
    List<StationVo> listStationByCondition(StationQueryDto queryDto);

    /**
     * 岗位信息计数
     * @param queryDto
     * @return
     */
    Integer countStationByCondition(StationQueryDto queryDto);

    /**
     * 删除岗位信息通过IDS
     * @param deleteDto
     * @return
     */
    Integer deleteStationByIds(StationDeleteDto deleteDto);

    /**
     * 获得所在的节点的最大的序列号，用于重复移动节点，方便追加最后的节点
     * @param queryDto
     * @return
     */
    Integer getMaxOrderByOrgId(StationQueryDto queryDto);
}
