/*
 * Passes each operation of the generic service to an injected Spring Data Elasticsearch repository
 * of type M, keyed by Long ids. save and update call the same repository save, and likewise
 * batchSave and batchUpdate. deleteByIds alone runs on an injected executor instead of the
 * caller's thread.
 */
package com.syrirel.teach.es.service.impl;

import com.syrirel.teach.es.service.BaseEsService;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;

import org.elasticsearch.index.query.QueryBuilders;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.elasticsearch.repository.ElasticsearchRepository;

/**
 * @description: 基础es实现类
 */
public class BaseEsServiceImpl<M extends ElasticsearchRepository<T,Long>,T> implements BaseEsService<T> {

    /**
     * Spring resolves M by its generic type, so each subclass needs exactly one matching
     * repository bean.
     */
    @Autowired
    private M elasticsearchRepository;

    @Autowired
    private Executor baseTaskExecutor;

    @Override
    public void save(T t) {
        elasticsearchRepository.save(t);
    }

    @Override
    public void batchSave(List<T> tList) {
        elasticsearchRepository.saveAll(tList);
    }

    @Override
    public void delete(T t) {
        elasticsearchRepository.delete(t);
    }

    @Override
    public void deleteAll(List<T> tList) {
        elasticsearchRepository.deleteAll(tList);
    }

    @Override
    public void deleteByIds(List<Long> idList) {
        // The loop runs on the executor, so this method returns before any id is removed. Failures
        // appear on the executor thread, not to the caller.
        baseTaskExecutor.execute(() -> {
            for (Long id : idList) {
                elasticsearchRepository.deleteById(id);
            }
        });
    }

    @Override
    public void update(T t) {
        elasticsearchRepository.save(t);
    }

    @Override
    public void batchUpdate(List<T> tList) {
        elasticsearchRepository.saveAll(tList);
    }

    @Override
    public List<T> queryAll() {
        // 暂未实现,始终返回null
        QueryBuilders.matchAllQuery();
        return null;
    }

    @Override
    public T getById(Long id) {
        Optional<T> optional = elasticsearchRepository.findById(id);
        // An absent id gives null rather than an empty Optional, so callers must check for null.
        return optional.isPresent() ? optional.get() : null;
    }

    @Override
    public void delAll() {
        // Calls the repository's no-argument deleteAll, with no filter on which documents are
        // removed.
        elasticsearchRepository.deleteAll();
    }
}
