/*
 * Spring Data Elasticsearch repository for question documents keyed by Long id, with batch lookup
 * and deletion by id lists.
 */
package com.syrirel.teach.repository.mapper.es;

import com.syrirel.teach.repository.model.es.entity.QuestionEsEntity;

import java.util.List;

import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

public interface QuestionEsMapper extends ElasticsearchRepository<QuestionEsEntity, Long> {
    int deleteByIdIn(List<Long> idList);
    List<QuestionEsEntity> getByIdIn(List<Long> idList);
}
