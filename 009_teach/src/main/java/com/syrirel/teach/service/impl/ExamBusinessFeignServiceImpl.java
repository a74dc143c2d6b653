/*
 * Serves question lookups for the exam business. A keyword search first gets question numbers from
 * the search index, then hands them to the same batch loader used for direct lookups. The loader
 * fills in each question's row, stem and answer text, and knowledge codes and names from the
 * database. It runs one query per table for the whole list, joins the results in memory through
 * maps and keeps the caller's order. getQuestionDetail is the single-number case of that same
 * path.
 */
package com.syrirel.teach.service.impl;

import com.syrirel.teach.commons.enums.DeleteFlagEnum;
import com.syrirel.teach.commons.enums.QuestionContentEnum;
import com.syrirel.teach.commons.enums.QuestionStatusEnum;
import com.syrirel.teach.commons.enums.SortEnum;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.repository.dao.KnowledgeGraphDao;
import com.syrirel.teach.repository.dao.QuestionContentRelateDaoImpl;
import com.syrirel.teach.repository.dao.QuestionEsDaoImpl;
import com.syrirel.teach.repository.dao.QuestionKnowledgeRelateDaoImpl;
import com.syrirel.teach.repository.mapper.auto.TkQuestionMapper;
import com.syrirel.teach.repository.model.auto.TkBaseKnowledge;
import com.syrirel.teach.repository.model.auto.TkQuestion;
import com.syrirel.teach.repository.model.auto.TkQuestionContentRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionExample;
import com.syrirel.teach.repository.model.auto.TkQuestionKnowledgeRelate;
import com.syrirel.teach.repository.model.es.entity.QuestionEsEntity;
import com.syrirel.teach.repository.model.request.exam.QuestionDetailRequest;
import com.syrirel.teach.repository.model.vo.exam.KnowledgeVo;
import com.syrirel.teach.repository.model.vo.exam.QuestionDetailVo;
import com.syrirel.teach.service.ExamBusinessFeignService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 考试业务调用题库：按题干关键字查已入库试题，按题号取试题的题干、答案和知识点
 */
@Service
public class ExamBusinessFeignServiceImpl implements ExamBusinessFeignService {

    /**
     * Search index access, used only by the keyword search. All details are then read from the
     * database.
     */
    @Resource
    private QuestionEsDaoImpl questionEsDao;
    @Resource
    private TkQuestionMapper questionMapper;
    @Resource
    private QuestionContentRelateDaoImpl questionContentRelateDao;
    @Resource
    private QuestionKnowledgeRelateDaoImpl questionKnowledgeRelateDao;
    @Resource
    private KnowledgeGraphDao knowledgeGraphDao;

    @Override
    public List<QuestionDetailVo> getQuestionByKeyword(QuestionDetailRequest request) {
        // Exact-match filters: the ALREADY_PUT_IN_STORAGE status is always applied, and term and
        // subject are added only when the request gives them.
        Map<String, Object> matchQueryMap = new HashMap<>();
        matchQueryMap.put("questionStatus", QuestionStatusEnum.ALREADY_PUT_IN_STORAGE.getCode());
        if (!EmptyUtil.isEmpty(request.getTermCode())) {
            matchQueryMap.put("termCode", request.getTermCode());
        }
        if (!EmptyUtil.isEmpty(request.getSubjectCode())) {
            matchQueryMap.put("subjectCode", request.getSubjectCode());
        }
        // The stem keyword goes into a separate wildcard map keyed on stemContentText; without a
        // keyword, an empty map is passed.
        Map<String, String> wildcardQueryMap = new HashMap<>();
        if (!EmptyUtil.isEmpty(request.getStemKeyword())) {
            wildcardQueryMap.put("stemContentText", request.getStemKeyword());
        }
        // Non-positive paging values fall back to defaults. For example, current 0 with pageSize
        // -5 becomes page 1 of 10 rows.
        int current = request.getCurrent() > 0 ? request.getCurrent() : 1;
        int pageSize = request.getPageSize() > 0 ? request.getPageSize() : 10;
        // Sorted by approvedTimeLong descending, so the newest approvals come first. Only the
        // question numbers of the page are kept, and the content itself comes from the database
        // below.
        List<Long> questionNumbers = questionEsDao.getEsQuestionPage(matchQueryMap, wildcardQueryMap, null, null, current, pageSize,
                SortEnum.DESC.getCode(), "approvedTimeLong").getContent().stream().map(QuestionEsEntity::getQuestionNumber).collect(Collectors.toList());
        return getQuestionsByQuestionNumbers(questionNumbers);
    }

