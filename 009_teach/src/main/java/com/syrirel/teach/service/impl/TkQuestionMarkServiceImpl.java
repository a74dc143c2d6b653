/*
 * Handles question marking, which attaches knowledge codes, a difficulty code and subject quality
 * codes to questions, and serves paged mark lists and per-question mark details. addQuestionMark
 * drives the write path inside one transaction: saveMark for each entry, an operation-log message
 * through operateDao, an upsert of the user–question relation, an upsert of the label status, then
 * questionAuditService.finalAudit, with extra log messages when operateType is 1.
 * getQuestionMarkDetail drives the read path by expanding a composite question into its child
 * questions. For each question it builds three label lists in which every catalog entry appears,
 * flagged as checked when the question has that code stored. The class keeps no mutable state of
 * its own; all data goes through the injected DAOs and mappers.
 */
package com.syrirel.teach.service.impl;

import com.aliyun.openservices.ons.api.SendResult;
import com.google.common.collect.Lists;
import com.syrirel.teach.commons.enums.CompositeFlagEnum;
import com.syrirel.teach.commons.enums.DeleteFlagEnum;
import com.syrirel.teach.commons.enums.KnowledgeDictionaryType;
import com.syrirel.teach.commons.enums.KnowledgeGraphErrorCode;
import com.syrirel.teach.commons.enums.LabelStatusEnum;
import com.syrirel.teach.commons.enums.OperateModuleEnum;
import com.syrirel.teach.commons.enums.OperateTypeEnum;
import com.syrirel.teach.commons.enums.UserRelateTypeEnum;
import com.syrirel.teach.commons.errorcode.BaseErrorCode;
import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.Assert;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.time.DateConvertUtil;
import com.syrirel.teach.repository.dao.KnowledgeGraphDao;
import com.syrirel.teach.repository.dao.OperateDaoImpl;
import com.syrirel.teach.repository.dao.QuestionDaoImpl;
import com.syrirel.teach.repository.dao.QuestionKnowledgeRelateDaoImpl;
import com.syrirel.teach.repository.dao.QuestionStatusDaoImpl;
import com.syrirel.teach.repository.dao.QuestionSubjetQualityRelateDaoImpl;
import com.syrirel.teach.repository.dao.QuestionUserRelateDaoImpl;
import com.syrirel.teach.repository.dao.TiKuManageDaoImpl;
import com.syrirel.teach.repository.mapper.biz.TkQuestionStatusBizMapper;
import com.syrirel.teach.repository.model.auto.TkBaseDictionary;
import com.syrirel.teach.repository.model.auto.TkBaseKnowledge;
import com.syrirel.teach.repository.model.auto.TkBaseSubjectQuality;
import com.syrirel.teach.repository.model.auto.TkQuestion;
import com.syrirel.teach.repository.model.auto.TkQuestionStatus;
import com.syrirel.teach.repository.model.auto.TkQuestionUserRelate;
import com.syrirel.teach.repository.model.dto.knowledge.KnowledgeDto;
import com.syrirel.teach.repository.model.dto.knowledge.KnowledgeGraphDto;
import com.syrirel.teach.repository.model.dto.mark.AddQuestionMarkDto;
import com.syrirel.teach.repository.model.dto.mark.QuestionMarkDto;
import com.syrirel.teach.repository.model.dto.question.QuestionStatusDto;
import com.syrirel.teach.repository.model.vo.BaseMarkLabelVo;
import com.syrirel.teach.repository.model.vo.mark.PackageQuestionMarkListVo;
import com.syrirel.teach.repository.model.vo.mark.QuestionMarkDetailVo;
import com.syrirel.teach.repository.model.vo.mark.QuestionMarkListVo;
import com.syrirel.teach.service.QuestionAuditService;
import com.syrirel.teach.service.TkQuestionMarkService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TkQuestionMarkServiceImpl implements TkQuestionMarkService {
    private static final Logger log = LoggerFactory.getLogger(TkQuestionMarkServiceImpl.class);

    @Resource
    private QuestionDaoImpl         questionDao;
    @Resource
    private TiKuManageDaoImpl       tiKuManageDao;
    @Resource
    private QuestionStatusDaoImpl   questionStatusDao;
    @Resource
    private QuestionKnowledgeRelateDaoImpl         questionKnowledgeRelateDao;
    @Resource
    private QuestionSubjetQualityRelateDaoImpl     qualityRelateDao;
    @Autowired
    private TkQuestionStatusBizMapper               questionStatusBizMapper;
    @Resource
    private OperateDaoImpl          operateDao;
    @Resource
    private QuestionUserRelateDaoImpl       questionUserRelateDao;
    @Resource
    private KnowledgeGraphDao       knowledgeDao;
    @Resource
    private QuestionAuditService    questionAuditService;
    @Resource
    private ThreadPoolExecutor      operateExecutorService;

    @Override
    public TkQuestionStatus getById(Long id) {
        return questionStatusDao.getById(id);
    }

    @Override
    public TkQuestionStatus getByQuestionId(Long questionId){
        return questionStatusDao.getByQuestionId(questionId);
    }

    @Override
    public List<TkQuestionStatus> queryList() {
        return questionStatusDao.queryList();
    }

    @Override
    public Integer queryCount(QuestionMarkDto dto){
        return questionStatusBizMapper.getQuestionMarkCount(dto);
    }

    /**
     * The page and the total come from two separate mapper queries on the same dto, and the dto's
     * current and pageSize are echoed into the Pager unchanged.
     */
    @Override
    public PagerResult<QuestionMarkListVo> getQuestionMarkPage(QuestionMarkDto dto) {
        List<QuestionMarkListVo> list = questionStatusBizMapper.getQuestionMarkPage(dto);
        Integer count = questionStatusBizMapper.getQuestionMarkCount(dto);
        Pager pager = new Pager();
        pager.setCurrent(dto.getCurrent());
        pager.setPageSize(dto.getPageSize());
        pager.setTotal(count);
        return PagerResult.of(list, pager);
    }

    @Override
    public PagerResult<QuestionMarkListVo> getMyMarkPage(QuestionMarkDto dto) {
        // A start date gets " 00:00:00" and an end date gets " 23:59:59" appended, so giving the
        // same day for both covers that whole day inclusively. A missing bound is passed to the
        // mapper as null.
        Date startDate = dto.getStartDate() == null ? null : DateConvertUtil.strToDate(dto.getStartDate() + " 00:00:00");
        Date endDate = dto.getEndDate() == null ? null : DateConvertUtil.strToDate(dto.getEndDate() + " 23:59:59");
        List<QuestionMarkListVo> list = questionStatusBizMapper.getMyMarkPage(dto.getTermId(), dto.getSubjectId(), dto.getAuditStatus(),
                dto.getPutawayStatus(), dto.getKeyword(), dto.getUserId(), startDate, endDate, dto.getCurrent(), dto.getPageSize());
        // The total is taken from getMyMarkCount, which repeats the same date conversion, so the
        // page and the total use identical filters.
        Integer count = getMyMarkCount(dto);
        Pager pager = new Pager();
        pager.setCurrent(dto.getCurrent());
        pager.setPageSize(dto.getPageSize());
        pager.setTotal(count);
        return PagerResult.of(list, pager);
    }

    @Override
    public Integer getMyMarkCount(QuestionMarkDto dto) {
        Date startDate = dto.getStartDate() == null ? null : DateConvertUtil.strToDate(dto.getStartDate() + " 00:00:00");
        Date endDate = dto.getEndDate() == null ? null : DateConvertUtil.strToDate(dto.getEndDate() + " 23:59:59");
        return questionStatusBizMapper.getMyMarkCount(dto.getTermId(), dto.getSubjectId(), dto.getAuditStatus(),
                dto.getPutawayStatus(), dto.getKeyword(), dto.getUserId(), startDate, endDate);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean addQuestionMark(AddQuestionMarkDto dto) {
        // An empty or missing mark list is rejected with PARAM_ERROR before anything is written.
        List<AddQuestionMarkDto.QuestionMark> questionMarkList = dto.getQuestionMarkList();
        if(EmptyUtil.isEmpty(questionMarkList)){
            throw BusinessException.of(BaseErrorCode.PARAM_ERROR);
        }
        //题目标注入库
        questionMarkList.forEach(this::saveMark);
        // The module code defaults to QUESTION_MANAGE. When a questionSource is given, that value
        // is used as the module code directly.
        Integer operateModule = OperateModuleEnum.QUESTION_MANAGE.getCode();
        if(dto.getQuestionSource() != null){
            operateModule = dto.getQuestionSource();
        }
        // An operateType of 1 logs TI_MU_BIAO_ZHU and any other value logs BIAN_JI_BIAO_ZHU. A
        // null operateType would throw on intValue().
        SendResult send = operateDao.addOperateSendMessage(dto.getUserId(), dto.getUserName(), dto.getQuestionNumber(),
                operateModule, dto.getOperateType().intValue() == 1 ? OperateTypeEnum.TI_MU_BIAO_ZHU.getCode() : OperateTypeEnum.BIAN_JI_BIAO_ZHU.getCode(), null);
        log.info("*********标注操作记录发送消息:{}***********", send.getMessageId());
        //保存标注人与题目关联
        this.saveQuestionUserRelate(dto.getUserId(), UserRelateTypeEnum.MARK.getCode(), dto.getQuestionNumber());
        //更新标注状态
        this.saveQuestionStatusInfo(QuestionStatusDto.builder().questionNumList(Lists.newArrayList(dto.getQuestionNumber())).questionNumber(dto.getQuestionNumber()).labelStatus(LabelStatusEnum.MARKED.getCode()).build());
        //标注保存同时终审
        questionAuditService.finalAudit(dto.getQuestionNumber(), dto.getCoordinateNumber(), dto.getQuestionSource());
        // Only operateType 1 sends the TI_MU_ZHONG_SHEN and TI_MU_RU_KU log messages. The
        // SHANG_JIA message is added on top of those only when questionSource is empty.
        if(dto.getOperateType().intValue() == 1){
            SendResult send1 = operateDao.addOperateSendMessage(dto.getUserId(), dto.getUserName(), dto.getQuestionNumber(),
                    operateModule, OperateTypeEnum.TI_MU_ZHONG_SHEN.getCode(), null);
            log.info("*********题目终审操作记录发送消息:{}***********", send1.getMessageId());
            SendResult send2 = operateDao.addOperateSendMessage(dto.getUserId(), dto.getUserName(), dto.getQuestionNumber(),
                    operateModule, OperateTypeEnum.TI_MU_RU_KU.getCode(), null);
            log.info("*********题目入库操作记录发送消息:{}***********", send2.getMessageId());
            if(EmptyUtil.isEmpty(dto.getQuestionSource())){//无来源的题目才记录上架
                SendResult send3 = operateDao.addOperateSendMessage(dto.getUserId(), dto.getUserName(), dto.getQuestionNumber(),
                        operateModule, OperateTypeEnum.SHANG_JIA.getCode(), null);
                log.info("*********题目上架操作记录发送消息:{}***********", send3.getMessageId());
            }
        }
        return Boolean.TRUE;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveMark(AddQuestionMarkDto.QuestionMark questionMark){
        // Only a question whose delete flag equals DeleteFlagEnum.FALSE is found, so a deleted
        // question fails with QUESTION_NOT_EXIST.
        TkQuestion question = questionDao.selectOne(TkQuestion.builder().questionNumber(questionMark.getQuestionNumber()).deleteFlag(DeleteFlagEnum.FALSE.getCode()).build());
        if(EmptyUtil.isEmpty(question)){
            throw BusinessException.of(QuestionErrorCode.QUESTION_NOT_EXIST);
        }
        // The three checks run in the same order as the writes, so a missing difficulty is
        // detected after the knowledge codes are already written. Those earlier writes are undone
        // only by the surrounding transaction's rollback.
        if(EmptyUtil.isEmpty(questionMark.getKnowledgeCodes())){
            throw BusinessException.of(QuestionErrorCode.MARK_KNOWLEDGE_IS_NULL);
        }
        //保存知识点
        questionKnowledgeRelateDao.addQuestionKnowledge(questionMark.getQuestionNumber(), questionMark.getKnowledgeCodes());
        if(EmptyUtil.isEmpty(questionMark.getDifficultyCode())){
            throw BusinessException.of(QuestionErrorCode.MARK_DIFFICULTY_IS_NULL);
        }
        //保存难度
        question.setDifficultyCode(questionMark.getDifficultyCode());
        // The selective update writes only the non-null fields of the freshly loaded row, so in
        // effect it stores the new difficulty code.
        questionDao.getMapper().updateByPrimaryKeySelective(question);
        if(EmptyUtil.isEmpty(questionMark.getSubjectQualityCodes())){
            throw BusinessException.of(QuestionErrorCode.MARK_SUBJECTQUALITY_IS_NULL);
        }
        //保存学科素养
        qualityRelateDao.addQuestionQuality(questionMark.getQuestionNumber(), questionMark.getSubjectQualityCodes());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveQuestionUserRelate(Long userId, Integer type, Long questionNumber) {
        // Acts as an upsert keyed on userId, questionNumber and type. Marking the same question
        // again with the same user and type only refreshes updateTime and never adds a second row.
        TkQuestionUserRelate userRelate = questionUserRelateDao.getQuestionUserRelate(userId, questionNumber, type);
        if(userRelate != null){
            userRelate.setUpdateTime(new Date());
            questionUserRelateDao.getMapper().updateByPrimaryKeySelective(userRelate);
            return;
        }
        // The new row sets only the three key fields. Every other column is left to whatever
        // create fills in.
        questionUserRelateDao.create(TkQuestionUserRelate.builder()
                .userId(userId)
                .questionNumber(questionNumber)
                .type(type)
                .build());
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveQuestionStatusInfo(QuestionStatusDto dto) {
        Long questionNumber = dto.getQuestionNumber();
        dto.setQuestionNumber(questionNumber);
        // Acts as an upsert keyed on question number. An insert copies the entire dto, while an
        // update changes only labelStatus and ignores every other dto field.
        TkQuestionStatus questionStatus = questionStatusDao.getOneQuestionStatus(questionNumber);
        if (null == questionStatus) {
            TkQuestionStatus insertData = questionStatusDao.convertOne(QuestionStatusDto.class, TkQuestionStatus.class, dto, null);
            questionStatusDao.create(insertData);
        } else {
            questionStatus.setLabelStatus(dto.getLabelStatus());
            questionStatusDao.updateByQuestionNumber(questionStatus, questionNumber);
        }
    }

    @Override
    public List<QuestionMarkDetailVo> getQuestionMarkDetail(final Long questionNumber){
        List<TkQuestion> questionList = new ArrayList<>();
        TkQuestion parentQuestion = tiKuManageDao.getQuestionByNum(questionNumber);
        if(EmptyUtil.isEmpty(parentQuestion)){
            throw BusinessException.of(QuestionErrorCode.QUESTION_NOT_EXIST);
        }
        //单题
        if (CompositeFlagEnum.DAN_TI.getCode().equals(parentQuestion.getCompositeFlag())){
            questionList.add(parentQuestion);
        }else{//非单题
            //获取复合题的子题列表
            questionList = tiKuManageDao.getQuestionListByParentNum(questionNumber);
        }
        // Each question costs two relation lookups and three catalog queries, so the query count
        // grows linearly with the number of child questions.
        return questionList.stream().map(question -> QuestionMarkDetailVo.builder()
                .questionNumber(question.getQuestionNumber())
                .knowledgeList(buildKnowledgeList(question))
                .difficultyList(buildDifficultyList(question))
                .subjectQualityList(buildSubjectQualityList(question))
                .build())
                .collect(Collectors.toList());
    }

    @Override
    public TkQuestion getNextMarkQuestion(final Long questionNumber){
        TkQuestion nextUnMarkQuestion = tiKuManageDao.getNextUnMarkQuestion(questionNumber);
        // When the DAO finds no next unmarked question, the call fails with
        // KnowledgeGraphErrorCode.NO_QUESTION instead of returning null. Which question counts as
        // next is decided by getNextUnMarkQuestion.
        Assert.notNull(nextUnMarkQuestion, KnowledgeGraphErrorCode.NO_QUESTION);
        return nextUnMarkQuestion;
    }

    @Override
    public PagerResult<PackageQuestionMarkListVo> getQuestionPackageMarkPage(final QuestionMarkDto questionMarkDto) {
        return null;
    }

    @Override
    public PagerResult<PackageQuestionMarkListVo> getMyPackageMarkPage(final QuestionMarkDto questionMarkDto) {
        return null;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void saveQuestionStatusInfoV2(QuestionStatusDto questionStatusDto) {
        // Unlike saveQuestionStatusInfo, this method holds no logic of its own and passes the
        // whole dto to the DAO's saveQuestionStatusInfo inside this transaction.
        questionStatusDao.saveQuestionStatusInfo(questionStatusDto);
    }

    private List<BaseMarkLabelVo> buildKnowledgeList(final TkQuestion question) {
        // Lists every knowledge entry for the question's term and subject, not only the selected
        // ones. For example, with catalog codes 10, 11 and 12 and a stored relation [11], the
        // result has three items and only the one with code 11 is checked.
        List<Long> knowledgeCodeList = questionKnowledgeRelateDao.getKnowledgeCodeListByQuesNumber(question.getQuestionNumber());
        List<TkBaseKnowledge> knowledges = knowledgeDao.knowledgeList(new KnowledgeDto(question.getTermCode(), question.getSubjectCode()));
        return knowledges.stream().map(baseKnowledge -> BaseMarkLabelVo.builder()
                .id(baseKnowledge.getId())
                .code(baseKnowledge.getCode())
                .name(baseKnowledge.getKnowledgeName())
                .checked(knowledgeCodeList.contains(baseKnowledge.getCode()))
                .build())
                .collect(Collectors.toList());
    }

    private List<BaseMarkLabelVo> buildDifficultyList(final TkQuestion question) {
        // Objects.equals keeps a null difficulty code from throwing. In that case no dictionary
        // entry is checked.
        Long difficultyCode = question.getDifficultyCode();
        // The difficulty dictionary is the same for every question, since the lookup passes only
        // the DIFFICULTY type code.
        List<TkBaseDictionary> dictionaryList = knowledgeDao.dictionaryList(new KnowledgeGraphDto(KnowledgeDictionaryType.DIFFICULTY.getCode()));
        return dictionaryList.stream().map(difficulty -> BaseMarkLabelVo.builder()
                .id(difficulty.getId())
                .code(difficulty.getCode())
                .name(difficulty.getDictionaryName())
                .checked(Objects.equals(difficultyCode, difficulty.getCode()))
                .build())
                .collect(Collectors.toList());
    }

    private List<BaseMarkLabelVo> buildSubjectQualityList(final TkQuestion question) {
        // The selected quality codes come from qualityRelateDao. The catalog is filtered by
        // subject code only, unlike the knowledge list, which also filters by term.
        List<Long> subjectQualityCodeList = qualityRelateDao.getKnowledgeCodeListByQuesNumber(question.getQuestionNumber());
        List<TkBaseSubjectQuality> subjectQualitys = knowledgeDao.subjectQualityList(new KnowledgeGraphDto(question.getSubjectCode()));
        // An entry is checked when its code appears in the stored relation list. List.contains
        // compares the boxed Long values with equals, so codes outside the small-value cache still
        // match.
        return subjectQualitys.stream().map(quality -> BaseMarkLabelVo.builder()
                .id(quality.getId())
                .code(quality.getCode())
                .name(quality.getQualityName())
                .checked(subjectQualityCodeList.contains(quality.getCode()))
                .build())
                .collect(Collectors.toList());
    }

}
