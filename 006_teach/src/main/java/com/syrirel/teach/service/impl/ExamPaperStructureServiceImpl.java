/*
 * Maintains the ordered list of structure rows for an exam paper. Each live row carries a paper
 * id, a 1-based question number, subject and question type codes, a score, and usually a question
 * id held in the remote question service reached through QuestionFeignApi. Rows are never
 * physically removed; writes set delFlag to true and every read here filters on delFlag false.
 * Several write paths open their own BATCH SqlSession from the template's factory, queue structure
 * updates and inserts on that session's mapper, and commit once at the end, while the sub-row,
 * recommend, elective-config and op-log services do their own writes. Subject and type codes are
 * checked against the map returned by ExamPaperService.getXueduanGradeKemuTypes, and the read
 * paths join structure rows with sub rows, recommend rows and remote question details.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.google.gson.Gson;
import com.syrirel.teach.commons.enums.CacheEnum;
import com.syrirel.teach.commons.enums.ElectiveRequired;
import com.syrirel.teach.commons.enums.ExamPaperSourceType;
import com.syrirel.teach.commons.enums.LutiState;
import com.syrirel.teach.commons.enums.OpType;
import com.syrirel.teach.commons.enums.QuestionClassification;
import com.syrirel.teach.commons.enums.QuestionSource;
import com.syrirel.teach.commons.enums.XunkaoCacheLock;
import com.syrirel.teach.commons.errorcode.PaperLibraryErrorCode;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.commons.util.SnowFlakeIDGenerator;
import com.syrirel.teach.enums.ImportType;
import com.syrirel.teach.model.request.QuestionDetailReq;
import com.syrirel.teach.model.request.QuestionSplitV2Req;
import com.syrirel.teach.model.request.SaveOrUpdateExamPaperStructureReq;
import com.syrirel.teach.model.request.SaveSplitReq;
import com.syrirel.teach.model.request.UpDownReq;
import com.syrirel.teach.model.vo.ExamPaperStructureListVO;
import com.syrirel.teach.model.vo.ExamPaperStructuresVO;
import com.syrirel.teach.model.vo.QuestionDetailResponseV2VO;
import com.syrirel.teach.model.vo.QuestionMarkDetailV3VO;
import com.syrirel.teach.model.vo.SplitQuestionV2VO;
import com.syrirel.teach.model.vo.SubjectQuestionListVO;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.repository.mapper.biz.ExamKemuDrawBizMapper;
import com.syrirel.teach.repository.mapper.biz.ExamPaperStructureBizMapper;
import com.syrirel.teach.repository.model.auto.ExamPaperStructureExample;
import com.syrirel.teach.repository.model.biz.ExamKemuDrawBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureRecommendBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureSubBiz;
import com.syrirel.teach.repository.model.biz.ExamStructureElectiveRequiredBiz;
import com.syrirel.teach.repository.model.biz.KemuSubjectBiz;
import com.syrirel.teach.service.ExamPaperOpLogService;
import com.syrirel.teach.service.ExamPaperService;
import com.syrirel.teach.service.ExamPaperStructureRecommendService;
import com.syrirel.teach.service.ExamPaperStructureService;
import com.syrirel.teach.service.ExamPaperStructureSubService;
import com.syrirel.teach.service.ExamStructureElectiveRequiredService;
import com.syrirel.teach.service.KemuService;
import com.syrirel.teach.service.UserInfoService;
import com.syrirel.teacher.feiginclient.QuestionFeignApi;
import com.syrirel.teacher.model.question.request.QuestionAddRequest;
import com.syrirel.teacher.model.question.request.QuestionDeleteDto;
import com.syrirel.teacher.model.question.request.QuestionListAddRequest;
import com.syrirel.teacher.model.question.request.QuestionSplitDto;
import com.syrirel.teacher.model.question.request.QuestionSplitImportDto;
import com.syrirel.teacher.model.question.vo.QuestionDetailResponseVO;
import com.syrirel.teacher.model.question.vo.QuestionUpdateVo;
import com.syrirel.teacher.model.question.vo.SplitQuestionVo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.ibatis.session.ExecutorType;
import org.apache.ibatis.session.SqlSession;
import org.mybatis.spring.SqlSessionTemplate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Holds no per-request state: every method builds its own example objects, sessions and result
 * lists, and the fields are injected collaborators plus one Gson instance.
 */
@Service
public class ExamPaperStructureServiceImpl implements ExamPaperStructureService {
    private static final Logger log = LoggerFactory.getLogger( ExamPaperStructureServiceImpl.class );
    /**
     * Used only to turn the split import request into JSON for the log lines in saveToTiKu; the
     * other log lines use fastjson.
     */
    private final Gson gson = new Gson();
    /**
     * Mapper bound to the Spring-managed session, used by the methods that do not open their own
     * BATCH session, such as the listing methods, upDown and updateStructure.
     */
    @Autowired
    private ExamPaperStructureBizMapper examPaperStructureBizMapper;
    @Autowired
    private ExamPaperService examPaperService;
    @Autowired
    private ExamPaperOpLogService examPaperOpLogService;
    @Autowired
    private UserInfoService userInfoService;
    /**
     * Remote question service client: fetches question details, saves split results, deletes
     * questions and bulk-updates subject and type codes. Every call is checked through the code of
     * the returned RestResponse.
     */
    @Autowired
    private QuestionFeignApi questionFeignApi;
    /**
     * Owns the sub rows, which hang off a structure row through parent_structure_id; each is
     * matched to a remote child question by question number.
     */
    @Autowired
    private ExamPaperStructureSubService examPaperStructureSubService;
    @Autowired
    private KemuService kemuService;
    /**
     * Elective or required configuration for a paper, keyed by structure question number rather
     * than by structure id.
     */
    @Autowired
    private ExamStructureElectiveRequiredService examStructureElectiveRequiredService;
    /**
     * Source of the session factory used to open BATCH sessions. MyBatis' batch executor queues
     * statements on such a session until a select or the commit flushes them.
     */
    @Autowired
    private SqlSessionTemplate sqlSessionTemplate;
    /**
     * Recommend rows hang off a structure row through original_structure_id and hold extra
     * questions attached to that big question.
     */
    @Autowired
    private ExamPaperStructureRecommendService examPaperStructureRecommendService;
    /**
     * Used only by pageExamPaperStructures to resolve a drawId into a subject code.
     */
    @Autowired
    private ExamKemuDrawBizMapper examKemuDrawBizMapper;

    /**
     * Replaces a paper's whole structure: it soft-deletes every live row and inserts one fresh row
     * per request entry, numbered by list position. It returns a failure without writing when the
     * paper is missing, its luti state is FINISHED, or the subject and type lookup fails. An
     * unknown subject or type code throws BusinessException. After the batch commit, it records an
     * EDIT_PAPER op log and refreshes the paper's auto warehousing and shelves state, throwing
     * when either call returns a non-zero code.
     */
    @Override
    @Transactional
    public RestResponse saveOrUpdateExamPaperStructure(SaveOrUpdateExamPaperStructureReq saveOrUpdateExamPaperStructureReq) {
        //试卷是否存在校验
        ExamPaperBiz examPaperBiz = examPaperService.getExamPaperByPaperId( saveOrUpdateExamPaperStructureReq.getPaperId() );
        if (examPaperBiz == null) {
            log.error( "试卷查询为空，paperId：{}", saveOrUpdateExamPaperStructureReq.getPaperId() );
            return RestResponse.fail( PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_NOT_EXISTS );
        }
        // The stored luti state is compared with equals, so a FINISHED paper is rejected before
        // any lookup or write happens.
        if (examPaperBiz.getLutiState().equals( LutiState.FINISHED.getLutiState() )) {
            return RestResponse.fail( PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_LUTI_FINISHED_NOT_UPDATE );
        }

        //获取试卷所属学段、年级、科目、学科可以设置的题型信息
        RestResponse<Map<String, Object>> xueduanGradeKemuTypesResponse = examPaperService.getXueduanGradeKemuTypes( examPaperBiz.getSchoolId(), examPaperBiz.getXueduanCode(), null, examPaperBiz.getKemuCode(), null );
        // The lookup is keyed by the paper's school, xueduan and kemu codes with the other two
        // arguments left null; any non-zero code is handed back to the caller unchanged.
        if (xueduanGradeKemuTypesResponse.getCode() != 0) {
            return xueduanGradeKemuTypesResponse;
        }
        //开启批量事务
        SqlSession sqlSession = sqlSessionTemplate.getSqlSessionFactory().openSession( ExecutorType.BATCH );
        // This mapper comes from the batch session, not the injected one, so its writes belong to
        // that session and become durable only through its commit.
        ExamPaperStructureBizMapper structureBizMapper = sqlSession.getMapper( ExamPaperStructureBizMapper.class );
        //通过试卷id查询结构信息
        ExamPaperStructureExample examPaperStructureExample = new ExamPaperStructureExample();
        // No ordering is needed here because every live row of the paper is soft-deleted
        // regardless of its position.
        examPaperStructureExample.createCriteria().andPaperIdEqualTo( examPaperBiz.getPaperId() ).andDelFlagEqualTo( false );
        List<ExamPaperStructureBiz> examPaperStructureBizs = structureBizMapper.examPaperStructuresByExample( examPaperStructureExample );

        UserInfoVO userInfo = userInfoService.getUserInfo();

        //修改试卷的结构信息和试卷内容
        for (ExamPaperStructureBiz examPaperStructureBiz : examPaperStructureBizs) {
            // Only the flag and audit fields change; the old rows keep their structure ids and
            // question ids, and every reader in this class ignores them from now on.
            examPaperStructureBiz.setDelFlag( true ); //将原有的逻辑删除
            examPaperStructureBiz.setGmtModified( new Date() );
            examPaperStructureBiz.setUpdateUser( userInfo.getUserId() );
            examPaperStructureBiz.setUpdateName( userInfo.getName() );
            structureBizMapper.updateByPrimaryKeySelective( examPaperStructureBiz );
        }
        Map<String, Object> xueduanGradeKemuTypesMap = xueduanGradeKemuTypesResponse.getData();
        // Numbering follows list position. For example, a request with three entries produces rows
        // 1, 2 and 3 in list order, whatever question numbers the entries carry.
        for (int i = 0; i < saveOrUpdateExamPaperStructureReq.getExamPaperStructures().size(); i++) {
            SaveOrUpdateExamPaperStructureReq.ExamPaperStructuresDTO examPaperStructure = saveOrUpdateExamPaperStructureReq.getExamPaperStructures().get( i );
            ExamPaperStructureBiz examPaperStructureBiz = new ExamPaperStructureBiz();
            examPaperStructureBiz.setPaperId( saveOrUpdateExamPaperStructureReq.getPaperId() );
            // Fresh snowflake ids keep the new rows apart from the soft-deleted ones that still
            // hold their old ids, so sub rows and recommend rows linked by the old ids stay tied
            // to the deleted rows.
            examPaperStructureBiz.setStructureId( SnowFlakeIDGenerator.nextNumber() );
            // Question numbers are 1-based and contiguous after this save. upDown and
            // deleteQuestion depend on that, for example when treating the row count as the last
            // number.
            examPaperStructureBiz.setQuestionNo( i + 1 ); //按照数组顺序 题目序号从1开始
            //判断科目编码存在性
            examPaperStructureBiz.setSubjectCode( examPaperStructure.getSubjectCode() );
            // The lookup's "subjects" entry is cast to a map keyed by subject code. A code missing
            // from it aborts the whole save, and @Transactional then rolls back the Spring-managed
            // part.
            Map<String, SubjectQuestionListVO> subjectsMap = (Map<String, SubjectQuestionListVO>) xueduanGradeKemuTypesMap.get( "subjects" );
            if (subjectsMap.get( examPaperStructure.getSubjectCode() ) == null) {
                log.error( "学段：{} 下的科目：{} 未包含需要保存的学科：{} ", xueduanGradeKemuTypesMap.get( "xueduanName" ), xueduanGradeKemuTypesMap.get( "kemuName" ), examPaperStructure.getSubjectCode() );
                throw BusinessException.of( PaperLibraryErrorCode.BUSINESS_SUBJECTS_NULL );
            }
            SubjectQuestionListVO subjectQuestionListVO = subjectsMap.get( examPaperStructure.getSubjectCode() );
            examPaperStructureBiz.setSubjectName( subjectQuestionListVO.getSubjectName() );
            examPaperStructureBiz.setQuestionTypeCode( examPaperStructure.getQuestionTypeCode() );


            // A subject with no question type map at all is reported with its own error code,
            // separate from a type code that is merely absent from the map.
            Map<String, SubjectQuestionListVO.QuestionTypDTO> questionTypesMap = subjectQuestionListVO.getQuestionTypeMap();
            if (questionTypesMap == null) {
                log.error( "学段：{} 下的科目：{} 下的学科：{} 下的题型列表数据为空", xueduanGradeKemuTypesMap.get( "xueduanName" ), xueduanGradeKemuTypesMap.get( "kemuName" ), examPaperStructureBiz.getSubjectName() );
                throw BusinessException.of( PaperLibraryErrorCode.BUSINESS_QUESTIONS_NULL );
            }
            if (questionTypesMap.get( examPaperStructure.getQuestionTypeCode() ) == null) {
                log.error( "学段：{} 下的科目：{} 下的学科：{} 下的题型编码：{} 不存在", xueduanGradeKemuTypesMap.get( "xueduanName" ), xueduanGradeKemuTypesMap.get( "kemuName" ), examPaperStructureBiz.getSubjectName(), examPaperStructure.getQuestionTypeCode() );
                throw BusinessException.of( PaperLibraryErrorCode.BUSINESS_QUESTION_NAME_NOT_EXISTS );
            }
            examPaperStructureBiz.setQuestionTypeName( questionTypesMap.get( examPaperStructure.getQuestionTypeCode() ).getQuestionTypeName() );
            // Score is optional here. A null score leaves the column unset, and
            // updateStructureLutiFinish later refuses to finish the paper until every row has one.
            if(examPaperStructure.getScore() != null){
                examPaperStructureBiz.setScore( BigDecimal.valueOf( examPaperStructure.getScore() ) );
            }
            // Creator and updater are both the current user, taken once from UserInfoService
            // before the loop so every row in the save carries the same identity.
            examPaperStructureBiz.setGmtCreate( new Date() );
            examPaperStructureBiz.setCreateUser( userInfo.getUserId() );
            examPaperStructureBiz.setCreateName( userInfo.getName() );
            examPaperStructureBiz.setGmtModified( new Date() );
            examPaperStructureBiz.setUpdateUser( userInfo.getUserId() );
            examPaperStructureBiz.setUpdateName( userInfo.getName() );
            examPaperStructureBiz.setDelFlag( false );
            // New rows start unedited and untagged with composite flag 1, the value this class
            // gives a question without child questions; no question id is set, so
            // listExamPaperStructures shows them without remote details.
            examPaperStructureBiz.setQuestionIsEdit( false );
            examPaperStructureBiz.setTaggingState( false );
            examPaperStructureBiz.setCompositeFlag( 1 );
            structureBizMapper.insert( examPaperStructureBiz );
        }
        // The commit sends the queued writes. The session is closed right after because it was
        // opened directly from the factory rather than through the template.
        sqlSession.commit();
        sqlSession.close();

        //更新试卷结构时需要新增试卷的编辑日志
        RestResponse restResponse = examPaperOpLogService.savePaperOpLog( examPaperBiz.getPaperId(), OpType.EDIT_PAPER.getOpType(), OpType.EDIT_PAPER.getOpName(), Long.valueOf( userInfo.getAccount() ), examPaperBiz.getPaperId(), "试卷ID:" + examPaperBiz.getPaperId() );
        // The op log takes the paper id both as the target and inside the detail text; the account
        // is converted with Long.valueOf, which throws NumberFormatException for a non-numeric
        // account.
        if (restResponse.getCode() != 0) {
            throw BusinessException.of( PaperLibraryErrorCode.getErrorCode( restResponse.getCode() ) );
        }

        //更新试卷的自动入库和上架状态
        restResponse = examPaperService.updateExamPaperAutoWarehousingAndShelves( examPaperBiz );
        if (restResponse.getCode() != 0) {
            throw BusinessException.of( PaperLibraryErrorCode.getErrorCode( restResponse.getCode() ) );
        }
        // Success carries an empty string as data; callers get no new structure ids back and must
        // reload the list to see them.
        return RestResponse.success( "" );
    }

