/*
 * Serves question-bank management: a paged list, the list's filter options, batch shelving and
 * unshelving, two detail views, single and batch edits, and the operation and marking records of a
 * question. The list asks Elasticsearch for one page of question numbers and the total, then loads
 * those questions' rows, content, options and type names from the database. Detail views load a
 * question with its child questions and all their related rows in one query per relation, then
 * assemble parent and child responses from the shared maps. Edits rewrite the relations by
 * deleting and reinserting them, then rebuild the question's index document from database and
 * request values and publish it as JSON on a message topic. The service keeps no state of its own
 * beyond the injected DAOs, the message producer and the topic name.
 */
package com.syrirel.teach.service;

import cn.hutool.core.date.DateUtil;
import cn.hutool.json.JSONUtil;

import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.Producer;
import com.aliyun.openservices.ons.api.SendResult;
import com.google.common.collect.Lists;
import com.syrirel.dto.TiKuManageRequestTDTO;
import com.syrirel.teach.commons.enums.AscriptionEnum;
import com.syrirel.teach.commons.enums.CompositeFlagEnum;
import com.syrirel.teach.commons.enums.DeleteFlagEnum;
import com.syrirel.teach.commons.enums.InputModeEnum;
import com.syrirel.teach.commons.enums.KnowledgeDictionaryType;
import com.syrirel.teach.commons.enums.LabelStatusEnum;
import com.syrirel.teach.commons.enums.OperateModuleEnum;
import com.syrirel.teach.commons.enums.OperateTypeEnum;
import com.syrirel.teach.commons.enums.PutawayStatusEnum;
import com.syrirel.teach.commons.enums.QuestionClassificationEnum;
import com.syrirel.teach.commons.enums.QuestionContentEnum;
import com.syrirel.teach.commons.enums.QuestionStatusEnum;
import com.syrirel.teach.commons.enums.SortEnum;
import com.syrirel.teach.commons.errorcode.QuestionErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.ConvertUtils;
import com.syrirel.teach.commons.util.EmptyUtil;
import com.syrirel.teach.commons.util.ListPageUtil;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.provider.business.api.model.vo.UcStageVo;
import com.syrirel.teach.provider.business.api.model.vo.UcSubjectVo;
import com.syrirel.teach.provider.business.api.model.vo.UcUserResearcherLoginVo;
import com.syrirel.teach.repository.dao.KnowledgeGraphDao;
import com.syrirel.teach.repository.dao.OperateDaoImpl;
import com.syrirel.teach.repository.dao.QuestionChapterReleteDaoImpl;
import com.syrirel.teach.repository.dao.QuestionContentRelateDaoImpl;
import com.syrirel.teach.repository.dao.QuestionCutDaoImpl;
import com.syrirel.teach.repository.dao.QuestionDaoImpl;
import com.syrirel.teach.repository.dao.QuestionEsDaoImpl;
import com.syrirel.teach.repository.dao.QuestionKnowledgeRelateDaoImpl;
import com.syrirel.teach.repository.dao.QuestionOptionDaoImpl;
import com.syrirel.teach.repository.dao.QuestionStatusDaoImpl;
import com.syrirel.teach.repository.dao.QuestionSubjetQualityRelateDaoImpl;
import com.syrirel.teach.repository.dao.TiKuManageDaoImpl;
import com.syrirel.teach.repository.mapper.auto.TkQuestionContentRelateMapper;
import com.syrirel.teach.repository.model.auto.TkBaseDictionary;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionTemplate;
import com.syrirel.teach.repository.model.auto.TkBaseQuestionType;
import com.syrirel.teach.repository.model.auto.TkBaseSubjectQuality;
import com.syrirel.teach.repository.model.auto.TkOperateLog;
import com.syrirel.teach.repository.model.auto.TkQuesitonSourceRelate;
import com.syrirel.teach.repository.model.auto.TkQuestion;
import com.syrirel.teach.repository.model.auto.TkQuestionChapterRelete;
import com.syrirel.teach.repository.model.auto.TkQuestionContentRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionContentRelateExample;
import com.syrirel.teach.repository.model.auto.TkQuestionCoordinateRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionKnowledgeRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionOption;
import com.syrirel.teach.repository.model.auto.TkQuestionStatus;
import com.syrirel.teach.repository.model.auto.TkQuestionSubjetQualityRelate;
import com.syrirel.teach.repository.model.auto.TkQuestionYearRelate;
import com.syrirel.teach.repository.model.biz.OperateRecordResponseBiz;
import com.syrirel.teach.repository.model.biz.QuestionDetailResponseBiz;
import com.syrirel.teach.repository.model.biz.TiKuManageConditionResponsBiz;
import com.syrirel.teach.repository.model.biz.TiKuManageResponseBiz;
import com.syrirel.teach.repository.model.biz.TiKuQuestionSourseBiz;
import com.syrirel.teach.repository.model.dto.manage.TiKuManagePutWayRequestDTO;
import com.syrirel.teach.repository.model.es.entity.QuestionEsEntity;
import com.syrirel.teach.repository.model.request.OptionRequest;
import com.syrirel.teach.repository.model.request.QuestionAddRequest;
import com.syrirel.teach.repository.model.request.QuestionContentRequest;
import com.syrirel.teach.repository.model.request.QuestionListAddRequest;
import com.syrirel.teach.repository.model.vo.QuestionDetailResponseVO;
import com.syrirel.teach.repository.model.vo.QuestionUpdateVo;
import com.syrirel.teach.repository.model.vo.knowledge.ChapterOneVo;
import com.syrirel.teach.repository.model.vo.knowledge.KnowledgeOneVo;
import com.syrirel.vo.OptionVO;
import com.syrirel.vo.QuestionContentVO;
import com.syrirel.vo.StageVO;
import com.syrirel.vo.TagVO;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.domain.Page;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 题库管理列表接入服务信息类
 **/
@Service
public class TiKuManageServiceImpl
{
    private static Logger log = LoggerFactory.getLogger(TiKuManageServiceImpl.class);


    /**
     * Main DAO of this service: list rows, content rows, type and template maps, chapters,
     * sources, years and question rows.
     */
    @Resource
    private TiKuManageDaoImpl tiKuManageDao;

    @Resource
    private TkQuestionContentRelateMapper relateMapper;

    @Resource
    private QuestionEsDaoImpl questionEsDao;

    @Resource
    private OperateDaoImpl operateDao;

    @Resource
    private  QuestionOptionDaoImpl questionOptionDao;

    @Resource
    private QuestionContentRelateDaoImpl questionContentRelateDao;

    @Resource
    private QuestionDaoImpl questionDao;

    @Resource
    private QuestionChapterReleteDaoImpl chapterReleteDao;

    @Resource
    private KnowledgeGraphService graphService;

    @Resource
    private QuestionStatusDaoImpl questionStatusDao;

    @Resource
    private QuestionKnowledgeRelateDaoImpl knowledgeRelateDao;

    @Resource
    private KnowledgeGraphDao knowledgeGraphDao;

    @Resource
    private QuestionSubjetQualityRelateDaoImpl subjetQualityRelateDao;

    @Resource
    private QuestionCutDaoImpl questionCutDao;

    /**
     * Topic name read from the property tiku.update.es.question.topic; sysEsQuestionMq publishes
     * every rebuilt index document to it.
     */
    @Value("${tiku.update.es.question.topic}")
    private String TOPIC;

    /**
     * Message producer used by sysEsQuestionMq; the SendResult it returns is only logged.
     */
    @Resource
    private Producer mqProducer;

    /**
     * 题库管理-题目列表接口
     *
     * @param request 接口请求参数
     * @return
     */
    public PagerResult<TiKuManageResponseBiz> questionList(TiKuManageRequestTDTO request) {
        // Works in two stages: the index picks the page of question numbers and the total count,
        // then the database supplies rows for exactly those numbers.
        log.info("题库管理列表参数**{}", JSONUtil.toJsonStr(request));
        PagerResult<TiKuManageResponseBiz> pagerResult = new PagerResult<>();
        Long startEsTime = System.currentTimeMillis();
        //查询ES， 获取满足条件的questionNumber
        Page<QuestionEsEntity> esQuestionPage =getQuestionEsEntities(request);

        log.info("查es获取questionNumber分页后的集合耗时{}",System.currentTimeMillis()-startEsTime);
        log.info("查es获取questionNumber分页后的集合****{}", JSONUtil.toJsonStr(esQuestionPage));
        // The total comes from the index, so the pager counts every match across all pages while
        // the result holds one page. The long is turned into an int through its string form, so a
        // total above Integer.MAX_VALUE would throw NumberFormatException.
        int totalCount = Integer.valueOf(String.valueOf(esQuestionPage.getTotalElements())); // 总条数;
        //当前页的题目编号集合
        List<QuestionEsEntity> esEntities = esQuestionPage.getContent();
        List<Long> questionNumberList =esEntities.stream().map(QuestionEsEntity::getQuestionNumber).collect(Collectors.toList());

        // An empty page returns the PagerResult without this method setting its result or its
        // pager.
        if(CollectionUtils.isEmpty(questionNumberList)){
            return pagerResult;
        }

        //获取题目ID集合 查询DB获取对应的信息
        List<TiKuManageResponseBiz> bizs = tiKuManageDao.selectTiKuList(questionNumberList);
        //查询题目对应的内容集合

        List<TkQuestionContentRelate> relates = tiKuManageDao.getContentTypeListByNums(questionNumberList);

        //题干集合
        Map<Long,List<TkQuestionContentRelate>> relateMap = relates.stream().collect(Collectors.groupingBy(TkQuestionContentRelate::getQuestionNumber));

        //查选项信息
        List<TkQuestionOption> options = questionOptionDao.selectByQuestionNumberList(questionNumberList);

        //查选项内容
        Map<Long, List<OptionVO>> optionListMap = getOptionListMap(relateMap, options);

        //题型集合
        List<Long> questionTypeCodeList = bizs.stream().map(TiKuManageResponseBiz::getQuestionTypeId).collect(Collectors.toList());
        // Type ids may repeat across questions; the DAO returns one entry per type id for lookup.
        Map<Long, TkBaseQuestionType> questionTypeMap = tiKuManageDao.getLongTkBaseQuestionTypeMap(questionTypeCodeList);

        log.info("获取题干集合**{}",JSONUtil.toJsonStr(relateMap));

        log.info("获取题型集合**{}",JSONUtil.toJsonStr(questionTypeMap));

        for (TiKuManageResponseBiz biz : bizs){
            // The stored putaway code is turned into its display text through PutawayStatusEnum.
            biz.setPutawayStatusStr(PutawayStatusEnum.fromType(biz.getPutawayStatus()).getMsg());
            // If a question has several stem rows, the last one wins. The list shows the rich
            // content of the stem, not the plain contentText, together with its picture flag.
            List<TkQuestionContentRelate> relates1 = relateMap.get(biz.getQuestionNum());
            for (TkQuestionContentRelate relate : relates1){
                if (relate.getContentTypeCode().equals(QuestionContentEnum.stem.getCode())){
                    biz.setStem(relate.getContent());

                    biz.setPictureFlag(relate.getPictureFlag());
                }
            }

            // The type name stays unset when the type id is missing from the map.
            if (questionTypeMap != null && questionTypeMap.get(biz.getQuestionTypeId()) != null){
                biz.setQuestionTypeName(questionTypeMap.get(biz.getQuestionTypeId()).getQuestionName());
            }

            //选项
            biz.setOptionList(optionListMap.get(biz.getQuestionNum()));
        }
        // Sorts the page newest put-in time first. The index sorted by approvedTime, so the order
        // inside a page can differ from the index order, while page boundaries still follow
        // approvedTime.
        bizs = bizs.stream().sorted(Comparator.comparing(TiKuManageResponseBiz::getPutInTime).reversed()).collect(Collectors.toList());


        pagerResult.setResult(bizs);
        Pager pager = new Pager();
        // Current page and page size are echoed from the request; only the total is computed.
        pager.setCurrent(request.getCurrent());
        pager.setPageSize(request.getPageSize());
        pager.setTotal(totalCount);
        pagerResult.setPager(pager);

        return pagerResult;
    }

