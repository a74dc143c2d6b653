/*
 * Keeps question documents in an Elasticsearch index and searches them. addEsQuestion builds a new
 * document with default shelf and audit state, and updateEsQuestion saves a document the caller
 * has built. Both go through the mapper's save. Reads come in three forms: a bool query assembled
 * from caller maps and paging numbers, a prebuilt NativeSearchQuery passed straight through, or a
 * fixed knowledge and difficulty query that asks only for question numbers. addEsQuestion uses the
 * question number as the document id, which is why getEsQuestionById and deleteByIdIn take
 * question numbers.
 */
package com.syrirel.teach.repository.dao;

import com.alibaba.fastjson.JSON;
import com.syrirel.teach.commons.enums.AuditStatusEnum;
import com.syrirel.teach.commons.enums.PutawayStatusEnum;
import com.syrirel.teach.commons.enums.QuestionClassificationEnum;
import com.syrirel.teach.commons.enums.SortEnum;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.commons.util.time.DateConvertUtil;
import com.syrirel.teach.repository.mapper.es.QuestionEsMapper;
import com.syrirel.teach.repository.model.es.entity.QuestionEsEntity;
import com.syrirel.teach.repository.model.request.homeworkV2Request.RequestQuestionV2Info;

import java.time.LocalDateTime;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.data.elasticsearch.core.query.NativeSearchQuery;
import org.springframework.data.elasticsearch.core.query.NativeSearchQueryBuilder;
import org.springframework.stereotype.Repository;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * Description : 试题 Elasticsearch 相关
 */
@Repository
public class QuestionEsDaoImpl {
    private static final Logger log = LoggerFactory.getLogger(QuestionEsDaoImpl.class);

    /**
     * Spring Data repository behind every index read and write in this class: save, delete by ids,
     * search and find by id.
     */
    @Autowired
    private QuestionEsMapper questionEsMapper;

    /**
     * 试题ES-插入
     *
     * @param questionNumber 试题编号
     * @param stemContentText 纯文本
     * @param termCode 学段
     * @param subjectCode 学科
     * @param questionTypeCode 题型
     * @param inputMode 录入方式
     * @param questionStatus 状态
     * @param createId 创建人
     * @param questionClassification 试题结构分类
     */
    public void addEsQuestion(Long questionNumber, String stemContentText, Long termCode, Long subjectCode,
                              Long questionTypeCode, Integer inputMode, Integer questionStatus,
                              Long createId, Integer questionClassification) {
        // Each call builds a brand-new document, so saving it under an existing id replaces that
        // whole document with these defaults.
        QuestionEsEntity questionEsEntity = new QuestionEsEntity();
        questionEsEntity.setId(questionNumber);
        questionEsEntity.setCreateId(createId);
        questionEsEntity.setCreateTime(LocalDateTime.now());
        // The Long twin of each time field is kept beside the LocalDateTime form because range
        // filters compare epoch milliseconds. The two now() calls may differ by a few
        // milliseconds.
        questionEsEntity.setCreateTimeLong(System.currentTimeMillis());
        questionEsEntity.setUpdateTime(LocalDateTime.now());
        questionEsEntity.setQuestionNumber(questionNumber);
        questionEsEntity.setStemContentText(stemContentText);
        questionEsEntity.setTermCode(termCode);
        questionEsEntity.setSubjectCode(subjectCode);
        questionEsEntity.setQuestionTypeCode(questionTypeCode);
        //知识点
        questionEsEntity.setKnowledgeCode(null);
        questionEsEntity.setInputMode(inputMode);
        // New questions always start off the shelf and waiting for audit, whatever questionStatus
        // says. Changing these states takes a later save of an updated entity.
        questionEsEntity.setPutawayStatus(PutawayStatusEnum.DOWN.getCode());
        /**
         * 审核时间
         */
        questionEsEntity.setApprovedTime(null);
        // approvedTimeLong stays null until approval, and a document lacking the field cannot
        // satisfy the approvedTimeLong range filter in getEsQuestionPage.
        questionEsEntity.setApprovedTimeLong(null);
        questionEsEntity.setQuestionStatus(questionStatus);
        questionEsEntity.setAuditStatus(AuditStatusEnum.TO_AUDIT.getCode());
        questionEsEntity.setQuestionClassification(questionClassification);
        QuestionEsEntity result = questionEsMapper.save(questionEsEntity);
        log.info("QuestionEsEntity-添加试题Es数据成功:{}", result);
    }