    /**
     * Builds the paper's structure view in question number order. One bulk remote call fetches
     * details for all question ids; sub rows, elective config and recommend rows are then loaded
     * in bulk and matched to each row in memory. A row without a question id, or whose id the
     * remote service did not return, appears with only its structure id, question number and
     * elective fields. A failed remote call returns a failure carrying the remote message.
     */
    @Override
    public RestResponse<ExamPaperStructureListVO> listExamPaperStructures(Long paperId) {
        // Start time for the elapsed-seconds log at the end, which covers every query and the
        // remote call.
        long startTimeV2 = System.currentTimeMillis();
        ExamPaperStructureExample examPaperStructureExample = new ExamPaperStructureExample();
        // The ascending order fixes the order of paperStructures in the result, since rows are
        // appended in query order.
        examPaperStructureExample.setOrderByClause( "question_no asc" );
        examPaperStructureExample.createCriteria().andPaperIdEqualTo( paperId ).andDelFlagEqualTo( false );
        List<ExamPaperStructureBiz> examPaperStructureBizs = examPaperStructureBizMapper.examPaperStructuresByExample( examPaperStructureExample );
        List<ExamPaperStructureListVO.PaperStructuresDTO> paperStructures = new ArrayList<>();
        //试卷结构大题中所有的试题id
        List<Long> questionIds = examPaperStructureBizs.stream().map( ExamPaperStructureBiz::getQuestionId ).filter( Objects::nonNull ).collect( Collectors.toList() );
        //调用题库的接口获取试题详情列表
        List<QuestionDetailResponseVO> questionDetailResponseVos = new ArrayList<>();
        //大题所有试题id任意存在一个就去调用题库的试题列表详情接口  过滤id值为空的数据
        if (CollectionUtils.isNotEmpty( questionIds )) {
            // Times only the remote detail call, separately from the whole method.
            long startTime = System.currentTimeMillis();
            // Rows without a question id were filtered out before this call, and the call is
            // skipped entirely when no row has one, for example right after
            // saveOrUpdateExamPaperStructure.
            com.syrirel.teach.commons.util.RestResponse<List<QuestionDetailResponseVO>> listRestResponse = questionFeignApi.questionDetailList( questionIds );
            log.debug( "调用题库获取试题id集合获取试题列表，地址：{}，参数：{}，返回：{}", "/tiku/feign/question/questionDetailList", JSONObject.toJSONString( questionIds ), JSONObject.toJSONString( listRestResponse ) );
            // Elapsed time is logged in seconds by dividing milliseconds by 1000.0; for example
            // 1530 ms logs as 1.53.
            log.info( "调用题库获取试题id集合获取试题列表，地址:{}, 耗时：{}", "/tiku/feign/question/questionDetailList", ((System.currentTimeMillis() - startTime) / 1000.0d) );
            // A remote failure ends the whole listing with the remote message instead of returning
            // rows without details.
            if (listRestResponse.getCode() != 0) {
                return RestResponse.fail( listRestResponse.getMsg() );
            }
            // An empty or null data list is tolerated, leaving every row without details rather
            // than failing.
            if (CollectionUtils.isNotEmpty( listRestResponse.getData() )) {
                questionDetailResponseVos.addAll( listRestResponse.getData() );
            }
        }
        //构建以试题id为key的map方便后面直接使用
        Map<Long, QuestionDetailResponseVO> questionDetailVOMap = questionDetailResponseVos.stream().collect( Collectors.toMap( QuestionDetailResponseVO::getQuestionNum, v -> v, (v1, v2) -> v1 ) );
        //批量查询大题对应的子结构信息
        List<Long> structureIds = examPaperStructureBizs.stream().map( ExamPaperStructureBiz::getStructureId ).collect( Collectors.toList() );
        // Only question_no, score and parent_structure_id are loaded, which is all that the child
        // score matching below reads.
        Map<Long, List<ExamPaperStructureSubBiz>> structureSubMap = examPaperStructureSubService.examPaperStructureSubMap( structureIds, Arrays.asList( "question_no", "score", "parent_structure_id" ) );
        //批量查询试卷的选做题、必做题信息
        Map<Integer, ExamStructureElectiveRequiredBiz> examStructureElectiveRequiredBizMap = examStructureElectiveRequiredService.listExamStructureElectiveRequired( paperId );
        //批量查询大题的推荐题信息
        Map<Long, List<ExamPaperStructureRecommendBiz>> structureIdRecommendsMap = examPaperStructureRecommendService.findByOriginalStructureIds( structureIds, Arrays.asList( "id", "original_structure_id" ) );
        //循环装配返回数据
        for (ExamPaperStructureBiz examPaperStructureBiz : examPaperStructureBizs) {
            //构建试卷主次结构数据
            ExamPaperStructureListVO.PaperStructuresDTO paperStructuresDTO = ExamPaperStructureListVO.PaperStructuresDTO.builder().structureId( examPaperStructureBiz.getStructureId() ).questionNo( examPaperStructureBiz.getQuestionNo() ).build();
            //判断大题是否产生推荐试题
            Optional.ofNullable( structureIdRecommendsMap.get( examPaperStructureBiz.getStructureId() ) ).ifPresent( examPaperStructureRecommendBizs -> paperStructuresDTO.setExamPaperStructureRecommend( (byte) 1 ) );

            //设置选做题配置信息
            Optional.ofNullable( examStructureElectiveRequiredBizMap.get( examPaperStructureBiz.getQuestionNo() ) ).map( examStructureElectiveRequiredBiz -> {
                // Values come from the configuration stored under this row's question number, so
                // moving a row with upDown changes which configuration it shows.
                paperStructuresDTO.setElectiveValue( examStructureElectiveRequiredBiz.getElectiveValue() );
                paperStructuresDTO.setElectiveOrRequired( examStructureElectiveRequiredBiz.getElectiveOrRequired() );
                return paperStructuresDTO;
            } ).orElseGet( () -> {
                // Rows with no configuration entry default to the REQUIRED code. Both branches
                // return the same DTO and the Optional result is discarded, so only the side
                // effects matter.
                paperStructuresDTO.setElectiveOrRequired( ElectiveRequired.REQUIRED.getCode() );
                return paperStructuresDTO;
            } );


            //角标试题的分值放入QuestionDetailResponseV2VO
            QuestionDetailResponseVO questionDetailResponseVO = questionDetailVOMap.get( examPaperStructureBiz.getQuestionId() );
            // Only rows whose question id came back from the remote service get a detail object;
            // others leave it unset.
            Optional.ofNullable( questionDetailResponseVO ).ifPresent( questionDetailResponseVO1 -> {
                //设置分值信息
                QuestionDetailResponseV2VO questionDetailResponseV2VO = new QuestionDetailResponseV2VO();
                // Properties are copied by matching names from the remote detail, and the score is
                // then taken from the structure row. A BigDecimal becomes a double, and null stays
                // null.
                BeanUtils.copyProperties( questionDetailResponseVO1, questionDetailResponseV2VO );
                questionDetailResponseV2VO.setScore( examPaperStructureBiz.getScore() != null ? examPaperStructureBiz.getScore().doubleValue() : null );
                // Keyed by sub-row question number. toMap throws IllegalStateException if two sub
                // rows of one structure share a number.
                Map<Integer, ExamPaperStructureSubBiz> subBizMap = new LinkedHashMap<>();
                Optional.ofNullable( structureSubMap.get( examPaperStructureBiz.getStructureId() ) ).ifPresent( examPaperStructureSubBizs -> subBizMap.putAll( examPaperStructureSubBizs.stream().collect( Collectors.toMap( ExamPaperStructureSubBiz::getQuestionNo, v -> v ) ) ) );
                //设置子题分值信息
                List<QuestionDetailResponseV2VO> childrenList = new ArrayList<>();
                // A remote question without a children list yields an empty childrenList, never
                // null.
                Optional.ofNullable( questionDetailResponseVO1.getChildrenList() ).ifPresent( questionDetailResponseVOS -> {
                    questionDetailResponseVOS.forEach( questionDetailResponseChildVO -> {
                        QuestionDetailResponseV2VO questionDetailResponseV2SubVO = new QuestionDetailResponseV2VO();
                        BeanUtils.copyProperties( questionDetailResponseChildVO, questionDetailResponseV2SubVO );
                        // Children are matched by compositeNo against the sub row's question
                        // number. For example, a child with compositeNo 2 takes the score of sub
                        // row 2, and a child with no matching sub row keeps whatever
                        // copyProperties gave it.
                        Optional.ofNullable( subBizMap.get( questionDetailResponseChildVO.getCompositeNo() ) ).ifPresent( examPaperStructureSubBiz -> {
                            questionDetailResponseV2SubVO.setScore( examPaperStructureSubBiz.getScore() != null ? examPaperStructureSubBiz.getScore().doubleValue() : null );
                        } );
                        childrenList.add( questionDetailResponseV2SubVO );
                    } );
                } );
                // Children keep the remote order, since they are added while walking the remote
                // list and not the sub rows.
                questionDetailResponseV2VO.setChildrenList( childrenList );
                paperStructuresDTO.setQuestionDetailResponseV2VO( questionDetailResponseV2VO );
            } );

            paperStructures.add( paperStructuresDTO );
        }
        // Only two paper columns are loaded; the paper is assumed to exist because its id already
        // produced the structure rows.
        ExamPaperBiz examPaperBiz = examPaperService.dynamicColumnsfindByPaperId( paperId, Arrays.asList( "recommend_question", "luti_state" ) );
        ExamPaperStructureListVO examPaperStructureListVO = new ExamPaperStructureListVO();
        // The total counts every live row, including those with no remote details.
        examPaperStructureListVO.setTotalQuestions( examPaperStructureBizs.size() );
        examPaperStructureListVO.setPaperStructures( paperStructures );
        // The Boolean recommend flag becomes a byte, 1 when true and 0 when false, matching the
        // per-row recommend marker.
        examPaperStructureListVO.setRecommendQuestion( examPaperBiz.getRecommendQuestion() ? (byte) 1 : 0 );
        examPaperStructureListVO.setLutiState( examPaperBiz.getLutiState() );

        log.info( "查询试卷：{}，结构列表数据，耗时：{}", paperId, ((System.currentTimeMillis() - startTimeV2) / 1000.0d) );
        return RestResponse.success( examPaperStructureListVO );
    }

