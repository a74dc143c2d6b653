/*
 * Reads the reference tables behind the knowledge graph (exams, dictionaries, subject qualities,
 * question types and templates, textbooks, volumes, chapters and knowledge points) and writes new
 * knowledge points. Each query builds a MyBatis Example criteria from the ids in the request DTO
 * and passes it to the matching generated mapper. Writes go only through the biz knowledge mapper,
 * as a batch insert or a request for the next level-one code. The methods share no state beyond
 * the injected mappers, so they can be called in any order. The Feign variants take DTOs holding
 * id lists and turn them into IN conditions, and some of them guard against empty lists.
 */
package com.syrirel.teach.repository.dao;

import com.syrirel.teach.commons.enums.KnowledgeGraphErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.Assert;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.repository.mapper.auto.TkBaseChapterMapper;
import com.syrirel.teach.repository.mapper.auto.TkBaseDictionaryMapper;
import com.syrirel.teach.repository.mapper.auto.TkBaseExamMapper;
import com.syrirel.teach.repository.mapper.auto.TkBaseKnowledgeMapper;
import com.syrirel.teach.repository.mapper.auto.TkBaseQuestionTemplateMapper;
import com.syrirel.teach.repository.mapper.auto.TkBaseQuestionTypeMapper;
import com.syrirel.teach.repository.mapper.auto.TkBaseQuestionTypeTemplateMapper;
import com.syrirel.teach.repository.mapper.auto.TkBaseSubjectQualityMapper;
import com.syrirel.teach.repository.mapper.auto.TkBaseTextbookMapper;
import com.syrirel.teach.repository.mapper.auto.TkBaseVolumeMapper;
import com.syrirel.teach.repository.mapper.biz.TkBaseKnowledgeBizMapper;
import com.syrirel.teach.repository.model.auto.TkBaseChapter;
import com.syrirel.teach.repository.model.auto.TkBaseChapterExample;
import com.syrirel.teach.repository.model.auto.TkBaseDictionary;
import com.syrirel.teach.repository.model.auto.TkBaseDictionaryExample;
import com.syrirel.teach.repository.model.auto.TkBaseExam;
import com.syrirel.teach.repository.model.auto.TkBaseExamExample;
import com.syrirel.teach.repository.model.auto.TkBaseKnowledge;
import com.syrirel.teach.repository.model.auto.TkBaseKnowledgeExample;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionTemplate;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionTemplateExample;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionType;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionTypeExample;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionTypeTemplate;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionTypeTemplateExample;
import com.syrirel.teach.repository.model.auto.TkBaseSubjectQuality;
import com.syrirel.teach.repository.model.auto.TkBaseSubjectQualityExample;
import com.syrirel.teach.repository.model.auto.TkBaseTextbook;
import com.syrirel.teach.repository.model.auto.TkBaseTextbookExample;
import com.syrirel.teach.repository.model.auto.TkBaseVolume;
import com.syrirel.teach.repository.model.auto.TkBaseVolumeExample;
import com.syrirel.teach.repository.model.dto.knowledge.KnowledgeDto;
import com.syrirel.teach.repository.model.dto.knowledge.KnowledgeGraphDto;
import com.syrirel.teach.repository.model.dto.knowledge.feign.ExamTypeFeignDto;
import com.syrirel.teach.repository.model.dto.knowledge.feign.QuestionTypeFeignDto;
import com.syrirel.teach.repository.model.dto.knowledge.feign.TextBookFeignDto;
import com.syrirel.teach.repository.model.dto.knowledge.feign.VolumeFeignDto;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
public class KnowledgeGraphDao {

    @Resource
    private TkBaseExamMapper tkBaseExamMapper;

    @Resource
    private TkBaseDictionaryMapper tkBaseDictionaryMapper;

    @Resource
    private TkBaseSubjectQualityMapper tkBaseSubjectQualityMapper;

    @Resource
    private TkBaseQuestionTypeMapper tkBaseQuestionTypeMapper;

    @Resource
    private TkBaseQuestionTypeTemplateMapper tkBaseQuestionTypeTemplateMapper;

    @Resource
    private TkBaseQuestionTemplateMapper tkBaseQuestionTemplateMapper;

    @Resource
    private TkBaseTextbookMapper tkBaseTextbookMapper;

    @Resource
    private TkBaseVolumeMapper tkBaseVolumeMapper;

    @Resource
    private TkBaseKnowledgeMapper tkBaseKnowledgeMapper;

