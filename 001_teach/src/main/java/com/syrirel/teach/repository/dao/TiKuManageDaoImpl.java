/*
 * Data access for question-bank management, covering main question rows, their content, year,
 * source and chapter relations, and the base question types, templates and subject qualities. Most
 * reads build generated Example criteria that also require an undeleted row: deleteFlag 0, or
 * false for subject qualities. selectTiKuList combines a biz-mapper listing with stage and subject
 * names taken from a remote stage service through getStageForUc. getNextUnMarkQuestion first loads
 * the current question with getQuestionByNum and builds its search from that row. insetYear and
 * insertSourseRelate stamp both timestamps and the delete flag themselves, while upadateYear and
 * updateChapterRelete refresh only updateTime.
 */
package com.syrirel.teach.repository.dao;

import cn.hutool.json.JSONUtil;

import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.provider.business.api.common.vo.PageVo;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.feign.UcStageApi;
import com.syrirel.teach.provider.business.api.model.dto.UcStageQueryDto;
import com.syrirel.teach.provider.business.api.model.vo.UcStageVo;
import com.syrirel.teach.provider.business.api.model.vo.UcSubjectVo;
import com.syrirel.teach.repository.mapper.auto.TkBaseQuestionTemplateMapper;
import com.syrirel.teach.repository.mapper.auto.TkBaseQuestionTypeMapper;
import com.syrirel.teach.repository.mapper.auto.TkBaseSubjectQualityMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuesitonSourceRelateMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionChapterReleteMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionContentRelateMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionMapper;
import com.syrirel.teach.repository.mapper.auto.TkQuestionYearRelateMapper;
import com.syrirel.teach.repository.mapper.biz.TiKuManageBizMapper;
import com.syrirel.teach.repository.mapper.biz.TkQuesitonSourceRelateBizMapper;
import com.syrirel.teach.repository.mapper.biz.TkQuestionBizMapper;
import com.syrirel.teach.repository.mapper.biz.TkQuestionChapterReleteBizMapper;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionTemplate;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionTemplateExample;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionType;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionTypeExample;
import com.syrirel.teach.repository.model.auto.TkBaseSubjectQuality;
import com.syrirel.teach.repository.model.auto.TkBaseSubjectQualityExample;
import com.syrirel.teach.repository.model.auto.TkQuesitonSourceRelate;
import com.syrirel.teach.repository.model.auto.TkQuesitonSourceRelateExample;
import com.syrirel.teach.repository.model.auto.TkQuestion;
import com.syrirel.teach.repository.model.auto.TkQuestionChapterRelete;
import com.syrirel.teach.repository.model.auto.TkQuestionChapterReleteExample;
import com.syrirel.teach.repository.model.auto.TkQuestionContentRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionContentRelateExample;
import com.syrirel.teach.repository.model.auto.TkQuestionExample;
import com.syrirel.teach.repository.model.auto.TkQuestionYearRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionYearRelateExample;
import com.syrirel.teach.repository.model.biz.TiKuManageResponseBiz;
import com.syrirel.teach.repository.model.biz.TiKuQuestionSourseBiz;
import com.syrirel.teach.repository.model.dto.mark.QuestionMarkDto;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;
import org.springframework.util.CollectionUtils;

@Repository
public class TiKuManageDaoImpl {

    private static Logger log = LoggerFactory.getLogger(TiKuManageDaoImpl.class);

    @Resource
    private TiKuManageBizMapper tiKuManageBizMapper;
    /**
     * Remote stage service client, used only by getStageForUc.
     */
    @Resource(name = "ucStageApiFeignClient")
    private UcStageApi ucStageApi;
    @Resource
    private TkQuestionMapper questionMapper;
    @Resource
    private TkQuestionBizMapper questionBizMapper;
    @Resource
    private TkQuestionContentRelateMapper contentRelateMapper;
    @Resource
    private TkQuestionYearRelateMapper yearRelateMapper;
    @Resource
    private TkQuesitonSourceRelateBizMapper sourceRelateBizMapper;
    @Resource
    private TkQuesitonSourceRelateMapper sourceRelateMapper;
    @Resource
    private TkBaseQuestionTypeMapper tkBaseQuestionTypeMapper;
    @Resource
    private TkBaseQuestionTemplateMapper templateMapper;
    @Resource
    private TkQuestionChapterReleteMapper chapterReleteMapper;
    @Resource
    private TkQuestionChapterReleteBizMapper chapterReleteBizMapper;
    @Resource
    private TkBaseSubjectQualityMapper subjectQualityMapper;