    /**
     * Stores the result of splitting a document into questions. It saves the questions remotely,
     * then writes one structure row per ordinary question, with later queType "2" items attached
     * as recommend entries to the row before them. In REIMPORT mode the paper's current rows are
     * soft-deleted first and their question ids are deleted remotely after the commit; otherwise
     * the new rows continue after the last existing number. The method is annotated with
     * XunkaoCacheLock keyed on the request's paper id.
     */
    @Override
    @Transactional
    @XunkaoCacheLock(type = CacheEnum.USER_SAVE_EXAM_PAPER_LUTI, paperId = "#saveSplitReq.paperId", userId = "#allUser")
    public RestResponse saveSplit(SaveSplitReq saveSplitReq) {
        // Start time for the closing elapsed-seconds log, covering both remote calls.
        long startTimeV2 = System.currentTimeMillis();
        //判断拆题是否有数据
        if (CollectionUtils.isEmpty( saveSplitReq.getQuestionSplitDtoList() )) {
            // An empty split list fails before any paper lookup, so no op log or state change
            // happens.
            return RestResponse.fail( PaperLibraryErrorCode.BUSINESS_QUESTIONS_IS_EMPTY );
        }
        // Only the listed paper columns are loaded; the same object is later written back through
        // updateExamPaper, so fields set on it before then travel with that update.
        ExamPaperBiz examPaperBiz = examPaperService.dynamicColumnsfindByPaperId( saveSplitReq.getPaperId(), Arrays.asList( "paper_id", "luti_state", "school_id", "xueduan_code", "kemu_code", "id", "exam_paper_source_type" ) );
        if (examPaperBiz == null) {
            log.error( "试卷查询为空，paperId：{}", saveSplitReq.getPaperId() );
            return RestResponse.fail( PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_NOT_EXISTS );
        }
        // A paper whose luti state is FINISHED cannot take new split questions, and it gets a
        // different error code than the edit paths.
        if (examPaperBiz.getLutiState().equals( LutiState.FINISHED.getLutiState() )) {
            return RestResponse.fail( PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_LUTI_FINISHED );
        }
        // A reimport clears the recommend flag in memory first, so only the queType "2" checks
        // below can set it again for this import.
        if (saveSplitReq.getImportType().equals( ImportType.REIMPORT.getCode() )) {
            examPaperBiz.setRecommendQuestion( false );
        }

        //校验试卷能否导入精准教学习题
        RestResponse restResponse = checkFilePreciseTeaching( saveSplitReq, examPaperBiz );
        // A failed precise-teaching check returns before the op log and before any session is
        // opened, so nothing is written.
        if (restResponse.getCode() != 0) {
            return restResponse;
        }
        // The current user is read once and reused for the op log, the audit fields, the remote
        // save and the remote delete.
        UserInfoVO userInfo = userInfoService.getUserInfo();
        //试卷编辑日志保存
        restResponse = examPaperOpLogService.savePaperOpLog( examPaperBiz.getPaperId(), OpType.SHITI_LURU.getOpType(), OpType.SHITI_LURU.getOpName(), Long.valueOf( userInfo.getAccount() ), examPaperBiz.getPaperId(), "试卷ID:" + examPaperBiz.getPaperId() );
        // The op log is written before the structure changes, and a failure throws so the
        // transactional method rolls back.
        if (restResponse.getCode() != 0) {
            throw BusinessException.of( PaperLibraryErrorCode.getErrorCode( restResponse.getCode() ) );
        }
        //开启批量事务
        SqlSession sqlSession = sqlSessionTemplate.getSqlSessionFactory().openSession( ExecutorType.BATCH );
        // Mapper bound to the batch session; reImport and insertStructureAndRecommendStructure
        // both write through it so the commit below sends their statements together.
        ExamPaperStructureBizMapper structureBizMapper = sqlSession.getMapper( ExamPaperStructureBizMapper.class );
        //重新导入试题的话 逻辑删除原有的试题
        Map<String, Object> reImportMap = reImport( saveSplitReq, userInfo, structureBizMapper, examPaperBiz );
        // In REIMPORT mode this list is emptied by reImport; otherwise it holds the live rows in
        // ascending question number order.
        List<ExamPaperStructureBiz> examPaperStructureBizs = (List<ExamPaperStructureBiz>) reImportMap.get( "examPaperStructureBizs" );
        // Numbering continues after the last live row. For example, with rows 1 to 5 an append
        // starts new rows at 6, while a reimport empties the list so they start at 1.
        int number = 0;
        if (examPaperStructureBizs.size() > 0) {
            // The last row has the highest number because reImport queries with "question_no asc".
            number = examPaperStructureBizs.get( examPaperStructureBizs.size() - 1 ).getQuestionNo();
        }

        //查询试卷科目课程信息
        String subjectCode = "0";
        // subjectCode stays "0" and subjectName stays null unless the paper's kemu maps to exactly
        // one subject; two or more subjects are treated the same as none.
        String subjectName = null;
        //获取科目所属学科信息
        List<KemuSubjectBiz> kemuSubjectBizs = kemuService.listKemuSubjectBizByKemuCode( Long.valueOf( examPaperBiz.getKemuCode() ) );
        //如果科目拥有一个学科 那么保存该学科
        if (kemuSubjectBizs.size() == 1) {
            // With a single subject, its code goes to the remote save and onto every new row, and
            // its name comes from ExamPaperService.getSubjectName.
            subjectCode = kemuSubjectBizs.get( 0 ).getSubjectCode();
            subjectName = examPaperService.getSubjectName( Long.valueOf( subjectCode ) );
        }
        //调用题库的保存接口将拆题结果保存到题目中 返回试题的id
        com.syrirel.teach.commons.util.RestResponse<List<SplitQuestionVo>> saveToTiKuResponse = saveToTiKu( saveSplitReq, examPaperBiz, userInfo, subjectCode );
        //将拆题结果存入试卷大题和试卷推荐大题
        insertStructureAndRecommendStructure( saveSplitReq, userInfo, structureBizMapper, number, subjectCode, subjectName, saveToTiKuResponse, examPaperBiz );
        //更新试卷录入状态为录入中
        examPaperBiz.setLutiState( LutiState.IN_RECORDING.getLutiState() );
        // The paper's luti state moves to IN_RECORDING, and the object also carries any recommend
        // or precise-teach flags set earlier in this call.
        examPaperService.updateExamPaper( examPaperBiz );
        // Committing here sends the soft deletes, inserts and any other statements queued on the
        // batch session before the remote delete below.
        sqlSession.commit();
        sqlSession.close();
        //保存完毕检查是否有需要删除的题目
        List<Long> deleteQuestionIds = (List<Long>) reImportMap.get( "deleteQuestionIds" );
        // Only a reimport puts deleteQuestionIds in the map; in append mode the entry is absent
        // and no remote delete runs.
        if (CollectionUtils.isNotEmpty( deleteQuestionIds )) {
            // Times the remote delete on its own for the log line below.
            long startTime = System.currentTimeMillis();
            QuestionDeleteDto questionDeleteDto = new QuestionDeleteDto();
            // The list holds the ids of the removed recommend rows followed by the question ids of
            // the soft-deleted structure rows.
            questionDeleteDto.setQuestionNumIds( deleteQuestionIds );
            questionDeleteDto.setCurrentLoginUserId( userInfo.getUserId() );
            questionDeleteDto.setCurrentLoginUserName( userInfo.getName() );
            com.syrirel.teach.commons.util.RestResponse<Integer> deleteRestResponse = questionFeignApi.deleteQuestion( questionDeleteDto );
            log.info( "调用题库拆题重新导入，删除题目，接口：{}，参数：{}，返回：{}，耗时：{}", "/tiku/question/deleteQuestion", JSONObject.toJSONString( questionDeleteDto ), JSONObject.toJSONString( deleteRestResponse ), ((System.currentTimeMillis() - startTime) / 1000.0d) );
            // A failed remote delete throws after the batch commit, so the database writes already
            // made through the batch session stay in place.
            if (deleteRestResponse.getCode() != 0) {
                throw BusinessException.of( PaperLibraryErrorCode.BUSINESS_QUESTION_TIKU_DELETE_FAIL );
            }
        }
        // Elapsed seconds for the whole save, from the first check to the remote delete.
        log.info( "试卷拆题结果保存，耗时：{}", ((System.currentTimeMillis() - startTimeV2) / 1000.0d) );
        return RestResponse.success( "" );
    }

    /**
     * Checks the split items whose queType is "2" against the request's preciseTeach value and the
     * paper's source type. A failure stops saveSplit, and a pass can set flags on the paper object
     * that saveSplit later writes back. Item order does not matter; only the presence of any such
     * item counts.
     */
    private RestResponse checkFilePreciseTeaching(SaveSplitReq saveSplitReq, ExamPaperBiz examPaperBiz) {
        //保存请求中如果存在精准教学习题 那么就看是否符合条件保存为精准教学习题
        Optional<QuestionSplitV2Req> splitV2Req = saveSplitReq.getQuestionSplitDtoList().stream()
                .filter( questionSplitV2Req -> questionSplitV2Req.getQueType() != null && questionSplitV2Req.getQueType().equals( "2" ) && saveSplitReq.getPreciseTeach() == 0 ).findFirst();
        // First rule: a JUANKU paper with any queType "2" item while preciseTeach is 0 is
        // rejected. The preciseTeach test sits inside the filter but is the same for every item.
        if (splitV2Req.isPresent() && examPaperBiz.getExamPaperSourceType().equals( ExamPaperSourceType.JUANKU.getType() )) {
            // Returning a failure here leaves the paper object untouched.
            return RestResponse.fail( PaperLibraryErrorCode.BUSINESS_UNABLE_IMPORT_PRECISE_TEACHING );
        }
        // The search is repeated without the preciseTeach condition so the next two rules see any
        // queType "2" item.
        splitV2Req = saveSplitReq.getQuestionSplitDtoList().stream()
                .filter( questionSplitV2Req -> questionSplitV2Req.getQueType() != null && questionSplitV2Req.getQueType().equals( "2" ) ).findFirst();
        // Second rule: a JUANKU paper with such items and preciseTeach 1 is marked for recommend
        // and passes at once, without setting preciseTeach.
        if (splitV2Req.isPresent() && saveSplitReq.getPreciseTeach() == 1 && examPaperBiz.getExamPaperSourceType().equals( ExamPaperSourceType.JUANKU.getType() )) {
            //导入成功 则变更试卷为推荐试卷
            examPaperBiz.setRecommendQuestion( true );
            // The early return keeps the TIKU_MANAGE rule below from running for JUANKU papers.
            return RestResponse.RES_SUCCESS;
        }
        // Third rule: a TIKU_MANAGE paper with such items is marked both for recommend and precise
        // teach, whatever preciseTeach the request carries.
        if (splitV2Req.isPresent() && examPaperBiz.getExamPaperSourceType().equals( ExamPaperSourceType.TIKU_MANAGE.getType() )) {
            //导入成功 则变更试卷为推荐试卷
            examPaperBiz.setRecommendQuestion( true );
            // Both flags change only in memory here; saveSplit passes this object to
            // updateExamPaper after inserting the rows.
            examPaperBiz.setPreciseTeach( true );
        }
        // Papers of other source types, or requests with no queType "2" items, pass with no
        // change.
        return RestResponse.RES_SUCCESS;
    }

    /**
     * Reads the paper's live rows through the batch mapper and, in REIMPORT mode, soft-deletes
     * them, deletes their sub rows and the paper's recommend rows, and gathers the question ids to
     * remove remotely. It returns a map with "examPaperStructureBizs" always present and
     * "deleteQuestionIds" only on reimport.
     */
    private Map<String, Object> reImport(SaveSplitReq saveSplitReq, UserInfoVO userInfo, ExamPaperStructureBizMapper structureBizMapper, ExamPaperBiz examPaperBiz) {
        // The ascending order lets saveSplit read the highest existing number from the last
        // element.
        ExamPaperStructureExample examPaperStructureExample = new ExamPaperStructureExample();
        // The order is set before createCriteria, which does not affect it since the example keeps
        // both.
        examPaperStructureExample.setOrderByClause( "question_no asc" );
        // Only live rows are fetched, so rows soft-deleted by an earlier reimport are not deleted
        // again or sent for remote deletion again.
        examPaperStructureExample.createCriteria().andPaperIdEqualTo( examPaperBiz.getPaperId() ).andDelFlagEqualTo( false );
        // Reading through the batch mapper flushes any statements already queued on that session
        // before the select runs.
        List<ExamPaperStructureBiz> examPaperStructureBizs = structureBizMapper.examPaperStructuresByExample( examPaperStructureExample );
        // A plain HashMap carries the two results under string keys that saveSplit reads back with
        // unchecked casts.
        Map<String, Object> map = new HashMap<>();
        // Any import type other than REIMPORT leaves the rows and the remote questions untouched.
        if (saveSplitReq.getImportType().equals( ImportType.REIMPORT.getCode() )) {
            //将原来的试题全部删除
            for (ExamPaperStructureBiz examPaperStructureBiz : examPaperStructureBizs) {
                //删除试卷大题
                examPaperStructureBiz.setDelFlag( true );
                // Audit fields are set on each old row so the soft delete records who removed it.
                examPaperStructureBiz.setGmtModified( new Date() );
                examPaperStructureBiz.setUpdateUser( userInfo.getUserId() );
                examPaperStructureBiz.setUpdateName( userInfo.getName() );
                // The selective update writes only non-null fields, so apart from the flag and
                // audit fields it rewrites each old row with the values just read.
                structureBizMapper.updateByPrimaryKeySelective( examPaperStructureBiz );
                //删除试卷结构子表
                examPaperStructureSubService.deleteByParentStructureId( examPaperStructureBiz.getStructureId() );
            }
            //删除试卷推荐题目
            List<Long> recommendQuestionIds = examPaperStructureRecommendService.deleteByPaperId( saveSplitReq.getPaperId() );
            //所有需要删除的题目id 用于向题库发送请求删除题目
            recommendQuestionIds.addAll( examPaperStructureBizs.stream().map( ExamPaperStructureBiz::getQuestionId ).collect( Collectors.toList() ) );
            // The recommend ids come first in this list and the structure rows' question ids are
            // appended after them.
            map.put( "deleteQuestionIds", recommendQuestionIds );
            // Clearing the list makes saveSplit start numbering at 0, so new rows begin at 1.
            examPaperStructureBizs.clear();
        }
        // In append mode this is the full ordered list of live rows, used only to read the last
        // question number.
        map.put( "examPaperStructureBizs", examPaperStructureBizs );
        return map;
    }

    /**
     * Sends the split items to the remote question service in one call and returns its response,
     * whose data pairs each item number with the saved question id and any child questions. A
     * non-zero code throws BusinessException, with the remote message formatted into the error
     * text.
     */
    private com.syrirel.teach.commons.util.RestResponse<List<SplitQuestionVo>> saveToTiKu(SaveSplitReq saveSplitReq, ExamPaperBiz examPaperBiz, UserInfoVO userInfo, String subjectCode) {
        // Term and subject ids are parsed with Long.valueOf, so the paper's xueduan code and the
        // chosen subject code must be numeric; the "0" default becomes 0.
        QuestionSplitImportDto questionSplitImportDto = new QuestionSplitImportDto();
        questionSplitImportDto.setTermId( Long.valueOf( examPaperBiz.getXueduanCode() ) );
        questionSplitImportDto.setSubjectId( Long.valueOf( subjectCode ) );
        // Classification starts as COMMON and changes only in the request source-type branch
        // below.
        questionSplitImportDto.setQuestionClassification( QuestionClassification.COMMON.getQuestionClassificationCode() );
        // The request's preciseTeach value picks the source: 1 selects
        // PRECISE_TEACHING_PAPER_INPUT, and any other value selects JUANKU_PAPER_INPUT.
        if (saveSplitReq.getPreciseTeach() == 1) {
            questionSplitImportDto.setQuestionSource( (int) QuestionSource.PRECISE_TEACHING_PAPER_INPUT.getCode() );
        } else {
            questionSplitImportDto.setQuestionSource( (int) QuestionSource.JUANKU_PAPER_INPUT.getCode() );
        }
        // The request's own source type, not the paper's, is tested; the value 2 overrides both
        // the source and the classification set above.
        if (saveSplitReq.getExamPaperSourceType() == 2) {
            questionSplitImportDto.setQuestionSource( (int) QuestionSource.HIGH_QUALITY_PAPER_MANAGE_INPUT.getCode() );
            questionSplitImportDto.setQuestionClassification( QuestionClassification.HIGH_QUALITY.getQuestionClassificationCode() );
        }
        // The remote service receives the acting user's id and name with the import.
        questionSplitImportDto.setCurrentLoginUserId( userInfo.getUserId() );
        questionSplitImportDto.setCurrentLoginUserName( userInfo.getName() );
        //组装题库拆题保存请求
        List<QuestionSplitDto> questionSplitDtoList = saveSplitReq.getQuestionSplitDtoList().stream().map( questionSplitV2Req -> {
            // Fields are copied by matching property names from each request item into the remote
            // DTO, keeping the item order and numbers.
            QuestionSplitDto questionSplitDto = new QuestionSplitDto();
            BeanUtils.copyProperties( questionSplitV2Req, questionSplitDto );
            return questionSplitDto;
        } ).collect( Collectors.toList() );
        questionSplitImportDto.setQuestionSplitDtoList( questionSplitDtoList );
        //调用题库保存试题，返回试题保存结果
        long startTime = System.currentTimeMillis();
        // Times the remote save for the log line below.
        com.syrirel.teach.commons.util.RestResponse<List<SplitQuestionVo>> restResponse = questionFeignApi.saveSplit( questionSplitImportDto );
        // The full request and response are logged at debug level; only the elapsed time is logged
        // at info level.
        log.debug( "试卷拆题结果发送题库保存，请求地址：{}，参数：{}，返回：{}", "/tiku/feign/question/saveSplit", gson.toJson( questionSplitImportDto ), JSONObject.toJSONString( restResponse ) );
        log.info( "试卷拆题结果发送题库保存，请求地址：{}，耗时：{}", "/tiku/feign/question/saveSplit", ((System.currentTimeMillis() - startTime) / 1000.0d) );
        // A failure is logged with its full payload and turned into a BusinessException, which
        // stops saveSplit before any row is inserted.
        if (restResponse.getCode() != 0) {
            log.error( "试卷拆题结果发送题库保存失败，请求地址：{}，参数：{}，返回：{}", "/tiku/feign/question/saveSplit", gson.toJson( questionSplitImportDto ), JSONObject.toJSONString( restResponse ) );
            PaperLibraryErrorCode errorCode = PaperLibraryErrorCode.BUSINESS_TIKU_QUESTIONS_SAVE_FAIL;
            // The error code's message acts as a format string with one placeholder for the remote
            // message.
            throw BusinessException.of( String.format( errorCode.getMsg(), restResponse.getMsg() ), errorCode );
        }
        // The whole response goes back to saveSplit because the inserting step needs its data
        // list.
        return restResponse;
    }