    /**
     * Ids here are question numbers, because addEsQuestion uses the number as the document id. The
     * returned count comes from the mapper.
     */
    public int deleteByIdIn(List<Long> questionNumIds) {
        return questionEsMapper.deleteByIdIn(questionNumIds);
    }

    /**
     * 获取ES的试题- 分页
     *
     * @param matchQueryMap 匹配查询条件
     * @param wildcardQueryMap 模糊查询条件
     * @param rangeQueryMap 审核时间范围，格式为 "开始时间,结束时间"
     * @param termQueryMap 精确查询条件
     * @param current 当前页，从1开始
     * @param pageSize 每页条数
     * @param sort 排序方式
     * @param sortField 排序字段
     * @return 分页结果
     */

    public Page<QuestionEsEntity> getEsQuestionPage(Map<String, Object> matchQueryMap, Map<String, String> wildcardQueryMap,
                                                    Map<String, String> rangeQueryMap, Map<String, Object> termQueryMap,
                                                    Integer current, Integer pageSize,
                                                    Integer sort, String sortField) {
        log.info("getEsQuestionPage:matchQueryMap=={}, wildcardQueryMap=={}, rangeQueryMap=={}, sort=={}, sortField=={}"
                , JSON.toJSONString(matchQueryMap), JSON.toJSONString(wildcardQueryMap), JSON.toJSONString(rangeQueryMap)
                , sort, sortField);
        // Must clauses all have to match and add to the score; filter clauses only restrict. With
        // no maps given, the empty bool query matches every document.
        BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();
        if (!CollectionUtils.isEmpty(matchQueryMap)) {
            matchQueryMap.forEach((key, value) -> boolQueryBuilder.must(QueryBuilders.matchQuery(key, value)));
        }
        if (!CollectionUtils.isEmpty(wildcardQueryMap)) {
            // The value is wrapped as *value*, so value abc matches any field text containing abc
            // anywhere.
            wildcardQueryMap.forEach((key, value) -> boolQueryBuilder.must(QueryBuilders.wildcardQuery(key, "*" + value + "*")));
        }
        if (!CollectionUtils.isEmpty(termQueryMap)) {
            // Each value must be a List<Long>; any other type fails the cast with
            // ClassCastException. A document passes when its field equals any listed value.
            termQueryMap.forEach((key, value) -> boolQueryBuilder.filter(QueryBuilders.termsQuery(key, (List<Long>) value)));
        }
        if (!CollectionUtils.isEmpty(rangeQueryMap)) {
            // Keys are ignored. Every entry adds its own filter on approvedTimeLong, so two
            // entries narrow results to the overlap of both ranges.
            for (String value : rangeQueryMap.values()) {
                // The value must hold a start and an end separated by a comma. Without a comma the
                // [1] index throws ArrayIndexOutOfBoundsException.
                String startTime = value.split(",")[0];
                String endTime = value.split(",")[1];
                Date date = DateConvertUtil.strToDate(startTime);
                Date date2 = DateConvertUtil.strToDate(endTime);
                // Both bounds are inclusive and compared as epoch milliseconds taken from the
                // parsed dates.
                boolQueryBuilder.filter(QueryBuilders.rangeQuery("approvedTimeLong").gte(date.getTime()).lte(date2.getTime()));
            }
        }

        // current is one-based and PageRequest is zero-based, so current 1 becomes page 0. current
        // 0 gives a negative page, which PageRequest rejects, and null current fails on unboxing.
        Pageable pageable = PageRequest.of(current - 1, pageSize);
        NativeSearchQuery searchQuery = new NativeSearchQueryBuilder()
                .withQuery(boolQueryBuilder)
                .withPageable(pageable)
                .build();
        // Any sort code other than ASC or DESC, null included, adds no sort, and results keep the
        // engine's default relevance order.
        if (SortEnum.ASC.getCode().equals(sort)) {
            searchQuery.addSort(Sort.by(Sort.Direction.ASC, sortField));
        } else if (SortEnum.DESC.getCode().equals(sort)) {
            searchQuery.addSort(Sort.by(Sort.Direction.DESC, sortField));
        }
        Page<QuestionEsEntity> search = questionEsMapper.search(searchQuery);
        log.info("getEsQuestionPage-search:{}****{}", JSON.toJSONString(searchQuery), JSON.toJSONString(search));
        return search;
    }

