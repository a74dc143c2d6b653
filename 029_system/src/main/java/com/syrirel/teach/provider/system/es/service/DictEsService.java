package com.syrirel.teach.provider.system.es.service;

import com.syrirel.teach.es.service.BaseEsService;
import com.syrirel.teach.provider.system.es.model.dto.DictEsDto;
import com.syrirel.teach.provider.system.es.model.entity.DictEsInfo;
import com.syrirel.teach.provider.system.model.dto.dict.DictDataQueryDto;
import com.syrirel.teach.provider.system.model.vo.dict.DictDataVo;

import java.util.List;
import java.util.Map;

/**
 * <h1>字典数据</h1>
 *
 **/
public interface DictEsService extends BaseEsService<DictEsInfo> {

    /**
     * 批量保存DictEs
     *
     * @param dictEsDtoList 字典数据List<DictEsDto>
     */
    void batchSaveDictEs(List<DictEsDto> dictEsDtoList);

    /**
     * 删除DictEs
     *
     * @param dictEsDto 字典数据DictEsDto
     */
    void deleteDictEs(DictEsDto dictEsDto);


    /**
     * 查询DictEs
     *
     * @param dictDataQueryDto 字典查询Dto
     * @return 字典VO
     */
    List<DictDataVo> queryDictEs(DictDataQueryDto dictDataQueryDto);

    /**
     * 字典分类
     *
     * @return 字典集合
     */
    Map<String, List<DictDataVo>> queryDictMap();

    /**
     * 同步字典到es
     *
     * @return 结果
     */
    Boolean syncDictToEs();
}