    /**
     * Walks the remote save result in its returned order, inserting a structure row and its sub
     * rows for each ordinary item and attaching each queType "2" item to the most recently
     * inserted row. For example, results A, B(2), C(2), D with a start number of 5 give rows A = 6
     * and D = 7, with B and C attached to A's structure id. Ordinary items are also passed on with
     * their own structure id, so the recommend service receives both kinds.
     */
    private void insertStructureAndRecommendStructure(SaveSplitReq saveSplitReq, UserInfoVO userInfo, ExamPaperStructureBizMapper structureBizMapper, int number, String subjectCode, String subjectName, com.syrirel.teach.commons.util.RestResponse<List<SplitQuestionVo>> saveToTiKuResponse, ExamPaperBiz examPaperBiz) {
        //科目查询结果默认为0，将其改为空 保持数据一致性
        if (subjectCode.equals( "0" )) {
            // The "0" default from saveSplit is stored as an empty string on rows, sub rows and
            // recommend data; the remote save had already received it as subject id 0.
            subjectCode = "";
        }
        //构建以序号为key的doc对象map 查询详情
        Map<Integer, QuestionSplitV2Req> questionSplitV2ReqMap = saveSplitReq.getQuestionSplitDtoList().stream().collect( Collectors.toMap( QuestionSplitDto::getNumber, v -> v ) );
        //获取题库保存返回的试题列表 用于解析序号和试题id的映射关系
        List<SplitQuestionVo> splitQuestionVos = saveToTiKuResponse.getData();
        //推荐题目文档对象
        List<SplitQuestionV2VO> splitQuestionV2VOs = new ArrayList<>();
        //初始化第一个大题
        long structureId = SnowFlakeIDGenerator.nextNumber();
        // Iteration follows the remote list rather than the request list; request items are looked
        // up by number to read their queType.
        for (SplitQuestionVo splitQuestionVo : splitQuestionVos) {
            //题目不存在错误
            if (splitQuestionVo.getQuestionNumber() == null) {
                // A result with no question id means the remote save did not store that item, so
                // the whole import is aborted.
                log.error( "试卷结构插入失败，序号：{} 没有对应的题库题目id", splitQuestionVo.getNumber() );
                throw BusinessException.of( PaperLibraryErrorCode.BUSINESS_TIKU_QUESTIONS_SAVE_FAIL );
            }
            //精准教学习题挂在前一个大题下 作为推荐题目
            QuestionSplitV2Req questionSplitV2Req = questionSplitV2ReqMap.get( splitQuestionVo.getNumber() );
            // The literal comes first, so an item with a null queType counts as ordinary.
            if ("2".equals( questionSplitV2Req.getQueType() )) {
                SplitQuestionV2VO splitQuestionV2VO = new SplitQuestionV2VO();
                BeanUtils.copyProperties( splitQuestionVo, splitQuestionV2VO );
                // structureId still holds the id of the last inserted row, which is how a queType
                // "2" item finds its original structure.
                splitQuestionV2VO.setOriginalStructureId( structureId );
                splitQuestionV2VOs.add( splitQuestionV2VO );
                // Skipping the rest means queType "2" items get no structure row and do not
                // advance the question number.
                continue;
            }
            // A new id is drawn for every ordinary item, and it becomes the target for any queType
            // "2" items that follow.
            structureId = SnowFlakeIDGenerator.nextNumber();
            // The number is bumped only for ordinary items, keeping the paper's numbers
            // contiguous.
            number += 1;
            ExamPaperStructureBiz examPaperStructureBiz = new ExamPaperStructureBiz();
            // The row links to the remotely saved question through the returned question number.
            examPaperStructureBiz.setQuestionId( splitQuestionVo.getQuestionNumber() );
            examPaperStructureBiz.setPaperId( saveSplitReq.getPaperId() );
            examPaperStructureBiz.setStructureId( structureId );
            examPaperStructureBiz.setQuestionNo( number );
            // Every new row gets the single subject chosen in saveSplit, or an empty code with a
            // null name when the kemu has none or several subjects.
            examPaperStructureBiz.setSubjectCode( subjectCode );
            examPaperStructureBiz.setSubjectName( subjectName );
            examPaperStructureBiz.setGmtCreate( new Date() );
            examPaperStructureBiz.setCreateUser( userInfo.getUserId() );
            examPaperStructureBiz.setCreateName( userInfo.getName() );
            examPaperStructureBiz.setGmtModified( new Date() );
            examPaperStructureBiz.setUpdateUser( userInfo.getUserId() );
            examPaperStructureBiz.setUpdateName( userInfo.getName() );
            examPaperStructureBiz.setDelFlag( false );
            // New rows start unedited and untagged; updateStructure later sets the edited flag.
            examPaperStructureBiz.setQuestionIsEdit( false );
            examPaperStructureBiz.setTaggingState( false );
            //无子题设置为1，有子题的复合题设置为2
            if (CollectionUtils.isEmpty( splitQuestionVo.getChildrenQuestion() )) {
                // Composite flag 1 marks a question without child questions.
                examPaperStructureBiz.setCompositeFlag( 1 );
            } else {
                // Composite flag 2 marks a question with child questions, which become sub rows
                // right after the insert.
                examPaperStructureBiz.setCompositeFlag( 2 );
            }
            // The insert goes through the batch mapper and is sent at saveSplit's commit.
            structureBizMapper.insert( examPaperStructureBiz );
            // Sub rows are keyed to the new structure id and take the same subject code and name
            // as their parent.
            examPaperStructureSubService.insertExamPaperStructureSubs( examPaperStructureBiz.getStructureId(), splitQuestionVo.getChildrenQuestion(), subjectCode, subjectName );
            //填充originalStructureId到推荐对象中
            SplitQuestionV2VO splitQuestionV2VO = new SplitQuestionV2VO();
            // Properties are copied by name from the remote result, then tagged with the row's own
            // structure id.
            BeanUtils.copyProperties( splitQuestionVo, splitQuestionV2VO );
            splitQuestionV2VO.setOriginalStructureId( structureId );
            // Ordinary items join the same list as queType "2" items, each tagged with the
            // structure id it belongs to.
            splitQuestionV2VOs.add( splitQuestionV2VO );
        }
        //解析推荐内容生成推荐数据
        RestResponse restResponse = examPaperStructureRecommendService.saveExamPaperStructureRecommends( saveSplitReq.getQuestionSplitDtoList(), splitQuestionV2VOs, subjectCode, subjectName, examPaperBiz );
        // A failure from the recommend service throws with the mapped error code, stopping
        // saveSplit before its commit.
        if (restResponse.getCode() != 0) {
            throw BusinessException.of( PaperLibraryErrorCode.getErrorCode( restResponse.getCode() ) );
        }
    }

    /**
     * Swaps a structure row with its neighbour by question number: upDown 1 moves it up and upDown
     * 0 moves it down. Any other value changes nothing and still returns success. The method is
     * annotated with XunkaoCacheLock keyed on the structure id. Both writes go through the
     * Spring-managed mapper inside this method's transaction.
     */
    @Override
    @Transactional
    @XunkaoCacheLock(type = CacheEnum.USER_STRUCTURE_UP_DOWN, structureId = "#upDownReq.structureId", userId = "#allUser")
    public RestResponse upDown(UpDownReq upDownReq) {
        // The user is read first so that both swapped rows get the same updater.
        UserInfoVO userInfo = userInfoService.getUserInfo();
        //查找目标试题结构
        ExamPaperStructureExample examPaperStructureExample = new ExamPaperStructureExample();
        // Criteria are attached to the example here and filled in on the next line.
        ExamPaperStructureExample.Criteria criteria = examPaperStructureExample.createCriteria();
        //根据结构id查询唯一结构
        criteria.andStructureIdEqualTo( upDownReq.getStructureId() ).andDelFlagEqualTo( false );
        // Only live rows match, so a soft-deleted structure id gives the not-exists failure.
        List<ExamPaperStructureBiz> examPaperStructureBizs = examPaperStructureBizMapper.examPaperStructuresByExample( examPaperStructureExample );
        if (CollectionUtils.isEmpty( examPaperStructureBizs )) {
            return RestResponse.fail( PaperLibraryErrorCode.BUSINESS_PAPER_STRUCTURE_RECORD_NOT_EXISTS );
        }
        // A structure id is expected to match one row, so the first row is taken.
        ExamPaperStructureBiz curExamPaperStructureBiz = examPaperStructureBizs.get( 0 );
        // Only luti_state is needed for the check below; precise_teach is loaded as well.
        ExamPaperBiz examPaperBiz = examPaperService.dynamicColumnsfindByPaperId( curExamPaperStructureBiz.getPaperId(), Arrays.asList( "precise_teach", "luti_state" ) );
        // A paper whose luti state is FINISHED cannot be reordered.
        if (examPaperBiz.getLutiState().equals( LutiState.FINISHED.getLutiState() )) {
            return RestResponse.fail( PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_LUTI_FINISHED_NOT_UPDATE );
        }

        //查找所有的试卷结构，为上下移动做准备
        examPaperStructureExample = new ExamPaperStructureExample();
        // A fresh example is needed because the first one filtered by structure id.
        examPaperStructureExample.setOrderByClause( "question_no asc" );
        criteria = examPaperStructureExample.createCriteria();
        criteria.andPaperIdEqualTo( curExamPaperStructureBiz.getPaperId() ).andDelFlagEqualTo( false );
        // The list is reloaded with the current row's original number, before any change is made.
        examPaperStructureBizs = examPaperStructureBizMapper.examPaperStructuresByExample( examPaperStructureExample );
        // Keyed by question number to find the neighbour in one lookup. toMap throws
        // IllegalStateException if two live rows share a number.
        Map<Integer, ExamPaperStructureBiz> examPaperStructureBizMap = examPaperStructureBizs.stream().collect( Collectors.toMap( ExamPaperStructureBiz::getQuestionNo, v -> v ) );
        // The original number is kept in a local because the current row's own field is changed
        // before the neighbour is looked up.
        Integer current = curExamPaperStructureBiz.getQuestionNo();
        //上移
        if (upDownReq.getUpDown() == 1) {
            //前端上移按钮应判断，题目位置不为首个，避免越界
            if (curExamPaperStructureBiz.getQuestionNo() == 1) {
                // Row 1 has no predecessor, so moving it up is refused.
                return RestResponse.fail( PaperLibraryErrorCode.BUSINESS_PAPER_STRUCTURE_CANNOT_MOVE_UP );
            }
            //题目顺序减一
            curExamPaperStructureBiz.setQuestionNo( current - 1 );
            // The current row takes number current - 1; for example, row 3 becomes 2.
            curExamPaperStructureBiz.setGmtModified( new Date() );
            curExamPaperStructureBiz.setUpdateName( userInfo.getName() );
            curExamPaperStructureBiz.setUpdateUser( userInfo.getUserId() );
            // The selective update writes all non-null fields of the loaded row, including the new
            // question number.
            examPaperStructureBizMapper.updateByPrimaryKeySelective( curExamPaperStructureBiz );
            //前一题顺序加一
            ExamPaperStructureBiz preExamPaperStructureBiz = examPaperStructureBizMap.get( current - 1 );
            // The former predecessor takes the vacated number; in the example, old row 2 becomes
            // 3, completing the swap.
            preExamPaperStructureBiz.setQuestionNo( preExamPaperStructureBiz.getQuestionNo() + 1 );
            preExamPaperStructureBiz.setGmtModified( new Date() );
            preExamPaperStructureBiz.setUpdateName( userInfo.getName() );
            preExamPaperStructureBiz.setUpdateUser( userInfo.getUserId() );
            // Both rows now have new numbers, so elective settings keyed by number stay with the
            // positions rather than with the rows.
            examPaperStructureBizMapper.updateByPrimaryKeySelective( preExamPaperStructureBiz );
        }
        //下移
        if (upDownReq.getUpDown() == 0) {
            //前端下移按钮应判断，题目位置不为末尾，避免越界
            if (curExamPaperStructureBiz.getQuestionNo() == examPaperStructureBizs.size()) {
                // Numbers are expected to run 1..n without gaps, so a row whose number equals the
                // row count is last and cannot move down.
                return RestResponse.fail( PaperLibraryErrorCode.BUSINESS_PAPER_STRUCTURE_CANNOT_DOWN );
            }
            //题目顺序加一
            curExamPaperStructureBiz.setQuestionNo( current + 1 );
            // The current row takes number current + 1; for example, row 3 of 5 becomes 4.
            curExamPaperStructureBiz.setGmtModified( new Date() );
            curExamPaperStructureBiz.setUpdateName( userInfo.getName() );
            curExamPaperStructureBiz.setUpdateUser( userInfo.getUserId() );
            examPaperStructureBizMapper.updateByPrimaryKeySelective( curExamPaperStructureBiz );
            //后一题顺序减一
            ExamPaperStructureBiz nextExamPaperStructureBiz = examPaperStructureBizMap.get( current + 1 );
            // The former successor takes the vacated number; in the example, old row 4 becomes 3.
            nextExamPaperStructureBiz.setQuestionNo( nextExamPaperStructureBiz.getQuestionNo() - 1 );
            nextExamPaperStructureBiz.setGmtModified( new Date() );
            nextExamPaperStructureBiz.setUpdateName( userInfo.getName() );
            nextExamPaperStructureBiz.setUpdateUser( userInfo.getUserId() );
            examPaperStructureBizMapper.updateByPrimaryKeySelective( nextExamPaperStructureBiz );
        }
        // Success carries an empty string; callers reload the list to see the new order.
        return RestResponse.success( "" );
    }