    /**
     * 题目管理列表筛选，并补充学段、学科名称
     */
    public List<TiKuManageResponseBiz> selectTiKuList(List<Long> questionNumberList){
        log.info("题库管理列表筛选***{}", JSONUtil.toJsonStr(questionNumberList));
        List<TiKuManageResponseBiz> bizs = tiKuManageBizMapper.selectTiKuList(questionNumberList);
        if(CollectionUtils.isEmpty(bizs)){
            return  new ArrayList<>();
        }
        // Stage codes and subject codes go into separate maps. Subjects from all stages share one
        // map, so a subject code listed under two stages keeps the name from the later stage.
        Map<String, String> subjectCodeNameMap = new HashMap<>();
        Map<String, String> termCodeNameMap = new HashMap<>();
        List<UcStageVo> ucStageVos = getStageForUc();
        // When the remote call fails, getStageForUc returns null, the maps stay empty and every
        // row gets null names instead of an error.
        if(!CollectionUtils.isEmpty(ucStageVos)){
            for(UcStageVo row : ucStageVos){
                termCodeNameMap.put(row.getCode(), row.getName());
                for(UcSubjectVo vo : row.getSubjectVos()){
                    subjectCodeNameMap.put(vo.getCode(), vo.getName());
                }
            }
        }

        for(TiKuManageResponseBiz biz : bizs){
            // Keys are looked up as strings, so a termId of 3 matches a stage whose code is "3";
            // an unknown id leaves the name null.
            biz.setTermName(termCodeNameMap.get(String.valueOf(biz.getTermId())));
            biz.setSubjectName(subjectCodeNameMap.get(String.valueOf(biz.getSubjectId())));
        }
        return bizs;
    }

    public List<UcStageVo> getStageForUc(){
        // The query DTO is sent with no fields set.
        ResultVo<PageVo<UcStageVo>> pageVoResultVo = ucStageApi.list(new UcStageQueryDto());
        log.info("调uc获取学科信息**{}",pageVoResultVo);
        // Only a response code of 1 counts as success. Any other code, or a null response, yields
        // null rather than an empty list, so callers must check for null.
        if(pageVoResultVo != null && pageVoResultVo.getCode() == 1) {
            return pageVoResultVo.getResult().getRows();
        }
        return null;
    }

    /**
     * 更新发布状态
     */
    public void updateQuestionStatus(Integer type, List<Long> questionIdList){
        // Validates before touching the database: a null type, or a null or empty id list, raises
        // PARAMETER_IS_NULL.
        if(type == null || CollectionUtils.isEmpty(questionIdList)){
            throw new BusinessException(QuestionErrorCode.PARAMETER_IS_NULL);
        }
        tiKuManageBizMapper.updatePutWay(type, questionIdList);
    }

    /**
     * 根据题目编号获取主题目TkQuestion
     */
    public TkQuestion getQuestionByNum(Long questionNum) {

        TkQuestionExample example = new TkQuestionExample();

        example.createCriteria().andQuestionNumberEqualTo(questionNum).andDeleteFlagEqualTo(0);

        List<TkQuestion> questions = questionMapper.selectByExample(example);

        // Takes the first undeleted row for the number, or null when there is none.
        return CollectionUtils.isEmpty(questions) ? null : questions.get(0);
    }

    /**
     * 根据题目编号集合获取主题目集合
     */
    public List<TkQuestion> getQuestionListByQuestionNumbers(List<Long> questionNumbers) {
        TkQuestionExample example = new TkQuestionExample();

        TkQuestionExample.Criteria criteria = example.createCriteria();

        // With a null or empty list the IN condition is skipped, so every undeleted question is
        // returned.
        if (!CollectionUtils.isEmpty(questionNumbers)) {
            criteria.andQuestionNumberIn(questionNumbers);
        }

        criteria.andDeleteFlagEqualTo(0);

        return questionMapper.selectByExample(example);
    }

    /**
     * 根据题目的父编号获取主题目子题集合
     */
    public List<TkQuestion> getQuestionListByParentNum(Long parentQuestionNum) {
        TkQuestionExample example = new TkQuestionExample();

        example.createCriteria().andParentQuestionNumberEqualTo(parentQuestionNum).andDeleteFlagEqualTo(0);

        return questionMapper.selectByExample(example);
    }

    /**
     * 获取试题和内容的关联表
     */
    public List<TkQuestionContentRelate> getContentTypeList(Long questionNumber){
        log.info("获取试题和内容的关联表**{}",questionNumber);
        TkQuestionContentRelateExample example = new TkQuestionContentRelateExample();
        example.createCriteria().andQuestionNumberEqualTo(questionNumber).andDeleteFlagEqualTo(0);
        // The WithBLOBs select also fetches the large-object columns that a plain selectByExample
        // omits.
        return contentRelateMapper.selectByExampleWithBLOBs(example);
    }