    /**
     * 获取ES的试题
     *
     * @param questionNumber 试题编号
     * @return 试题EsEntity
     */
    public QuestionEsEntity getEsQuestionById(Long questionNumber) {
        log.info("QuestionEsEntity-获取es试题数据:questionNumber=={}", questionNumber);
        // Optional.get throws NoSuchElementException when no document has this id, so callers get
        // an exception rather than null.
        return questionEsMapper.findById(questionNumber).get();
    }

    /**
     * 更新ES的试题
     *
     * @param questionEsEntity 试题EsEntity
     */
    public void updateEsQuestion(QuestionEsEntity questionEsEntity) {
        // save indexes the whole entity, so the stored document becomes exactly this object.
        // Fields left null here are not kept from the previous version.
        QuestionEsEntity result = questionEsMapper.save(questionEsEntity);
        log.info("QuestionEsEntity-更新es试题数据成功:result=={}", result);
    }

    /**
     * 获取ES的试题- 分页
     *
     * @param searchQuery 查询条件
     * @return 分页结果
     */
    public Page<QuestionEsEntity> getEsQuestionPage(NativeSearchQuery searchQuery) {
        // Passes the caller's query through unchanged; paging and sorting must already be set on
        // it.
        log.info("getEsQuestionPage:searchQuery=={}, ", searchQuery);
        Page<QuestionEsEntity> search = questionEsMapper.search(searchQuery);
        log.info("getEsQuestionPage-search:{}", JSON.toJSONString(search));
        return search;
    }

    /**
     * 获取试题id list
     *
     * @param requestInfo 请求参数对象
     * @return 只含试题编号的分页结果
     **/
    public Page<QuestionEsEntity> getEsQuestionNumberList(RequestQuestionV2Info requestInfo) {
        log.info("getEsQuestionNumberList：requestInfo=={}", JSON.toJSONString(requestInfo));
        BoolQueryBuilder boolQueryBuilder = QueryBuilders.boolQuery();
        // Each knowledge code adds its own must clause, so a hit has to match every listed code,
        // not just one of them.
        if (!EmptyUtil.isEmpty(requestInfo.getKnowledgeCodes())){
            //知识点
            requestInfo.getKnowledgeCodes().forEach(knowledgeCode->
                    boolQueryBuilder.must(QueryBuilders.matchQuery("knowledgeCode", knowledgeCode)));
        }
        if (!EmptyUtil.isEmpty(requestInfo.getDifficultyCode())){
            //难度
            boolQueryBuilder.must(QueryBuilders.matchQuery("difficultyCode", requestInfo.getDifficultyCode()));
        }
        //试题结构分类：普通结构
        boolQueryBuilder.must(QueryBuilders.matchQuery("questionClassification", QuestionClassificationEnum.ORDINARY.getCode()));
        // Always reads the first page with limit as page size, so at most limit hits come back. A
        // null limit throws NullPointerException.
        Pageable pageable = PageRequest.of(0, requestInfo.getLimit().intValue());
        // Only questionNumber is requested from the index, so callers should read nothing but
        // questionNumber from the returned entities.
        NativeSearchQuery searchQuery = new NativeSearchQueryBuilder()
                .withQuery(boolQueryBuilder)
                .withFields("questionNumber")
                .withPageable(pageable)
                .build();
        Page<QuestionEsEntity> search = questionEsMapper.search(searchQuery);
        log.info("getEsQuestionNumberList-search:{}", JSON.toJSONString(search));
        return questionEsMapper.search(searchQuery);
    }
}