    /**
     * Soft-deletes one structure row, closes the gap by moving every later row up one number, and
     * removes the row's elective entry and sub rows. A row with a question id also has its
     * recommend rows removed and, together with their questions, its own question deleted
     * remotely. The result map's recommendQuestion entry reports 1 or 0 for whether the paper
     * still has recommendations. The method is annotated with XunkaoCacheLock keyed on the user
     * only.
     */
    @Override
    @Transactional
    @XunkaoCacheLock(type = CacheEnum.USER_STRUCTURE_DELETE, userId = "#allUser")
    public RestResponse deleteQuestion(Long structureId) {
        // The user is read before the batch session is opened and is used for audit fields and the
        // remote delete.
        UserInfoVO userInfo = userInfoService.getUserInfo();
        //开启批量事务
        SqlSession sqlSession = sqlSessionTemplate.getSqlSessionFactory().openSession( ExecutorType.BATCH );
        // Structure reads and writes in this method go through the batch mapper; the paper update
        // uses ExamPaperService's own path.
        ExamPaperStructureBizMapper structureBizMapper = sqlSession.getMapper( ExamPaperStructureBizMapper.class );
        //根据条件先查询出试卷题目， 用于后续的排序更新操作
        ExamPaperStructureExample examPaperStructureExample = new ExamPaperStructureExample();
        // The first query finds the single row by structure id; a second query later loads the
        // whole paper.
        ExamPaperStructureExample.Criteria criteria = examPaperStructureExample.createCriteria();
        //根据结构id查询唯一结构
        criteria.andStructureIdEqualTo( structureId ).andDelFlagEqualTo( false );
        // Reading through the batch mapper works here because nothing is queued yet.
        List<ExamPaperStructureBiz> examPaperStructureBizs = structureBizMapper.examPaperStructuresByExample( examPaperStructureExample );
        if (CollectionUtils.isEmpty( examPaperStructureBizs )) {
            // A structure id with no live row fails before the paper is touched.
            return RestResponse.fail( PaperLibraryErrorCode.BUSINESS_PAPER_STRUCTURE_RECORD_NOT_EXISTS );
        }
        ExamPaperStructureBiz curPaperStructureBiz = examPaperStructureBizs.get( 0 );
        // Only luti_state, id and paper_id are loaded, enough for the check and for the
        // modified-time update below.
        ExamPaperBiz examPaperBiz = examPaperService.dynamicColumnsfindByPaperId( curPaperStructureBiz.getPaperId(), Arrays.asList( "luti_state", "id", "paper_id" ) );
        // A paper whose luti state is FINISHED cannot lose questions.
        if (examPaperBiz.getLutiState().equals( LutiState.FINISHED.getLutiState() )) {
            return RestResponse.fail( PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_LUTI_FINISHED_NOT_UPDATE );
        }

        //更新试卷对象的更新时间
        examPaperBiz.setGmtModified( new Date() );
        // The paper's modified time is refreshed before the structure changes, in both branches.
        examPaperService.updateExamPaper( examPaperBiz );
        examPaperStructureExample = new ExamPaperStructureExample();
        criteria = examPaperStructureExample.createCriteria();
        criteria.andPaperIdEqualTo( curPaperStructureBiz.getPaperId() ).andDelFlagEqualTo( false );
        // No order clause is set because the loop only compares numbers; the reloaded list still
        // holds the row being deleted.
        examPaperStructureBizs = structureBizMapper.examPaperStructuresByExample( examPaperStructureExample );

        //查找对应试题，修改试题删除状态以及对应大题的删除状态
        //没有题目ID的题目不会产生推荐题
        if (curPaperStructureBiz.getQuestionId() == null) {
            //大题删除
            curPaperStructureBiz.setDelFlag( true );
            // Audit fields record who deleted the row.
            curPaperStructureBiz.setUpdateName( userInfo.getName() );
            curPaperStructureBiz.setUpdateUser( userInfo.getUserId() );
            curPaperStructureBiz.setGmtModified( new Date() );
            // The row keeps its question number while soft-deleted; only live rows are renumbered.
            structureBizMapper.updateByPrimaryKeySelective( curPaperStructureBiz );
            //所有题顺序提前一位
            for (ExamPaperStructureBiz examPaperStructureBiz : examPaperStructureBizs) {
                // Only higher numbers shift. For example, deleting row 2 of 4 turns rows 3 and 4
                // into 2 and 3, keeping 1..n contiguous.
                if (examPaperStructureBiz.getQuestionNo() > curPaperStructureBiz.getQuestionNo()) {
                    examPaperStructureBiz.setQuestionNo( examPaperStructureBiz.getQuestionNo() - 1 );
                    // Each shifted row is written in full with its selective non-null fields,
                    // which include the new number.
                    structureBizMapper.updateByPrimaryKeySelective( examPaperStructureBiz );
                }
            }
            //试卷删除题时需要判断此题是否是选做题配置中的题目  需要进行选做题配置的题目编号调整
            examStructureElectiveRequiredService.deleteQuestionElectiveRequired( curPaperStructureBiz.getPaperId(), curPaperStructureBiz.getQuestionNo() );
            //试卷结构子表数据删除
            examPaperStructureSubService.deleteByParentStructureId( curPaperStructureBiz.getStructureId() );
            // A row without a question id is handled entirely locally: there are no recommend rows
            // or remote question to remove, so the commit ends this path.
            sqlSession.commit();
            sqlSession.close();
            //修改响应参数
            Map<String, Byte> result = new HashMap<>();
            //手动录入试题是无法上推荐的
            result.put( "recommendQuestion", (byte) 0 );
            // This path always reports recommendQuestion as 0 without consulting the recommend
            // service.
            return RestResponse.success( result );
        }
        //大题删除
        curPaperStructureBiz.setDelFlag( true );
        // Same soft delete as the branch above, for a row that has a remote question.
        curPaperStructureBiz.setUpdateName( userInfo.getName() );
        curPaperStructureBiz.setUpdateUser( userInfo.getUserId() );
        curPaperStructureBiz.setGmtModified( new Date() );
        // The selective update queues the flag change on the batch session together with the
        // renumbering below.
        structureBizMapper.updateByPrimaryKeySelective( curPaperStructureBiz );
        //所有题顺序提前一位
        for (ExamPaperStructureBiz examPaperStructureBiz : examPaperStructureBizs) {
            // Same renumbering as above: only rows numbered after the deleted one move up by one.
            if (examPaperStructureBiz.getQuestionNo() > curPaperStructureBiz.getQuestionNo()) {
                examPaperStructureBiz.setQuestionNo( examPaperStructureBiz.getQuestionNo() - 1 );
                // These renumbering statements stay queued until the commit at the end of the
                // method.
                structureBizMapper.updateByPrimaryKeySelective( examPaperStructureBiz );
            }
        }
        //试卷删除题时需要判断此题是否是选做题配置中的题目  需要进行选做题配置的题目编号调整
        examStructureElectiveRequiredService.deleteQuestionElectiveRequired( curPaperStructureBiz.getPaperId(), curPaperStructureBiz.getQuestionNo() );
        //试卷结构子表数据删除
        examPaperStructureSubService.deleteByParentStructureId( curPaperStructureBiz.getStructureId() );

        //已删除题目id集合
        List<Long> questionIds = new ArrayList<>();
        // The deleted row's own question id is first in the list, ahead of any recommend
        // questions.
        questionIds.add( curPaperStructureBiz.getQuestionId() );
        //修改响应参数
        Map<String, Byte> result = new HashMap<>();
        //判断试卷是否具有推荐题  删除原题  判断剩余推荐题是否还可以产生推荐试卷
        Map<String, Object> resultMap = examPaperStructureRecommendService.deleteByOriginalStructureId( curPaperStructureBiz.getStructureId(), examPaperBiz );
        // The recommend service reports whether the paper still has recommendations after this
        // row's recommend rows are gone, and true becomes 1 and false 0.
        result.put( "recommendQuestion", (boolean) resultMap.get( "recommendQuestion" ) ? (byte) 1 : 0 );
        //所有需要删除的题目id
        Optional.ofNullable( resultMap.get( "questionIds" ) ).ifPresent( o -> {
            // Question ids of the removed recommend rows are appended when the service returns
            // any.
            questionIds.addAll( (List<Long>) resultMap.get( "questionIds" ) );
        } );
        // Times the remote delete for the log line below.
        long startTime = System.currentTimeMillis();
        QuestionDeleteDto questionDeleteDto = new QuestionDeleteDto();
        // A single remote call deletes the row's question and every affected recommend question.
        questionDeleteDto.setQuestionNumIds( questionIds );
        questionDeleteDto.setCurrentLoginUserId( userInfo.getUserId() );
        // The remote service receives the acting user's id and name with the delete.
        questionDeleteDto.setCurrentLoginUserName( userInfo.getName() );
        //调用题库的删除题目接口
        com.syrirel.teach.commons.util.RestResponse<Integer> restResponse = questionFeignApi.deleteQuestion( questionDeleteDto );
        // The log records the full request and response along with elapsed seconds.
        log.info( "调用题库删除题目接口，接口：{}，参数：{}，返回：{}，耗时：{}", "/tiku/question/deleteQuestion", JSONObject.toJSONString( questionDeleteDto ), JSONObject.toJSONString( restResponse ), ((System.currentTimeMillis() - startTime) / 1000.0d) );
        // A failure throws with the remote message before the batch commit, so the queued
        // structure changes are not committed by this method.
        if (restResponse.getCode() != 0) {
            throw BusinessException.of( restResponse.getMsg() );
        }
        // Commit happens only after the remote delete succeeded.
        sqlSession.commit();
        sqlSession.close();
        // The map holds only the recommendQuestion entry.
        return RestResponse.success( result );
    }

    /**
     * Updates existing structure rows matched by question number. With originalType 2 only scores
     * are written, and with any other value subject, type and score are written, then sub rows,
     * recommend rows, elective config and the remote question codes follow. Request entries whose
     * number matches no live row are ignored, and rows are never added or removed here. Unlike
     * saveOrUpdateExamPaperStructure, it does not check the paper's luti state.
     */
    @Override
    @Transactional
    public RestResponse batchSetUp(SaveOrUpdateExamPaperStructureReq saveOrUpdateExamPaperStructureReq) {
        // The user is read first so every updated row and sub row gets the same updater.
        UserInfoVO userInfo = userInfoService.getUserInfo();

        // Start time for the closing elapsed-seconds log.
        long startTimeV2 = System.currentTimeMillis();
        //试卷存在性检测
        ExamPaperBiz examPaperBiz = examPaperService.getExamPaperByPaperId( saveOrUpdateExamPaperStructureReq.getPaperId() );

        // A missing paper fails before any lookup or session is opened.
        if (examPaperBiz == null) {
            log.error( "试卷查询为空，paperId：{}", saveOrUpdateExamPaperStructureReq.getPaperId() );
            return RestResponse.fail( PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_NOT_EXISTS );
        }
        //获取试卷所属学段、年级、科目、学科可以设置的题型信息
        RestResponse<Map<String, Object>> xueduanGradeKemuTypesResponse = examPaperService.getXueduanGradeKemuTypes( examPaperBiz.getSchoolId(), examPaperBiz.getXueduanCode(), null, examPaperBiz.getKemuCode(), null );
        // A failed subject and type lookup is returned to the caller as is, even on the score-only
        // path that would not use it.
        if (xueduanGradeKemuTypesResponse.getCode() != 0) {
            return xueduanGradeKemuTypesResponse;
        }

        //学段和科目下的学科、题型数据
        Map<String, Object> xueduanGradeKemuTypesMap = xueduanGradeKemuTypesResponse.getData();

        //批量保存时需要更新数据
        List<SaveOrUpdateExamPaperStructureReq.ExamPaperStructuresDTO> examPaperStructuresReq = saveOrUpdateExamPaperStructureReq.getExamPaperStructures();
        //构建试卷结构的map方便查找
        Map<Integer, SaveOrUpdateExamPaperStructureReq.ExamPaperStructuresDTO> structureReqMap = examPaperStructuresReq.stream().collect( Collectors.toMap( SaveOrUpdateExamPaperStructureReq.ExamPaperStructuresDTO::getQuestionNo, v -> v ) );

        // Used with contains to pick which live rows to update; for example, request numbers [2,
        // 5] touch only rows 2 and 5.
        List<Integer> questionNoReqList = examPaperStructuresReq.stream().map( SaveOrUpdateExamPaperStructureReq.ExamPaperStructuresDTO::getQuestionNo ).collect( Collectors.toList() );
        //开启批量事务
        SqlSession sqlSession = sqlSessionTemplate.getSqlSessionFactory().openSession( ExecutorType.BATCH );
        // Structure updates go through the batch mapper and are sent at one of the two commits
        // below.
        ExamPaperStructureBizMapper structureBizMapper = sqlSession.getMapper( ExamPaperStructureBizMapper.class );
        //根据试卷id查询全部试卷结构
        ExamPaperStructureExample examPaperStructureExample = new ExamPaperStructureExample();
        // Rows are read in ascending number order, so updates are queued and remote requests are
        // built in that order.
        examPaperStructureExample.setOrderByClause( "question_no asc" );
        ExamPaperStructureExample.Criteria criteria = examPaperStructureExample.createCriteria();
        criteria.andPaperIdEqualTo( saveOrUpdateExamPaperStructureReq.getPaperId() ).andDelFlagEqualTo( false );
        // Reading through the batch mapper flushes nothing here because no statement is queued
        // yet.
        List<ExamPaperStructureBiz> examPaperStructureBizs = structureBizMapper.selectByExample( examPaperStructureExample );

        //如果更新的分值则直接更新就可以
        if (saveOrUpdateExamPaperStructureReq.getOriginalType() == 2) {
            // The score-only path writes structure and sub-row scores and returns, skipping
            // recommend rows, elective config and the remote update.
            updateStructureScore( examPaperStructureBizs, questionNoReqList, structureReqMap, userInfo, structureBizMapper );
            // Commits the score updates queued on the batch session by updateStructureScore.
            sqlSession.commit();
            sqlSession.close();
            return RestResponse.success( "" );
        }
        // Collects the sub rows returned by the sub service so their codes can be sent remotely
        // along with the parents'.
        List<ExamPaperStructureSubBiz> examPaperStructureSubBizs = new ArrayList<>();
        // peek runs once for each matching row because collect is the terminal step; the resulting
        // list holds the same row objects, now carrying the new codes.
        List<ExamPaperStructureBiz> updateRecordList = examPaperStructureBizs.stream().filter( examPaperStructureBiz -> questionNoReqList.contains( examPaperStructureBiz.getQuestionNo() ) ).peek( examPaperStructureBiz -> {
            // Keyed by question number; toMap throws IllegalStateException if the request repeats
            // a number.
            SaveOrUpdateExamPaperStructureReq.ExamPaperStructuresDTO examPaperStructuresDTO = structureReqMap.get( examPaperStructureBiz.getQuestionNo() );
            // The subject code is set before validation; an unknown code throws and the write
            // below never runs.
            examPaperStructureBiz.setSubjectCode( examPaperStructuresDTO.getSubjectCode() );
            //判断科目编码存在性
            Map<String, SubjectQuestionListVO> subjectsMap = (Map<String, SubjectQuestionListVO>) xueduanGradeKemuTypesMap.get( "subjects" );
            // Codes are checked against the same "subjects" map used by
            // saveOrUpdateExamPaperStructure, with the same three error cases.
            if (subjectsMap.get( examPaperStructuresDTO.getSubjectCode() ) == null) {
                log.error( "学段：{} 下的科目：{} 未包含需要保存的学科：{} ", xueduanGradeKemuTypesMap.get( "xueduanName" ), xueduanGradeKemuTypesMap.get( "kemuName" ), examPaperStructuresDTO.getSubjectCode() );
                throw BusinessException.of( PaperLibraryErrorCode.BUSINESS_SUBJECTS_NULL );
            }
            SubjectQuestionListVO subjectQuestionListVO = subjectsMap.get( examPaperStructuresDTO.getSubjectCode() );
            examPaperStructureBiz.setSubjectName( subjectQuestionListVO.getSubjectName() );
            examPaperStructureBiz.setQuestionTypeCode( examPaperStructuresDTO.getQuestionTypeCode() );
            Map<String, SubjectQuestionListVO.QuestionTypDTO> questionTypesMap = subjectQuestionListVO.getQuestionTypeMap();
            // A subject without a question type map is reported separately from an unknown type
            // code.
            if (questionTypesMap == null) {
                log.error( "学段：{} 下的科目：{} 下的学科：{} 下的题型列表数据为空", xueduanGradeKemuTypesMap.get( "xueduanName" ), xueduanGradeKemuTypesMap.get( "kemuName" ), examPaperStructureBiz.getSubjectName() );
                throw BusinessException.of( PaperLibraryErrorCode.BUSINESS_QUESTIONS_NULL );
            }
            if (questionTypesMap.get( examPaperStructuresDTO.getQuestionTypeCode() ) == null) {
                log.error( "学段：{} 下的科目：{} 下的学科：{} 下的题型编码：{} 不存在", xueduanGradeKemuTypesMap.get( "xueduanName" ), xueduanGradeKemuTypesMap.get( "kemuName" ), examPaperStructureBiz.getSubjectName(), examPaperStructuresDTO.getQuestionTypeCode() );
                throw BusinessException.of( PaperLibraryErrorCode.BUSINESS_QUESTION_NAME_NOT_EXISTS );
            }
            examPaperStructureBiz.setQuestionTypeName( questionTypesMap.get( examPaperStructuresDTO.getQuestionTypeCode() ).getQuestionTypeName() );
            // A null score keeps the row's stored score, because the row was loaded with its
            // current value.
            if(examPaperStructuresDTO.getScore() != null){
                examPaperStructureBiz.setScore( BigDecimal.valueOf( examPaperStructuresDTO.getScore() ) );
            }

            examPaperStructureBiz.setGmtModified( new Date() );
            examPaperStructureBiz.setUpdateUser( userInfo.getUserId() );
            examPaperStructureBiz.setUpdateName( userInfo.getName() );
            // Forcing delFlag false is redundant for rows read with delFlag false, but it keeps
            // the selective update from writing a stale value.
            examPaperStructureBiz.setDelFlag( false );
            //题目序号置空，选择性更新时不改动序号
            examPaperStructureBiz.setQuestionNo( null );
            // With the number nulled, the selective update leaves question_no untouched; the row
            // objects keep a null number afterwards.
            structureBizMapper.updateByPrimaryKeySelective( examPaperStructureBiz );
            //同步修改试卷结构子表的科目，题型信息
            examPaperStructureSubBizs.addAll( examPaperStructureSubService.updateStructureSubQuestionTypeAndScore( examPaperStructuresDTO.getExamPaperStructureSubs(), xueduanGradeKemuTypesResponse, examPaperStructureBiz ) );
        } ).collect( Collectors.toList() );
        //批量更新推荐试卷大题及其子题
        List<QuestionAddRequest> questionAddRequests = examPaperStructureRecommendService.batchSetUp( updateRecordList, examPaperBiz );
        //更新试卷对应的选做题配置信息
        examStructureElectiveRequiredService.saveExamStructureElectiveRequired( saveOrUpdateExamPaperStructureReq );
        //调用题库的更新接口更新题目的学科题型信息
        QuestionListAddRequest questionListAddRequest = new QuestionListAddRequest();
        // One remote request per updated row carries the xueduan code as term and the row's new
        // subject and type codes, parsed with Long.valueOf, so all three must be numeric strings.
        List<QuestionAddRequest> addRequestList = updateRecordList.stream().map( examPaperStructureBiz -> {
            QuestionAddRequest questionAddRequest = new QuestionAddRequest();
            questionAddRequest.setTermCode( Long.valueOf( examPaperBiz.getXueduanCode() ) );
            questionAddRequest.setSubjectCode( Long.valueOf( examPaperStructureBiz.getSubjectCode() ) );
            questionAddRequest.setQuestionTypeCode( Long.valueOf( examPaperStructureBiz.getQuestionTypeCode() ) );
            // Rows are linked to remote questions by question id; a row saved without one sends a
            // null id.
            questionAddRequest.setQuestionNumber( examPaperStructureBiz.getQuestionId() );
            return questionAddRequest;
        } ).collect( Collectors.toList() );
        // Sub rows returned by the sub service add their own requests with their own subject and
        // type codes after the parent rows.
        addRequestList.addAll( examPaperStructureSubBizs.stream().map( examPaperStructureSubBiz -> {
            QuestionAddRequest questionAddRequest = new QuestionAddRequest();
            questionAddRequest.setTermCode( Long.valueOf( examPaperBiz.getXueduanCode() ) );
            questionAddRequest.setSubjectCode( Long.valueOf( examPaperStructureSubBiz.getSubjectCode() ) );
            questionAddRequest.setQuestionTypeCode( Long.valueOf( examPaperStructureSubBiz.getQuestionTypeCode() ) );
            questionAddRequest.setQuestionNumber( examPaperStructureSubBiz.getQuestionId() );
            return questionAddRequest;
        } ).collect(Collectors.toList()));
        // Requests from the recommend service are appended last, so one remote call covers
        // parents, children and recommend questions.
        addRequestList.addAll( questionAddRequests );
        questionListAddRequest.setAddRequestList( addRequestList );
        long startTime = System.currentTimeMillis();
        // Times the single remote update for the log line below.
        com.syrirel.teach.commons.util.RestResponse<Boolean> restResponse = questionFeignApi.questionUpdate( questionListAddRequest );
        log.info( "调用题库批量设置题目的学科、题型接口，接口：{}，参数：{}，返回：{}，耗时：{}", "/tiku/feign/question/update/list", JSONObject.toJSONString( questionListAddRequest ), JSONObject.toJSONString( restResponse ), ((System.currentTimeMillis() - startTime) / 1000.0d) );
        // A remote failure throws a fixed error code before the commit, so the queued structure
        // updates are not committed by this method.
        if (restResponse.getCode() != 0) {
            throw BusinessException.of( PaperLibraryErrorCode.BUSINESS_PAPER_STRUCTURE_INSERT_FAIL );
        }
        // The commit happens only after the remote update succeeded.
        sqlSession.commit();
        sqlSession.close();

        // Elapsed seconds for the whole batch set-up path.
        log.info( "批量设置题目的学科、题型，耗时：{}", ((System.currentTimeMillis() - startTimeV2) / 1000.0d) );
        return RestResponse.success( "" );
    }