    public List<TkQuestionContentRelate> getContentTypeListByNums(List<Long> questionNumbers){
        log.info("获取试题和内容的关联表集合**{}",questionNumbers);
        TkQuestionContentRelateExample example = new TkQuestionContentRelateExample();
        // Unlike getQuestionListByQuestionNumbers, the IN condition here is applied whatever the
        // list holds.
        example.createCriteria().andQuestionNumberIn(questionNumbers).andDeleteFlagEqualTo(0);
        return contentRelateMapper.selectByExampleWithBLOBs(example);
    }

    /**
     * 获取年份集合
     */
    public List<TkQuestionYearRelate> getYearRelateList(Long questionNumber){
        log.info("获取年份集合**{}",questionNumber);
        TkQuestionYearRelateExample example = new TkQuestionYearRelateExample();
        example.createCriteria().andQuestionNumberEqualTo(questionNumber).andDeleteFlagEqualTo(0);
        return yearRelateMapper.selectByExample(example);
    }

    public void upadateYear(TkQuestionYearRelate relate){
        relate.setUpdateTime(new Date());
        // updateByPrimaryKey writes every column of relate, not only the non-null ones.
        yearRelateMapper.updateByPrimaryKey(relate);
    }

    public void insetYear(TkQuestionYearRelate relate){
        // Creation and update times come from two separate Date instances. deleteFlag is forced to
        // 0 so that the reads here, which filter on deleteFlag 0, find the new row.
        relate.setCreateTime(new Date());
        relate.setUpdateTime(new Date());
        relate.setDeleteFlag(0);
        yearRelateMapper.insert(relate);
    }

    /**
     * 获取题目来源
     */
    public List<TiKuQuestionSourseBiz> getQuestionSourseList(Long questionNum){
        log.info("获取题目来源**{}",questionNum);
        return sourceRelateBizMapper.getQuestionSourseList(questionNum);
    }


    /**
     * 插入来源
     */
    public void insertSourseRelate(TkQuesitonSourceRelate relate){
        // Same stamping as insetYear: both timestamps and a deleteFlag of 0 are set before the
        // single insert.
        relate.setCreateTime(new Date());
        relate.setUpdateTime(new Date());
        relate.setDeleteFlag(0);
        sourceRelateMapper.insert(relate);
    }

    /**
     * Returns the raw undeleted relation rows, whereas getQuestionSourseList returns the biz
     * mapper's TiKuQuestionSourseBiz view.
     */
    public List<TkQuesitonSourceRelate> getSourseRelates(Long questionNum){
        TkQuesitonSourceRelateExample example = new TkQuesitonSourceRelateExample();
        example.createCriteria().andQuestionNumberEqualTo(questionNum).andDeleteFlagEqualTo(0);
        return sourceRelateMapper.selectByExample(example);
    }

    public Map<Long, TkBaseQuestionType> getLongTkBaseQuestionTypeMap(List<Long> questionTypeCodeList) {
        TkBaseQuestionTypeExample typeExample = new TkBaseQuestionTypeExample();
        TkBaseQuestionTypeExample.Criteria criteria = typeExample.createCriteria();
        criteria.andDeleteFlagEqualTo(0);
        // When no codes are given there is no code filter, and all undeleted types are loaded.
        if (!EmptyUtil.isEmpty(questionTypeCodeList)) {
            criteria.andCodeIn(questionTypeCodeList);
        }
        List<TkBaseQuestionType> questionTypes = tkBaseQuestionTypeMapper.selectByExample(typeExample);
        Map<Long, TkBaseQuestionType> questionTypeMap = new HashMap<>();

        if (!CollectionUtils.isEmpty(questionTypes)) {
            // Rows that share a code keep the first one seen; for example, two types with code 5
            // leave only the earlier one in the map. When nothing matches, the empty HashMap above
            // is returned.
            questionTypeMap = questionTypes.stream().collect(Collectors.toMap(TkBaseQuestionType::getCode, Function.identity(), (k1, k2) -> k1)
            );
        }
        return questionTypeMap;
    }

    /**
     * @Description 获取学科质量
     **/
    public List<TkBaseSubjectQuality> getBaseQuesTypeListByCodeList(List<Long> codeList){
        TkBaseSubjectQualityExample example = new TkBaseSubjectQualityExample();
        // This table's delete flag is compared with false rather than 0, and the code list is
        // always applied as an IN condition.
        example.createCriteria().andCodeIn(codeList).andDeleteFlagEqualTo(false);

        return subjectQualityMapper.selectByExample(example);
    }