    /**
     * Returns details in the order of questionNumbers and skips any number with no undeleted
     * question row. A number given twice produces two entries.
     */
    @Override
    public List<QuestionDetailVo> getQuestionsByQuestionNumbers(List<Long> questionNumbers) {
        // An empty list returns at once, before any query runs.
        if (EmptyUtil.isEmpty(questionNumbers)) {
            return new ArrayList<>();
        }
        TkQuestionExample example = new TkQuestionExample();
        // The delete-flag filter means deleted questions miss in the map and are dropped in the
        // loop below.
        example.createCriteria().andQuestionNumberIn(questionNumbers).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        // The merge function keeps the first row if a number appears twice; without it toMap would
        // throw IllegalStateException on the duplicate key.
        Map<Long, TkQuestion> questions = questionMapper.selectByExample(example).stream()
                .collect(Collectors.toMap(TkQuestion::getQuestionNumber, Function.identity(), (a, b) -> a));
        // Content and knowledge rows are read for every requested number, deleted ones included.
        // Rows whose question is missing are never read back in the loop.
        Map<Long, List<TkQuestionContentRelate>> contents = questionContentRelateDao.queryByQuestionNumberList(questionNumbers).stream()
                .collect(Collectors.groupingBy(TkQuestionContentRelate::getQuestionNumber));
        Map<Long, List<Long>> knowledgeCodes = questionKnowledgeRelateDao.getKnowledgeRelateByQuestionNumberList(questionNumbers).stream()
                .collect(Collectors.groupingBy(TkQuestionKnowledgeRelate::getQuestionNumber,
                        Collectors.mapping(TkQuestionKnowledgeRelate::getKnowledgeCode, Collectors.toList())));
        // Codes are de-duplicated across all questions so the names need a single lookup. The
        // empty check skips that query entirely when no question has knowledge.
        List<Long> allCodes = knowledgeCodes.values().stream().flatMap(List::stream).distinct().collect(Collectors.toList());
        Map<Long, String> knowledgeNames = allCodes.isEmpty() ? new HashMap<>() : knowledgeGraphDao.getKnowledgeByCodes(allCodes).stream()
                .collect(Collectors.toMap(TkBaseKnowledge::getCode, TkBaseKnowledge::getKnowledgeName, (a, b) -> a));

        List<QuestionDetailVo> result = new ArrayList<>();
        for (Long questionNumber : questionNumbers) {
            TkQuestion question = questions.get(questionNumber);
            if (question == null) {
                continue;
            }
            QuestionDetailVo vo = new QuestionDetailVo();
            vo.setQuestionNumber(questionNumber);
            // Both values are passed on as strings, and a null stays null rather than becoming the
            // text "null".
            vo.setCompositeFlag(question.getCompositeFlag() == null ? null : String.valueOf(question.getCompositeFlag()));
            vo.setQuestionTemplateCode(question.getQuestionTemplateCode() == null ? null : String.valueOf(question.getQuestionTemplateCode()));
            List<TkQuestionContentRelate> questionContents = contents.getOrDefault(questionNumber, new ArrayList<>());
            // Each matching row overwrites the field, so if several stem or answer rows exist, the
            // last one in query order wins.
            for (TkQuestionContentRelate content : questionContents) {
                // equals is called on the enum code, so a row with a null contentTypeCode falls
                // through without matching.
                if (QuestionContentEnum.stem.getCode().equals(content.getContentTypeCode())) {
                    vo.setStemContentText(content.getContentText());
                    // The picture flag is taken from the stem row only; answer rows do not affect
                    // it.
                    vo.setPictureFlag(content.getPictureFlag());
                } else if (QuestionContentEnum.answer.getCode().equals(content.getContentTypeCode())) {
                    vo.setAnswerContentText(content.getContentText());
                }
            }
            // A question with no knowledge rows gets empty lists rather than null.
            List<Long> codes = knowledgeCodes.getOrDefault(questionNumber, new ArrayList<>());
            vo.setKnowledgeCode(codes);
            vo.setKnowledges(codes.stream().map(code -> {
                KnowledgeVo knowledge = new KnowledgeVo();
                knowledge.setCode(code);
                // A code that is missing from the knowledge table still yields an entry, but with
                // a null name.
                knowledge.setKnowledgeName(knowledgeNames.get(code));
                return knowledge;
            }).collect(Collectors.toList()));
            result.add(vo);
        }
        return result;
    }

    /**
     * Passes a one-element list to the batch loader and returns null when the number is absent or
     * deleted.
     */
    @Override
    public QuestionDetailVo getQuestionDetail(Long questionNumber) {
        List<QuestionDetailVo> list = getQuestionsByQuestionNumbers(Collections.singletonList(questionNumber));
        return list.isEmpty() ? null : list.get(0);
    }
}