    /**
     * Writes scores for the structure rows whose numbers appear in the request and for their sub
     * rows, matched by sub question number. A null score in the request leaves the stored score,
     * and sub rows with no request entry are left alone. All matched sub rows are collected and
     * saved through the sub service in one call at the end.
     */
    private void updateStructureScore(List<ExamPaperStructureBiz> examPaperStructureBizs, List<Integer> questionNoReqList, Map<Integer, SaveOrUpdateExamPaperStructureReq.ExamPaperStructuresDTO> structureReqMap, UserInfoVO userInfo, ExamPaperStructureBizMapper structureBizMapper) {
        // Sub rows for every live row are loaded up front with only question_no,
        // parent_structure_id and id, which is enough to match and update them.
        Map<Long, List<ExamPaperStructureSubBiz>> structureSubMap = examPaperStructureSubService.examPaperStructureSubMap( examPaperStructureBizs.stream().map( ExamPaperStructureBiz::getStructureId ).collect( Collectors.toList() ), Arrays.asList( "question_no", "parent_structure_id", "id" ) );
        List<ExamPaperStructureSubBiz> examPaperStructureSubBizs = new ArrayList<>();
        // peek plus the terminal collect runs the block once per matching row; the collected list
        // itself is discarded.
        examPaperStructureBizs.stream().filter( examPaperStructureBiz -> questionNoReqList.contains( examPaperStructureBiz.getQuestionNo() ) ).peek( examPaperStructureBiz -> {
            // The request entry is found by the row's question number; for example, a request for
            // number 3 updates only row 3.
            SaveOrUpdateExamPaperStructureReq.ExamPaperStructuresDTO examPaperStructuresDTO = structureReqMap.get( examPaperStructureBiz.getQuestionNo() );
            //分值为空时不更新
            Optional.ofNullable( examPaperStructuresDTO.getScore() ).ifPresent( s -> {
                // The score goes through BigDecimal.valueOf on the double, which uses its string
                // form; for example, 2.5 becomes 2.5 exactly.
                examPaperStructureBiz.setScore( BigDecimal.valueOf( examPaperStructuresDTO.getScore() ));
            } );

            // Audit fields change even when the request carries no score for this row.
            examPaperStructureBiz.setGmtModified( new Date() );
            examPaperStructureBiz.setUpdateUser( userInfo.getUserId() );
            examPaperStructureBiz.setUpdateName( userInfo.getName() );
            //试卷结构更新
            structureBizMapper.updateByPrimaryKeySelective( examPaperStructureBiz );

            //批量更新试卷大题及其子题中的分值信息
            Optional.ofNullable( structureSubMap.get( examPaperStructureBiz.getStructureId() ) ).ifPresent( structureSubBizList -> {
                // Keyed by sub question number; toMap throws IllegalStateException if two sub rows
                // of one structure share a number.
                Map<Integer, ExamPaperStructureSubBiz> questionNoSubBizMap = structureSubBizList.stream().collect( Collectors.toMap( ExamPaperStructureSubBiz::getQuestionNo, v -> v ) );
                //循环请求参数 将分值更新到试卷结构子表
                for (SaveOrUpdateExamPaperStructureReq.ExamPaperStructureSubsDTO examPaperStructureSub : examPaperStructuresDTO.getExamPaperStructureSubs()) {
                    // A request child with compositeNo 2 updates sub row 2; a compositeNo with no
                    // sub row is skipped.
                    Optional.ofNullable( questionNoSubBizMap.get( examPaperStructureSub.getCompositeNo() ) ).ifPresent( examPaperStructureSubBiz -> {
                        //计算子题目对应的分值
                        Optional.ofNullable( examPaperStructureSub.getScore() ).ifPresent( s -> {
                            // A null child score keeps the loaded sub row's score unchanged.
                            examPaperStructureSubBiz.setScore( BigDecimal.valueOf( examPaperStructureSub.getScore() ) );
                        } );
                        // The sub row joins the update list even when its score was not changed.
                        examPaperStructureSubBizs.add( examPaperStructureSubBiz );
                    } );
                }
            } );
        } ).collect( Collectors.toList() );
        // All collected sub rows are written in one call after every parent row has been queued.
        examPaperStructureSubService.updateExamPaperStructureSubBizs( examPaperStructureSubBizs );
    }

    /**
     * Returns the live structure row after the one holding the given question id, by ascending
     * question number, or null when the match is the last row or the paper has no live rows. For
     * example, with five rows and a match at position 2 (0-based), the row at position 3 is
     * returned.
     */
    @Override
    public ExamPaperStructureBiz nextQuestion(QuestionDetailReq questionDetailReq) {
        ExamPaperStructureExample examPaperStructureExample = new ExamPaperStructureExample();
        // The ascending order makes list position match question order.
        examPaperStructureExample.setOrderByClause( "question_no asc" );
        examPaperStructureExample.createCriteria().andPaperIdEqualTo( questionDetailReq.getPaperId() ).andDelFlagEqualTo( false );
        List<ExamPaperStructureBiz> examPaperStructureBizs = examPaperStructureBizMapper.examPaperStructuresByExample( examPaperStructureExample );
        // Index of the matched row in the ordered list.
        int i = 0;
        for (int j = 0; j < examPaperStructureBizs.size(); j++) {
            ExamPaperStructureBiz examPaperStructureBiz = examPaperStructureBizs.get( j );
            // Objects.equals compares the boxed ids by value and tolerates rows whose question id
            // is null.
            if (Objects.equals( examPaperStructureBiz.getQuestionId(), questionDetailReq.getQuestionId() )) {
                i = j;
                // Stops at the first row holding the question id.
                break;
            }
        }
        //已是最后一题就返回空
        if (i + 1 > (examPaperStructureBizs.size() - 1)) {
            // For example, a match at position 4 of 5 rows gives 5 > 4, so there is no next row;
            // an empty list gives 1 > -1.
            return null;
        }
        //返回下一条
        return examPaperStructureBizs.get( i + 1 );

    }

    /**
     * Rewrites one structure row's subject and question type after its remote question was edited,
     * marks it edited, sets its composite flag from the child list, updates the sub rows and
     * records an EDIT_SHITI op log. A null row returns without doing anything. Invalid codes throw
     * BusinessException, rolling back the transaction.
     */
    @Override
    @Transactional
    public void updateStructure(QuestionUpdateVo questionUpdateVo, ExamPaperStructureBiz paperStructureBiz, ExamPaperBiz examPaperBiz, Long subjectCode, Long questionTypeCode) {
        // A null row means there is nothing to update and is not treated as an error.
        if (paperStructureBiz == null) {
            return;
        }
        // The user is read only once the row is known to exist.
        UserInfoVO userInfo = userInfoService.getUserInfo();
        //获取试卷所属学段、年级、科目、学科可以设置的题型信息
        RestResponse<Map<String, Object>> xueduanGradeKemuTypesResponse = examPaperService.getXueduanGradeKemuTypes( examPaperBiz.getSchoolId(), examPaperBiz.getXueduanCode(), null, examPaperBiz.getKemuCode(), null );
        // Here a failed lookup throws rather than returning, because the method returns void.
        if (xueduanGradeKemuTypesResponse.getCode() != 0) {
            log.error( "获取试卷对应的学段年级科目题型数据失败，参数：xueduanCode：{}，kemuCode:{}，返回：{}", examPaperBiz.getXueduanCode(), examPaperBiz.getKemuCode(), JSONObject.toJSONString( xueduanGradeKemuTypesResponse ) );
            throw BusinessException.of( PaperLibraryErrorCode.getErrorCode( xueduanGradeKemuTypesResponse.getCode() ) );
        }

        //学段和科目下的学科、题型数据
        Map<String, Object> xueduanGradeKemuTypesMap = xueduanGradeKemuTypesResponse.getData();
        //判断科目编码存在性
        Map<String, SubjectQuestionListVO> subjectsMap = (Map<String, SubjectQuestionListVO>) xueduanGradeKemuTypesMap.get( "subjects" );
        // Numeric codes are compared as their decimal strings; for example, subject 12 is looked
        // up as "12".
        paperStructureBiz.setSubjectCode( String.valueOf( subjectCode ) );
        SubjectQuestionListVO subjectQuestionListVO = subjectsMap.get( String.valueOf( subjectCode ) );
        // An unknown subject throws BUSINESS_SUBJECT_NOT_EXISTS, a different code from the one the
        // batch paths use.
        if (subjectQuestionListVO == null) {
            // Codes already set on the row are not written, because the exception comes before the
            // update.
            throw BusinessException.of( PaperLibraryErrorCode.BUSINESS_SUBJECT_NOT_EXISTS );
        }
        paperStructureBiz.setSubjectName( subjectQuestionListVO.getSubjectName() );
        paperStructureBiz.setQuestionTypeCode( String.valueOf( questionTypeCode ) );
        //获取科目对应的所有题型
        Map<String, SubjectQuestionListVO.QuestionTypDTO> questionTypesMap = subjectQuestionListVO.getQuestionTypeMap();
        // A subject with no question type map is reported separately from an unknown type code.
        if (questionTypesMap == null) {
            log.error( "学段：{} 下的科目：{} 下的学科：{} 下的题型列表数据为空", xueduanGradeKemuTypesMap.get( "xueduanName" ), xueduanGradeKemuTypesMap.get( "kemuName" ), paperStructureBiz.getSubjectName() );
            throw BusinessException.of( PaperLibraryErrorCode.BUSINESS_QUESTIONS_NULL );
        }
        // The type code is converted the same way, so type 3 is looked up as "3".
        if (questionTypesMap.get( String.valueOf( questionTypeCode ) ) == null) {
            log.error( "学段：{} 下的科目：{} 下的学科：{} 下的题型编码：{} 不存在", xueduanGradeKemuTypesMap.get( "xueduanName" ), xueduanGradeKemuTypesMap.get( "kemuName" ), paperStructureBiz.getSubjectName(), questionTypeCode );
            throw BusinessException.of( PaperLibraryErrorCode.BUSINESS_QUESTION_NAME_NOT_EXISTS );
        }
        // The type name comes from the lookup, so the stored name always matches the code.
        paperStructureBiz.setQuestionTypeName( questionTypesMap.get( String.valueOf( questionTypeCode ) ).getQuestionTypeName() );
        // Marks the row as edited after its remote question changed; new rows from this class
        // start with false.
        paperStructureBiz.setQuestionIsEdit( true );
        // Audit fields record the editing user.
        paperStructureBiz.setGmtModified( new Date() );
        paperStructureBiz.setUpdateUser( userInfo.getUserId() );
        paperStructureBiz.setUpdateName( userInfo.getName() );
        //有子题时设置为复合题2，否则为1
        if (CollectionUtils.isEmpty( questionUpdateVo.getChildrenQuestionNumberList() )) {
            // An empty or null child list gives composite flag 1.
            paperStructureBiz.setCompositeFlag( 1 );
        } else {
            // Any child question id gives composite flag 2, matching the rule used when split
            // results are inserted.
            paperStructureBiz.setCompositeFlag( 2 );
        }
        // Written through the Spring-managed mapper inside this method's transaction.
        examPaperStructureBizMapper.updateByPrimaryKeySelective( paperStructureBiz );
        //同步更新试卷结构子表信息
        examPaperStructureSubService.updateStructureSubByParentStructureId( paperStructureBiz, questionUpdateVo.getChildrenQuestionNumberList() );

        //编辑日志保存
        RestResponse restResponse = examPaperOpLogService.savePaperOpLog( paperStructureBiz.getPaperId(), OpType.EDIT_SHITI.getOpType(), OpType.EDIT_SHITI.getOpName(), Long.valueOf( userInfo.getAccount() ), paperStructureBiz.getQuestionId(), "试题ID:" + paperStructureBiz.getQuestionId() );
        // The op log records the question id as target and inside the detail text; a failure
        // throws and rolls the structure update back.
        if (restResponse.getCode() != 0) {
            throw BusinessException.of( PaperLibraryErrorCode.getErrorCode( restResponse.getCode() ) );
        }
    }

