/*
 * Keeps an Elasticsearch copy of dictionary data and answers dictionary queries from that index
 * instead of the database. syncDictToEs reads rows through DictDataMapper, copies them into DTOs
 * and bulk-saves them via batchSaveDictEs. queryDictEs turns the optional fields of a query object
 * into a bool query and streams back every matching document. queryDictMap calls queryDictEs and
 * groups the results by type, so both only see what an earlier sync or save has written.
 */
package com.syrirel.teach.provider.system.es.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.syrirel.teach.config.properties.BaseCoreProperties;
import com.syrirel.teach.es.service.impl.BaseEsServiceImpl;
import com.syrirel.teach.provider.system.es.mapper.DictEsMapper;
import com.syrirel.teach.provider.system.es.model.dto.DictEsDto;
import com.syrirel.teach.provider.system.es.model.entity.DictEsInfo;
import com.syrirel.teach.provider.system.es.service.DictEsService;
import com.syrirel.teach.provider.system.mapper.DictDataMapper;
import com.syrirel.teach.provider.system.model.dto.dict.DictDataQueryDto;
import com.syrirel.teach.provider.system.model.vo.dict.DictDataVo;
import com.syrirel.teach.util.PubUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.elasticsearch.core.ElasticsearchRestTemplate;
import org.springframework.data.elasticsearch.core.SearchHit;
import org.springframework.data.elasticsearch.core.SearchHits;
import org.springframework.data.elasticsearch.core.SearchHitsIterator;
import org.springframework.data.elasticsearch.core.query.NativeSearchQuery;
import org.springframework.data.elasticsearch.core.query.NativeSearchQueryBuilder;
import org.springframework.stereotype.Service;

/**
 * <h1>字典数据接口实现</h1>
 **/
@Service
public class DictEsServiceImpl extends BaseEsServiceImpl<DictEsMapper, DictEsInfo> implements DictEsService {

    private static final Logger log = LoggerFactory.getLogger(DictEsServiceImpl.class);

    @Resource
    private ElasticsearchRestTemplate elasticsearchRestTemplate;
    @Resource
    private DictEsMapper dictEsMapper;
    @Resource
    private DictDataMapper dictDataMapper;
    @Resource
    private BaseCoreProperties baseCoreProperties;

    @Override
    public void batchSaveDictEs(List<DictEsDto> dictEsDtoList) {
        // Each DTO is copied by matching property names into a fresh DictEsInfo, and the base
        // class then writes the whole list to the index.
        List<DictEsInfo> dictEsInfoList = CglibUtil.copyList(dictEsDtoList, DictEsInfo::new);
        super.batchSave(dictEsInfoList);
    }

    @Override
    public void deleteDictEs(DictEsDto dictEsDto) {
        // The base delete works on the entity type, so the DTO is copied first; the base
        // implementation decides which copied field identifies the document.
        DictEsInfo dictEsInfo = CglibUtil.copy(dictEsDto, DictEsInfo.class);
        super.delete(dictEsInfo);
    }

    @Override
    public List<DictDataVo> queryDictEs(DictDataQueryDto dictDataQueryDto) {
        //条件筛选
        BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();
        //编码
        String code = dictDataQueryDto.getCode();
        // Each condition is added only when its value is present; with none set, the bool query
        // has no clauses and matches every document.
        if (PubUtils.isNotNull(code)) {
            boolQueryBuilder.must(QueryBuilders.termQuery("code", code));
        }
        //名称
        String name = dictDataQueryDto.getName();
        if (PubUtils.isNotNull(name)) {
            // Unlike the exact term queries on code, parentId and type, name uses an analyzed
            // match query, so partial wording can still match.
            boolQueryBuilder.must(QueryBuilders.matchQuery("name", name));
        }
        //父级id
        Long parentId = dictDataQueryDto.getParentId();
        if (PubUtils.isNotNull(parentId)) {
            boolQueryBuilder.must(QueryBuilders.termQuery("parentId", parentId));
        }
        //字典类型
        String type = dictDataQueryDto.getType();
        if (PubUtils.isNotNull(type)) {
            boolQueryBuilder.must(QueryBuilders.termQuery("type", type));
        }
        NativeSearchQueryBuilder nativeSearchQueryBuilder = new NativeSearchQueryBuilder();
        nativeSearchQueryBuilder.withQuery(boolQueryBuilder);
        NativeSearchQuery nativeSearchQuery = nativeSearchQueryBuilder.build();
        // Asks Elasticsearch for an exact total hit count rather than a capped estimate.
        nativeSearchQuery.setTrackTotalHits(true);
        // searchForStream scrolls through all result pages, so the list is not cut off at a single
        // page size.
        SearchHitsIterator<DictEsInfo> searchResult = elasticsearchRestTemplate.searchForStream(nativeSearchQuery, DictEsInfo.class);
        List<SearchHit<DictEsInfo>> searchResultSearchHits = new ArrayList<>();
        // The iterator is fully drained before close releases the scroll context; closing first
        // would lose the remaining hits.
        searchResult.forEachRemaining(searchResultSearchHits::add);
        searchResult.getTotalHits();
        searchResult.close();
        // Each hit's source document is copied into a DictDataVo, keeping the order in which hits
        // arrived.
        List<DictDataVo> dictDataVoList = searchResultSearchHits.stream().map(dictEsInfoSearchHit -> {
            DictDataVo dictDataVo = CglibUtil.copy(dictEsInfoSearchHit.getContent(), DictDataVo.class);
            return dictDataVo;
        }).collect(Collectors.toList());
        return dictDataVoList;
    }

    @Override
    public Map<String, List<DictDataVo>> queryDictMap(){
        DictDataQueryDto dictDataQueryDto = new DictDataQueryDto();
        dictDataQueryDto.queryUnDelete();
        List<DictDataVo> dictDataVoList = this.queryDictEs(dictDataQueryDto);

        // Groups by type, e.g. entries with types A, A, B give {A: two entries, B: one entry}; an
        // entry with a null type makes groupingBy throw.
        Map<String, List<DictDataVo>> dictMap = dictDataVoList.stream().collect(Collectors.groupingBy(dict -> dict.getType()));
        return dictMap;
    }

    @Override
    public Boolean syncDictToEs() {
        DictDataQueryDto dictDataQueryDto = new DictDataQueryDto();
        dictDataQueryDto.queryUnDelete();
        // The configured data source type is set on the query object passed to the mapper along
        // with the other conditions.
        dictDataQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        List<DictDataVo> dictDataVoList = this.dictDataMapper.listDictDataByCondition(dictDataQueryDto);
        List<DictEsDto> dictEsDtos = CglibUtil.copyList(dictDataVoList, DictEsDto::new);
        // Goes through batchSaveDictEs so the same DTO-to-entity copy applies; true is returned
        // whenever no exception is thrown.
        this.batchSaveDictEs(dictEsDtos);
        return true;
    }
}