    /**
     * Translates the request into four maps that questionEsDao.getEsQuestionPage turns into one
     * index query: exact matches, a terms match on a list, a range, and a wildcard. The result is
     * sorted descending on approvedTime.
     */
    private Page<QuestionEsEntity> getQuestionEsEntities(TiKuManageRequestTDTO request) {
        Map<String,Object> matchQueryMap = new HashMap<>();
        // This filter is always present, so the list only shows questions whose status is
        // ALREADY_PUT_IN_STORAGE. Every other filter is added only when the request supplies it.
        matchQueryMap.put("questionStatus",QuestionStatusEnum.ALREADY_PUT_IN_STORAGE.getCode());

        if(request.getTermId()!=null){
            matchQueryMap.put("termCode",request.getTermId()); //学段编码
        }

        if(request.getSubjectId()!=null){
            matchQueryMap.put("subjectCode",request.getSubjectId()); //学科编码
        }

        if(request.getEntryMode()!=null){
            matchQueryMap.put("inputMode",request.getEntryMode()); //录入方式
        }

        if(request.getPutaway()!=null){
            matchQueryMap.put("putawayStatus",request.getPutaway()); //上架状态
        }

        Map<String,Object> termQueryMap = new HashMap<>();

        // The whole list of knowledge ids goes in as one terms entry; an empty or null list adds
        // no filter.
        if(!CollectionUtils.isEmpty(request.getKnowledgeId())){
            termQueryMap.put("knowledgeCode",request.getKnowledgeId()); //知识点编码
        }

        Map<String,String> rangeQueryMap = new HashMap<>();
        // The range is added only when both dates are non-empty; a single date is ignored. The two
        // values are joined with a comma, so start "100" and end "200" become "100,200" on the
        // millisecond field approvedTimeLong that sysEsQuestionMq writes.
        if(StringUtils.isNotEmpty(request.getStartDate()) && StringUtils.isNotEmpty(request.getEndDate())){
            rangeQueryMap.put("approvedTimeLong",request.getStartDate()+","+request.getEndDate()); //审核时间范围
        }

        Map<String,String> wildcardQueryMap = new HashMap<>();
        if(StringUtils.isNotEmpty(request.getSearchKey())){
            // The search key works as an id or as text. "12345" parses to a Long and becomes an
            // exact questionNumber match; "abc" fails to parse, the failure is logged at error
            // level, and the key becomes a wildcard on stemContentText. Both cannot apply at once.
            try{
                Long quesitonNumber = Long.valueOf(request.getSearchKey());
                matchQueryMap.put("questionNumber",quesitonNumber);
            }catch (Exception e){
                log.error("题库列表搜索，输入框不是题目ID");
                wildcardQueryMap.put("stemContentText",request.getSearchKey());
            }
        }


        return questionEsDao.getEsQuestionPage(matchQueryMap,wildcardQueryMap,rangeQueryMap,termQueryMap,Integer.valueOf(request.getCurrent()),Integer.valueOf(request.getPageSize()), SortEnum.DESC.getCode(), "approvedTime");

    }

    private Page<QuestionEsEntity> getQuestionDataEntities(TiKuManageRequestTDTO request) {
        return null;
    }

    /**
     * 题目管理-查询上下架条件接口
     *
     * @return
     */
    public TiKuManageConditionResponsBiz questionListCondition() {
        // Builds the filter options for the list: putaway statuses and input modes from their
        // enums, and the stage and subject tree from the user-center data.
        TiKuManageConditionResponsBiz biz = new TiKuManageConditionResponsBiz();
        //上架状态
        List<TagVO> putWayList = new ArrayList<>();
        for (PutawayStatusEnum statusEnum : PutawayStatusEnum.values()){
            // Enum codes are turned into strings because TagVO takes string codes.
            putWayList.add(new TagVO(String.valueOf(statusEnum.getCode()), statusEnum.getMsg()));

        }
        biz.setPutWayList(putWayList);

        //录入方式
        List<TagVO> inputModeList = new ArrayList<>();
        for (InputModeEnum modeEnum : InputModeEnum.values()){
            inputModeList.add(new TagVO(String.valueOf(modeEnum.getCode()), modeEnum.getMsg()));

        }
        biz.setInputModeList(inputModeList);
        //学段
        List<StageVO> stageList = new ArrayList<>();
        // One DAO call returns every stage together with its subjects; each stage becomes one
        // StageVO holding its subject tags.
        List<UcStageVo> ucStageVos = tiKuManageDao.getStageForUc();
        for (UcStageVo ucStageVo : ucStageVos){
            StageVO stageVO = new StageVO();
            stageVO.setStage(new TagVO(ucStageVo.getCode(),ucStageVo.getName()));
            List<TagVO> subjectList = new ArrayList<>();
            for (UcSubjectVo subjectVo : ucStageVo.getSubjectVos()){

                subjectList.add(new TagVO(subjectVo.getCode(),subjectVo.getName()));
            }

            stageVO.setSubjectList(subjectList);
            stageList.add(stageVO);
        }
        biz.setStageList(stageList);

        return biz;

    }

    /**
     * 题库管理-上下架接口
     *
     * @param dto
     */
    public void questionPutWay(TiKuManagePutWayRequestDTO dto, UcUserResearcherLoginVo userInfo) {
        log.info("批量上下架**{}",JSONUtil.toJsonStr(dto));
       // The status of every id changes in one DAO call before the logs and messages. The index
       // messages below read the putaway status back from the database, so they carry the new
       // value.
       tiKuManageDao.updateQuestionStatus(dto.getType(),dto.getQuestionIds());

        log.info("批量上下架添加操作记录");

        //添加操作记录
        Integer operateModule = OperateModuleEnum.QUESTION_MANAGE.getCode();
        // A questionSource in the request replaces the default QUESTION_MANAGE module in the
        // operation logs.
        if (dto.getQuestionSource() != null){
            operateModule = dto.getQuestionSource();
        }
        for (Long questionId : dto.getQuestionIds()){
            // One log entry per id. Type 1 is logged as SHANG_JIA and any other type as XIA_JIA.
            operateDao.addOperateSendMessage(userInfo.getUserId(), userInfo.getName(), questionId, operateModule,  dto.getType()==1?OperateTypeEnum.SHANG_JIA.getCode():OperateTypeEnum.XIA_JIA.getCode(), null);

        }

        //ES更新题目信息
        List<TkQuestion> questions = tiKuManageDao.getQuestionListByQuestionNumbers(dto.getQuestionIds());
        // toMap throws IllegalStateException on a duplicate key, so the merge function keeps the
        // first row when a number appears twice; the status map below does the same.
        Map<Long,TkQuestion> questionMap = questions.stream().collect(Collectors.toMap(TkQuestion::getQuestionNumber, Function.identity(),(k1, k2)->k1));
        //题目列表
        List<TkQuestionStatus> questionStatuses = questionStatusDao.getListByQuestionNumbers(dto.getQuestionIds());
        Map<Long,TkQuestionStatus> questionStatusMap =  questionStatuses.stream().collect(Collectors.toMap(TkQuestionStatus::getQuestionNumber, Function.identity(),(k1, k2)->k1));
        //题干
        List<TkQuestionContentRelate> relateList = tiKuManageDao.getContentTypeListByNums(dto.getQuestionIds());
        Map<Long, List<TkQuestionContentRelate>> relateMap = relateList.stream().collect(Collectors.groupingBy(TkQuestionContentRelate::getQuestionNumber));

        //知识点
        Map<Long, List<Long>> knowledgeMap = knowledgeRelateDao.getEsKnowledgeCodeMap(Lists.newArrayList(dto.getQuestionIds()));
        // Each id needs both a question row and a status row here, because their getters are
        // called without null checks.
        for (Long questionId : dto.getQuestionIds()){
            TkQuestion tkQuestion = questionMap.get(questionId);
            TkQuestionStatus questionStatus = questionStatusMap.get(questionId);
            List<TkQuestionContentRelate> relates = relateMap.get(questionId);
            // The stem text defaults to an empty string; the first stem row's plain contentText is
            // used and the loop stops there.
            String context = "";
            if(!CollectionUtils.isEmpty(relates)){
                for (TkQuestionContentRelate relate : relates){
                    if (relate.getContentTypeCode().equals(QuestionContentEnum.stem.getCode())){
                        context = relate.getContentText();
                        break;
                    }
                }
            }

            // A question with no knowledge relations is indexed with an empty knowledge list.
            List<Long> codeList = knowledgeMap.getOrDefault(questionId, new ArrayList<>());

            // Every field of the index document comes from the freshly read database rows, so the
            // message reflects the database after the status update above.
            this.sysEsQuestionMq(questionId,context,questionStatus.getPutawayStatus()
                    ,questionStatus.getApprovedTime(),questionStatus.getQuestionStatus(),tkQuestion.getTermCode()
                    ,tkQuestion.getSubjectCode(),tkQuestion.getQuestionTypeCode()
                    ,tkQuestion.getInputMode(),questionStatus.getAuditStatus(),codeList,tkQuestion.getCreateTime(),tkQuestion.getCreateId()
                    ,tkQuestion.getDifficultyCode(),tkQuestion.getQuestionClassification());
        }

    }