    /**
     * Finishes data entry for a paper's structure: every live row must already have a non-blank
     * subject code, a non-blank question type code and a score, and the first row lacking any of
     * them throws an error naming its question number. The mapper's update count then decides
     * between success and a failure code.
     */
    @Override
    public RestResponse updateStructureLutiFinish(Long paperId) {
        //校验所有结构的科目、题型、分值是否已经补齐
        ExamPaperStructureExample examPaperStructureExample = new ExamPaperStructureExample();
        // No order clause is set, so when several rows are incomplete the one reported depends on
        // the mapper's result order.
        examPaperStructureExample.createCriteria().andPaperIdEqualTo( paperId ).andDelFlagEqualTo( false );
        // Only the four columns needed for the check are loaded.
        List<ExamPaperStructureBiz> examPaperStructureBizs = examPaperStructureBizMapper.listExamPaperStructureWithCustomColume( examPaperStructureExample, Arrays.asList( "question_no", "subject_code", "question_type_code", "score" ) );
        for (ExamPaperStructureBiz examPaperStructureBiz : examPaperStructureBizs) {
            // Blank strings count as missing, so the empty subject code stored for a split import
            // without a single subject fails here.
            if (StringUtils.isBlank( examPaperStructureBiz.getSubjectCode() ) || StringUtils.isBlank( examPaperStructureBiz.getQuestionTypeCode() ) || examPaperStructureBiz.getScore() == null) {
                PaperLibraryErrorCode errorCode = PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_STRUCTURE_UN_EDIT;
                // The error code's message is a format string that takes the offending question
                // number.
                throw BusinessException.of( String.format( errorCode.getMsg(), examPaperStructureBiz.getQuestionNo() ), errorCode );
            }
        }

        //如果试卷所有结构都有科目、题型、分值信息 则更新试卷录入状态为完成
        UserInfoVO userInfo = userInfoService.getUserInfo();
        // The mapper receives the paper id and the acting user and returns an affected-row count;
        // zero becomes a failure response.
        int i = examPaperStructureBizMapper.updateStructureLutiFinish( paperId, userInfo.getName(), userInfo.getUserId() );
        if (i > 0) {
            return RestResponse.success( "" );
        }
        return RestResponse.fail( PaperLibraryErrorCode.BUSINESS_EXAM_PAPER_STRUCTURE_LUTI_UPDATE_FAIL );
    }

    /**
     * Finds the live structure row holding the question id and returns how many live rows its
     * paper has. The question id is expected to belong to a live row, and the first match decides
     * the paper.
     */
    @Override
    public Long getAllQuestionNumberByQuestionId(Long questionId) {
        //通过题目id查询试卷id
        ExamPaperStructureExample examPaperStructureExample = new ExamPaperStructureExample();
        // Only live rows match, so a question whose row was soft-deleted is not found here.
        examPaperStructureExample.createCriteria().andQuestionIdEqualTo( questionId ).andDelFlagEqualTo( false );
        List<ExamPaperStructureBiz> paperStructureBizs = examPaperStructureBizMapper.examPaperStructuresByExample( examPaperStructureExample );
        ExamPaperStructureBiz examPaperStructureBiz = paperStructureBizs.get( 0 );
        ExamPaperStructureExample countExample = new ExamPaperStructureExample();
        //查询当前试卷下试题的个数
        countExample.createCriteria().andPaperIdEqualTo( examPaperStructureBiz.getPaperId() ).andDelFlagEqualTo( false );
        // The count covers every live row of the paper, across all subjects.
        return examPaperStructureBizMapper.countByExample( countExample );
    }

    /**
     * Returns the live structure rows holding any of the given question ids, each with its sub
     * rows copied into view objects.
     */
    @Override
    public List<ExamPaperStructuresVO> listExamPaperStructureByQuestionIds(List<Long> questionIds) {
        // An empty or null id list returns an empty list without querying.
        if (CollectionUtils.isEmpty( questionIds )) {
            return new ArrayList<>();
        }
        //通过试题数据查询试卷结构
        ExamPaperStructureExample examPaperStructureExample = new ExamPaperStructureExample();
        // No order clause is set, so the result follows the mapper's order rather than the order
        // of the input ids.
        examPaperStructureExample.createCriteria().andQuestionIdIn( questionIds ).andDelFlagEqualTo( false );
        // Rows of several papers can come back if the ids span papers; each becomes its own view
        // object.
        List<ExamPaperStructureBiz> paperStructureBizs = examPaperStructureBizMapper.examPaperStructuresByExample( examPaperStructureExample );
        //批量查询试卷结构子表数据
        Map<Long, List<ExamPaperStructureSubBiz>> structureSubMap = examPaperStructureSubService.examPaperStructureSubMap( paperStructureBizs.stream().map( ExamPaperStructureBiz::getStructureId ).collect( Collectors.toList() ), Arrays.asList( "question_no", "score", "parent_structure_id", "subject_code", "subject_name", "question_type_code", "question_type_name", "question_id" ) );
        // Structure fields are copied into the view by matching property names.
        List<ExamPaperStructuresVO> examPaperStructureVOList = paperStructureBizs.stream().map( examPaperStructureBiz -> {
            ExamPaperStructuresVO examPaperStructuresVO = new ExamPaperStructuresVO();
            BeanUtils.copyProperties( examPaperStructureBiz, examPaperStructuresVO );
            //根据结构id查询试卷结构子表数据
            examPaperStructuresVO.setExamPaperStructureSubVOList( Optional.ofNullable( structureSubMap.get( examPaperStructureBiz.getStructureId() ) )
                    .<List<ExamPaperStructuresVO.ExamPaperStructureSubVO>>map( examPaperStructureSubBizs ->
                            examPaperStructureSubBizs.stream().map( examPaperStructureSubBiz -> {
                                // Each sub row is copied by property name; only the columns loaded
                                // above carry values.
                                ExamPaperStructuresVO.ExamPaperStructureSubVO examPaperStructureSubVO = new ExamPaperStructuresVO.ExamPaperStructureSubVO();
                                BeanUtils.copyProperties( examPaperStructureSubBiz, examPaperStructureSubVO );
                                // Sub rows keep the order the sub service returned them in.
                                return examPaperStructureSubVO;
                            } ).collect( Collectors.toList() ) ).orElse( (new ArrayList<>()) ) );
            // A row with no sub rows gets an empty list rather than null.
            return examPaperStructuresVO;
        } ).collect( Collectors.toList() );
        return examPaperStructureVOList;
    }

    /**
     * Finds the previous and next question ids around the given question for stepping through a
     * paper. Recommend questions sit right after their original structure row, and neighbours are
     * limited to rows of the same subject. The result also carries the paper's live row count, the
     * current structure question number and, for a recommend question, its recommend number. For
     * example, for structure row 3 with recommend questions, next is the first recommend question
     * and previous is row 2, or row 2's last recommend question if it has any.
     */
    @Override
    public RestResponse nextQuestionV2(Long questionId) {
        ExamPaperStructureExample examPaperStructureExample = new ExamPaperStructureExample();
        examPaperStructureExample.createCriteria().andQuestionIdEqualTo( questionId ).andDelFlagEqualTo( false );
        // Only the columns needed for navigation are loaded.
        List<ExamPaperStructureBiz> paperStructureBizs = examPaperStructureBizMapper.listExamPaperStructureWithCustomColume( examPaperStructureExample, Arrays.asList( "paper_id", "structure_id", "question_no", "subject_code", "question_id" ) );
        //当前题目所属的科目
        StringBuilder subjectCode = new StringBuilder();
        //当前题目的序号
        int currentQuestionNo = 0;
        //根据原始结构分组 key-originalStructureId   value-推荐数据集合
        Map<Long, List<ExamPaperStructureRecommendBiz>> originalRecommendBizsMap = new LinkedHashMap<>();
        // Fields are filled step by step; a field already set by a branch is not overwritten by
        // the fallback steps at the end.
        QuestionMarkDetailV3VO questionMarkDetailV3VO = new QuestionMarkDetailV3VO();
        // Holds the structure the question belongs to: its own row for a structure question, or
        // the original row for a recommend question.
        Long originalStructureId;
        Long paperId;
        if (CollectionUtils.isEmpty( paperStructureBizs )) {
            //试卷结构表中不存在：试题肯定为推荐试题
            RestResponse<List<ExamPaperStructureRecommendBiz>> restResponse = examPaperStructureRecommendService.dynamicColumnsfindByQuestionId( questionId, Arrays.asList( "paper_id", "original_structure_id", "question_no", "question_id", "subject_code" ) );
            // A failed recommend lookup is returned to the caller unchanged.
            if (restResponse.getCode() != 0) {
                return restResponse;
            }
            List<ExamPaperStructureRecommendBiz> examPaperStructureRecommendBizs = new ArrayList<>( restResponse.getData() );
            // Keyed by question id; toMap throws IllegalStateException if the returned list
            // repeats one.
            Map<Long, ExamPaperStructureRecommendBiz> structureRecommendBizMap = examPaperStructureRecommendBizs.stream().collect( Collectors.toMap( ExamPaperStructureRecommendBiz::getQuestionId, v -> v ) );
            ExamPaperStructureRecommendBiz examPaperStructureRecommendBiz = structureRecommendBizMap.get( questionId );
            // The original structure anchors this recommend question within the paper's order.
            originalStructureId = examPaperStructureRecommendBiz.getOriginalStructureId();
            // A recommend question's own number is reported separately from the structure number
            // set later.
            questionMarkDetailV3VO.setRecommendQuestionNo( examPaperStructureRecommendBiz.getQuestionNo() );
            // Returned recommend rows are grouped by original structure id, keeping their
            // first-seen order.
            originalRecommendBizsMap.putAll( examPaperStructureRecommendBizs.stream().collect( Collectors.groupingBy( ExamPaperStructureRecommendBiz::getOriginalStructureId, LinkedHashMap::new, Collectors.toList() ) ) );
            List<ExamPaperStructureRecommendBiz> riginalRecommendBizs = originalRecommendBizsMap.get( examPaperStructureRecommendBiz.getOriginalStructureId() );
            // Within the group, recommend rows are keyed by their own number; duplicates make
            // toMap throw.
            Map<Integer, ExamPaperStructureRecommendBiz> recommendBizMap = riginalRecommendBizs.stream().collect( Collectors.toMap( ExamPaperStructureRecommendBiz::getQuestionNo, v -> v ) );
            //查找前一道题目如果是推荐试题那么直接返回 如果不是则获取试卷结构表中的上一题的试题id作为前一道题
            if (recommendBizMap.get( examPaperStructureRecommendBiz.getQuestionNo() - 1 ) != null) {
                // Previous is the recommend row numbered one less under the same original
                // structure, when the returned list holds it.
                questionMarkDetailV3VO.setPreQuestionId( recommendBizMap.get( examPaperStructureRecommendBiz.getQuestionNo() - 1 ).getQuestionId() );
            }
            //查找下一道题目如果是推荐试题那么直接返回 如果不是则获取试卷结构表中的下一题的试题id作为下一道题
            if (recommendBizMap.get( examPaperStructureRecommendBiz.getQuestionNo() + 1 ) != null) {
                // Next is the recommend row numbered one more under the same original structure.
                // Without one, next falls through to the structure row after the original.
                questionMarkDetailV3VO.setNextQuestionId( recommendBizMap.get( examPaperStructureRecommendBiz.getQuestionNo() + 1 ).getQuestionId() );
            }
            //获取题目原始大题，试卷id，为后续获取上下题目做准备
            examPaperStructureExample = new ExamPaperStructureExample();
            // The original row supplies the subject code and the question to step back to.
            examPaperStructureExample.createCriteria().andStructureIdEqualTo( originalStructureId ).andDelFlagEqualTo( false );
            paperStructureBizs = examPaperStructureBizMapper.listExamPaperStructureWithCustomColume( examPaperStructureExample, Arrays.asList( "paper_id", "structure_id", "question_no", "subject_code", "question_id" ) );
            // The subject comes from the original row, so stepping stays within that subject.
            subjectCode.append( paperStructureBizs.get( 0 ).getSubjectCode() );
            //判断上一道题是否有值，避免覆盖
            if (questionMarkDetailV3VO.getPreQuestionId() == null) {
                // The first recommend question in a group steps back to its original structure
                // question.
                questionMarkDetailV3VO.setPreQuestionId( paperStructureBizs.get( 0 ).getQuestionId() );
            }
            // The paper id comes from the recommend row, which feeds the full structure query
            // below.
            paperId = examPaperStructureRecommendBiz.getPaperId();
        } else {
            //试卷结构表中存在：试题非推荐试题
            ExamPaperStructureBiz examPaperStructureBiz = paperStructureBizs.get( 0 );
            // A structure question takes its paper, subject and number straight from its own row.
            paperId = examPaperStructureBiz.getPaperId();
            subjectCode.append( examPaperStructureBiz.getSubjectCode() );
            // A non-zero number here tells the later step that no lookup by structure id is
            // needed.
            currentQuestionNo = examPaperStructureBiz.getQuestionNo();
            // For a structure question, its own structure is the one its recommend rows point to.
            originalStructureId = examPaperStructureBiz.getStructureId();
            //获取试卷下的所有推荐数据
            List<ExamPaperStructureRecommendBiz> structureRecommendBizs = examPaperStructureRecommendService.findByPaperId( paperId, Arrays.asList( "id", "original_structure_id", "question_no", "question_id" ) );
            // Every recommend row of the paper is grouped by original structure so the previous
            // row's recommends can be found below.
            originalRecommendBizsMap.putAll( structureRecommendBizs.stream().collect( Collectors.groupingBy( ExamPaperStructureRecommendBiz::getOriginalStructureId, LinkedHashMap::new, Collectors.toList() ) ) );
            List<ExamPaperStructureRecommendBiz> originalRecommendBizs = originalRecommendBizsMap.get( originalStructureId );
            if (CollectionUtils.isNotEmpty( originalRecommendBizs )) {
                // A structure question with recommends steps forward into the first of them, in
                // the order the service returned.
                questionMarkDetailV3VO.setNextQuestionId( originalRecommendBizs.get( 0 ).getQuestionId() );
            }
        }
        //再获取试卷结构：用于获取前后题的题目id，序号，总数等
        examPaperStructureExample = new ExamPaperStructureExample();
        // Ascending order; the list is later reduced to one subject and keyed by number.
        examPaperStructureExample.setOrderByClause( "question_no asc" );
        examPaperStructureExample.createCriteria().andPaperIdEqualTo( paperId ).andDelFlagEqualTo( false );
        // Only number, question id, structure id and subject columns are loaded.
        paperStructureBizs = examPaperStructureBizMapper.listExamPaperStructureWithCustomColume( examPaperStructureExample, Arrays.asList( "question_no", "question_id", "structure_id", "subject_code" ) );
        // The total is taken before the subject filter, so it counts every live row of the paper.
        questionMarkDetailV3VO.setTotal( paperStructureBizs.size() );
        // Zero means the recommend branch ran, so the original structure's number is looked up by
        // its structure id.
        if (currentQuestionNo == 0) {
            Map<Long, ExamPaperStructureBiz> examPaperStructureBizMap = paperStructureBizs.stream().collect( Collectors.toMap( ExamPaperStructureBiz::getStructureId, v -> v ) );
            // The original row must be among the paper's live rows for this lookup to find it.
            currentQuestionNo = examPaperStructureBizMap.get( originalStructureId ).getQuestionNo();
        }
        // The reported number is the structure row's number, even when a recommend question was
        // asked for.
        questionMarkDetailV3VO.setQuestionNo( currentQuestionNo );
        //过滤掉非当前科目的题目
        paperStructureBizs.removeIf( structureBiz -> !structureBiz.getSubjectCode().equals( subjectCode.toString() ) );
        //构建大题序号 单题 map对象，方便获取上下题目id
        Map<Integer, ExamPaperStructureBiz> structureBizMap = paperStructureBizs.stream().collect( Collectors.toMap( ExamPaperStructureBiz::getQuestionNo, v -> v ) );
        // Only the row numbered exactly one less is considered; if that row belongs to another
        // subject, no previous id is set.
        if (questionMarkDetailV3VO.getPreQuestionId() == null && structureBizMap.get( currentQuestionNo - 1 ) != null) {
            //如果上一个结构有推荐题，那么上一题定位到推荐题最后一题，否则就是上个结构
            if (originalRecommendBizsMap.get( structureBizMap.get( currentQuestionNo - 1 ).getStructureId() ) != null) {
                // If the previous row has recommend rows, previous becomes the last of them, so
                // stepping back enters its recommends from the end.
                List<ExamPaperStructureRecommendBiz> originalExamPaperStructureRecommendBizs = originalRecommendBizsMap.get( structureBizMap.get( currentQuestionNo - 1 ).getStructureId() );
                questionMarkDetailV3VO.setPreQuestionId( originalExamPaperStructureRecommendBizs.get( originalExamPaperStructureRecommendBizs.size() - 1 ).getQuestionId() );
            } else {
                // Without recommend rows, previous is the structure row itself.
                questionMarkDetailV3VO.setPreQuestionId( structureBizMap.get( currentQuestionNo - 1 ).getQuestionId() );
            }

        }
        // Only the row numbered exactly one more is considered, after the subject filter, and only
        // when no recommend question already supplied the next id.
        if (questionMarkDetailV3VO.getNextQuestionId() == null && structureBizMap.get( currentQuestionNo + 1 ) != null) {
            questionMarkDetailV3VO.setNextQuestionId( structureBizMap.get( currentQuestionNo + 1 ).getQuestionId() );
        }
        // Fields that found no neighbour stay null.
        return RestResponse.success( questionMarkDetailV3VO );
    }