    @Resource
    private TkBaseChapterMapper tkBaseChapterMapper;

    @Resource
    private TkBaseKnowledgeBizMapper tkBaseKnowledgeBizMapper;

    /**
     * Loads the knowledge points whose code is in the given list. A null or empty list is rejected
     * with PARAMSERROR before any criteria is built, so the IN condition always has at least one
     * value.
     */
    public List<TkBaseKnowledge> getKnowledgeByCodes(List<Long> codes) {
        if (codes == null || codes.isEmpty()) {
            throw new BusinessException(KnowledgeGraphErrorCode.PARAMSERROR);
        }
        TkBaseKnowledgeExample ex = new TkBaseKnowledgeExample();
        TkBaseKnowledgeExample.Criteria criteria = ex.createCriteria();
        criteria.andCodeIn(codes);
        return tkBaseKnowledgeMapper.selectByExample(ex);
    }

    /**
     * Exam types for one term; the only condition is that the term code equals the DTO's term id.
     */
    public List<TkBaseExam> examTypeList(KnowledgeGraphDto knowledgeGraphDto) {
        TkBaseExamExample example = new TkBaseExamExample();
        TkBaseExamExample.Criteria criteria = example.createCriteria();
        criteria.andTermCodeEqualTo(knowledgeGraphDto.getTermId());
        return tkBaseExamMapper.selectByExample(example);
    }

    /**
     * Dictionary entries of one type, taken from the DTO's dictionary type. Unlike the
     * code-and-type lookup below, this does not filter on the delete flag.
     */
    public List<TkBaseDictionary> dictionaryList(KnowledgeGraphDto knowledgeGraphDto) {
        TkBaseDictionaryExample ex = new TkBaseDictionaryExample();
        TkBaseDictionaryExample.Criteria criteria = ex.createCriteria();
        criteria.andDictionaryTypeEqualTo(knowledgeGraphDto.getDictionaryType());
        return tkBaseDictionaryMapper.selectByExample(ex);
    }

    /**
     * 根据ids和词典类型获取词典名单及详情
     * @param codeList
     * @param typeList
     * @return
     */
    public List<TkBaseDictionary> dictionryListByCodeListAndTypeList(List<Long> codeList, List<Integer> typeList){
        // If either list is null or empty, a new empty list is returned without a query, so both
        // IN conditions below always have values.
        if (CollectionUtils.isEmpty(codeList) || CollectionUtils.isEmpty(typeList)) {
            return new ArrayList<>();
        }
        TkBaseDictionaryExample example = new TkBaseDictionaryExample();
        // The conditions combine with AND, and only rows with delete flag 0 are kept. For example,
        // codes [5, 6] with types [1] return only the undeleted type-1 entries whose code is 5 or
        // 6.
        example.createCriteria().andCodeIn(codeList)
                .andDictionaryTypeIn(typeList)
                .andDeleteFlagEqualTo(0);

        return tkBaseDictionaryMapper.selectByExample(example);
    }

    /**
     * Subject qualities whose subject code equals the DTO's subject id.
     */
    public List<TkBaseSubjectQuality> subjectQualityList(KnowledgeGraphDto knowledgeGraphDto) {
        TkBaseSubjectQualityExample ex = new TkBaseSubjectQualityExample();
        TkBaseSubjectQualityExample.Criteria criteria = ex.createCriteria();
        criteria.andSubjectCodeEqualTo(knowledgeGraphDto.getSubjectId());
        return tkBaseSubjectQualityMapper.selectByExample(ex);
    }

    /**
     * Question types that match both the term id and the subject id.
     */
    public List<TkBaseQuestionType> questionTypeList(KnowledgeGraphDto knowledgeGraphDto) {
        TkBaseQuestionTypeExample ex = new TkBaseQuestionTypeExample();
        TkBaseQuestionTypeExample.Criteria criteria = ex.createCriteria();
        criteria.andTermCodeEqualTo(knowledgeGraphDto.getTermId());
        criteria.andSubjectCodeEqualTo(knowledgeGraphDto.getSubjectId());
        return tkBaseQuestionTypeMapper.selectByExample(ex);
    }

