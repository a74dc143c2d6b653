/*
 * Declares data-dictionary operations over BaseService<DictData>: paged listing in three forms
 * driven by one query DTO, create, update and delete, lookup by code and type, a tree view, and a
 * map keyed by String that cacheDictByEnum builds and clearCacheDictByEnum clears for one type at
 * a time.
 */
package com.syrirel.teach.provider.system.service;

import com.syrirel.teach.provider.business.api.common.vo.BaseTree;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.core.service.BaseService;
import com.syrirel.teach.provider.system.model.dto.dict.DictDataDto;
import com.syrirel.teach.provider.system.model.dto.dict.DictDataQueryDto;
import com.syrirel.teach.provider.system.model.entity.dict.DictData;
import com.syrirel.teach.provider.system.model.vo.dict.DictDataVo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 数据字典Service
 * </p>
 *
 */
public interface DictDataService extends BaseService<DictData> {
    /**
     * 数据字典列表分页查询
     *
     * @param dictDataQueryDto
     * @return
     */
    PageVo<DictDataVo> list(DictDataQueryDto dictDataQueryDto);

    /**
     * Paged like list and takes the same DictDataQueryDto, limited to root-level entries.
     */
    PageVo<DictDataVo> getRootList(DictDataQueryDto dictDataQueryDto);

    /**
     * Takes the same query DTO as list; the parent to look under comes from that DTO, not from a
     * separate argument.
     */
    PageVo<DictDataVo> getDataByParentId(DictDataQueryDto dictDataQueryDto);

    /**
     * 数据字典新增保存
     * @param dictDataDto
     * @return
     */
    Boolean save(DictDataDto dictDataDto);

    Boolean update(DictDataDto dictDataDto);

    Boolean delete(Long id);

    /**
     * Returns the DictDataVo view; getNativeById returns the DictData entity for the same ID.
     */
    DictDataVo getById(Long id);

    DictData getNativeById(Long id);

    /**
     * Needs both the dictionary code and its type to pick one DictData entity.
     */
    DictData getByCodeAndType(String dictCode, String type);

    /**
     * 缓存所有数据字典
     * @return
     */
    Map<String, List<DictDataVo>> cacheDictByEnum();

    /**
     * The type argument picks which cached group to drop, so the rest of the cache built by
     * cacheDictByEnum stays in place.
     */
    void clearCacheDictByEnum(String type);

    /**
     * Returns a two-level map: String keys leading to maps from String to Long.
     */
    Map<String, Map<String, Long>> getExistDicts();

    /**
     * Builds BaseTree nodes from the same query DTO the paged lists use.
     */
    List<BaseTree> dictTree(DictDataQueryDto dictDataQueryDto);
}