    /**
     * Returns the paper's live rows for one subject code, loading only the caller's columns; no
     * order clause is set.
     */
    @Override
    public List<ExamPaperStructureBiz> dynamicColumnsFindByPaperIdAndSubjectCode(Long paperId, String subjectCode, List<String> columns) {
        ExamPaperStructureExample examPaperStructureExample = new ExamPaperStructureExample();
        examPaperStructureExample.createCriteria().andPaperIdEqualTo( paperId ).andSubjectCodeEqualTo( subjectCode ).andDelFlagEqualTo( false );
        return examPaperStructureBizMapper.listExamPaperStructureWithCustomColume( examPaperStructureExample, columns );

    }

    /**
     * Pages through a paper's live structure rows by ascending question number, optionally limited
     * to the subject of a draw record. The returned pager echoes the requested page and size along
     * with the total row count.
     */
    @Override
    public RestResponse<List<ExamPaperStructureBiz>> pageExamPaperStructures(Long paperId, Long drawId, Pager pager) {
        //科目编码
        StringBuilder subjectCode = new StringBuilder();
        //传入drawId时取对应的学科编码
        if (drawId != null) {
            // The draw record is expected to exist when a drawId is given; its subject code
            // becomes the filter.
            ExamKemuDrawBiz examKemuDrawBiz = examKemuDrawBizMapper.getExamPaperStructureByDrawId( drawId );
            // Without drawId, subjectCode stays empty and is passed to the mapper as an empty
            // string.
            subjectCode.append( examKemuDrawBiz.getSubjectCode() );
        }
        //开启分页 按题号升序
        Page<Object> page = PageHelper.startPage( pager.getCurrent(), pager.getPageSize(), "question_no asc" );
        // PageHelper applies the page and order to the next query on this thread only, and
        // counting is turned on so the total is filled.
        page.setCount( true );
        // This call must directly follow startPage, because PageHelper attaches the page to the
        // next mapper query on the thread.
        List<ExamPaperStructureBiz> examPaperStructureBizs = examPaperStructureBizMapper.listExamPaperStructurePage( paperId, subjectCode.toString() );
        // PageInfo reads the total from the Page that PageHelper returned in place of a plain
        // list.
        PageInfo<ExamPaperStructureBiz> pageInfo = new PageInfo<>( examPaperStructureBizs );
        Pager pagerResult = new Pager();
        pagerResult.setCurrent( pager.getCurrent() );
        pagerResult.setPageSize( pager.getPageSize() );
        // The long total is narrowed to int for the pager.
        pagerResult.setTotal( (int) pageInfo.getTotal() );
        return RestResponse.success( examPaperStructureBizs, pagerResult );
    }

    /**
     * Returns the live row with the given structure id, or null when there is none; if several
     * match, the first is returned.
     */
    @Override
    public ExamPaperStructureBiz findBystructureId(Long structureId) {
        ExamPaperStructureExample examPaperStructureExample = new ExamPaperStructureExample();
        examPaperStructureExample.createCriteria().andStructureIdEqualTo( structureId ).andDelFlagEqualTo( false );
        // Loads full rows through selectByExample rather than a column list.
        List<ExamPaperStructureBiz> examPaperStructureBizs = examPaperStructureBizMapper.selectByExample( examPaperStructureExample );
        return examPaperStructureBizs.size() > 0 ? examPaperStructureBizs.get( 0 ) : null;
    }

    /**
     * Returns the live rows after the given structure in ascending number order, loading only
     * structure_id and question_no, or an empty list when the structure has no live row. For
     * example, for row 3 of 5 it returns rows 4 and 5.
     */
    @Override
    public List<ExamPaperStructureBiz> nextQuestionV3(Long structureId) {
        ExamPaperStructureExample examPaperStructureExample = new ExamPaperStructureExample();
        examPaperStructureExample.createCriteria().andStructureIdEqualTo( structureId ).andDelFlagEqualTo( false );
        // Only paper_id and question_no are needed to build the second query.
        List<ExamPaperStructureBiz> paperStructureBizs = examPaperStructureBizMapper.listExamPaperStructureWithCustomColume( examPaperStructureExample, Arrays.asList( "paper_id", "question_no" ) );
        if (CollectionUtils.isEmpty( paperStructureBizs )) {
            return new ArrayList<>();
        }
        ExamPaperStructureBiz examPaperStructureBiz = paperStructureBizs.get( 0 );
        //查询后面的题目
        examPaperStructureExample = new ExamPaperStructureExample();
        examPaperStructureExample.setOrderByClause( "question_no asc" );
        // Strictly greater numbers, so the starting row itself is excluded.
        examPaperStructureExample.createCriteria().andPaperIdEqualTo( examPaperStructureBiz.getPaperId() ).andQuestionNoGreaterThan( examPaperStructureBiz.getQuestionNo() ).andDelFlagEqualTo( false );
        return examPaperStructureBizMapper.listExamPaperStructureWithCustomColume( examPaperStructureExample, Arrays.asList( "structure_id", "question_no" ) );
    }

    /**
     * Returns the first live row holding the question id, loading only the caller's columns, or
     * null when none matches.
     */
    @Override
    public ExamPaperStructureBiz findByQuestionId(Long questionId, List<String> columns) {
        ExamPaperStructureExample examPaperStructureExample = new ExamPaperStructureExample();
        examPaperStructureExample.createCriteria().andQuestionIdEqualTo( questionId ).andDelFlagEqualTo( false );
        // Unloaded columns come back null, so callers must request every field they read.
        List<ExamPaperStructureBiz> paperStructureBizs = examPaperStructureBizMapper.listExamPaperStructureWithCustomColume( examPaperStructureExample, columns );
        if (CollectionUtils.isNotEmpty( paperStructureBizs )) {
            return paperStructureBizs.get( 0 );
        }
        return null;
    }

    /**
     * Returns the paper's live rows in ascending question number order, each with its sub rows,
     * copying fields one by one into view objects. A row with no sub rows gets an empty list.
     */
    @Override
    public List<ExamPaperStructuresVO> listExamPaperStructureByPaperId(Long paperId) {
        ExamPaperStructureExample examPaperStructureExample = new ExamPaperStructureExample();
        examPaperStructureExample.setOrderByClause( "question_no asc" );
        examPaperStructureExample.createCriteria().andPaperIdEqualTo( paperId ).andDelFlagEqualTo( false );
        // The ascending order carries straight into the returned list.
        List<ExamPaperStructureBiz> examPaperStructureBizs = examPaperStructureBizMapper.examPaperStructuresByExample( examPaperStructureExample );
        List<Long> structureIds = examPaperStructureBizs.stream().map( ExamPaperStructureBiz::getStructureId ).collect( Collectors.toList() );
        // Sub rows for every structure are fetched in one call and grouped by parent structure id.
        Map<Long, List<ExamPaperStructureSubBiz>> structureSubMap = examPaperStructureSubService.examPaperStructureSubMap( structureIds, Arrays.asList( "question_no", "score", "parent_structure_id", "subject_code", "subject_name", "question_type_code", "question_type_name", "question_id" ) );
        List<ExamPaperStructuresVO> paperStructures = new ArrayList<>();
        for (ExamPaperStructureBiz examPaperStructureBiz : examPaperStructureBizs) {
            ExamPaperStructuresVO examPaperStructuresVO = new ExamPaperStructuresVO();
            // Fields are set explicitly rather than through copyProperties, so only these eight
            // reach the view.
            examPaperStructuresVO.setStructureId( examPaperStructureBiz.getStructureId() );
            examPaperStructuresVO.setQuestionNo( examPaperStructureBiz.getQuestionNo() );
            examPaperStructuresVO.setSubjectCode( examPaperStructureBiz.getSubjectCode() );
            examPaperStructuresVO.setSubjectName( examPaperStructureBiz.getSubjectName() );
            examPaperStructuresVO.setQuestionTypeCode( examPaperStructureBiz.getQuestionTypeCode() );
            examPaperStructuresVO.setQuestionTypeName( examPaperStructureBiz.getQuestionTypeName() );
            // The score stays a BigDecimal here, unlike the double used in the listing view.
            examPaperStructuresVO.setScore( examPaperStructureBiz.getScore() );
            examPaperStructuresVO.setQuestionId( examPaperStructureBiz.getQuestionId() );

            //根据结构id查询试卷结构子表数据
            examPaperStructuresVO.setExamPaperStructureSubVOList( Optional.ofNullable( structureSubMap.get( examPaperStructureBiz.getStructureId() ) )
                    .<List<ExamPaperStructuresVO.ExamPaperStructureSubVO>>map( examPaperStructureSubBizs ->
                            examPaperStructureSubBizs.stream().map( examPaperStructureSubBiz -> {
                                // Sub-row fields are also set one by one; the columns loaded above
                                // cover all of them.
                                ExamPaperStructuresVO.ExamPaperStructureSubVO examPaperStructureSubVO = new ExamPaperStructuresVO.ExamPaperStructureSubVO();
                                examPaperStructureSubVO.setQuestionNo( examPaperStructureSubBiz.getQuestionNo() );
                                examPaperStructureSubVO.setSubjectCode( examPaperStructureSubBiz.getSubjectCode() );
                                examPaperStructureSubVO.setSubjectName( examPaperStructureSubBiz.getSubjectName() );
                                examPaperStructureSubVO.setQuestionTypeCode( examPaperStructureSubBiz.getQuestionTypeCode() );
                                examPaperStructureSubVO.setQuestionTypeName( examPaperStructureSubBiz.getQuestionTypeName() );
                                examPaperStructureSubVO.setScore( examPaperStructureSubBiz.getScore() );
                                examPaperStructureSubVO.setQuestionId( examPaperStructureSubBiz.getQuestionId() );
                                // Sub rows keep the order the sub service returned them in.
                                return examPaperStructureSubVO;
                            } ).collect( Collectors.toList() ) ).orElse( (new ArrayList<>()) ) );
            // Every live row appears once in the result.
            paperStructures.add( examPaperStructuresVO );
        }
        // An empty list is returned when the paper has no live rows.
        return paperStructures;
    }

}