    /**
     * A two-step lookup: it first reads the link rows that join the DTO's question type id to
     * template codes, then reads the templates whose code is among those codes.
     */
    public List<TkBaseQuestionTemplate> questionTemplateList(KnowledgeGraphDto knowledgeGraphDto) {
        TkBaseQuestionTypeTemplateExample ex = new TkBaseQuestionTypeTemplateExample();
        TkBaseQuestionTypeTemplateExample.Criteria criteria = ex.createCriteria();
        criteria.andQuestionTypeCodeEqualTo(knowledgeGraphDto.getTypeId());
        List<TkBaseQuestionTypeTemplate> tkBaseQuestionTypeTemplateList = tkBaseQuestionTypeTemplateMapper.selectByExample(ex);
        if (tkBaseQuestionTypeTemplateList.isEmpty()) {
            // 如果查无结果,则会因为 SQL 语句生成的 where in () 内容为空出现 SQL 问题
            return new ArrayList<>();
        }
        // Template codes gathered from the link rows. A code may appear more than once, which does
        // no harm inside an IN list.
        List<Long> questionTypeIdList = tkBaseQuestionTypeTemplateList
                .stream()
                .map(TkBaseQuestionTypeTemplate::getTemplateCode)
                .collect(Collectors.toList());
        TkBaseQuestionTemplateExample example = new TkBaseQuestionTemplateExample();
        TkBaseQuestionTemplateExample.Criteria templateCriteria = example.createCriteria();
        templateCriteria.andCodeIn(questionTypeIdList);
        // distinct() drops results that are equal under the model's equals method and keeps the
        // order in which they first appear.
        return tkBaseQuestionTemplateMapper.selectByExample(example).stream().distinct().collect(Collectors.toList());
    }

    /**
     * Each filter is added only when EmptyUtil reports its value as non-empty, so any mix of term,
     * subject and textbook id narrows the search. If none is set, no condition is added.
     */
    public List<TkBaseTextbook> textBookList(KnowledgeGraphDto knowledgeGraphDto) {
        TkBaseTextbookExample ex = new TkBaseTextbookExample();
        TkBaseTextbookExample.Criteria criteria = ex.createCriteria();
        if (!EmptyUtil.isEmpty(knowledgeGraphDto.getTermId())) {
            criteria.andTermCodeEqualTo(knowledgeGraphDto.getTermId());
        }
        if (!EmptyUtil.isEmpty(knowledgeGraphDto.getSubjectId())) {
            criteria.andSubjectCodeEqualTo(knowledgeGraphDto.getSubjectId());
        }

        // Here the textbook id is matched against the textbook's own code.
        if (!EmptyUtil.isEmpty(knowledgeGraphDto.getTextBookId())) {
            criteria.andCodeEqualTo(knowledgeGraphDto.getTextBookId());
        }

        return tkBaseTextbookMapper.selectByExample(ex);
    }

    /**
     * Uses the same optional-filter pattern as textBookList, but the textbook id is matched
     * against the volume's textbook code instead of its own code.
     */
    public List<TkBaseVolume> tkVolumeList(KnowledgeGraphDto knowledgeGraphDto) {
        TkBaseVolumeExample ex = new TkBaseVolumeExample();
        TkBaseVolumeExample.Criteria criteria = ex.createCriteria();
        if (!EmptyUtil.isEmpty(knowledgeGraphDto.getTermId())) {
            criteria.andTermCodeEqualTo(knowledgeGraphDto.getTermId());
        }
        if (!EmptyUtil.isEmpty(knowledgeGraphDto.getSubjectId())) {
            criteria.andSubjectCodeEqualTo(knowledgeGraphDto.getSubjectId());
        }

        if (!EmptyUtil.isEmpty(knowledgeGraphDto.getTextBookId())) {
            criteria.andTextbookCodeEqualTo(knowledgeGraphDto.getTextBookId());
        }


        return tkBaseVolumeMapper.selectByExample(ex);
    }

    /**
     * Knowledge points for one term and subject, both taken from a KnowledgeDto rather than the
     * graph DTO.
     */
    public List<TkBaseKnowledge> knowledgeList(KnowledgeDto knowledgeDto) {
        TkBaseKnowledgeExample ex = new TkBaseKnowledgeExample();
        TkBaseKnowledgeExample.Criteria criteria = ex.createCriteria();
        criteria.andTermCodeEqualTo(knowledgeDto.getTermId());
        criteria.andSubjectCodeEqualTo(knowledgeDto.getSubjectId());
        return tkBaseKnowledgeMapper.selectByExample(ex);
    }

