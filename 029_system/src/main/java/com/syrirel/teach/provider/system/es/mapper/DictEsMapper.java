package com.syrirel.teach.provider.system.es.mapper;

import com.syrirel.teach.provider.system.es.model.entity.DictEsInfo;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

/**
 * <h1>字典</h1>
 *
 **/
public interface DictEsMapper extends ElasticsearchRepository<DictEsInfo, Long> {

}