    public Map<Long, TkBaseQuestionTemplate> getLongTkBaseQuestionTemplateMap(List<Long> questionTypeTemplateCodeList) {
        TkBaseQuestionTemplateExample typeExample = new TkBaseQuestionTemplateExample();
        // Unlike getLongTkBaseQuestionTypeMap, the code filter is applied unconditionally.
        typeExample.createCriteria().andCodeIn(questionTypeTemplateCodeList).andDeleteFlagEqualTo(0);

        List<TkBaseQuestionTemplate> questionTypes = templateMapper.selectByExample(typeExample);
        Map<Long, TkBaseQuestionTemplate> questionTypeMap = new HashMap<>();

        if (!CollectionUtils.isEmpty(questionTypes)) {
            questionTypeMap = questionTypes.stream().collect(Collectors.toMap(TkBaseQuestionTemplate::getCode, Function.identity(), (k1, k2) -> k1)
            );
        }
        return questionTypeMap;
    }


    /**
     * 修改题目
     */
    public void updateQuestion(TkQuestion question){
        log.info("更新tk_question***{}", JSONUtil.toJsonStr(question));
        // Non-selective update by primary key, so fields left null on question are written as
        // null.
        questionMapper.updateByPrimaryKey(question);
        log.info("更新tk_question完成");
    }
    /**
     * 修改题目
     */
    public void updateQuestion2(TkQuestion question){
        log.info("更新tk_question***{}", JSONUtil.toJsonStr(question));
        questionBizMapper.updateByPrimaryKey2(question);
        log.info("更新tk_question完成");
    }

    public List<TkQuestionChapterRelete> getChapterReleteList(Long questionNumber){
        TkQuestionChapterReleteExample example = new TkQuestionChapterReleteExample();
        example.createCriteria().andQuestionNumberEqualTo(questionNumber).andDeleteFlagEqualTo(0);
        return chapterReleteMapper.selectByExample(example);
    }

    public void updateChapterRelete(TkQuestionChapterRelete relete){
        // Only updateTime is refreshed before the full-row update by primary key.
        relete.setUpdateTime(new Date());
        chapterReleteMapper.updateByPrimaryKey(relete);
    }
    public void insertChapterRelete(TkQuestionChapterRelete relete){
        relete.setDeleteFlag(0);
        // Sets deleteFlag to 0 but no timestamps. insertSelective writes only the non-null fields,
        // so unset columns fall to database defaults.
        chapterReleteMapper.insertSelective(relete);
    }

    public TkQuestion getNextUnMarkQuestion(Long questionNum){
        // The question must exist and be undeleted: getQuestionByNum returns null otherwise, and
        // the builder below reads its fields.
        TkQuestion currentQuestion = this.getQuestionByNum(questionNum);
        // The search hands the biz mapper the current question's term, subject, composite flag and
        // creation time, with a fixed labelStatus of 3. How these values pick the next row is
        // decided in the mapper's query.
        return questionBizMapper.getNextQuestion(QuestionMarkDto.builder()
                .termId(currentQuestion.getTermCode())
                .subjectId(currentQuestion.getSubjectCode())
                .questionNum(questionNum)
                .compositeFlag(currentQuestion.getCompositeFlag())
                .labelStatus(3)
                .nextTime(currentQuestion.getCreateTime())
                .build());
    }

    public void deleteChapterByQuestionNumber(Long questionNumber){
        // Null is rejected up front, so the mapper never receives a missing number; all chapter
        // links of the question are then removed.
        if (questionNumber == null) throw new BusinessException(QuestionErrorCode.PARAMETER_IS_NULL);
        chapterReleteBizMapper.deleteByQuestionNumber(questionNumber);
    }
    
    public void batchInsertChapter(List<TkQuestionChapterRelete> relete){
        // The list is handed to the biz mapper unchanged; no flag or timestamps are set here,
        // unlike in insertChapterRelete.
        chapterReleteBizMapper.batchInsertChapter(relete);
    }

    public void deleteByQuestionNumber(Long questionNumber){
        // Despite its general name, this removes the question's source relations through the
        // source biz mapper, after the same null check as deleteChapterByQuestionNumber.
        if (questionNumber == null) throw new BusinessException(QuestionErrorCode.PARAMETER_IS_NULL);
        sourceRelateBizMapper.deleteByQuestionNumber(questionNumber);
    }

}