    /**
     * Chapters matching all four ids (term, subject, textbook and volume). Unlike the list methods
     * above, every condition is added whatever its value.
     */
    public List<TkBaseChapter> tkChapterList(KnowledgeGraphDto knowledgeGraphDto) {
        TkBaseChapterExample ex = new TkBaseChapterExample();
        TkBaseChapterExample.Criteria criteria = ex.createCriteria();
        criteria.andTermCodeEqualTo(knowledgeGraphDto.getTermId());
        criteria.andSubjectCodeEqualTo(knowledgeGraphDto.getSubjectId());
        criteria.andTextbookCodeEqualTo(knowledgeGraphDto.getTextBookId());
        criteria.andVolumeCodeEqualTo(knowledgeGraphDto.getVolumeId());
        return tkBaseChapterMapper.selectByExample(ex);
    }

    /**
     * Precondition: a chapter with this code exists. With no match, get(0) throws
     * IndexOutOfBoundsException; with several matches, the first row returned is used.
     */
    public TkBaseChapter getChapterByCode(Long code) {
        TkBaseChapterExample ex = new TkBaseChapterExample();
        TkBaseChapterExample.Criteria criteria = ex.createCriteria();
        criteria.andCodeEqualTo(code);
        return tkBaseChapterMapper.selectByExample(ex).get(0);
    }

    public void insertKnowledgeBatch(List<TkBaseKnowledge> inserts) {
        // Hands the whole list to the biz mapper in a single call.
        tkBaseKnowledgeBizMapper.insertKnowledgeBatch(inserts);
    }

    /**
     * The code after the largest level-one knowledge code stored, or 100 while none is stored.
     */
    public Long nextLevelOneKnowledgeCode() {
        return tkBaseKnowledgeBizMapper.nextLevelOneCode();
    }

    /**
     * The term ids filter results only when the list is non-null and non-empty. Otherwise no
     * condition is added, which also keeps an empty IN list out of the SQL.
     */
    public List<TkBaseExam> examTypeListFeign(ExamTypeFeignDto knowledgeGraphDto) {
        TkBaseExamExample ex = new TkBaseExamExample();
        TkBaseExamExample.Criteria criteria = ex.createCriteria();
        {
            boolean empty = CollectionUtils.isEmpty(knowledgeGraphDto.getTermIds());
            if (!empty) {
                criteria.andTermCodeIn(knowledgeGraphDto.getTermIds());
            }
        }
        return tkBaseExamMapper.selectByExample(ex);
    }


    public List<TkBaseQuestionType> questionTypeListFeign(QuestionTypeFeignDto knowledgeGraphDto) {
        TkBaseQuestionTypeExample ex = new TkBaseQuestionTypeExample();
        TkBaseQuestionTypeExample.Criteria criteria = ex.createCriteria();
        // The term code is required and is checked with Assert.notNull against PARAMSERROR before
        // it enters the criteria.
        Assert.notNull(knowledgeGraphDto.getTermCode(),KnowledgeGraphErrorCode.PARAMSERROR);
        criteria.andTermCodeEqualTo(knowledgeGraphDto.getTermCode());
        // Subject ids narrow the result only when the list holds at least one id.
        if(!CollectionUtils.isEmpty(knowledgeGraphDto.getSubjectIds())){
            criteria.andSubjectCodeIn(knowledgeGraphDto.getSubjectIds());
        }
        return tkBaseQuestionTypeMapper.selectByExample(ex);
    }


    /**
     * The term code must equal the DTO's term id, and the subject code must be in its subject id
     * list.
     */
    public List<TkBaseTextbook> textBookListFeign(TextBookFeignDto knowledgeGraphDto) {
        TkBaseTextbookExample ex = new TkBaseTextbookExample();
        TkBaseTextbookExample.Criteria criteria = ex.createCriteria();
        criteria.andTermCodeEqualTo(knowledgeGraphDto.getTermId());
        criteria.andSubjectCodeIn(knowledgeGraphDto.getSubjectIds());

        return tkBaseTextbookMapper.selectByExample(ex);
    }

    public List<TkBaseVolume> tkVolumeListFeign(VolumeFeignDto knowledgeGraphDto) {
        // A null textbook id list fails the Assert.notNull check with PARAMSERROR.
        Assert.notNull(knowledgeGraphDto.getTextBookIds(),KnowledgeGraphErrorCode.PARAMSERROR);
        // An empty list returns a new empty list without a query, so the IN condition below always
        // has values.
        if (knowledgeGraphDto.getTextBookIds().isEmpty()) {
            return new ArrayList<>();
        }
        TkBaseVolumeExample ex = new TkBaseVolumeExample();
        ex.createCriteria().andTextbookCodeIn(knowledgeGraphDto.getTextBookIds());
        return tkBaseVolumeMapper.selectByExample(ex);
    }
}