    /**
     * 查询被引用次数
     *
     * @param questionNumber
     * @return
     */
    public Integer getOffPoputCount(Long questionNumber) {
        // Returns 0 when there is no status row or no citations value; otherwise the count passes
        // through its string form so any numeric type becomes an Integer.
        log.info("查询题目被引用次数***{}",questionNumber);
        Integer count = 0;
        TkQuestionStatus questionStatus = questionStatusDao.getByQuestionId(questionNumber);
        if (questionStatus != null && questionStatus.getCitations() != null){
            count = Integer.valueOf(String.valueOf(questionStatus.getCitations()));
        }
        return count;
    }

    /**
     * 题目管理-查看详情
     *
     * @param questionNum
     * @return
     */
    public QuestionDetailResponseBiz questionDetail(Long questionNum){
        log.info("题库管理-题目详情***{}",questionNum);

        // An unknown number makes this method return null; getQuestionDetailResponseVO turns that
        // into QUESTION_NOT_EXIST.
        TkQuestion question = tiKuManageDao.getQuestionByNum(questionNum);

        if (question != null){
            QuestionDetailResponseBiz biz = new QuestionDetailResponseBiz();
            biz.setQuestionNum(questionNum);
            //学段、学科
            this.setTermSubject(biz,question);
            //题型和模板
            this.setQuestionBaseInfo(biz,question);
            //查询子题
            List<Long> allQuestionNumbers = new ArrayList<>();
            // The list starts with the parent and later gets the children, so content, options,
            // difficulty, qualities and knowledge for the whole family are each loaded with a
            // single query.
            allQuestionNumbers.add(questionNum);

            List<TkQuestion> allQuestionList = new ArrayList<>();
            allQuestionList.add(question);

            // Children are found by parent number and sorted by compositeNo, so childrenList
            // follows that order: stored 3, 1, 2 comes out as 1, 2, 3.
            List<TkQuestion> questions = tiKuManageDao.getQuestionListByParentNum(questionNum);
            //排序
            questions = questions.stream().sorted(Comparator.comparing(TkQuestion::getCompositeNo)).collect(Collectors.toList());

            if (!CollectionUtils.isEmpty(questions)){
                List<Long> questionNumbers = questions.stream().map(TkQuestion::getQuestionNumber).collect(Collectors.toList());
                allQuestionNumbers.addAll(questionNumbers);
                allQuestionList.addAll(questions);
            }

            //父题或者子题的题干和选项
            List<TkQuestionContentRelate> relates = tiKuManageDao.getContentTypeListByNums(allQuestionNumbers);
            // One map entry per question number in the family; the children's entries are read
            // when each child's detail is built.
            Map<Long, List<TkQuestionContentRelate>> relateMap = relates.stream().collect(Collectors.groupingBy(TkQuestionContentRelate::getQuestionNumber));
            //查选项信息
            List<TkQuestionOption> options = questionOptionDao.selectByQuestionNumberList(allQuestionNumbers);
            //选项内容
            Map<Long, List<OptionVO>> optionListMap = this.getOptionListMap(relateMap, options);

            // Type and template codes are collected for parent and children; duplicates are
            // allowed and the DAO maps are keyed by code.
            List<Long> questionTypeCodes = allQuestionList.stream().map(TkQuestion::getQuestionTypeCode).collect(Collectors.toList());
            List<Long> questionTemplateCodes = allQuestionList.stream().map(TkQuestion::getQuestionTemplateCode).collect(Collectors.toList());
            Map<Long, TkBaseQuestionType> questionTypeMap = tiKuManageDao.getLongTkBaseQuestionTypeMap(questionTypeCodes);
            Map<Long,TkBaseQuestionTemplate> questionTemplateMap = tiKuManageDao.getLongTkBaseQuestionTemplateMap(questionTemplateCodes);

            // Lists.transform gives a lazy view, so each read calls getDifficultyCode again; a
            // question without a difficulty adds a null code.
            List<Long> codeList = Lists.transform(allQuestionList, item -> item.getDifficultyCode());
            // Only dictionary rows of the DIFFICULTY type are requested, so a code matching
            // another dictionary type gets no name.
            List<TkBaseDictionary> dictionaryList = knowledgeGraphDao.dictionryListByCodeListAndTypeList(codeList, Lists.newArrayList(KnowledgeDictionaryType.DIFFICULTY.getCode()));
            Map<Long, TkBaseDictionary> dictionaryMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(dictionaryList)) {
                // A code returned twice keeps its first row.
                dictionaryMap = dictionaryList.stream().collect(Collectors.toMap(TkBaseDictionary::getCode, Function.identity(), (k1, k2) -> k1));
            }
            //难度
            this.setDifficultyCodeAndName(biz, question, dictionaryMap);
            //素养
            List<TkQuestionSubjetQualityRelate> subjetQualityRelates = subjetQualityRelateDao.getSujectQualityListByQuesNumberList(allQuestionNumbers);
            // Maps a quality code to its name. It stays empty when the family has no quality
            // relations, and setSubjectQualityList then sets no list at all.
            Map<Long, String> subjectQualityMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(subjetQualityRelates)) {
                List<Long> subjectQualityCodeList = Lists.transform(subjetQualityRelates, item -> item.getSubjetQualityCode());
                // Loads the rows for the collected quality codes; each row adds its code and
                // quality name to the name map.
                List<TkBaseSubjectQuality> questionTypes = tiKuManageDao.getBaseQuesTypeListByCodeList(subjectQualityCodeList);
                for (TkBaseSubjectQuality type : questionTypes) {
                    subjectQualityMap.put(type.getCode(), type.getQualityName());
                }
            }
            //题目-素养集合
            Map<Long, List<TkQuestionSubjetQualityRelate>> subjectQualityLiistMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(subjetQualityRelates)) {
                // Groups the quality relations per question so the parent and each child read only
                // their own.
                subjectQualityLiistMap = subjetQualityRelates.stream().collect(Collectors.groupingBy(TkQuestionSubjetQualityRelate::getQuestionNumber));
            }
            //素养
            this.setSubjectQualityList(questionNum, biz, subjectQualityMap, subjectQualityLiistMap);

            // Knowledge relations of the whole family are grouped per question; setKnowledgeList
            // then calls graphService once for each question that has any.
            List<TkQuestionKnowledgeRelate> knowledgeRelates = knowledgeRelateDao.getKnowledgeRelateByQuestionNumberList(allQuestionNumbers);
            Map<Long, List<TkQuestionKnowledgeRelate>> knowledgeRelateMap = new HashMap<>();
            if (!CollectionUtils.isEmpty(knowledgeRelates)) {
                knowledgeRelateMap = knowledgeRelates.stream().collect(Collectors.groupingBy(TkQuestionKnowledgeRelate::getQuestionNumber));
            }
            //知识点
            this.setKnowledgeList(questionNum,biz,knowledgeRelateMap);

            // Only composite questions get a stem and a children list here. The stem uses the
            // plain contentText of the parent's own stem row; if several exist, the last one wins.
            if (question.getCompositeFlag().equals(CompositeFlagEnum.FU_HE_TI.getCode())){
                //题干
                for (TkQuestionContentRelate relate : relates){
                    if (relate.getContentTypeCode().equals(QuestionContentEnum.stem.getCode()) && relate.getQuestionNumber().equals(questionNum)){
                        biz.setStem(relate.getContentText());
                    }
                }

                // Each child is built from the same shared maps as the parent: type and template
                // names, content, options, difficulty, knowledge and quality.
                List<QuestionDetailResponseBiz> detailVOS = new ArrayList<>();
                for (TkQuestion tkQuestion : questions){
                    QuestionDetailResponseBiz vo = new QuestionDetailResponseBiz();
                    //详情
                    this.buildQuestionDetailVo(tkQuestion.getQuestionNumber(),tkQuestion,vo,questionTypeMap,questionTemplateMap);

                    List<TkQuestionContentRelate> contentRelates = relateMap.get(tkQuestion.getQuestionNumber());

                    // buildDetailVo finds the options by vo.getQuestionNum(), which
                    // buildQuestionDetailVo has just set, so these two calls must stay in this
                    // order.
                    this.buildDetailVo(vo,contentRelates,optionListMap);

                    detailVOS.add(vo);

                    //难度
                    this.setDifficultyCodeAndName(vo, tkQuestion, dictionaryMap);

                    //知识点
                    this.setKnowledgeList(tkQuestion.getQuestionNumber(), vo, knowledgeRelateMap);
                    //素养
                    this.setSubjectQualityList(tkQuestion.getQuestionNumber(), vo, subjectQualityMap, subjectQualityLiistMap);

                }

                biz.setChildrenList(detailVOS);
            }
            // Fills the parent's number, type, template and composite number. The same method was
            // used for each child above.
            this.buildQuestionDetailVo(questionNum,question,biz,questionTypeMap,questionTemplateMap);

            // Only the parent's own rows go into its contentList; each child's rows stay with that
            // child.
            this.buildDetailVo(biz,relateMap.getOrDefault(questionNum, new ArrayList<>()),optionListMap);

            //章节列表
            List<TkQuestionChapterRelete> chapterReletes = chapterReleteDao.selectByExample(questionNum);
            // Chapters are loaded only for the parent; graphService resolves each chapter code
            // together with its parent chapters.
            if (!CollectionUtils.isEmpty(chapterReletes)){
                List<Long> chapterCodeList = chapterReletes.stream().map(TkQuestionChapterRelete::getChapterCode).collect(Collectors.toList());
                List<ChapterOneVo> chapterOneVos = graphService.getChapterParent(chapterCodeList);
                biz.setChapterList(chapterOneVos);
            }

            //题目来源
            List<TagVO> sourceList = new ArrayList<>();
            // Only source rows of the QUESTION dictionary type become tags, with the code turned
            // into a string.
            List<TiKuQuestionSourseBiz> sourseBizs = tiKuManageDao.getQuestionSourseList(questionNum);
            for (TiKuQuestionSourseBiz sourseBiz : sourseBizs){
                if (sourseBiz.getDictionaryType().equals(KnowledgeDictionaryType.QUESTION.getCode())){
                    sourceList.add(new TagVO(String.valueOf(sourseBiz.getCode()),sourseBiz.getDictionaryName()));
                }
            }

            biz.setSourceList(sourceList);

            //年份
            List<TkQuestionYearRelate> yearRelates = tiKuManageDao.getYearRelateList(questionNum);
            // Years are read for the parent only, as the raw particularYear strings.
            List<String> yearList =yearRelates.stream().map(TkQuestionYearRelate::getParticularYear).collect(Collectors.toList());
            biz.setYearList(yearList);



            return biz;
        }
            return null;

    }

    /**
     * 题库管理-题目详情
     *
     * @param questionNumber
     * @return
     */
    private QuestionDetailResponseBiz questionContentDetail(Long questionNumber) {
        // A lighter detail: it loads only content and options for the question and its children,
        // without type names, difficulty, knowledge, quality, chapters, sources or years.
        log.info("题库管理-题目详情***{}",questionNumber);
        TkQuestion question = tiKuManageDao.getQuestionByNum(questionNumber);

        if (question != null){
            QuestionDetailResponseBiz biz = new QuestionDetailResponseBiz();
            biz.setQuestionNum(questionNumber);
            // The composite flag is copied so callers can tell a composite question from a plain
            // one.
            biz.setCompositeFlag(question.getCompositeFlag());
            //查询子题
            List<Long> allQuestionNumbers = new ArrayList<>();
            allQuestionNumbers.add(questionNumber);

            List<TkQuestion> allQuestionList = new ArrayList<>();
            allQuestionList.add(question);

            List<TkQuestion> questions = tiKuManageDao.getQuestionListByParentNum(questionNumber);
            //排序
            questions = questions.stream().sorted(Comparator.comparing(TkQuestion::getCompositeNo)).collect(Collectors.toList());

            if (!CollectionUtils.isEmpty(questions)){
                List<Long> questionNumbers = questions.stream().map(TkQuestion::getQuestionNumber).collect(Collectors.toList());
                allQuestionNumbers.addAll(questionNumbers);
                allQuestionList.addAll(questions);
            }

            //父题或者子题的题干和选项
            List<TkQuestionContentRelate> relates = tiKuManageDao.getContentTypeListByNums(allQuestionNumbers);
            Map<Long, List<TkQuestionContentRelate>> relateMap = relates.stream().collect(Collectors.groupingBy(TkQuestionContentRelate::getQuestionNumber));
            //查选项信息
            List<TkQuestionOption> options = questionOptionDao.selectByQuestionNumberList(allQuestionNumbers);
            //选项内容
            Map<Long, List<OptionVO>> optionListMap = this.getOptionListMap(relateMap, options);

            // For a composite question the stem uses the rich content, not the plain text used in
            // questionDetail, and each child carries only its number, content and options.
            if (question.getCompositeFlag().equals(CompositeFlagEnum.FU_HE_TI.getCode())){
                //题干
                for (TkQuestionContentRelate relate : relates){
                    if (relate.getContentTypeCode().equals(QuestionContentEnum.stem.getCode()) && relate.getQuestionNumber().equals(questionNumber)){
                        biz.setStem(relate.getContent());
                    }
                }

                List<QuestionDetailResponseBiz> detailVOS = new ArrayList<>();
                for (TkQuestion tkQuestion : questions){
                    QuestionDetailResponseBiz vo = new QuestionDetailResponseBiz();

                    List<TkQuestionContentRelate> contentRelates = relateMap.get(tkQuestion.getQuestionNumber());

                    // buildDetailVo finds the options by the child's number
                    vo.setQuestionNum(tkQuestion.getQuestionNumber());
                    this.buildDetailVo(vo,contentRelates,optionListMap);

                    detailVOS.add(vo);

                }
                biz.setChildrenList(detailVOS);
            }else{
                // A non-composite question passes every fetched row to buildDetailVo; the options
                // are found through the number set on biz above.
                this.buildDetailVo(biz,relates,optionListMap);
            }



            return biz;
        }
        return null;
    }

    /**
     * 设置素养信息
     *
     * @param questionNum
     * @param biz
     * @param subjectQualityMap
     * @param subjectQualityLiistMap
     */
    private void setSubjectQualityList(Long questionNum, QuestionDetailResponseBiz biz, Map<Long, String> subjectQualityMap, Map<Long, List<TkQuestionSubjetQualityRelate>> subjectQualityLiistMap) {
        // Leaves the list unset when the question has no quality relations. A code missing from
        // the name map still produces a tag, with a null name.
        List<TkQuestionSubjetQualityRelate> subjetQualityRelates1 = subjectQualityLiistMap.get(questionNum);
        if (!CollectionUtils.isEmpty(subjetQualityRelates1)) {
            // Lazy Lists.transform view over the relations; the codes keep the relation order.
            List<Long> subjectQualityCodeListByQuestionNumber = Lists.transform(subjetQualityRelates1, item -> item.getSubjetQualityCode());
            List<TagVO> tagVOS = new ArrayList<>();
            for (Long code : subjectQualityCodeListByQuestionNumber) {
                tagVOS.add(new TagVO(String.valueOf(code), subjectQualityMap.get(code)));
            }

            biz.setSubjetQualityList(tagVOS);
        }
    }

    /**
     * 题目知识点
     * @param questionNum
     * @param biz
     * @param knowledgeRelateMap
     */
    private void setKnowledgeList(Long questionNum, QuestionDetailResponseBiz biz, Map<Long, List<TkQuestionKnowledgeRelate>> knowledgeRelateMap) {
        // Leaves the list unset when the question has no knowledge relations; otherwise
        // graphService resolves the codes into knowledge entries with their parents.
        List<TkQuestionKnowledgeRelate> knowledgeRelates1 = knowledgeRelateMap.get(questionNum);
        if (!CollectionUtils.isEmpty(knowledgeRelates1)) {
            List<Long> knowlidgeCodeList = Lists.transform(knowledgeRelates1, item -> item.getKnowledgeCode());
            List<KnowledgeOneVo> knowledgeOneVos = graphService.getKnowledgeParent(knowlidgeCodeList);
            biz.setKnowledgeList(knowledgeOneVos);
        }
    }

    /**
     * 题目难度设置
     * @param biz
     * @param question
     * @param dictionaryMap
     */
    private void setDifficultyCodeAndName(QuestionDetailResponseBiz biz, TkQuestion question, Map<Long, TkBaseDictionary> dictionaryMap) {
        // The code is set whenever the question has one. The name is set only when the dictionary
        // map holds that code.
        if (question.getDifficultyCode() != null) {
            biz.setDifficultyCode(question.getDifficultyCode());
            if (!CollectionUtils.isEmpty(dictionaryMap) && dictionaryMap.get(question.getDifficultyCode()) != null) {
                biz.setDifficultyName(dictionaryMap.get(question.getDifficultyCode()).getDictionaryName());
            }
        }
    }

    /**
     * 题干下选项内容集合
     *
     * @param relateMap
     * @param options
     * @return
     */
    private Map<Long, List<OptionVO>> getOptionListMap(Map<Long, List<TkQuestionContentRelate>> relateMap, List<TkQuestionOption> options) {
        // Pairs each option row with its content row: the row must have the option content type
        // and an optionId equal to the option's id. With option id 7 and value "A" and a content
        // row whose optionId is 7, the result is an OptionVO with "A", that row's content, text
        // and picture flag, and the option's correct flag.
        Map<Long, List<TkQuestionOption>> optionMap = new HashMap<>();
        Map<Long, List<OptionVO>> returnOptionMap = new HashMap<>();
        if(!CollectionUtils.isEmpty(options)){
            // With no option rows the method returns an empty map, and callers leave the option
            // lists unset.
            optionMap = options.stream().collect(Collectors.groupingBy(TkQuestionOption::getQuestionNumber));
            for (Long questionNumber : optionMap.keySet()){
                List<TkQuestionOption> options1 = optionMap.get(questionNumber);
                // A question that has options must also have an entry in relateMap, because its
                // content rows are iterated without a null check.
                List<TkQuestionContentRelate> relates1 = relateMap.get(questionNumber);
                List<OptionVO> optionVOS = new ArrayList<>();
                for (TkQuestionOption option : options1){
                    OptionVO optionVO = new OptionVO();
                    optionVO.setCorrectFlag(option.getCorrectFlag());
                    for (TkQuestionContentRelate relate : relates1){
                        if (relate.getContentTypeCode().equals(QuestionContentEnum.option.getCode())){
                            if (option.getId().equals(relate.getOptionId())){
                                optionVO.setContent(relate.getContent());
                                optionVO.setContentText(relate.getContentText());
                                optionVO.setOptionValue(option.getOptionValue());
                                optionVO.setPictureFlag(relate.getPictureFlag());
                                // An option with no matching content row is left out, so the list
                                // keeps only paired options, in the order the option rows were
                                // returned.
                                optionVOS.add(optionVO);
                            }

                        }
                    }
                }

                returnOptionMap.put(questionNumber,optionVOS);

            }

        }
        return returnOptionMap;
    }

    /**
     * 题型和模板
     *
     * @param biz
     * @param question
     */
    private void setQuestionBaseInfo(QuestionDetailResponseBiz biz, TkQuestion question) {
        // Copies type, template, composite flag and input mode codes; the names come from the
        // enums.
        biz.setQuestionTypeCode(question.getQuestionTypeCode());
        biz.setQuestionTemplateCode(question.getQuestionTemplateCode());
        //题目综合标识
        biz.setCompositeFlag(question.getCompositeFlag());

        biz.setInputMode(question.getInputMode());
        // The composite flag name is set only when CompositeFlagEnum recognises the code.
        if (CompositeFlagEnum.fromType(question.getCompositeFlag()) != null){
            biz.setCompositeFlagName(CompositeFlagEnum.fromType(question.getCompositeFlag()).getMsg());
        }
        //题目归属
        if (AscriptionEnum.fromType(question.getAscription()) != null) {
            biz.setAscription(question.getAscription());
            biz.setAscriptionName(AscriptionEnum.fromType(question.getAscription()).getMsg());
        }
    }

    /**
     * 设置学段、学科
     *
     * @param biz
     * @param question
     */
    private void setTermSubject(QuestionDetailResponseBiz biz, TkQuestion question) {
        // Fetches the name maps from graphService on every call and logs them. The term and
        // subject codes are always copied from the question, and the names only when the maps are
        // non-empty.
        Map<Integer, Map<Long, String>> stageAndGradeAndSubjectMap = graphService.getStageAndGradeAndSubjectMap();
        log.info("****stageAndGradeAndSubjectMap***{}", JSONUtil.toJsonStr(stageAndGradeAndSubjectMap));
        Map<Long, String> stageMap = stageAndGradeAndSubjectMap.get("0");
        Map<Long, String> subjectMap = stageAndGradeAndSubjectMap.get("2");

        biz.setTermCode(question.getTermCode());
        if (!CollectionUtils.isEmpty(stageMap)) {
            biz.setTermName(stageMap.get(String.valueOf(question.getTermCode())));
        }
        biz.setSubjectCode(question.getSubjectCode());
        if (!CollectionUtils.isEmpty(subjectMap)) {
            biz.setSubjectName(subjectMap.get(String.valueOf(question.getSubjectCode())));
        }
    }

    private void buildQuestionDetailVo(Long questionNum, TkQuestion tkQuestion, QuestionDetailResponseBiz vo,  Map<Long, TkBaseQuestionType> questionTypeMap,Map<Long,TkBaseQuestionTemplate> questionTemplateMap) {
            // Copies the number first, so later option lookups by getQuestionNum on this object
            // work.
            vo.setQuestionNum(questionNum);
            vo.setInputMode(tkQuestion.getInputMode());
            vo.setQuestionTypeCode(tkQuestion.getQuestionTypeCode());
            // The type and template names stay unset when their codes are not in the maps.
            if (questionTypeMap != null && questionTypeMap.get(vo.getQuestionTypeCode()) != null){
                vo.setQuestionTypeName(questionTypeMap.get(vo.getQuestionTypeCode()).getQuestionName());
            }
            vo.setQuestionTemplateCode(tkQuestion.getQuestionTemplateCode());
            if (questionTemplateMap != null && questionTemplateMap.get(vo.getQuestionTemplateCode())!=null){
                vo.setQuestionTemplateName(questionTemplateMap.get(vo.getQuestionTemplateCode()).getTemplateName());
            }

            vo.setCompositeNo(tkQuestion.getCompositeNo());

    }

    /**
     * Turns each content row into a QuestionContentVO in the given order. The list must not be
     * null because it is iterated directly; an empty list gives an empty contentList.
     */
    private void buildDetailVo(QuestionDetailResponseBiz biz, List<TkQuestionContentRelate> contentRelates,Map<Long, List<OptionVO>> optionMap) {
        List<QuestionContentVO> contentList = new ArrayList<>();

            for (TkQuestionContentRelate relate : contentRelates){

                QuestionContentVO vo = new QuestionContentVO();
                vo.setContent(relate.getContent());
                vo.setContentText(relate.getContentText());
                vo.setContentTypeCode(relate.getContentTypeCode());
                vo.setPictureFlag(relate.getPictureFlag());
                // A null or empty audio URL becomes an empty string, so the response never carries
                // null there.
                if (StringUtils.isNotEmpty(relate.getAudioUrl())){
                    vo.setAudioUrl(relate.getAudioUrl());
                }else {
                    vo.setAudioUrl("");
                }
                contentList.add(vo);
            }
            biz.setContentList(contentList);
            // Options are looked up by the question number already set on biz. optionList is set
            // only when that number has options, so an earlier value is otherwise kept.
            if (!CollectionUtils.isEmpty(optionMap)){
                List<OptionVO> optionVOS = optionMap.get(biz.getQuestionNum());
                if (!CollectionUtils.isEmpty(optionVOS)){
                    biz.setOptionList(optionVOS);
                }
            }
    }

    /**
     * 试题编辑
     *
     * @param dto
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    public QuestionUpdateVo questionUpdate(QuestionAddRequest dto,UcUserResearcherLoginVo userInfo){
        log.info("试题编辑**{}",JSONUtil.toJsonStr(dto));
        // Validation comes before any write: a missing number raises PARAMETER_IS_NULL and an
        // unknown number raises QUESTION_NOT_EXIST. Any exception rolls back the database writes
        // of the whole edit.
        if (dto.getQuestionNumber() == null){
            throw new BusinessException(QuestionErrorCode.PARAMETER_IS_NULL);
        }
        TkQuestion question = tiKuManageDao.getQuestionByNum(dto.getQuestionNumber());

        if (question == null){
            throw new BusinessException(QuestionErrorCode.QUESTION_NOT_EXIST);
        }

        //返回VO
        QuestionUpdateVo questionUpdateVo = new QuestionUpdateVo();
        List<QuestionUpdateVo.ChildrenQuestionNumber> childrenQuestionNumberList = new ArrayList<>();

        // The response carries the parent number and, further down, one entry per child with its
        // number and compositeNo.
        questionUpdateVo.setQuestionNumber(question.getQuestionNumber());

        // The stored parent row is overwritten from the request; updateQuestion turns null codes
        // into zeros.
        this.updateQuestion(dto,question);
        log.info("更新tk_question完成");

        // getAllQuestionNumbers also deletes stored children that the request no longer lists,
        // before any content is rewritten.
        List<Long> questionNumbers = getAllQuestionNumbers(dto);

        // This snapshot of the existing content rows is taken before any deletion.
        // deleteAndInsertContentRelete deletes a question's rows only when its snapshot entry is
        // non-empty.
        Map<Long, List<TkQuestionContentRelate>> relateMap = getRelateMap(questionNumbers);

        List<TkQuestionContentRelate> relates = relateMap.get(dto.getQuestionNumber());
        //先删除再保存所有题干和选项
        this.deleteAndInsertContentRelete(dto.getQuestionNumber(),dto.getContentList(), relates);
        //保存选项信息
        List<OptionRequest> optionRelates = dto.getOptionList();
        // Option rows are replaced after the stem content; each new option gets a content row that
        // carries its new option id.
        this.deleteThanInsertOption(dto,optionRelates);
        log.info("更新选项完成");

        //保存章节信息
        this.doChapter(dto);
        //保存题目来源
        this.doSourse(dto);
        //保存年份
        this.doYear(dto);

        // The children's edits run inside the same transaction as the parent's edit.
        if (!CollectionUtils.isEmpty(dto.getChildrenList())) {
            for (QuestionAddRequest addRequest : dto.getChildrenList()) {
                //更新子题
                TkQuestion childQuestion = null;
                // A child whose number is empty, or whose number is not found, is treated as new.
                if(!EmptyUtil.isEmpty(addRequest.getQuestionNumber())){
                    childQuestion = tiKuManageDao.getQuestionByNum(addRequest.getQuestionNumber());                }

                if (childQuestion == null) {
                    // A new child is linked to this parent and created through questionDao.add.
                    // Its new number is written back into the request so the content, options and
                    // response below use it.
                    addRequest.setParentQuestionNumber(dto.getQuestionNumber());
                    Long questionNumber = questionDao.add(addRequest, userInfo.getUserId());
                    //设置子题的编号，用于页面返回使用
                    addRequest.setQuestionNumber(questionNumber);

                } else {

                    this.updateQuestion(addRequest, childQuestion);
                    log.info("更新tk_question完成");

                }
                // For a new child relateMap has no entry, so the delete step is skipped and only
                // the inserts run.
                this.deleteAndInsertContentRelete(addRequest.getQuestionNumber(), addRequest.getContentList(), relateMap.get(addRequest.getQuestionNumber()));
                List<OptionRequest> childOptionRelate = addRequest.getOptionList();
                this.deleteThanInsertOption(addRequest, childOptionRelate);
                log.info("更新选项完成");
                QuestionUpdateVo.ChildrenQuestionNumber childrenQuestionNumber = QuestionUpdateVo.ChildrenQuestionNumber.builder()
                        .childrenQuestionNumber(addRequest.getQuestionNumber()).compositeNo(addRequest.getCompositeNo()).build();
                childrenQuestionNumberList.add(childrenQuestionNumber);
            }

        }

        //添加操作记录
        Integer operateModule = OperateModuleEnum.QUESTION_MANAGE.getCode();
        // A questionSource in the request replaces the default module, as in questionPutWay.
        if (dto.getQuestionSource() != null){
            operateModule = dto.getQuestionSource();
        }
        // Only the parent's edit is logged; child edits and new children get no log entry of their
        // own.
        operateDao.addOperateSendMessage(userInfo.getUserId(), userInfo.getName(), dto.getQuestionNumber(), operateModule, OperateTypeEnum.BIAN_JI_TI_MU.getCode(), null);
        //更新es数据
        String context = "";
        // The indexed stem is the plain text of the first stem in the request. The request's
        // content list must not be null here, since it is iterated directly.
        for (QuestionContentRequest request : dto.getContentList()){
            if (request.getContentTypeCode().equals(QuestionContentEnum.stem.getCode())){
                context = request.getContentText();
                break;
            }
        }
        // The status row is read once. It is updated in place below, so the values sent to the
        // index reflect any change made there.
        TkQuestionStatus questionStatus = questionStatusDao.getByQuestionId(dto.getQuestionNumber());

        // Unless the question is HIGH_QUALITY, a MARKED status is moved back to MARK_IN_THE and
        // saved. The index message then carries MARK_IN_THE.
        if (!question.getQuestionClassification().equals(QuestionClassificationEnum.HIGH_QUALITY.getCode())) {
            if (questionStatus != null && questionStatus.getQuestionStatus().equals(QuestionStatusEnum.MARKED.getCode())) {
                questionStatus.setQuestionStatus(QuestionStatusEnum.MARK_IN_THE.getCode());
                questionStatusDao.updateByQuestionNumber(questionStatus, dto.getQuestionNumber());
            }
        }

        // Without a status row these four values stay null, and the index document gets no status,
        // putaway, audit or approved time.
        Integer putway = null;
        Date approvTime = null;
        Integer questionStatus1 = null;
        Integer auditStatus = null;
        if (questionStatus != null){
            putway = questionStatus.getPutawayStatus();
            approvTime = questionStatus.getApprovedTime();
            questionStatus1 = questionStatus.getQuestionStatus();
            auditStatus = questionStatus.getAuditStatus();
        }


        //知识点
        List<Long> codeList = knowledgeRelateDao.getEsKnowledgeCodeMap(Lists.newArrayList(dto.getQuestionNumber())).getOrDefault(dto.getQuestionNumber(), new ArrayList<>());

        // Term, subject and type are sent from the request, and the input mode too when it brings
        // one, while createTime and createId come from the stored row. createTime must not be
        // null, because sysEsQuestionMq calls getTime on it.
        this.sysEsQuestionMq(dto.getQuestionNumber(),context,putway,approvTime,questionStatus1,dto.getTermCode()
                ,dto.getSubjectCode(),dto.getQuestionTypeCode(),dto.getInputMode() != null ? dto.getInputMode() : question.getInputMode(),auditStatus,codeList,question.getCreateTime(),question.getCreateId()
                ,question.getDifficultyCode(),question.getQuestionClassification());
        // New children appear here with the numbers assigned during this call.
        questionUpdateVo.setChildrenQuestionNumberList(childrenQuestionNumberList);
        return questionUpdateVo;

    }

    /**
     * 通过MQ同步题目信息到ES
     *
     * @param questionNumber
     * @param context
     * @param putway
     * @param approvTime
     * @param questionStatus
     * @param termCode
     * @param subjectCode
     * @param questionTypeCode
     * @param inputMode
     * @param auditStatus
     * @param knowladgeCodeList
     * @param createTime
     * @param createId
     * @param difficultyCode
     * @param questionClassification
     */
    private void sysEsQuestionMq(Long questionNumber,String context,Integer putway,Date approvTime,Integer questionStatus,Long termCode,Long subjectCode,Long questionTypeCode,Integer inputMode,Integer auditStatus,List<Long> knowladgeCodeList,Date createTime,Long createId,Long difficultyCode,Integer questionClassification) {
        // Builds the whole index document from the arguments. Id and questionNumber are both the
        // question number, which is also the id that getAllQuestionNumbers passes to deleteByIdIn.
        // updateTime is always the current time.
        QuestionEsEntity questionEsEntity  = new QuestionEsEntity();
        questionEsEntity.setCreateId(createId);
        questionEsEntity.setId(questionNumber);
        questionEsEntity.setCreateTime(DateUtil.toLocalDateTime(createTime));
        // createTimeLong keeps the creation time in epoch milliseconds next to the LocalDateTime
        // form.
        questionEsEntity.setCreateTimeLong(createTime.getTime());
        questionEsEntity.setUpdateTime(LocalDateTime.now());
        questionEsEntity.setQuestionNumber(questionNumber);
        questionEsEntity.setStemContentText(context);
        questionEsEntity.setTermCode(termCode);
        questionEsEntity.setSubjectCode(subjectCode);
        questionEsEntity.setQuestionTypeCode(questionTypeCode);
        questionEsEntity.setKnowledgeCode(knowladgeCodeList);
        questionEsEntity.setInputMode(inputMode);
        questionEsEntity.setPutawayStatus(putway);
        questionEsEntity.setAuditStatus(auditStatus);
        questionEsEntity.setQuestionStatus(questionStatus);
        questionEsEntity.setDifficultyCode(difficultyCode);
        questionEsEntity.setQuestionClassification(questionClassification);
        // Without an approved time, approvedTime and approvedTimeLong stay unset, so the
        // date-range filter of the list cannot match that document.
        if(approvTime != null){
            // The Date is converted with the JVM's default time zone; approvedTimeLong keeps the
            // zone-free epoch milliseconds that the list's range filter compares.
            questionEsEntity.setApprovedTime(approvTime.toInstant()
                    .atZone(ZoneId.systemDefault())
                    .toLocalDateTime());
            questionEsEntity.setApprovedTimeLong(approvTime.getTime());
        }

        Message message = new Message();
        // The body is the entity as JSON, encoded with the platform default charset by getBytes().
        message.setBody(JSONUtil.toJsonStr(questionEsEntity).getBytes());
        message.setTopic(TOPIC);
        SendResult sendResult = mqProducer.send(message);
        log.info("更新es题目信息***{}",sendResult);
    }


    /**
     * 先删除后保存选项信息
     *
     * @param dto
     * @param optionRequestList
     */
    @Transactional(rollbackFor = Exception.class)
    public void deleteThanInsertOption(QuestionAddRequest dto, List<OptionRequest> optionRequestList) {
       // All option rows are deleted even when the new list is empty, so an empty or null list
       // leaves the question without options.
       questionOptionDao.deleteOptionByQuestionNumber(dto.getQuestionNumber());
        if (!CollectionUtils.isEmpty(optionRequestList)) {

            questionOptionDao.addBatch(optionRequestList, dto.getQuestionNumber());

            // Options are read back after the batch insert to obtain their generated ids, which
            // the content rows need as optionId.
            List<TkQuestionOption> tkQuestionOptionList =  questionOptionDao.selectByQuestionNumber(dto.getQuestionNumber());

            List<TkQuestionContentRelate> optionContentList  = new ArrayList<>();

            tkQuestionOptionList.stream().forEach(entity ->{
                optionRequestList.stream().forEach(p->{
                    // Pairs the stored options with the request by optionValue. Requests A and B,
                    // stored back as A with id 11 and B with id 12, give content rows with
                    // optionId 11 and 12. Two requests with the same value would give each
                    // matching row one content row per request.
                    if(entity.getOptionValue().equals(p.getOptionValue())){
                        TkQuestionContentRelate tkQuestionOption = new TkQuestionContentRelate();
                        tkQuestionOption.setQuestionNumber(entity.getQuestionNumber());
                        tkQuestionOption.setContentTypeCode(QuestionContentEnum.option.getCode());
                        tkQuestionOption.setContent(p.getContent());
                        tkQuestionOption.setOptionId(entity.getId());
                        tkQuestionOption.setPictureFlag(p.getPictureFlag());
                        tkQuestionOption.setContentText(p.getContentText());
                        // Option content rows are stored with an empty audio URL.
                        tkQuestionOption.setAudioUrl("");
                        optionContentList.add(tkQuestionOption);

                    }
                });
            });
            log.info("保存选项内容-questionNumber=={}",dto.getQuestionNumber());
            questionContentRelateDao.addBatch(optionContentList, dto.getQuestionNumber());

        }
    }

    @Transactional(rollbackFor = Exception.class)
    public void update(){};

    /**
     * 先删除后保存所有题干和选项信息
     *
     * @param questionContentRequestList
     * @param parentContentRelateList
     */
    @Transactional(rollbackFor = Exception.class)
    public void deleteAndInsertContentRelete(Long questionNumber,List<QuestionContentRequest> questionContentRequestList, List<TkQuestionContentRelate> parentContentRelateList) {
        // Existing rows are deleted only when the caller passes a non-empty snapshot of them; with
        // a null or empty snapshot, the new rows are inserted without a delete.
        if (!CollectionUtils.isEmpty(parentContentRelateList)) {
            questionContentRelateDao.deleteByQuestionNumber(questionNumber);
        }
        if (!CollectionUtils.isEmpty(questionContentRequestList)) {

            // The request items are copied into content rows; the loop then sets the fields that
            // the request does not carry.
            List<TkQuestionContentRelate> tkQuestionContentRelates = ConvertUtils.convertList(QuestionContentRequest.class, TkQuestionContentRelate.class, questionContentRequestList, null);

            tkQuestionContentRelates.stream().forEach(entity->{
                entity.setQuestionNumber(questionNumber);
                // Stem and other content rows get optionId 0. Option content rows get a real
                // option id in deleteThanInsertOption, and getOptionListMap matches only by that
                // id.
                entity.setOptionId(0L);
                if (StringUtils.isEmpty(entity.getAudioUrl())){
                    entity.setAudioUrl("");
                }
            });
            log.info("保存试题内容-questionNumber=={}",questionNumber);
            questionContentRelateDao.addBatch(tkQuestionContentRelates, questionNumber);

        }
    }

    /**
     * 更新章节目录
     *
     * @param dto
     */
    @Transactional(rollbackFor = Exception.class)
    public void doChapter(QuestionAddRequest dto) {
        // Chapter links are always deleted first, so an empty or null chapter list clears them.
        tiKuManageDao.deleteChapterByQuestionNumber(dto.getQuestionNumber());
        if (!CollectionUtils.isEmpty(dto.getChapterCodeList())) {
            List<TkQuestionChapterRelete> reletes = new ArrayList<>();
            for (Long chapterCode : dto.getChapterCodeList()) {
                TkQuestionChapterRelete relete = new TkQuestionChapterRelete();
                relete.setQuestionNumber(dto.getQuestionNumber());
                relete.setChapterCode(chapterCode);
                // New links get the not-deleted flag and the current time as both create and
                // update time.
                relete.setDeleteFlag(DeleteFlagEnum.FALSE.getCode());
                relete.setCreateTime(new Date());
                relete.setUpdateTime(new Date());
                reletes.add(relete);
            }
            tiKuManageDao.batchInsertChapter(reletes);

        }

    }

    /**
     * 题目来源-删除后重新保存
     *
     * @param dto
     */
    @Transactional(rollbackFor = Exception.class)
    public void doSourse(QuestionAddRequest dto) {
        // Source links are always deleted first. The new links are inserted one row at a time,
        // each with the not-deleted flag and current timestamps.
        tiKuManageDao.deleteByQuestionNumber(dto.getQuestionNumber());
        if (!CollectionUtils.isEmpty(dto.getLabelCodeList())) {
            List<TkQuesitonSourceRelate> sourceRelates = new ArrayList<>();
            for (Long labelCode : dto.getLabelCodeList()) {
                TkQuesitonSourceRelate relate = new TkQuesitonSourceRelate();
                relate.setQuestionNumber(dto.getQuestionNumber());
                relate.setQuesitonSourceCode(labelCode);
                relate.setCreateTime(new Date());
                relate.setUpdateTime(new Date());
                relate.setDeleteFlag(DeleteFlagEnum.FALSE.getCode());
                sourceRelates.add(relate);

                tiKuManageDao.insertSourseRelate(relate);
            }

        }
    }

    /**
     * 构建子题号的集合
     *
     * @param dto
     * @return
     */
    private List<Long> getAllQuestionNumbers(QuestionAddRequest dto) {
        // Returns the parent number followed by the child numbers from the request. When
        // compositeFlag equals 2, it also deletes stored children that are missing from the
        // request. Stored 101, 102 and 103 with request children 101, 103 and a new one give
        // deletion of 102 and the result [parent, 101, 103, null].
        List<Long> questionNumbers = new ArrayList<>();
        questionNumbers.add(dto.getQuestionNumber());

        //子题题目编号集合
        if (Integer.valueOf(2).equals(dto.getCompositeFlag())) {
            List<TkQuestion> questionListByParentNum = tiKuManageDao.getQuestionListByParentNum(dto.getQuestionNumber());
            // With no stored children the method returns only the parent, even if the request
            // lists children.
            if (EmptyUtil.isEmpty(questionListByParentNum)) {
                return questionNumbers;
            }

            if (!CollectionUtils.isEmpty(dto.getChildrenList())) {
                List<TkQuestion> collect = questionListByParentNum.stream().filter(p -> !dto.getChildrenList().stream().map(b -> b.getQuestionNumber()).collect(Collectors.toList()).contains(p.getQuestionNumber())).collect(Collectors.toList());
                if (!EmptyUtil.isEmpty(collect)) {
                    List<Long> numbers = Lists.newArrayList();
                    for (TkQuestion question : collect) {
                        // Dropped children are deleted by row id in the database and by question
                        // number in the index; their content, options and other relations are not
                        // touched here.
                        questionDao.deleteByKey(question.getId());
                        numbers.add(question.getQuestionNumber());
                    }
                    questionEsDao.deleteByIdIn(numbers);
                }
                for (QuestionAddRequest addRequest : dto.getChildrenList()) {
                    questionNumbers.add(addRequest.getQuestionNumber());
                }
            } else {
                // A composite request with no children removes every stored child.
                List<Long> numbers = Lists.newArrayList();
                for (TkQuestion question : questionListByParentNum) {
                    questionDao.deleteByKey(question.getId());
                    numbers.add(question.getQuestionNumber());
                }
                questionEsDao.deleteByIdIn(numbers);
            }


        }
        return questionNumbers;
    }

    private void doYear(QuestionAddRequest dto) {
        // The existing year rows are read first. They are marked deleted and the request's years
        // are inserted again; an empty request list only marks them deleted.
        List<TkQuestionYearRelate> yearRelates = tiKuManageDao.getYearRelateList(dto.getQuestionNumber());

        if (CollectionUtils.isEmpty(dto.getYearList())){
            if (!CollectionUtils.isEmpty(yearRelates)){
                deleteYearRelate(yearRelates);
            }
        }else{

            if (CollectionUtils.isEmpty(yearRelates)){
                //直接新增
                insertYearRelate(dto);
            }else{
                //直接删除
                deleteYearRelate(yearRelates);
                //再次新增
                insertYearRelate(dto);

            }
        }
    }

    private void deleteYearRelate(List<TkQuestionYearRelate> yearRelates){

        // Soft delete: each row gets the deleted flag and is saved one by one.
        for (TkQuestionYearRelate yearRelate : yearRelates){
            yearRelate.setDeleteFlag(DeleteFlagEnum.TRUE.getCode());
            tiKuManageDao.upadateYear(yearRelate);
        }

    }

    private void insertYearRelate(QuestionAddRequest dto){
        // Each year string becomes a row that sets only the question number and the year.
        for(String s : dto.getYearList()){
            TkQuestionYearRelate relate = new TkQuestionYearRelate();
            relate.setQuestionNumber(dto.getQuestionNumber());
            relate.setParticularYear(s);
            tiKuManageDao.insetYear(relate);
        }

    }

    private Map<Long, List<TkQuestionContentRelate>> getRelateMap(List<Long> questionNumbers) {
        //查询所有的题目集合
        TkQuestionContentRelateExample relateExample = new TkQuestionContentRelateExample();
        // Only rows not flagged as deleted are read, for all given numbers in one query.
        relateExample.createCriteria().andQuestionNumberIn(questionNumbers).andDeleteFlagEqualTo(DeleteFlagEnum.FALSE.getCode());
        List<TkQuestionContentRelate> relates = relateMapper.selectByExample(relateExample);
        Map<Long, List<TkQuestionContentRelate>> relateMap = new HashMap<>();
        // Returns an empty map when there are no rows, so callers get null for every key.
        if (!CollectionUtils.isEmpty(relates)) {
            relateMap = relates.stream().collect(Collectors.groupingBy(TkQuestionContentRelate::getQuestionNumber));
        }
        return relateMap;
    }

    /**
     * 更新基本信息
     * @param dto
     * @param question
     */
    private void updateQuestion(QuestionAddRequest dto, TkQuestion question) {
        // Term and subject are copied as given, even when null. Ascription, composite flag, type,
        // template and composite number fall back to 0 when the request omits them. Input mode and
        // difficulty are left unchanged.
        question.setTermCode(dto.getTermCode());
        question.setSubjectCode(dto.getSubjectCode());
        question.setAscription(dto.getAscription()!=null?dto.getAscription():0);
        question.setCompositeFlag(dto.getCompositeFlag()!=null?dto.getCompositeFlag():0);
        question.setQuestionTypeCode(dto.getQuestionTypeCode() != null ? dto.getQuestionTypeCode() : 0L);
        question.setQuestionTemplateCode(dto.getQuestionTemplateCode() != null ? dto.getQuestionTemplateCode():0L);
        question.setCompositeNo(dto.getCompositeNo()!=null?dto.getCompositeNo():0);
        question.setUpdateTime(new Date());

        tiKuManageDao.updateQuestion(question);
    }

    /**
     * 批量更新题目信息
     * @param dto
     * @param question
     */
    private void updateQuestion2(QuestionAddRequest dto, TkQuestion question) {
        // Batch variant that copies only term, subject and type (type falling back to 0L) plus the
        // update time.
        question.setTermCode(dto.getTermCode());
        question.setSubjectCode(dto.getSubjectCode());
        question.setQuestionTypeCode(dto.getQuestionTypeCode() != null ? dto.getQuestionTypeCode() : 0L);
        question.setUpdateTime(new Date());

        tiKuManageDao.updateQuestion2(question);
    }

    /**
     * 批量更新题目
     * @param questionList
     */
    @Transactional(rollbackFor = Exception.class)
    public void questionUpdateList(QuestionListAddRequest questionList,UcUserResearcherLoginVo userInfo){
        // Items are handled one after another in one transaction. A missing or unknown number
        // throws, and the database writes of every earlier item in the batch roll back.
        for (QuestionAddRequest dto : questionList.getAddRequestList()) {
            log.info("试题编辑**{}", JSONUtil.toJsonStr(dto));
            if (dto.getQuestionNumber() == null) {
                throw new BusinessException(QuestionErrorCode.PARAMETER_IS_NULL);
            }
            TkQuestion question = tiKuManageDao.getQuestionByNum(dto.getQuestionNumber());

            if (question == null) {
                throw new BusinessException(QuestionErrorCode.QUESTION_NOT_EXIST);
            }

            this.updateQuestion2(dto, question);

            // Children get the parent's new term and subject; their type is left unchanged.
            List<TkQuestion> Questionchilds= tiKuManageDao.getQuestionListByParentNum(dto.getQuestionNumber());
            if (!CollectionUtils.isEmpty(Questionchilds)){
                for (TkQuestion ques : Questionchilds){
                    ques.setTermCode(dto.getTermCode());
                    ques.setSubjectCode(dto.getSubjectCode());
                    tiKuManageDao.updateQuestion2(ques);
                }
            }

            // The module is fixed to QUESTION_MANAGE here; questionSource is not consulted, unlike
            // questionUpdate.
            operateDao.addOperateSendMessage(userInfo.getUserId(), userInfo.getName(), dto.getQuestionNumber(), OperateModuleEnum.QUESTION_MANAGE.getCode(), OperateTypeEnum.BIAN_JI_TI_MU.getCode(), null);
            //更新es数据
            String context = null;
            if (dto.getContentList() != null) {
                for (QuestionContentRequest request : dto.getContentList()) {
                    if (request.getContentTypeCode().equals(QuestionContentEnum.stem.getCode())) {
                        context = request.getContentText();
                        break;
                    }
                }
            }
            // An edit that brings no stem keeps the stored one in the index.
            if (context == null) {
                // Reads the stored content rows and takes the plain text of the first stem in
                // returned order, or an empty string when there is none.
                context = tiKuManageDao.getContentTypeListByNums(Lists.newArrayList(dto.getQuestionNumber())).stream()
                        .filter(relate -> QuestionContentEnum.stem.getCode().equals(relate.getContentTypeCode()))
                        .map(TkQuestionContentRelate::getContentText).findFirst().orElse("");
            }

            TkQuestionStatus questionStatus = questionStatusDao.getByQuestionId(dto.getQuestionNumber());
            // Unlike questionUpdate, a MARKED question goes back to MARK_IN_THE here whatever its
            // classification.
            if (questionStatus != null && questionStatus.getQuestionStatus().equals(QuestionStatusEnum.MARKED.getCode())) {
                questionStatus.setQuestionStatus(QuestionStatusEnum.MARK_IN_THE.getCode());
                questionStatusDao.updateByQuestionNumber(questionStatus, dto.getQuestionNumber());
            }


            Integer putway = null;
            Date approvTime = null;
            Integer questionStatus1 = null;
            Integer auditStatus = null;
            if (questionStatus != null) {
                putway = questionStatus.getPutawayStatus();
                approvTime = questionStatus.getApprovedTime();
                questionStatus1 = questionStatus.getQuestionStatus();
                auditStatus = questionStatus.getAuditStatus();
            }


            //知识点
            List<Long> codeList = knowledgeRelateDao.getEsKnowledgeCodeMap(Lists.newArrayList(dto.getQuestionNumber())).getOrDefault(dto.getQuestionNumber(), new ArrayList<>());

            // Term, subject and type come from the request, and the input mode too when it brings
            // one; the other fields come from the stored rows.
            this.sysEsQuestionMq(dto.getQuestionNumber(), context, putway, approvTime, questionStatus1, dto.getTermCode()
                    , dto.getSubjectCode(), dto.getQuestionTypeCode(), dto.getInputMode() != null ? dto.getInputMode() : question.getInputMode(), auditStatus, codeList,question.getCreateTime(),question.getCreateId()
                    , question.getDifficultyCode(), question.getQuestionClassification());
        }
    }

    /**
     * 操作记录
     *
     * @param questionNum
     * @return
     */
    public List<OperateRecordResponseBiz> getOperateRecordList(Long questionNum) {

       log.info("查看操作记录***{}",questionNum);
        // The logs are sorted oldest first by create time and mapped to display rows; with no logs
        // the method returns an empty list.
        List<TkOperateLog> operateLogs = operateDao.getOperateRecordList(questionNum);
        List<OperateRecordResponseBiz> bizs = new ArrayList<>();
        if (!CollectionUtils.isEmpty(operateLogs)){
            Collections.sort(operateLogs, new Comparator<TkOperateLog>() {

                @Override
                public int compare(TkOperateLog o1, TkOperateLog o2) {
                    // Long.compare orders the epoch milliseconds without the overflow that
                    // subtracting them could cause.
                    return Long.compare(o1.getCreateTime().getTime(), o2.getCreateTime().getTime());
                }
            });

            for (TkOperateLog operateLog : operateLogs){
                OperateRecordResponseBiz biz = new OperateRecordResponseBiz();
                biz.setId(operateLog.getId());
                biz.setOperateName(OperateTypeEnum.fromType(operateLog.getOperateType()).getMsg());
                biz.setOperatorName(operateLog.getOperatorUserName());
                biz.setOperateTime(DateUtil.format(operateLog.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
                // Only TI_MU_ZHONG_SHEN entries get a result. An empty reject reason means
                // approval with rejectFlag 0; otherwise rejectFlag is 1 and the reason is copied.
                if (operateLog.getOperateType().equals(OperateTypeEnum.TI_MU_ZHONG_SHEN.getCode())){
                    if (StringUtils.isEmpty(operateLog.getRejectReason())){
                        biz.setOperateResult("审核通过");
                        biz.setRejectFlag(0);
                    }else{
                        biz.setOperateResult("审核驳回");
                        biz.setRejectFlag(1);
                        biz.setRejectReason(operateLog.getRejectReason());
                    }

                }
                bizs.add(biz);
            }
        }
        return bizs;
    }

    /**
     * @description 获取题目详情信息
     * @param questionNumber
     * @return
     */
    public QuestionDetailResponseVO  getQuestionDetailResponseVO(Long questionNumber) {
        QuestionDetailResponseVO vo = new QuestionDetailResponseVO();

        // Wraps questionDetail; a missing question raises QUESTION_NOT_EXIST instead of returning
        // null.
        QuestionDetailResponseBiz biz = this.questionDetail(questionNumber);
        if(EmptyUtil.isEmpty(biz)){
            throw new BusinessException(QuestionErrorCode.QUESTION_NOT_EXIST);
        }

        // copyProperties copies the properties with matching names and types. The lists are then
        // set again so that each of them is an empty list rather than null.
        BeanUtils.copyProperties(biz, vo);

        vo.setContentList(CollectionUtils.isEmpty(biz.getContentList()) ? Collections.emptyList() : biz.getContentList());
        vo.setOptionList(CollectionUtils.isEmpty(biz.getOptionList()) ? Collections.emptyList() : biz.getOptionList());
        vo.setChapterList(CollectionUtils.isEmpty(biz.getChapterList()) ? Collections.emptyList() : biz.getChapterList());
        vo.setYearList(CollectionUtils.isEmpty(biz.getYearList()) ? Collections.emptyList() : biz.getYearList());
        vo.setSourceList(CollectionUtils.isEmpty(biz.getSourceList()) ? Collections.emptyList() : biz.getSourceList());
        // The raw EMPTY_LIST is used for knowledge and quality lists, which the children below do
        // not normalise.
        vo.setKnowledgeList(CollectionUtils.isEmpty(biz.getKnowledgeList()) ? Collections.EMPTY_LIST : biz.getKnowledgeList());
        vo.setSubjetQualityList(CollectionUtils.isEmpty(biz.getSubjetQualityList()) ? Collections.EMPTY_LIST : biz.getSubjetQualityList());

        if(!CollectionUtils.isEmpty(biz.getChildrenList())){
            List<QuestionDetailResponseVO> voList = new ArrayList<>();
            // Children get the same copy plus five normalised lists: content, options, chapters,
            // years and sources.
            for(QuestionDetailResponseBiz responseBiz : biz.getChildrenList()){
                QuestionDetailResponseVO childVo = new QuestionDetailResponseVO();
                BeanUtils.copyProperties(responseBiz,childVo);
                childVo.setContentList(CollectionUtils.isEmpty(responseBiz.getContentList()) ? Collections.emptyList() : responseBiz.getContentList());
                childVo.setOptionList(CollectionUtils.isEmpty(responseBiz.getOptionList()) ? Collections.emptyList() : responseBiz.getOptionList());
                childVo.setChapterList(CollectionUtils.isEmpty(responseBiz.getChapterList()) ? Collections.emptyList() : responseBiz.getChapterList());
                childVo.setYearList(CollectionUtils.isEmpty(responseBiz.getYearList()) ? Collections.emptyList() : responseBiz.getYearList());
                childVo.setSourceList(CollectionUtils.isEmpty(responseBiz.getSourceList()) ? Collections.emptyList() : responseBiz.getSourceList());
                voList.add(childVo);
            }
            vo.setChildrenList(voList);
        }

        return vo;
    }

    /**
     * 题库管理-题目详情
     *
     * @param questionNumber
     * @return
     */
    public QuestionDetailResponseVO getQuestionContentDetail(Long questionNumber) {

            QuestionDetailResponseVO vo = new QuestionDetailResponseVO();

            // Wraps the lighter questionContentDetail; only content and option lists are
            // normalised, for the parent and each child.
            QuestionDetailResponseBiz biz = this.questionContentDetail(questionNumber);
            if(EmptyUtil.isEmpty(biz)){
                throw new BusinessException(QuestionErrorCode.QUESTION_NOT_EXIST);
            }

            BeanUtils.copyProperties(biz, vo);

            vo.setContentList(CollectionUtils.isEmpty(biz.getContentList()) ? Collections.emptyList() : biz.getContentList());
            vo.setOptionList(CollectionUtils.isEmpty(biz.getOptionList()) ? Collections.emptyList() : biz.getOptionList());


            if(!CollectionUtils.isEmpty(biz.getChildrenList())){
                List<QuestionDetailResponseVO> voList = new ArrayList<>();
                for(QuestionDetailResponseBiz responseBiz : biz.getChildrenList()){
                    QuestionDetailResponseVO childVo = new QuestionDetailResponseVO();
                    BeanUtils.copyProperties(responseBiz,childVo);
                    childVo.setContentList(CollectionUtils.isEmpty(responseBiz.getContentList()) ? Collections.emptyList() : responseBiz.getContentList());
                    childVo.setOptionList(CollectionUtils.isEmpty(responseBiz.getOptionList()) ? Collections.emptyList() : responseBiz.getOptionList());
                    voList.add(childVo);
                }
                vo.setChildrenList(voList);
            }
            return vo;

    }

    /**
     * 标注管理题目列表
     *
     * @param templateNumber
     * @param current
     * @param pageSize
     * @return
     */
    public PagerResult<QuestionDetailResponseVO> getQuestionMarkDetails(Long templateNumber, Integer current, Integer pageSize) {
        // Loads every coordinate of the template, keeps those whose lastTemplateNumber is 0, and
        // drops repeats of the same key built from templateNumber and templateQuestionNumber,
        // keeping the first.
        List<TkQuestionCoordinateRelate> tkQuestionCoordinateRelates = questionCutDao.queryCoordinateByTemplateNum(templateNumber);

        tkQuestionCoordinateRelates = tkQuestionCoordinateRelates.stream().filter(entity -> entity.getLastTemplateNumber().longValue() == 0)
                .filter(distinctByKey(entity -> entity.getTemplateNumber() + entity.getTemplateQuestionNumber()))
                .collect(Collectors.toList());

        List<QuestionDetailResponseVO> list = Lists.newArrayList();
        // Only coordinates with a positive question number become entries; each one runs the full
        // questionDetail with all its queries.
        tkQuestionCoordinateRelates.stream().filter(coordinate -> coordinate.getQuestionNumber() > 0).forEach(coordinate -> {
            QuestionDetailResponseVO questionDetailResponseVO = new QuestionDetailResponseVO();
            QuestionDetailResponseBiz questionDetailResponseBiz = this.questionDetail(coordinate.getQuestionNumber());
            TkQuestionStatus tkQuestionStatus = questionStatusDao.getByQuestionId(coordinate.getQuestionNumber());
            // The label status is read from the status row for every coordinate, before the detail
            // null check.
            questionDetailResponseVO.setLabelStatus(tkQuestionStatus.getLabelStatus());
            if (questionDetailResponseBiz != null) {
                BeanUtils.copyProperties(questionDetailResponseBiz, questionDetailResponseVO);
                // Parent and children share the coordinate number.
                questionDetailResponseVO.setCoordinateNumber(coordinate.getCoordinateNumber());
                if (questionDetailResponseBiz.getChildrenList() != null) {//处理复合题
                    List<QuestionDetailResponseVO> children = new ArrayList<>();
                    for (QuestionDetailResponseBiz detailResponseBiz : questionDetailResponseBiz.getChildrenList()) {
                        QuestionDetailResponseVO childVo = new QuestionDetailResponseVO();
                        BeanUtils.copyProperties(detailResponseBiz, childVo);
                        childVo.setCoordinateNumber(coordinate.getCoordinateNumber());
                        children.add(childVo);
                    }
                    BeanUtils.copyProperties(questionDetailResponseBiz.getChildrenList(), questionDetailResponseVO);
                    questionDetailResponseVO.setChildrenList(children);
                }

                list.add(questionDetailResponseVO);
            }

        });
        PagerResult<QuestionDetailResponseVO> pagerResult = new PagerResult<>();
        // Counts MARKED entries across the whole list, not just the page, and stores the same
        // count on every entry.
        Integer finishLabelCount = (int) list.stream().filter(vo -> vo.getLabelStatus().equals(LabelStatusEnum.MARKED.getCode())).count();
        list.forEach(vo -> vo.setFinishLabelCount(finishLabelCount));
        Pager pager = new Pager();
        // Paging is done in memory after every entry has been built; the total is the size of the
        // full list.
        pagerResult.setResult(ListPageUtil.startPage(list, current, pageSize));
        pager.setCurrent(current);
        pager.setPageSize(pageSize);
        pager.setTotal(!EmptyUtil.isEmpty(list) ? list.size() : 0);
        pagerResult.setPager(pager);
        return pagerResult;

    }

    /**
     * Returns a stateful filter: putIfAbsent returns null only the first time a key appears, so
     * the first element per key passes. A null key would throw NullPointerException, since
     * ConcurrentHashMap rejects null keys, and each stream needs its own predicate because the map
     * lives inside it.
     */
    public static <T> Predicate<T> distinctByKey(Function<? super T, Object> keyExtractor) {
        Map<Object, Boolean> seen = new ConcurrentHashMap<>();
        return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
    }
}
