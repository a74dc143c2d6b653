/*
 * Manages exam papers whose source type is question-bank management. It serves paged lists for the
 * entry and audit screens, creates and edits papers together with their school, file, type, area
 * and textbook records, builds a detail view, builds the cascading stage-grade-kemu-subject-type
 * catalogue, and tracks the two-track entry-finish state. Each list is a MyBatis-Plus-Join query
 * whose optional joins and filters switch on only for non-blank request fields. The query is then
 * scoped by menu id and by the user's roles through raw SQL fragments. The catalogue comes from
 * the user center and the knowledge-graph service and is cached in Redis per token;
 * saveOrUpdateExamPaper validates its codes against it through getXueduanGradeKemuTypesMap, which
 * keeps its own hourly hash cache. Remote calls report failure through a nonzero code, which the
 * save path turns into a BusinessException so the transactional save rolls back.
 */
package com.syrirel.teach.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.github.yulichang.base.MPJBaseServiceImpl;
import com.github.yulichang.wrapper.MPJLambdaWrapper;
import com.syrirel.teach.api.controller.ExamPaperApplicableAreaFeign;
import com.syrirel.teach.api.controller.ExamPaperFileFeignV2;
import com.syrirel.teach.api.controller.ExamPaperTextbookFeign;
import com.syrirel.teach.commons.enums.CacheEnum;
import com.syrirel.teach.commons.enums.ExamPaperSourceType;
import com.syrirel.teach.commons.enums.FileType;
import com.syrirel.teach.commons.enums.LutiState;
import com.syrirel.teach.commons.enums.OpType;
import com.syrirel.teach.commons.enums.TaggingState;
import com.syrirel.teach.commons.enums.XunkaoCacheLock;
import com.syrirel.teach.config.CommonProperties;
import com.syrirel.teach.enums.PaperAlterType;
import com.syrirel.teach.enums.RoleType;
import com.syrirel.teach.enums.SchoolType;
import com.syrirel.teach.errorcode.NewJuankuErrorCode;
import com.syrirel.teach.exception.BusinessException;
import com.syrirel.teach.mapper.ExamPaperMapper;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.AuditListReq;
import com.syrirel.teach.model.request.ExamPaperListReq;
import com.syrirel.teach.model.request.LutiFinishReq;
import com.syrirel.teach.model.request.SaveExamPaperTextbooksReq;
import com.syrirel.teach.model.request.SaveOrUpdateExamPaperV2Req;
import com.syrirel.teach.model.vo.AreaVO;
import com.syrirel.teach.model.vo.AuditListVO;
import com.syrirel.teach.model.vo.ExamPaperDetailInfoV2VO;
import com.syrirel.teach.model.vo.ExamPaperListVO;
import com.syrirel.teach.model.vo.ExamPaperSubjectAuditDTO;
import com.syrirel.teach.model.vo.ExamSourceDTO;
import com.syrirel.teach.model.vo.LutiStateVO;
import com.syrirel.teach.model.vo.PaperTextbooksDTO;
import com.syrirel.teach.model.vo.SchoolListVO;
import com.syrirel.teach.model.vo.SectionGradeSubjectExamTypeVO;
import com.syrirel.teach.model.vo.SubjectQuestionListVO;
import com.syrirel.teach.model.vo.TagSubSubjectListVO;
import com.syrirel.teach.model.vo.UserInfoV2VO;
import com.syrirel.teach.provider.business.api.common.vo.ResultVo;
import com.syrirel.teach.provider.business.api.feign.UcStageApi;
import com.syrirel.teach.provider.business.api.model.vo.UcStageVo;
import com.syrirel.teach.repository.model.biz.ExamKemuDrawBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperFileBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperGaokaoTypeBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperSchoolBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperTypeBiz;
import com.syrirel.teach.repository.model.biz.KemuSubjectBiz;
import com.syrirel.teach.service.ExamKemuDrawService;
import com.syrirel.teach.service.ExamPaperAuditService;
import com.syrirel.teach.service.ExamPaperFileService;
import com.syrirel.teach.service.ExamPaperGaokaoTypeService;
import com.syrirel.teach.service.ExamPaperOpLogService;
import com.syrirel.teach.service.ExamPaperSchoolService;
import com.syrirel.teach.service.ExamPaperService;
import com.syrirel.teach.service.ExamPaperStructureRecommendService;
import com.syrirel.teach.service.ExamPaperStructureService;
import com.syrirel.teach.service.ExamPaperTextbookService;
import com.syrirel.teach.service.ExamPaperTypeService;
import com.syrirel.teach.service.KemuService;
import com.syrirel.teach.service.KemuSubjectService;
import com.syrirel.teach.service.UserInfoService;
import com.syrirel.teach.commons.util.SnowFlakeIDGenerator;
import com.syrirel.teacher.feiginclient.KnowledgefGraphFeignApi;
import com.syrirel.teach.repository.model.dto.knowledge.feign.ExamTypeFeignDto;
import com.syrirel.teach.repository.model.dto.knowledge.feign.QuestionTypeFeignDto;
import com.syrirel.teach.repository.model.vo.knowledge.feign.BaseTypeVo;
import com.syrirel.teach.repository.model.vo.knowledge.feign.ExamTypeVo;
import com.syrirel.teach.repository.model.vo.knowledge.feign.QuestionTypeVo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Inherits getOne, list, save, updateById, update, getBaseMapper and selectJoinListPage for the
 * exam paper entity from the join-capable base service; these inherited calls are how every method
 * here reads and writes the paper table itself.
 */
@Service
public class ExamPaperServiceImpl extends MPJBaseServiceImpl<ExamPaperMapper, ExamPaperBiz> implements ExamPaperService {
    private final static Logger log = LoggerFactory.getLogger(ExamPaperServiceImpl.class);

    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private KemuSubjectService kemuSubjectService;

    @Autowired
    private ExamPaperTypeService examPaperTypeService;

    @Autowired
    private ExamPaperSchoolService examPaperSchoolService;

    @Autowired
    private ExamPaperApplicableAreaFeign examPaperApplicableAreaFeign;

    /**
     * Untyped template shared by four caches: the per-token catalogue list, per-stage-subject
     * question type lists (read but not written in this class), the all-subjects hash, and
     * per-selection hashes built by getXueduanGradeKemuTypesMap.
     */
    @Autowired
    private RedisTemplate redisTemplate;

    @Autowired
    private KemuService kemuService;

    @Autowired
    private ExamPaperFileService examPaperFileService;

    /**
     * Remote file service called with the user's token; like the area and textbook clients, its
     * RestResponse uses code 0 for success and any other code is mapped to a local error code.
     */
    @Autowired
    private ExamPaperFileFeignV2 examPaperFileFeignV2;

    @Autowired
    private ExamPaperGaokaoTypeService examPaperGaokaoTypeService;

    @Autowired
    private ExamPaperTextbookFeign examPaperTextbookFeign;

    @Autowired
    private ExamPaperOpLogService examPaperOpLogService;

    /**
     * Supplies the configured map from exam source code to display name, used to turn a paper's
     * comma-joined examSource back into named entries in the detail view.
     */
    @Autowired
    private CommonProperties commonProperties;

    @Autowired
    private ExamKemuDrawService examKemuDrawService;

    @Autowired
    private ExamPaperAuditService examPaperAuditService;

    @Autowired
    private ExamPaperTextbookService examPaperTextbookService;

    /**
     * Knowledge-graph client that answers question types per stage and subject and exam types per
     * stage; both answers are merged into the catalogue built by listXueduanGradeSubjectExamTypes.
     */
    @Autowired
    private KnowledgefGraphFeignApi knowledgefGraphFeignApi;

    @Autowired
    private ExamPaperStructureService examPaperStructureService;

    @Autowired
    private ExamPaperStructureRecommendService examPaperStructureRecommendService;

    /**
     * User-center client listing stages with their grades and subjects; its ResultVo signals
     * success with code 1, unlike the code 0 checked on every other remote response in this class.
     */
    @Autowired
    private UcStageApi ucStageApi;

    /**
     * Lists, newest first, non-deleted management-source papers that have no paper status yet and
     * whose entry state is not finished. The optional request filters are applied and the result
     * is paged. Type names and the source school are then loaded for the whole page in two batch
     * calls keyed by paper id, not once per row.
     */
    @Override
    public RestResponse<List<ExamPaperListVO>> listExamPaperLuru(ExamPaperListReq examPaperListReq) {
        UserInfoV2VO userInfoV2VO = userInfoService.getUserInfoV2();
        Pager pager = new Pager();
        pager.setCurrent(examPaperListReq.getPager().getCurrent());
        pager.setPageSize(examPaperListReq.getPager().getPageSize());
        // Start and end times must match this second-precision pattern; the same formatter later
        // turns each row's gmtCreate back into text, so input and output use one format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startDate = null, endDate = null;
        try {
            if (StringUtils.isNotBlank(examPaperListReq.getStartTime())) {
                startDate = sdf.parse(examPaperListReq.getStartTime());
            }
            if (StringUtils.isNotBlank(examPaperListReq.getEndTime())) {
                endDate = sdf.parse(examPaperListReq.getEndTime());
            }
        } catch (ParseException e) {
            log.error(e.getMessage(), e);
            pager.setTotal(0);
            return RestResponse.success(new ArrayList<>(), pager);
        }
        // Comma-separated request fields become IN lists, so a typeCodes value of "1,2" yields an
        // IN over "1" and "2". A blank field switches its condition off, so the null that split
        // returns for it is never used. distinct is needed because the optional joins can return
        // one row per matching type or school for the same paper. Without it, a paper matching two
        // requested type codes would appear twice and inflate the total.
        MPJLambdaWrapper<ExamPaperBiz> lambdaWrapper = new MPJLambdaWrapper<ExamPaperBiz>()
                .distinct()
                .select(ExamPaperBiz::getPaperId, ExamPaperBiz::getExamPaperName, ExamPaperBiz::getBelongTiku, ExamPaperBiz::getKemuName, ExamPaperBiz::getXueduanName,
                        ExamPaperBiz::getGradeName, ExamPaperBiz::getVisibleRange, ExamPaperBiz::getMarkTeam, ExamPaperBiz::getCreateName, ExamPaperBiz::getGmtCreate)
                .leftJoin(StringUtils.isNotBlank(examPaperListReq.getTypeCodes()), ExamPaperTypeBiz.class, ExamPaperTypeBiz::getPaperId, ExamPaperBiz::getPaperId)
                .leftJoin(StringUtils.isNotBlank(examPaperListReq.getSourceSchoolIds()), ExamPaperSchoolBiz.class, ExamPaperSchoolBiz::getPaperId, ExamPaperBiz::getPaperId)
                .eq(ExamPaperBiz::getDelFlag, false)
                .eq(ExamPaperBiz::getExamPaperSourceType, ExamPaperSourceType.TIKU_MANAGE.getType())
                .eq(StringUtils.isNotBlank(examPaperListReq.getTypeCodes()), ExamPaperTypeBiz::getDelFlag, false)
                .eq(StringUtils.isNotBlank(examPaperListReq.getSourceSchoolIds()), ExamPaperSchoolBiz::getDelFlag, false)
                .isNull(ExamPaperBiz::getPaperStatus)
                .like(StringUtils.isNotBlank(examPaperListReq.getExamPaperName()), ExamPaperBiz::getExamPaperName, examPaperListReq.getExamPaperName())
                .in(StringUtils.isNotBlank(examPaperListReq.getTypeCodes()), ExamPaperTypeBiz::getPaperTypeCode, StringUtils.split(examPaperListReq.getTypeCodes(), ","))
                .in(StringUtils.isNotBlank(examPaperListReq.getBelongTikus()), ExamPaperBiz::getBelongTiku, StringUtils.split(examPaperListReq.getBelongTikus(), ","))
                .in(StringUtils.isNotBlank(examPaperListReq.getXueduanCodes()), ExamPaperBiz::getXueduanCode, StringUtils.split(examPaperListReq.getXueduanCodes(), ","))
                .in(StringUtils.isNotBlank(examPaperListReq.getGradeCodes()), ExamPaperBiz::getGradeCode, StringUtils.split(examPaperListReq.getGradeCodes(), ","))
                .in(StringUtils.isNotBlank(examPaperListReq.getKemuCodes()), ExamPaperBiz::getKemuCode, StringUtils.split(examPaperListReq.getKemuCodes(), ","))
                .in(StringUtils.isNotBlank(examPaperListReq.getSourceSchoolIds()), ExamPaperSchoolBiz::getSchoolId, StringUtils.split(examPaperListReq.getSourceSchoolIds(), ","))
                .eq(StringUtils.isNotBlank(examPaperListReq.getSourceSchoolIds()), ExamPaperSchoolBiz::getType, SchoolType.SOURCE_SCHOOL.getType())
                .in(StringUtils.isNotBlank(examPaperListReq.getVisibleRanges()), ExamPaperBiz::getVisibleRange, StringUtils.split(examPaperListReq.getVisibleRanges(), ","))
                .like(StringUtils.isNotBlank(examPaperListReq.getCreateName()), ExamPaperBiz::getCreateName, examPaperListReq.getCreateName())
                .ge(startDate != null, ExamPaperBiz::getGmtCreate, startDate)
                .le(endDate != null, ExamPaperBiz::getGmtCreate, endDate)
                .ne(ExamPaperBiz::getLutiState, LutiState.FINISHED.getLutiState());
        // The menu id picks the scope: 10 restricts the list to rows the caller created, 11 adds
        // the role-based stage and kemu condition, and any other value is rejected before the
        // query runs.
        if (examPaperListReq.getMenuId() == 10L) {
            lambdaWrapper.eq(ExamPaperBiz::getCreateUser, userInfoV2VO.getUserId());
        } else if (examPaperListReq.getMenuId() == 11L) {
            luruListRoleTypeAddXuedaunSubjects(userInfoV2VO, lambdaWrapper);
        } else {
            throw BusinessException.of(NewJuankuErrorCode.BUSINESS_MENUS_ERROR);
        }
        // Newest first by creation time, so the paging below walks from the latest entry
        // backwards.
        lambdaWrapper.orderByDesc(ExamPaperBiz::getGmtCreate);
        // selectJoinListPage counts the matching rows and fetches one page; only the selected
        // columns are filled on each ExamPaperBiz, so every other field of these rows stays null.
        IPage<ExamPaperBiz> examPaperBizIPage = selectJoinListPage(new Page(examPaperListReq.getPager().getCurrent(), examPaperListReq.getPager().getPageSize()), ExamPaperBiz.class, lambdaWrapper);
        // An empty page still reports the real total, which can be nonzero when the requested page
        // lies past the last one.
        if (examPaperBizIPage.getRecords().size() == 0) {
            pager.setTotal((int) examPaperBizIPage.getTotal());
            return RestResponse.success(new ArrayList<>(), pager);
        }
        List<Long> paperIds = examPaperBizIPage.getRecords().stream().map(ExamPaperBiz::getPaperId).collect(Collectors.toList());
        // Both lookups are keyed by paper id; a paper with no type rows or no source school is
        // absent from its map, and the matching field of its row stays unset.
        Map<Long, List<ExamPaperTypeBiz>> examPaperTypeMap = examPaperTypeService.listExamPaperTypeBiz(paperIds);
        Map<Long, List<ExamPaperSchoolBiz>> examPaperSchoolMap = examPaperSchoolService.mapExamPaperSchoolByPaperIds(paperIds, SchoolType.SOURCE_SCHOOL.getType());
        List<ExamPaperListVO> examPaperListVOs = examPaperBizIPage.getRecords().stream().map(examPaperBiz -> {
            ExamPaperListVO examPaperListVO = new ExamPaperListVO();
            // copyProperties moves the selected columns onto the view object; creation time is
            // then set explicitly as formatted text.
            BeanUtils.copyProperties(examPaperBiz, examPaperListVO);
            Optional.ofNullable(examPaperSchoolMap.get(examPaperBiz.getPaperId())).ifPresent(examPaperSchoolBizs -> {
                // Only the first source school is shown, matching the save path, which stores the
                // source school as a one-element list.
                examPaperListVO.setSourceSchool(examPaperSchoolBizs.get(0).getSchoolName());
            });
            examPaperListVO.setGmtCreate(sdf.format(examPaperBiz.getGmtCreate()));
            Optional.ofNullable(examPaperTypeMap.get(examPaperBiz.getPaperId())).ifPresent(examPaperTypeBizs -> {
                examPaperListVO.setTypeNames(examPaperTypeBizs.stream().map(ExamPaperTypeBiz::getPaperTypeName).collect(Collectors.toList()));
            });
            return examPaperListVO;
        }).collect(Collectors.toList());
        pager.setTotal((int) examPaperBizIPage.getTotal());
        return RestResponse.success(examPaperListVOs, pager);
    }

    /**
     * Adds role scoping for menu 11. An administrator gets no extra condition. Otherwise the
     * subject-manager role takes precedence over the viewer role, and its stage and kemu pairs
     * become one parenthesised raw SQL condition. A user with neither role is refused. toMap
     * throws IllegalStateException if the user holds two roles of the same type.
     */
    private void luruListRoleTypeAddXuedaunSubjects(UserInfoV2VO userInfoV2VO, MPJLambdaWrapper<ExamPaperBiz> lambdaWrapper) {
        Map<String, UserInfoV2VO.UserRoleDTO> userRoleMap = userInfoV2VO.getUserRoles().stream().collect(Collectors.toMap(UserInfoV2VO.UserRoleDTO::getRoleType, v -> v));
        if (userRoleMap.get(RoleType.ADMINISTRATOR.getRoleType()) != null) {
            return;
        }
        StringBuilder sql = new StringBuilder();
        if (userRoleMap.get(RoleType.SUBJECT_MANAGE.getRoleType()) != null) {
            sql.append(" ( ");
            luruSqlAppend(userRoleMap.get(RoleType.SUBJECT_MANAGE.getRoleType()), sql);
            sql.append(" ) ");
            // apply ANDs the fragment with the wrapper's other conditions; the outer parentheses
            // keep its OR terms from escaping that AND.
            lambdaWrapper.apply(sql.toString());
            return;
        }
        if (userRoleMap.get(RoleType.VIEWER.getRoleType()) != null) {
            sql.append(" ( ");
            luruSqlAppend(userRoleMap.get(RoleType.VIEWER.getRoleType()), sql);
            sql.append(" ) ");
            lambdaWrapper.apply(sql.toString());
            return;
        }
        throw BusinessException.of(NewJuankuErrorCode.BUSINESS_ACCOUNT_NO_PERMISSION_OPERATION);
    }

    /**
     * Appends one term per configured stage, joined by OR. A role with no stages, or any stage
     * with no subjects, raises an error instead of producing an empty filter, so an unconfigured
     * account gets no list at all.
     */
    private void luruSqlAppend(UserInfoV2VO.UserRoleDTO roleTypeDTO, StringBuilder sql) {
        if (CollectionUtils.isEmpty(roleTypeDTO.getXueduans())) {
            throw BusinessException.of(NewJuankuErrorCode.BUSINESS_ACCOUNT_NOT_CONFIGURED_XUEDUAN_SUBJECT);
        }
        for (int i = 0; i < roleTypeDTO.getXueduans().size(); i++) {
            UserInfoV2VO.XueduanDTO xueduanDTO = roleTypeDTO.getXueduans().get(i);
            if (CollectionUtils.isEmpty(xueduanDTO.getSubjects())) {
                throw BusinessException.of(NewJuankuErrorCode.BUSINESS_ACCOUNT_NOT_CONFIGURED_XUEDUAN_SUBJECT);
            }
            // This raw SQL uses t, the main-table alias of MPJLambdaWrapper. Subject codes are
            // mapped to kemu ids first. For example, stage 2 with kemu ids 7 and 9 plus stage 3
            // with kemu 4 yields "( t.xueduan_code = 2 and t.kemu_code in ( 7,9 )) or (
            // t.xueduan_code = 3 and t.kemu_code in ( 4 ))", which the caller wraps in one more
            // pair of parentheses. A stage whose subjects map to no kemu matches no paper
            // ("t.kemu_code in ( null )").
            Set<Long> kemuIds = kemuSubjectService.listKemuIdBySubjectCodes(xueduanDTO.getSubjects().stream().map(UserInfoV2VO.SubjectDTO::getSubjectCode).collect(Collectors.toList()));
            sql.append(" ( t.xueduan_code = ").append(xueduanDTO.getXueduanCode()).append(" and t.kemu_code in ( ")
                    .append(kemuIds.isEmpty() ? "null" : kemuIds.stream().map(String::valueOf).collect(Collectors.joining(",")))
                    .append(" )) ");
            // The OR goes between terms only, so three stages produce term OR term OR term with
            // nothing trailing.
            if (i < roleTypeDTO.getXueduans().size() - 1) {
                sql.append(" or ");
            }
        }
    }

    /**
     * Creates a paper when paperId is null, otherwise edits the existing non-deleted one; the lock
     * annotation takes the request's paperId and examPaperName as key parts. Order matters: the
     * codes are validated and named first, because the type rows and the textbook request use the
     * returned map. The paper row is written only after every remote save succeeded. Any nonzero
     * code becomes a BusinessException, which makes the transactional method roll back.
     */
    @Override
    @Transactional
    @XunkaoCacheLock(type = CacheEnum.USER_SAVE_EXAM_PAPER, paperId = "#saveOrUpdateExamPaperV2Req.paperId", structureId = "#saveOrUpdateExamPaperV2Req.examPaperName")
    public RestResponse saveOrUpdateExamPaper(SaveOrUpdateExamPaperV2Req saveOrUpdateExamPaperV2Req) {
        UserInfoV2VO userInfoV2VO = userInfoService.getUserInfoV2();
        // For an edit the loaded row keeps its stored entry, tagging and flag fields and only the
        // form fields below are overwritten; a missing or deleted paper id raises
        // BUSINESS_EXAM_PAPER_NOT_EXISTS.
        ExamPaperBiz examPaperBiz = Optional.ofNullable(saveOrUpdateExamPaperV2Req.getPaperId()).map(paperId -> {
            ExamPaperBiz paperBiz = getOne(new LambdaQueryWrapper<ExamPaperBiz>()
                    .eq(ExamPaperBiz::getPaperId, paperId)
                    .eq(ExamPaperBiz::getDelFlag, false));
            if (paperBiz == null) {
                throw BusinessException.of(NewJuankuErrorCode.BUSINESS_EXAM_PAPER_NOT_EXISTS);
            }
            return paperBiz;
        }).orElseGet(() -> {
            ExamPaperBiz paperBiz = new ExamPaperBiz();
            paperBiz.setGmtCreate(new Date());
            paperBiz.setCreateUser(userInfoV2VO.getUserId());
            paperBiz.setCreateName(userInfoV2VO.getName());
            paperBiz.setDelFlag(false);
            // The id is generated here rather than by the database because schools, files, types,
            // areas and textbooks below are all saved against it before save inserts the paper
            // row.
            paperBiz.setPaperId(SnowFlakeIDGenerator.nextNumber());
            paperBiz.setLutiState(LutiState.UN_LUTI.getLutiState());
            paperBiz.setTaggingState(TaggingState.UN_TAG.getTaggingState());
            paperBiz.setCreateAccount(userInfoV2VO.getAccount());
            paperBiz.setRukuState(false);
            paperBiz.setShangjiaState(false);
            paperBiz.setPreciseTeach(false);
            paperBiz.setRecommendQuestion(false);
            return paperBiz;
        });
        examPaperBiz.setExamPaperName(saveOrUpdateExamPaperV2Req.getExamPaperName());
        examPaperBiz.setPaperNameFullExternal(saveOrUpdateExamPaperV2Req.getPaperNameFullExternal());
        examPaperBiz.setPaperNameExternalAbbr(saveOrUpdateExamPaperV2Req.getPaperNameExternalAbbr());
        examPaperBiz.setTermCode(saveOrUpdateExamPaperV2Req.getTermCode());
        examPaperBiz.setExamGaokaoTypeId(saveOrUpdateExamPaperV2Req.getExamGaokaoTypeId());
        examPaperBiz.setMarkTeam(saveOrUpdateExamPaperV2Req.getMarkTeam());
        // Schools are stored per paper and per school type, so the single source school and the
        // visible school list are saved in two calls, each tagged with its type code.
        examPaperSchoolService.savePaperSchools(examPaperBiz.getPaperId(), SchoolType.SOURCE_SCHOOL.getType(),
                Collections.singletonList(saveOrUpdateExamPaperV2Req.getSourceSchool()));
        // 可见学校保存
        examPaperSchoolService.savePaperSchools(examPaperBiz.getPaperId(), SchoolType.VISIBLE_SCHOOL.getType(),
                saveOrUpdateExamPaperV2Req.getVisibleSchools());
        examPaperBiz.setBelongTiku(saveOrUpdateExamPaperV2Req.getBelongTiku());
        examPaperBiz.setVisibleRange(saveOrUpdateExamPaperV2Req.getVisibleRange());
        // Checks stage, grade, kemu and type codes against the catalogue and copies the codes and
        // their names onto the entity. Its data map also carries the stage's type names under
        // types when type codes were sent.
        RestResponse restResponse = saveXueduanGradeKemuTypes(saveOrUpdateExamPaperV2Req, examPaperBiz);
        if (restResponse.getCode() != 0) {
            throw BusinessException.of(NewJuankuErrorCode.getErrorCode(restResponse.getCode()));
        }
        // The map comes from getXueduanGradeKemuTypesMap: on a cache hit it is the Redis hash
        // entries, otherwise the freshly built map, and both shapes are used the same way below.
        Map<String, Object> xueduanGradeKemuTypesMap = (Map<String, Object>) restResponse.getData();
        examPaperBiz.setGmtModified(new Date());
        examPaperBiz.setUpdateUser(userInfoV2VO.getUserId());
        examPaperBiz.setUpdateName(userInfoV2VO.getName());
        // Marks the paper as management-sourced; both list queries in this class filter on this
        // value, so a paper without it would never be listed.
        examPaperBiz.setExamPaperSourceType(ExamPaperSourceType.TIKU_MANAGE.getType());

        // 保存试卷文件
        com.syrirel.teach.commons.util.RestResponse response = examPaperFileFeignV2.saveExamPaperFile(userInfoV2VO.getToken(),
                examPaperBiz.getPaperId(), saveOrUpdateExamPaperV2Req.getPaperFileIds());
        log.info("试卷文件设置paperId请求卷库接口，地址：{}，参数：{}，返回：{}",
                "v1/examPaperFiles/" + examPaperBiz.getPaperId(), JSONObject.toJSONString(saveOrUpdateExamPaperV2Req.getPaperFileIds()),
                JSONObject.toJSONString(response));
        if (response.getCode() != 0) {
            throw BusinessException.of(NewJuankuErrorCode.getErrorCode(response.getCode()));
        }

        // Must run before save or updateById, because it sets examSource on the entity that those
        // calls write; for an empty list it clears the column at once.
        saveExamPaperSource(saveOrUpdateExamPaperV2Req.getExamSourceCodeList(), examPaperBiz);

        // With no type codes, restResponse still holds the earlier successful result, so the check
        // below passes; with codes, type rows are saved with names looked up in the types map.
        if (CollectionUtils.isNotEmpty(saveOrUpdateExamPaperV2Req.getTypeCodes())) {
            restResponse = examPaperTypeService.saveExamPaperTypes(examPaperBiz.getPaperId(), saveOrUpdateExamPaperV2Req.getTypeCodes().stream().map(SaveOrUpdateExamPaperV2Req.TypeCodesDTO::getTypeCode).collect(Collectors.toList()),
                    (Map<String, String>) xueduanGradeKemuTypesMap.get("types"));
        }
        if (restResponse.getCode() != 0) {
            throw BusinessException.of(NewJuankuErrorCode.getErrorCode(restResponse.getCode()));
        }
        // Areas are sent only when the request lists some; an empty or missing list makes no
        // remote call and leaves the stored areas as they were.
        if (CollectionUtils.isNotEmpty(saveOrUpdateExamPaperV2Req.getAreaIdList())) {
            // 适用地区保存
            List<Long> areaIds = saveOrUpdateExamPaperV2Req.getAreaIdList().stream().map(SaveOrUpdateExamPaperV2Req.AreaIdListDTO::getAreaId).collect(Collectors.toList());
            com.syrirel.teach.commons.util.RestResponse areaResponse = examPaperApplicableAreaFeign
                    .saveExamPaperApplicableArea(userInfoV2VO.getToken(), examPaperBiz.getPaperId(), areaIds);
            log.info("适用地区保存请求卷库接口，地址：{}，参数：{}，返回：{}",
                    "v1/examPaperApplicableAreas/" + examPaperBiz.getPaperId(),
                    JSONObject.toJSONString(areaIds),
                    JSONObject.toJSONString(areaResponse));
            if (areaResponse.getCode() != 0) {
                throw BusinessException.of(NewJuankuErrorCode.getErrorCode(areaResponse.getCode()));
            }
        }

        // 试卷教材保存
        SaveExamPaperTextbooksReq saveExamPaperTextbooksReq = new SaveExamPaperTextbooksReq();
        // The textbook service is always called, even with a null textbook list; it receives the
        // chosen stage, grade and kemu codes together with the validated map.
        saveExamPaperTextbooksReq.setPaperId(examPaperBiz.getPaperId());
        saveExamPaperTextbooksReq.setPaperTextbooks(saveOrUpdateExamPaperV2Req.getPaperTextbooks());
        saveExamPaperTextbooksReq.setXueduanGradeKemuTypesMap(xueduanGradeKemuTypesMap);
        saveExamPaperTextbooksReq.setXueduanCode(saveOrUpdateExamPaperV2Req.getXueduanCode());
        saveExamPaperTextbooksReq.setGradeCode(saveOrUpdateExamPaperV2Req.getGradeCode());
        saveExamPaperTextbooksReq.setKemuCode(saveOrUpdateExamPaperV2Req.getKemuCode());
        com.syrirel.teach.commons.util.RestResponse textbookResponse = examPaperTextbookFeign.saveExamPaperTextbooks(userInfoV2VO.getToken(), saveExamPaperTextbooksReq);
        log.info("试卷教材保存请求卷库接口，地址：{}，参数：{}，返回：{}",
                "v1/examPaperTextbooks", JSONObject.toJSONString(saveExamPaperTextbooksReq),
                JSONObject.toJSONString(textbookResponse));
        if (textbookResponse.getCode() != 0) {
            throw BusinessException.of(NewJuankuErrorCode.getErrorCode(textbookResponse.getCode()));
        }
        // A null request paperId means insert. The op log records ADD or EDIT_PAPER with the
        // account parsed as a Long, so a non-numeric account throws NumberFormatException inside
        // the transaction.
        if (saveOrUpdateExamPaperV2Req.getPaperId() == null) {
            save(examPaperBiz);
            examPaperOpLogService.savePaperOpLog(examPaperBiz.getPaperId(),
                    OpType.ADD.getOpType(), OpType.ADD.getOpName(),
                    Long.valueOf(userInfoV2VO.getAccount()), examPaperBiz.getPaperId(), "试卷ID:" + examPaperBiz.getPaperId());
        } else {
            // applyYear is nulled so that updateById leaves the stored year column alone; the year
            // is written by its own statement below for both inserts and edits.
            examPaperBiz.setApplyYear(null);
            updateById(examPaperBiz);
            examPaperOpLogService.savePaperOpLog(examPaperBiz.getPaperId(),
                    OpType.EDIT_PAPER.getOpType(), OpType.EDIT_PAPER.getOpName(),
                    Long.valueOf(userInfoV2VO.getAccount()), examPaperBiz.getPaperId(), "试卷ID:" + examPaperBiz.getPaperId());
        }
        LocalDate localDate;
        try {
            // The year text is parsed with pattern yyyy and read back through the system zone as
            // an int for updateApplyYearInt. An unparsable year raises
            // BUSINESS_EXAM_PAPER_YEAR_ERROR, and a null one makes parseDate throw
            // IllegalArgumentException. Either way this happens after the row was written, so the
            // transaction undoes the whole save.
            Date date = DateUtils.parseDate(saveOrUpdateExamPaperV2Req.getApplyYear(), "yyyy", "yyyy");
            // instant to LocalDate
            Instant instant = date.toInstant();
            localDate = instant.atZone(ZoneId.systemDefault()).toLocalDate();
        } catch (ParseException e) {
            throw BusinessException.of(NewJuankuErrorCode.BUSINESS_EXAM_PAPER_YEAR_ERROR);
        }
        getBaseMapper().updateApplyYearInt(localDate.getYear(), examPaperBiz.getPaperId());
        Map<String, Long> resultMap = new HashMap<>();
        resultMap.put("paperId", examPaperBiz.getPaperId());
        // The response carries paperId so that a caller creating a paper learns the generated id.
        return RestResponse.success(resultMap);
    }

    /**
     * Stores the selected source codes comma-joined, so a list of "1" and "3" becomes "1,3", which
     * examPaperDetailInfo splits back into codes.
     */
    private void saveExamPaperSource(List<String> examSourceCodeList, ExamPaperBiz examPaperBiz) {
        if (CollectionUtils.isEmpty(examSourceCodeList)) {
            examPaperBiz.setExamSource(null);
            // updateById skips the null field, so the stored source of an edited paper is cleared here
            update(new LambdaUpdateWrapper<ExamPaperBiz>().set(ExamPaperBiz::getExamSource, null).eq(ExamPaperBiz::getPaperId, examPaperBiz.getPaperId()));
            return;
        }
        examPaperBiz.setExamSource(String.join(",", examSourceCodeList));
    }

    /**
     * Looks up names for the requested stage, grade and kemu, and checks the type codes, through
     * getXueduanGradeKemuTypesMap. On failure it returns that response unchanged so the caller can
     * map its code. On success it sets codes and names on the entity. gradeName comes out null
     * when no grade code was given, because the map then has no gradeName entry.
     */
    private RestResponse saveXueduanGradeKemuTypes(SaveOrUpdateExamPaperV2Req saveOrUpdateExamPaperV2Req, ExamPaperBiz examPaperBiz) {
        List<PaperTextbooksDTO> paperTextbooks = saveOrUpdateExamPaperV2Req.getPaperTextbooks();
        List<String> subjectCodes = new ArrayList<>();
        Optional.ofNullable(paperTextbooks).ifPresent(paperTextbooksDTOS -> {
            subjectCodes.addAll(paperTextbooksDTOS.stream().map(PaperTextbooksDTO::getSubjectCode).collect(Collectors.toList()));
        });
        RestResponse<Map<String, Object>> xueduanGradeKemuTypesResponse = getXueduanGradeKemuTypesMap(
                saveOrUpdateExamPaperV2Req.getXueduanCode(), saveOrUpdateExamPaperV2Req.getGradeCode(), saveOrUpdateExamPaperV2Req.getKemuCode(), saveOrUpdateExamPaperV2Req.getTypeCodes().stream().map(SaveOrUpdateExamPaperV2Req.TypeCodesDTO::getTypeCode).collect(Collectors.toList()));
        if (xueduanGradeKemuTypesResponse.getCode() != 0) {
            return xueduanGradeKemuTypesResponse;
        }
        Map<String, Object> xueduanGradeKemuTypesMap = xueduanGradeKemuTypesResponse.getData();
        examPaperBiz.setXueduanCode(saveOrUpdateExamPaperV2Req.getXueduanCode());
        examPaperBiz.setXueduanName((String) xueduanGradeKemuTypesMap.get("xueduanName"));
        examPaperBiz.setGradeCode(saveOrUpdateExamPaperV2Req.getGradeCode());
        examPaperBiz.setGradeName((String) xueduanGradeKemuTypesMap.get("gradeName"));
        examPaperBiz.setKemuCode(saveOrUpdateExamPaperV2Req.getKemuCode());
        examPaperBiz.setKemuName((String) xueduanGradeKemuTypesMap.get("kemuName"));
        return xueduanGradeKemuTypesResponse;
    }

    /**
     * Builds the edit-form view of one non-deleted paper from its row plus types, files,
     * textbooks, gaokao type, remote areas, configured source names and source and visible
     * schools. A missing paper yields a failed response instead of an exception.
     */
    @Override
    public RestResponse<ExamPaperDetailInfoV2VO> examPaperDetailInfo(Long paperId) {
        ExamPaperBiz examPaperBiz = getOne(new LambdaQueryWrapper<ExamPaperBiz>()
                .eq(ExamPaperBiz::getPaperId, paperId)
                .eq(ExamPaperBiz::getDelFlag, false));
        if (examPaperBiz == null) {
            log.error("试卷:{} 不存在", paperId);
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_EXAM_PAPER_NOT_EXISTS);
        }
        ExamPaperDetailInfoV2VO examPaperDetailInfoVo = new ExamPaperDetailInfoV2VO();
        examPaperDetailInfoVo.setExamPaperName(examPaperBiz.getExamPaperName());
        examPaperDetailInfoVo.setPaperNameFullExternal(examPaperBiz.getPaperNameFullExternal());
        examPaperDetailInfoVo.setPaperNameExternalAbbr(examPaperBiz.getPaperNameExternalAbbr());
        examPaperDetailInfoVo.setXueduanName(examPaperBiz.getXueduanName());
        examPaperDetailInfoVo.setGradeName(examPaperBiz.getGradeName());
        examPaperDetailInfoVo.setKemuName(examPaperBiz.getKemuName());
        examPaperDetailInfoVo.setBelongTiku(examPaperBiz.getBelongTiku());
        examPaperDetailInfoVo.setVisibleRange(examPaperBiz.getVisibleRange());
        examPaperDetailInfoVo.setMarkTeam(examPaperBiz.getMarkTeam());

        // The lookup is made with this single paper id, so forEach sets types from that paper's
        // list and leaves types unset when the paper has none.
        Map<Long, List<ExamPaperTypeBiz>> examPaperTypeBizs = examPaperTypeService.listExamPaperTypeBiz(Collections.singletonList(paperId));
        examPaperTypeBizs.forEach((k, v) -> {
            examPaperDetailInfoVo.setTypes(v.stream().map(examPaperTypeBiz -> {
                ExamPaperDetailInfoV2VO.TypesDTO typesDTO = new ExamPaperDetailInfoV2VO.TypesDTO();
                typesDTO.setTypeCode(examPaperTypeBiz.getPaperTypeCode());
                typesDTO.setTypeName(examPaperTypeBiz.getPaperTypeName());
                return typesDTO;
            }).collect(Collectors.toList()));
        });
        // Files are ordered by type and then creation time, and the LinkedHashMap grouping keeps
        // that order. So for each single-file kind the earliest uploaded file of that type is
        // shown, while other files are all listed.
        List<ExamPaperFileBiz> examPaperFileBizs = examPaperFileService.list(new LambdaQueryWrapper<ExamPaperFileBiz>()
                .select(ExamPaperFileBiz::getFileId, ExamPaperFileBiz::getFileName,
                        ExamPaperFileBiz::getFileType)
                .eq(ExamPaperFileBiz::getPaperId, paperId)
                .eq(ExamPaperFileBiz::getDelFlag, false)
                .orderByAsc(ExamPaperFileBiz::getFileType)
                .orderByAsc(ExamPaperFileBiz::getGmtCreate));
        Map<Byte, List<ExamPaperFileBiz>> paperFileMap = examPaperFileBizs.stream().collect(Collectors.groupingBy(ExamPaperFileBiz::getFileType,
                LinkedHashMap::new, Collectors.toList()));
        paperFileMap.forEach((k, v) -> {
            if (k.equals(FileType.ORIGIN_FILE.getCode())) {
                ExamPaperDetailInfoV2VO.FileDTO fileDTO = new ExamPaperDetailInfoV2VO.FileDTO();
                fileDTO.setFileName(v.get(0).getFileName());
                fileDTO.setFileId(v.get(0).getFileId());
                examPaperDetailInfoVo.setOriginFile(fileDTO);
            } else if (k.equals(FileType.ANSWER_FILE.getCode())) {
                ExamPaperDetailInfoV2VO.FileDTO fileDTO = new ExamPaperDetailInfoV2VO.FileDTO();
                fileDTO.setFileName(v.get(0).getFileName());
                fileDTO.setFileId(v.get(0).getFileId());
                examPaperDetailInfoVo.setAnswerFile(fileDTO);
            } else if (k.equals(FileType.OTHER_FILE.getCode())) {
                examPaperDetailInfoVo.setOtherFiles(
                        v.stream().map(examPaperFileBiz -> {
                            ExamPaperDetailInfoV2VO.FileDTO otherFileDTO = new ExamPaperDetailInfoV2VO.FileDTO();
                            otherFileDTO.setFileName(examPaperFileBiz.getFileName());
                            otherFileDTO.setFileId(examPaperFileBiz.getFileId());
                            return otherFileDTO;
                        }).collect(Collectors.toList()));
            } else if (k.equals(FileType.HUICE_PAPER.getCode())) {
                ExamPaperDetailInfoV2VO.FileDTO fileDTO = new ExamPaperDetailInfoV2VO.FileDTO();
                fileDTO.setFileName(v.get(0).getFileName());
                fileDTO.setFileId(v.get(0).getFileId());
                examPaperDetailInfoVo.setHuiceFile(fileDTO);
            } else if (k.equals(FileType.HUICE_ANSWER.getCode())) {
                ExamPaperDetailInfoV2VO.FileDTO fileDTO = new ExamPaperDetailInfoV2VO.FileDTO();
                fileDTO.setFileName(v.get(0).getFileName());
                fileDTO.setFileId(v.get(0).getFileId());
                examPaperDetailInfoVo.setHuiceAnswer(fileDTO);
            }
        });
        examPaperDetailInfoVo.setXueduanCode(examPaperBiz.getXueduanCode());
        examPaperDetailInfoVo.setGradeCode(examPaperBiz.getGradeCode());
        examPaperDetailInfoVo.setKemuCode(examPaperBiz.getKemuCode());
        // The stored apply date is rendered as its four-digit year; a null date stays null in the
        // view.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        examPaperDetailInfoVo.setApplyYear(examPaperBiz.getApplyYear() != null ? sdf.format(examPaperBiz.getApplyYear()) : null);
        examPaperDetailInfoVo.setPaperTextbooks(examPaperTextbookService.listExamPaperTextbooks(examPaperBiz.getPaperId()));
        examPaperDetailInfoVo.setTermCode(examPaperBiz.getTermCode());
        examPaperDetailInfoVo.setExamGaokaoTypeId(examPaperBiz.getExamGaokaoTypeId());
        if (examPaperBiz.getExamGaokaoTypeId() != null) {
            ExamPaperGaokaoTypeBiz examPaperGaokaoTypeBiz = examPaperGaokaoTypeService.getById(examPaperBiz.getExamGaokaoTypeId());
            Optional.ofNullable(examPaperGaokaoTypeBiz).ifPresent(examPaperGaokaoTypeBiz1 -> {
                examPaperDetailInfoVo.setExamGaokaoTypeName(examPaperGaokaoTypeBiz1.getGaokaoTypeName());
            });
        }

        // 获取适用地区
        List<AreaVO> areaVOList = examPaperApplicableAreaFeign.getExamArea(paperId);
        log.info("获取试卷地区列表请求卷库接口，地址：{}，返回：{}",
                "/v1/openApi/examPaperApplicableAreas/" + paperId,
                JSONObject.toJSONString(areaVOList));
        if (CollectionUtils.isNotEmpty(areaVOList)) {
            examPaperDetailInfoVo.setAreaList(areaVOList);
        }

        // ==============         试卷来源           ===========================
        List<ExamSourceDTO> examSourceList = new ArrayList<>();
        // Each stored code is looked up in the configured map, and codes absent from the
        // configuration are dropped silently. Each kept code is parsed with Byte.parseByte, so it
        // must be an integer from -128 to 127.
        Map<String, Object> examSourceMap = commonProperties.getExamSource();
        Optional.ofNullable(examPaperBiz.getExamSource()).ifPresent(examSource -> {
            Arrays.stream(examSource.split(",")).forEach(examSourceCode -> {
                Optional.ofNullable(examSourceMap.get(examSourceCode)).ifPresent(examSourceDesc -> {
                    ExamSourceDTO examSourceDTO = new ExamSourceDTO();
                    examSourceDTO.setExamSourceCode(Byte.parseByte(examSourceCode));
                    examSourceDTO.setExamSourceName((String) examSourceDesc);
                    examSourceList.add(examSourceDTO);
                });
            });
        });
        examPaperDetailInfoVo.setExamSourceList(examSourceList);

        // The source school is a single entry taken from the first row, while the visible schools
        // below are all returned.
        Map<Long, List<ExamPaperSchoolBiz>> schoolMap = examPaperSchoolService.mapExamPaperSchoolByPaperIds(Collections.singletonList(paperId),
                SchoolType.SOURCE_SCHOOL.getType());
        Optional.ofNullable(schoolMap.get(paperId)).ifPresent(examPaperSchoolBizs -> {
            SchoolListVO schoolListVO = new SchoolListVO();
            schoolListVO.setSchoolId(examPaperSchoolBizs.get(0).getSchoolId());
            schoolListVO.setSchoolName(examPaperSchoolBizs.get(0).getSchoolName());
            examPaperDetailInfoVo.setSourceSchool(schoolListVO);
        });

        schoolMap = examPaperSchoolService.mapExamPaperSchoolByPaperIds(Collections.singletonList(paperId),
                SchoolType.VISIBLE_SCHOOL.getType());
        Optional.ofNullable(schoolMap.get(paperId)).ifPresent(examPaperSchoolBizs -> {
            examPaperDetailInfoVo.setVisibleSchools(examPaperSchoolBizs.stream().map(examPaperSchoolBiz -> {
                SchoolListVO schoolListVO = new SchoolListVO();
                schoolListVO.setSchoolId(examPaperSchoolBiz.getSchoolId());
                schoolListVO.setSchoolName(examPaperSchoolBiz.getSchoolName());
                return schoolListVO;
            }).collect(Collectors.toList()));
        });
        return RestResponse.success(examPaperDetailInfoVo);
    }

    /**
     * Lists tagging-finished, management-source papers for audit, with the entry list's filters
     * plus draw user and paper status. Menu 15 shows papers the caller created or drew a subject
     * of. Menu 16 scopes by the subject-manager role through allAudit, and any other menu id is
     * rejected. Each row gains types, source school, draw users with audit results for two kemu
     * codes, and the caller's edit role.
     */
    @Override
    public RestResponse<List<AuditListVO>> listExamPaperAudit(AuditListReq auditListReq) {
        UserInfoV2VO userInfoV2VO = userInfoService.getUserInfoV2();
        Pager pager = new Pager();
        pager.setCurrent(auditListReq.getPager().getCurrent());
        pager.setPageSize(auditListReq.getPager().getPageSize());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startDate = null, endDate = null;
        try {
            if (StringUtils.isNotBlank(auditListReq.getStartTime())) {
                startDate = sdf.parse(auditListReq.getStartTime());
            }
            if (StringUtils.isNotBlank(auditListReq.getEndTime())) {
                endDate = sdf.parse(auditListReq.getEndTime());
            }
        } catch (ParseException e) {
            log.error(e.getMessage(), e);
            pager.setTotal(0);
            return RestResponse.success(new ArrayList<>(), pager);
        }
        // distinct folds the extra rows that the kemu-subject join and the optional draw, type and
        // school joins produce for one paper, so each paper appears once in the page and the
        // count.
        MPJLambdaWrapper<ExamPaperBiz> lambdaWrapper = new MPJLambdaWrapper<ExamPaperBiz>()
                .distinct()
                .select(ExamPaperBiz::getPaperId, ExamPaperBiz::getExamPaperName, ExamPaperBiz::getBelongTiku, ExamPaperBiz::getKemuName, ExamPaperBiz::getXueduanName,
                        ExamPaperBiz::getGradeName, ExamPaperBiz::getVisibleRange, ExamPaperBiz::getMarkTeam, ExamPaperBiz::getCreateName, ExamPaperBiz::getGmtCreate,
                        ExamPaperBiz::getCreateUser, ExamPaperBiz::getKemuCode, ExamPaperBiz::getPaperStatus)
                .leftJoin(KemuSubjectBiz.class, KemuSubjectBiz::getKemuCode, ExamPaperBiz::getKemuCode)
                .leftJoin(auditListReq.getMenuId() == 15L || StringUtils.isNotBlank(auditListReq.getDrawUser()), ExamKemuDrawBiz.class, ExamKemuDrawBiz::getExamPaperId, ExamPaperBiz::getPaperId)
                .leftJoin(StringUtils.isNotBlank(auditListReq.getTypeCodes()), ExamPaperTypeBiz.class, ExamPaperTypeBiz::getPaperId, ExamPaperBiz::getPaperId)
                .leftJoin(StringUtils.isNotBlank(auditListReq.getSourceSchoolIds()), ExamPaperSchoolBiz.class, ExamPaperSchoolBiz::getPaperId, ExamPaperBiz::getPaperId)
                .eq(ExamPaperBiz::getDelFlag, false)
                .eq(StringUtils.isNotBlank(auditListReq.getTypeCodes()), ExamPaperTypeBiz::getDelFlag, false)
                .eq(StringUtils.isNotBlank(auditListReq.getSourceSchoolIds()), ExamPaperSchoolBiz::getDelFlag, false)
                .eq(ExamPaperBiz::getExamPaperSourceType, ExamPaperSourceType.TIKU_MANAGE.getType())
                .like(StringUtils.isNotBlank(auditListReq.getExamPaperName()), ExamPaperBiz::getExamPaperName, auditListReq.getExamPaperName())
                .in(StringUtils.isNotBlank(auditListReq.getTypeCodes()), ExamPaperTypeBiz::getPaperTypeCode, StringUtils.split(auditListReq.getTypeCodes(), ","))
                .in(StringUtils.isNotBlank(auditListReq.getBelongTikus()), ExamPaperBiz::getBelongTiku, StringUtils.split(auditListReq.getBelongTikus(), ","))
                .in(StringUtils.isNotBlank(auditListReq.getXueduanCodes()), ExamPaperBiz::getXueduanCode, StringUtils.split(auditListReq.getXueduanCodes(), ","))
                .in(StringUtils.isNotBlank(auditListReq.getGradeCodes()), ExamPaperBiz::getGradeCode, StringUtils.split(auditListReq.getGradeCodes(), ","))
                .in(StringUtils.isNotBlank(auditListReq.getKemuCodes()), ExamPaperBiz::getKemuCode, StringUtils.split(auditListReq.getKemuCodes(), ","))
                .in(StringUtils.isNotBlank(auditListReq.getSourceSchoolIds()), ExamPaperSchoolBiz::getSchoolId, StringUtils.split(auditListReq.getSourceSchoolIds(), ","))
                .eq(StringUtils.isNotBlank(auditListReq.getSourceSchoolIds()), ExamPaperSchoolBiz::getType, SchoolType.SOURCE_SCHOOL.getType())
                .in(StringUtils.isNotBlank(auditListReq.getVisibleRanges()), ExamPaperBiz::getVisibleRange, StringUtils.split(auditListReq.getVisibleRanges(), ","))
                .like(StringUtils.isNotBlank(auditListReq.getCreateName()), ExamPaperBiz::getCreateName, auditListReq.getCreateName())
                .like(StringUtils.isNotBlank(auditListReq.getDrawUser()), ExamKemuDrawBiz::getUserName, auditListReq.getDrawUser())
                .ge(startDate != null, ExamPaperBiz::getGmtCreate, startDate)
                .le(endDate != null, ExamPaperBiz::getGmtCreate, endDate)
                .eq(ExamPaperBiz::getTaggingState, TaggingState.FINISHED.getTaggingState())
                .eq(auditListReq.getPaperStatus() != null, ExamPaperBiz::getPaperStatus, auditListReq.getPaperStatus());
        // The creator-or-drawer test is wrapped in and(...) so its OR stays grouped and does not
        // loosen the other conditions.
        if (auditListReq.getMenuId() == 15L) {
            lambdaWrapper.and(wrapper -> {
                wrapper.eq(ExamPaperBiz::getCreateUser, userInfoV2VO.getUserId())
                        .or()
                        .eq(ExamKemuDrawBiz::getUserCode, userInfoV2VO.getUserId());
            });
        } else if (auditListReq.getMenuId() == 16L) {
            allAudit(userInfoV2VO, lambdaWrapper);
        } else {
            throw BusinessException.of(NewJuankuErrorCode.BUSINESS_MENUS_ERROR);
        }
        IPage<ExamPaperBiz> examPaperBizIPage = selectJoinListPage(new Page(auditListReq.getPager().getCurrent(), auditListReq.getPager().getPageSize()), ExamPaperBiz.class, lambdaWrapper);
        // The total is written onto the request's own Pager, which is also returned; the entry
        // list builds a new Pager instead.
        auditListReq.getPager().setTotal((int) examPaperBizIPage.getTotal());
        if (examPaperBizIPage.getRecords().size() == 0) {
            return RestResponse.success(new ArrayList<>(), auditListReq.getPager());
        }
        List<Long> paperIds = examPaperBizIPage.getRecords().stream().map(ExamPaperBiz::getPaperId).collect(Collectors.toList());
        Map<Long, List<ExamPaperTypeBiz>> examPaperTypeMap = examPaperTypeService.listExamPaperTypeBiz(paperIds);
        Map<Long, List<ExamPaperSchoolBiz>> examPaperSchoolMap = examPaperSchoolService.mapExamPaperSchoolByPaperIds(paperIds, SchoolType.SOURCE_SCHOOL.getType());
        // All draws for the page's papers, ordered by subject code and grouped with insertion
        // order kept, so each paper's draw users come out by subject code.
        List<ExamKemuDrawBiz> kemuDrawBizs = examKemuDrawService.list(new LambdaQueryWrapper<ExamKemuDrawBiz>()
                .select(ExamKemuDrawBiz::getExamPaperId, ExamKemuDrawBiz::getSubjectCode, ExamKemuDrawBiz::getSubjectName, ExamKemuDrawBiz::getTaggingState,
                        ExamKemuDrawBiz::getId, ExamKemuDrawBiz::getUserCode, ExamKemuDrawBiz::getUserName)
                .in(ExamKemuDrawBiz::getExamPaperId, paperIds).orderByAsc(ExamKemuDrawBiz::getSubjectCode));
        Map<Long, List<ExamKemuDrawBiz>> paperIdExamKemuDrawMap = kemuDrawBizs.stream().collect(Collectors.groupingBy(ExamKemuDrawBiz::getExamPaperId, LinkedHashMap::new, Collectors.toList()));
        // 检查试卷审核状态
        Map<Long, Map<Long, ExamPaperSubjectAuditDTO>> paperAuditMap = examPaperAuditService.examPaperAuditMap(paperIds);
        // Per-paper sub-subject lists for this menu, read below only when the menu id is 15 to
        // decide the edit role.
        Map<Long, TagSubSubjectListVO> tagSubSubjectListVOMap = examKemuDrawService.tagSubjectMap(auditListReq.getMenuId(), paperIds);
        List<AuditListVO> auditListVOs = examPaperBizIPage.getRecords().stream().map(examPaperBiz -> {
            AuditListVO auditListVO = new AuditListVO();
            BeanUtils.copyProperties(examPaperBiz, auditListVO);
            Optional.ofNullable(examPaperSchoolMap.get(examPaperBiz.getPaperId())).ifPresent(examPaperSchoolBizs -> {
                auditListVO.setSourceSchool(examPaperSchoolBizs.get(0).getSchoolName());
            });
            auditListVO.setGmtCreate(sdf.format(examPaperBiz.getGmtCreate()));
            Optional.ofNullable(examPaperTypeMap.get(examPaperBiz.getPaperId())).ifPresent(examPaperTypeBizs -> {
                auditListVO.setTypeNames(examPaperTypeBizs.stream().map(ExamPaperTypeBiz::getPaperTypeName).collect(Collectors.toList()));
            });
            // Draw users are listed only for papers with these two kemu codes; rows of any other
            // kemu get no drawUserList.
            if (examPaperBiz.getKemuCode().equals("100025") || examPaperBiz.getKemuCode().equals("100026")) {
                Optional.ofNullable(paperIdExamKemuDrawMap.get(examPaperBiz.getPaperId())).ifPresent(examKemuDrawBizs -> {
                    auditListVO.setDrawUserList(examKemuDrawBizs.stream().map(examKemuDrawBiz -> {
                        AuditListVO.DrawUserDTO drawUserDTO = new AuditListVO.DrawUserDTO();
                        drawUserDTO.setDrawUser(examKemuDrawBiz.getUserName());
                        drawUserDTO.setSubjectName(examKemuDrawBiz.getSubjectName());
                        // 设置审核状态
                        Optional.ofNullable(paperAuditMap.get(examKemuDrawBiz.getExamPaperId())).flatMap(subjectAuditMap -> {
                            return Optional.ofNullable(subjectAuditMap.get(Long.valueOf(examKemuDrawBiz.getSubjectCode())));
                        }).ifPresent(examPaperAudit -> {
                            // auditPass 1 means the subject's audit passed and 2 means it failed;
                            // a subject with no audit record leaves auditPass unset.
                            if (examPaperAudit.getAuditPass()) {
                                drawUserDTO.setAuditPass((short) 1);
                            } else {
                                drawUserDTO.setAuditPass((short) 2);
                            }
                        });
                        return drawUserDTO;
                    }).collect(Collectors.toList()));
                });
            }
            // Outside menu 15 every row gets full edit rights, and the role logic below is
            // skipped.
            if (auditListReq.getMenuId() != 15L) {
                auditListVO.setPaperRole(PaperAlterType.ALL_ALTER.getType());
                return auditListVO;
            }
            // For menu 15 the role depends on two facts: whether the caller created the paper, and
            // whether any sub-subjects are listed for it. Creator with sub-subjects gets
            // ALL_ALTER, creator without gets LURU_ALTER, and non-creator with sub-subjects gets
            // TAG_ALTER. A non-creator without sub-subjects gets no role.
            TagSubSubjectListVO tagSubSubjectListVO = tagSubSubjectListVOMap.get(examPaperBiz.getPaperId());
            boolean tag = tagSubSubjectListVO.getSubSubjects().size() > 0 ? true : false;
            if (examPaperBiz.getCreateUser().equals(userInfoV2VO.getUserId()) && tag) {
                auditListVO.setPaperRole(PaperAlterType.ALL_ALTER.getType());
            } else if (examPaperBiz.getCreateUser().equals(userInfoV2VO.getUserId()) && !tag) {
                auditListVO.setPaperRole(PaperAlterType.LURU_ALTER.getType());
            } else if (!examPaperBiz.getCreateUser().equals(userInfoV2VO.getUserId()) && tag) {
                auditListVO.setPaperRole(PaperAlterType.TAG_ALTER.getType());
            }
            return auditListVO;
        }).collect(Collectors.toList());
        return RestResponse.success(auditListVOs, auditListReq.getPager());
    }

    /**
     * An administrator gets no extra condition, and only the subject-manager role contributes a
     * fragment from claimSqlAppend. If the wrapped text contains neither xueduan_code nor
     * kemu_code, nothing was appended, so the user is refused instead of querying with an empty
     * pair of parentheses.
     */
    private void allAudit(UserInfoV2VO userInfoV2VO, MPJLambdaWrapper<ExamPaperBiz> lambdaWrapper) {
        Map<String, UserInfoV2VO.UserRoleDTO> userRoleMap = userInfoV2VO.getUserRoles().stream().collect(Collectors.toMap(UserInfoV2VO.UserRoleDTO::getRoleType, v -> v));
        if (userRoleMap.get(RoleType.ADMINISTRATOR.getRoleType()) != null) {
            return;
        }
        StringBuilder sql = new StringBuilder();
        sql.append(" ( ");
        if (userRoleMap.get(RoleType.SUBJECT_MANAGE.getRoleType()) != null) {
            examKemuDrawService.claimSqlAppend(userRoleMap.get(RoleType.SUBJECT_MANAGE.getRoleType()), sql, null);
        }
        sql.append(" ) ");
        if (!sql.toString().contains("xueduan_code") && !sql.toString().contains("kemu_code")) {
            throw BusinessException.of(NewJuankuErrorCode.BUSINESS_ACCOUNT_NO_PERMISSION_OPERATION);
        }
        lambdaWrapper.apply(sql.toString());
    }

    /**
     * Returns the cascading catalogue: stages with grades and kemus, subjects with question types,
     * and exam types, flagged with what the caller may create. It is cached per token as a Redis
     * list for one hour. On a miss it is built in three steps that fill one list in place: user
     * center and kemus first, then question types, then exam types.
     */
    @Override
    public RestResponse<List<SectionGradeSubjectExamTypeVO>> listXueduanGradeSubjectExamTypes() {
        UserInfoV2VO userInfoV2 = userInfoService.getUserInfoV2();
        String cacheKey = String.format(CacheEnum.USER_XUEDUAN_GRADE_KEMU_EXAMTYPE_EXAMSOURCE.getKey(), userInfoV2.getToken());
        // A non-empty list is a hit. An empty list is never stored, because the build fails when
        // the user center returns no stages, so an empty result cannot pass as a valid catalogue.
        Long size = redisTemplate.opsForList().size(cacheKey);
        if (size != null && size > 0) {
            // range from 0 to size minus 1 returns the whole cached list, read back through the
            // template's value serializer.
            return RestResponse.success(redisTemplate.opsForList().range(cacheKey, 0, size - 1));
        }
        List<SectionGradeSubjectExamTypeVO> sectionGradeSubjectExamTypeVOs = new ArrayList<>();
        // 获取学段-年级，学科列表
        RestResponse<Set<Long>> xueduansGradesSubjectsResp = getXueduanGradesSubjects(sectionGradeSubjectExamTypeVOs);
        if (xueduansGradesSubjectsResp.getCode() != 0) {
            return RestResponse.fail(NewJuankuErrorCode.getErrorCode(xueduansGradesSubjectsResp.getCode()));
        }
        // 查询知识图谱中的学段试卷题型数据
        RestResponse<List<SectionGradeSubjectExamTypeVO>> questionTypesResp = getQuestionTypes(sectionGradeSubjectExamTypeVOs, xueduansGradesSubjectsResp);
        if (questionTypesResp.getCode() != 0) {
            return RestResponse.fail(NewJuankuErrorCode.getErrorCode(questionTypesResp.getCode()));
        }
        RestResponse<List<SectionGradeSubjectExamTypeVO>> sectionGradeSubjectExamTypeVOsResp = getExamTypes(sectionGradeSubjectExamTypeVOs);
        if (sectionGradeSubjectExamTypeVOsResp.getCode() != 0) {
            return RestResponse.fail(NewJuankuErrorCode.getErrorCode(sectionGradeSubjectExamTypeVOsResp.getCode()));
        }
        // Reached only when every step succeeded, so failures are never cached.
        // The list is built under a temporary key and then renamed over the cache key in one
        // step, so concurrent misses replace each other's list instead of appending to it.
        String tmpKey = cacheKey + ":" + UUID.randomUUID();
        redisTemplate.opsForList().rightPushAll(tmpKey, sectionGradeSubjectExamTypeVOs);
        redisTemplate.expire(tmpKey, 1, TimeUnit.HOURS);
        redisTemplate.rename(tmpKey, cacheKey);
        return RestResponse.success(sectionGradeSubjectExamTypeVOs);
    }

    /**
     * For each stage, asks the knowledge graph for the question types of every user-center subject
     * id, then fills each subject of each kemu. A per-stage-subject Redis list, when present,
     * takes precedence over the remote answer. A subject whose code has no types is left without
     * question types, which getXueduanGradeKemuTypesMap later rejects. Any exception or nonzero
     * code stops the whole build.
     */
    private RestResponse getQuestionTypes(List<SectionGradeSubjectExamTypeVO> sectionGradeSubjectExamTypeVOs, RestResponse<Set<Long>> xueduansGradesSubjectsResp) {
        StringBuilder cacheKey = new StringBuilder();
        for (SectionGradeSubjectExamTypeVO sectionGradeSubjectExamTypeVO : sectionGradeSubjectExamTypeVOs) {
            QuestionTypeFeignDto questionTypeFeignDto = new QuestionTypeFeignDto();
            // The complete subject id set from getXueduanGradesSubjects is sent for every stage,
            // with the stage code parsed as the term code, so stage codes must be numeric.
            questionTypeFeignDto.setSubjectIds(new ArrayList<>(xueduansGradesSubjectsResp.getData()));
            questionTypeFeignDto.setTermCode(Long.valueOf(sectionGradeSubjectExamTypeVO.getXueduanCode()));
            com.syrirel.teach.commons.util.RestResponse<List<QuestionTypeVo>> questionTypeListResp;
            try {
                questionTypeListResp = knowledgefGraphFeignApi.questionTypeList(questionTypeFeignDto);
                log.info("获取学段学科下题型列表，入参：{}，返回：{}", JSONObject.toJSONString(questionTypeFeignDto), JSONObject.toJSONString(questionTypeListResp));
            } catch (Exception e) {
                log.info("获取学段学科下题型列表出错，入参：{}，错误：{}", JSONObject.toJSONString(questionTypeFeignDto), e.getMessage());
                log.error(e.getMessage(), e);
                return RestResponse.fail(NewJuankuErrorCode.BUSINESS_ERROR);
            }
            if (questionTypeListResp.getCode() != 0) {
                log.error("调用题库获取试卷类型列表失败，地址：{}，入参：{}，返回：{}",
                        "/tiku/feign/knowledgeGraph/questionTypeList",
                        JSONObject.toJSONString(questionTypeFeignDto),
                        JSONObject.toJSONString(questionTypeListResp));
                return RestResponse.fail(NewJuankuErrorCode.BUSINESS_PLATFORM_DATA_ERROR);
            }
            // An empty answer is only logged here; it is not turned into a failure the way
            // getExamTypes treats an empty answer.
            if (CollectionUtils.isEmpty(questionTypeListResp.getData())) {
                log.error("调用题库获取试卷类型列表为空，地址：{}，入参：{}，返回：{}",
                        "/tiku/feign/knowledgeGraph/questionTypeList",
                        JSONObject.toJSONString(questionTypeFeignDto),
                        JSONObject.toJSONString(questionTypeListResp));
            }
            List<QuestionTypeVo> questionTypeListVOs = questionTypeListResp.getData();
            // Keyed by subject id as text to match subjectCode; if the service repeats a subject
            // id, the first entry wins.
            Map<String, List<BaseTypeVo>> questionTypeMap = questionTypeListVOs.stream().collect(Collectors.toMap(k -> String.valueOf(k.getSubjectId()), QuestionTypeVo::getDataList, (v1, v2) -> v1));
            for (SectionGradeSubjectExamTypeVO.KemusDTO kemu : sectionGradeSubjectExamTypeVO.getKemus()) {
                for (SectionGradeSubjectExamTypeVO.KemusDTO.SubjectsDTO subjectsDTO : kemu.getSubjects()) {
                    // The builder is cleared and refilled for each subject so that one instance
                    // serves every cache key in the loop.
                    cacheKey.setLength(0);
                    cacheKey.append(String.format(CacheEnum.XUEDUAN_SUBJECT_QUESTION_TYPES.getKey(), sectionGradeSubjectExamTypeVO.getXueduanCode(), subjectsDTO.getSubjectCode()));
                    Long size = redisTemplate.opsForList().size(cacheKey.toString());
                    if (size != null && size > 0) {
                        subjectsDTO.setQuestionTypes(redisTemplate.opsForList().range(cacheKey.toString(), 0, size - 1));
                        continue;
                    }
                    if (CollectionUtils.isEmpty(questionTypeMap.get(subjectsDTO.getSubjectCode()))) {
                        continue;
                    }
                    subjectsDTO.setQuestionTypes(questionTypeMap.get(subjectsDTO.getSubjectCode()).stream().map(dataListDTO -> {
                        return SectionGradeSubjectExamTypeVO.KemusDTO.SubjectsDTO.QuestionTypDTO.builder()
                                .questionTypeCode(String.valueOf(dataListDTO.getCode()))
                                .questionTypeName(dataListDTO.getName())
                                .build();
                    }).collect(Collectors.toList()));
                }
            }
        }
        // The data of this response is not read; the caller checks only its code, since the
        // results were written into the shared list.
        return RestResponse.success("");
    }

    /**
     * Makes one remote call for all stage ids. Each stage gets the types listed for its id, and a
     * repeated id keeps its first entry. A stage missing from the reply keeps no types. An empty
     * reply fails the catalogue with BUSINESS_PAPER_TYPES_NULL.
     */
    private RestResponse<List<SectionGradeSubjectExamTypeVO>> getExamTypes(List<SectionGradeSubjectExamTypeVO> sectionGradeSubjectExamTypeVOs) {
        ExamTypeFeignDto examTypeFeignDto = new ExamTypeFeignDto();
        examTypeFeignDto.setTermIds(sectionGradeSubjectExamTypeVOs.stream().map(sectionGradeSubjectExamTypeVO -> {
            return Long.valueOf(sectionGradeSubjectExamTypeVO.getXueduanCode());
        }).collect(Collectors.toList()));
        com.syrirel.teach.commons.util.RestResponse<List<ExamTypeVo>> examTypeListResp;
        try {
            examTypeListResp = knowledgefGraphFeignApi.examTypeList(examTypeFeignDto);
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_ERROR);
        }
        if (examTypeListResp.getCode() != 0) {
            log.error("调用题库获取试卷类型列表失败，地址：{}，入参：{}，返回：{}",
                    "/tiku/feign/knowledgeGraph/examTypeList",
                    JSONObject.toJSONString(examTypeFeignDto),
                    JSONObject.toJSONString(examTypeListResp));
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_PLATFORM_DATA_ERROR);
        }
        if (CollectionUtils.isEmpty(examTypeListResp.getData())) {
            log.error("调用题库获取试卷类型列表为空，地址：{}，入参：{}，返回：{}",
                    "/tiku/feign/knowledgeGraph/examTypeList",
                    JSONObject.toJSONString(examTypeFeignDto),
                    JSONObject.toJSONString(examTypeListResp));
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_PAPER_TYPES_NULL);
        }
        List<ExamTypeVo> examTypeListVOs = examTypeListResp.getData();
        Map<Long, List<BaseTypeVo>> examTypeListMap = examTypeListVOs.stream().collect(Collectors.toMap(ExamTypeVo::getTermId, ExamTypeVo::getDataList, (v1, v2) -> v1));
        sectionGradeSubjectExamTypeVOs.forEach(sectionGradeSubjectExamTypeVO -> {
            Optional.ofNullable(examTypeListMap.get(Long.valueOf(sectionGradeSubjectExamTypeVO.getXueduanCode()))).ifPresent(dataListDTOS -> {
                sectionGradeSubjectExamTypeVO.setTypes(dataListDTOS.stream().map(dataListDTO -> {
                    return SectionGradeSubjectExamTypeVO.TypesDTO.builder().typeCode(String.valueOf(dataListDTO.getCode()))
                            .typeName(dataListDTO.getName()).build();
                }).collect(Collectors.toList()));
            });
        });
        return RestResponse.success(sectionGradeSubjectExamTypeVOs);
    }

    /**
     * Records that one of two entry tracks is done: type 1 finishes the original structure and
     * type 2 finishes the recommended structure. Both tracks are needed only when preciseTeach and
     * recommendQuestion are both true; otherwise a single finish moves the paper straight to
     * FINISHED and creates its draw list. A paper already FINISHED cannot be finished again.
     */
    @Override
    @XunkaoCacheLock(type = CacheEnum.USER_LUTI_FINISH, paperId = "#lutiFinishReq.paperId", structureId = "", userId = "#allUser")
    public RestResponse lutiFinish(LutiFinishReq lutiFinishReq) {
        UserInfoV2VO userInfo = userInfoService.getUserInfoV2();
        // Only the id, the two flags and the entry state are selected, and the row is matched by
        // paperId alone.
        ExamPaperBiz examPaperBiz = getOne(new LambdaQueryWrapper<ExamPaperBiz>()
                .select(ExamPaperBiz::getId, ExamPaperBiz::getPreciseTeach, ExamPaperBiz::getLutiState, ExamPaperBiz::getRecommendQuestion)
                .eq(ExamPaperBiz::getPaperId, lutiFinishReq.getPaperId()));
        if (examPaperBiz.getLutiState().equals(LutiState.FINISHED.getLutiState())) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_EXAM_PAPER_LUTI_FINISHED_NOT_UPDATE);
        }
        // A type 1 finish first updates the structures and aborts on a nonzero code; the type 2
        // call below returns nothing to check.
        if (lutiFinishReq.getType() == 1) {
            RestResponse restResponse = examPaperStructureService.updateStructureLutiFinish(lutiFinishReq.getPaperId());
            if (restResponse.getCode() != 0) {
                throw BusinessException.of(NewJuankuErrorCode.getErrorCode(restResponse.getCode()));
            }
        }
        if (lutiFinishReq.getType() == 2) {
            examPaperStructureRecommendService.updateStructureRecommendEditDone(lutiFinishReq.getPaperId());
        }
        LutiStateVO lutiStateVO = new LutiStateVO();
        // 录入完成处理
        if (lutiFinishReq.getType() == 1 && (!examPaperBiz.getPreciseTeach() || !examPaperBiz.getRecommendQuestion()
                || examPaperBiz.getLutiState().equals(LutiState.RECOMMEND_FINISHED.getLutiState()))) {
            // Type 1 finishes the paper when the paper needs only one track or the recommended
            // track is done. For example, with both flags true and state RECOMMEND_FINISHED, this
            // branch sets FINISHED and the finish time.
            update(new LambdaUpdateWrapper<ExamPaperBiz>()
                    .set(ExamPaperBiz::getLutiState, LutiState.FINISHED.getLutiState())
                    .set(ExamPaperBiz::getLutiFinishTime, new Date())
                    .set(ExamPaperBiz::getGmtModified, new Date())
                    .set(ExamPaperBiz::getUpdateUser, userInfo.getUserId())
                    .set(ExamPaperBiz::getUpdateName, userInfo.getName())
                    .eq(ExamPaperBiz::getPaperId, lutiFinishReq.getPaperId()));
            // Once the paper is FINISHED, saveList is called for it, so the draw list exists only
            // for fully entered papers.
            examKemuDrawService.saveList(lutiFinishReq.getPaperId());
            lutiStateVO.setExamPaperLutiState(LutiState.FINISHED.getLutiState());
            return RestResponse.success(lutiStateVO);
        } else if (lutiFinishReq.getType() == 2 && (!examPaperBiz.getPreciseTeach() || !examPaperBiz.getRecommendQuestion()
                || examPaperBiz.getLutiState().equals(LutiState.ORIGINAL_FINISHED.getLutiState()))) {
            // Mirror of the type 1 branch: with both flags true, a type 2 finish completes the
            // paper only after the state already shows ORIGINAL_FINISHED.
            update(new LambdaUpdateWrapper<ExamPaperBiz>()
                    .set(ExamPaperBiz::getLutiState, LutiState.FINISHED.getLutiState())
                    .set(ExamPaperBiz::getLutiFinishTime, new Date())
                    .set(ExamPaperBiz::getGmtModified, new Date())
                    .set(ExamPaperBiz::getUpdateUser, userInfo.getUserId())
                    .set(ExamPaperBiz::getUpdateName, userInfo.getName())
                    .eq(ExamPaperBiz::getPaperId, lutiFinishReq.getPaperId()));
            examKemuDrawService.saveList(lutiFinishReq.getPaperId());
            lutiStateVO.setExamPaperLutiState(LutiState.FINISHED.getLutiState());
            return RestResponse.success(lutiStateVO);
        }

        // 录入/推荐录入完成
        if (lutiFinishReq.getType() == 1) {
            // Both flags are true and the other track is not done, so only this track's completion
            // is recorded. The returned state tells the client which intermediate state the paper
            // is in. A type other than 1 or 2 writes nothing and returns an empty state.
            update(new LambdaUpdateWrapper<ExamPaperBiz>()
                    .set(ExamPaperBiz::getLutiState, LutiState.ORIGINAL_FINISHED.getLutiState())
                    .set(ExamPaperBiz::getGmtModified, new Date())
                    .set(ExamPaperBiz::getUpdateUser, userInfo.getUserId())
                    .set(ExamPaperBiz::getUpdateName, userInfo.getName())
                    .eq(ExamPaperBiz::getPaperId, lutiFinishReq.getPaperId()));
            lutiStateVO.setExamPaperLutiState(LutiState.ORIGINAL_FINISHED.getLutiState());
        } else if (lutiFinishReq.getType() == 2) {
            update(new LambdaUpdateWrapper<ExamPaperBiz>()
                    .set(ExamPaperBiz::getLutiState, LutiState.RECOMMEND_FINISHED.getLutiState())
                    .set(ExamPaperBiz::getGmtModified, new Date())
                    .set(ExamPaperBiz::getUpdateUser, userInfo.getUserId())
                    .set(ExamPaperBiz::getUpdateName, userInfo.getName())
                    .eq(ExamPaperBiz::getPaperId, lutiFinishReq.getPaperId()));
            lutiStateVO.setExamPaperLutiState(LutiState.RECOMMEND_FINISHED.getLutiState());
        }
        return RestResponse.success(lutiStateVO);
    }

    /**
     * Resolves a subject id to its name from a fresh user-center stage list rather than from the
     * cache. As a side effect it refreshes the all-subjects Redis hash. An unknown id throws
     * BUSINESS_SUBJECT_NOT_EXISTS. A subject listed under several stages keeps the last name put.
     */
    @Override
    public String getSubjectName(Long subjectCode) {
        RestResponse<List<UcStageVo>> listUcStageVoResp = listUcStageVo();
        if (listUcStageVoResp.getCode() != 0) {
            throw BusinessException.of(NewJuankuErrorCode.getErrorCode(listUcStageVoResp.getCode()));
        }
        List<UcStageVo> xueduansGradesSubjectsVOResult = listUcStageVoResp.getData();
        Map<Long, String> subjectMap = new LinkedHashMap<>();
        xueduansGradesSubjectsVOResult.forEach(resultDTO -> {
            Set<Long> subjectIds = resultDTO.getSubjectVos().stream().map(subjectVOsDTO -> {
                subjectMap.put(subjectVOsDTO.getId(), subjectVOsDTO.getName());
                return subjectVOsDTO.getId();
            }).collect(Collectors.toSet());
        });
        redisTemplate.opsForHash().putAll(CacheEnum.ALL_SUBJECT_MAP.getKey(), subjectMap);
        return Optional.ofNullable(subjectMap.get(subjectCode)).orElseThrow(() -> BusinessException.of(NewJuankuErrorCode.BUSINESS_SUBJECT_NOT_EXISTS));
    }

    /**
     * Fills the caller's list with one entry per user-center stage, in user-center order, and
     * returns the ordered set of all subject ids for getQuestionTypes. A stage is flagged
     * creatable when the user holds it under any creating role. Within such a stage, a kemu is
     * creatable when one of the user's subjects maps to its id.
     */
    private RestResponse<Set<Long>> getXueduanGradesSubjects(List<SectionGradeSubjectExamTypeVO> sectionGradeSubjectExamTypeVOs) {
        RestResponse<List<UcStageVo>> listUcStageVoResp = listUcStageVo();
        if (listUcStageVoResp.getCode() != 0) {
            return RestResponse.fail(NewJuankuErrorCode.getErrorCode(listUcStageVoResp.getCode()));
        }
        List<UcStageVo> xueduansGradesSubjectsVOResult = listUcStageVoResp.getData();
        log.info("获取全部学段年级学科列表：{}", JSONObject.toJSONString(xueduansGradesSubjectsVOResult));
        Set<Long> subjectIds = new LinkedHashSet<>();
        Map<Long, String> subjectMap = new LinkedHashMap<>();
        xueduansGradesSubjectsVOResult.forEach(resultDTO1 -> subjectIds.addAll(resultDTO1.getSubjectVos().stream().map(subjectVOsDTO -> {
            subjectMap.put(subjectVOsDTO.getId(), subjectVOsDTO.getName());
            return subjectVOsDTO.getId();
        }).collect(Collectors.toSet())));
        // Each catalogue build also refreshes the all-subjects hash with every id and name the
        // user center returned.
        redisTemplate.opsForHash().putAll(CacheEnum.ALL_SUBJECT_MAP.getKey(), subjectMap);
        List<SectionGradeSubjectExamTypeVO> kemuSubjectList = kemuService.listKemuBiz(subjectMap);
        // toMap throws on a repeated stage code. A stage of the user center without kemus gets
        // an empty kemu list below.
        Map<String, SectionGradeSubjectExamTypeVO> kemuSubjectMap = kemuSubjectList.stream().collect(Collectors.toMap(SectionGradeSubjectExamTypeVO::getXueduanCode, v -> v));
        UserInfoV2VO userInfoV2 = userInfoService.getUserInfoV2();
        // A user without roles cannot get a catalogue; this check runs before the creation flags
        // are computed from those roles.
        if (CollectionUtils.isEmpty(userInfoV2.getUserRoles())) {
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_ACCOUNT_NOT_CONFIGURED_ROLE);
        }
        Map<Long, UserInfoV2VO.XueduanDTO> xueduanSubjectMap = getCreateExamPaperXuedaunSubjects(userInfoV2);

        for (UcStageVo resultDTO : xueduansGradesSubjectsVOResult) {
            SectionGradeSubjectExamTypeVO sectionGradeSubjectExamTypeVO = SectionGradeSubjectExamTypeVO
                    .builder().xueduanCode(String.valueOf(resultDTO.getId())).xueduanName(resultDTO.getName())
                    .isCreatePaper(xueduanSubjectMap.get(resultDTO.getId()) != null ? (byte) 1 : (byte) 0)
                    .grades(resultDTO.getGradeVoList().stream().map(gradeVoListDTO -> {
                        return SectionGradeSubjectExamTypeVO.GradesDTO.builder()
                                .gradeCode(gradeVoListDTO.getCode())
                                .gradeName(gradeVoListDTO.getName())
                                .build();
                    }).collect(Collectors.toList()))
                    .kemus(kemuSubjectMap.getOrDefault(String.valueOf(resultDTO.getId()), new SectionGradeSubjectExamTypeVO()).getKemus())
                    .build();
            // Stages the user does not hold keep whatever creation flag kemuService gave their
            // kemus; only held stages are set to 1 or 0 here.
            Optional.ofNullable(xueduanSubjectMap.get(resultDTO.getId())).ifPresent(xueduanDTO -> {
                Set<Long> kemuCodes = kemuSubjectService.listKemuIdBySubjectCodes(xueduanDTO.getSubjects().stream().map(UserInfoV2VO.SubjectDTO::getSubjectCode).collect(Collectors.toList()));
                for (SectionGradeSubjectExamTypeVO.KemusDTO kemu : sectionGradeSubjectExamTypeVO.getKemus()) {
                    // Kemu codes are parsed with Long.valueOf to compare with the ids mapped from
                    // the user's subject codes, so they must be numeric.
                    if (kemuCodes.contains(Long.valueOf(kemu.getKemuCode()))) {
                        kemu.setIsCreatePaper((byte) 1);
                    } else {
                        kemu.setIsCreatePaper((byte) 0);
                    }
                }
            });
            sectionGradeSubjectExamTypeVOs.add(sectionGradeSubjectExamTypeVO);
        }
        return RestResponse.success(subjectIds);
    }

    /**
     * Wraps the user-center call in this module's RestResponse. An exception or a code other than
     * 1 gives BUSINESS_PLATFORM_DATA_ERROR, and an empty list gives its own error. Callers
     * therefore see success only with a non-empty stage list.
     */
    private RestResponse<List<UcStageVo>> listUcStageVo() {
        ResultVo<List<UcStageVo>> resultVo;
        try {
            resultVo = ucStageApi.listStageGrade();
        } catch (Exception e) {
            log.error("调用用户中心获取学段-年级，学段-学科列表接口失败，地址：{}，错误：{}", "/uc/stage/listStageGrade", e.getMessage());
            log.error(e.getMessage(), e);
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_PLATFORM_DATA_ERROR);
        }
        if (resultVo.getCode() != 1) {
            log.error("调用用户中心获取学段-年级，学段-学科列表接口失败，地址：{}，返回：{}", "/uc/stage/listStageGrade", JSONObject.toJSONString(resultVo));
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_PLATFORM_DATA_ERROR);
        }
        if (CollectionUtils.isEmpty(resultVo.getResult())) {
            log.error("调用用户中心获取学段-年级，学段-学科列表数据为空，地址：{}，返回：{}", "/uc/stage/listStageGrade", JSONObject.toJSONString(resultVo));
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_GET_XUEDUAN_GRADE_SUBJECT_EXAMTYPE_NULL);
        }
        return RestResponse.success(resultVo.getResult());
    }

    /**
     * Merges the stages and subjects a user may create papers for, keyed by stage code. An
     * administrator uses that role's stages alone. Otherwise subject-manager stages come first and
     * entry-role stages are merged in. Example: manager stage 2 with subject 5 plus entry stage 2
     * with subjects 5 and 6 and stage 3 with 8 gives stage 2 with 5 and 6, and stage 3 with 8.
     */
    private Map<Long, UserInfoV2VO.XueduanDTO> getCreateExamPaperXuedaunSubjects(UserInfoV2VO userInfoV2) {
        List<UserInfoV2VO.UserRoleDTO> userRoles = userInfoV2.getUserRoles();
        List<UserInfoV2VO.XueduanDTO> xueduans = new ArrayList<>();
        Map<String, UserInfoV2VO.UserRoleDTO> userRoleDTOMap = userRoles.stream().collect(Collectors.toMap(UserInfoV2VO.UserRoleDTO::getRoleType, v -> v));

        // 角色处理
        if (userRoleDTOMap.get(RoleType.ADMINISTRATOR.getRoleType()) != null) {
            xueduans.addAll(userRoleDTOMap.get(RoleType.ADMINISTRATOR.getRoleType()).getXueduans());
            return xueduans.stream().collect(Collectors.toMap(UserInfoV2VO.XueduanDTO::getXueduanCode, v -> v));
        }
        if (userRoleDTOMap.get(RoleType.SUBJECT_MANAGE.getRoleType()) != null) {
            xueduans.addAll(userRoleDTOMap.get(RoleType.SUBJECT_MANAGE.getRoleType()).getXueduans());
        }
        if (userRoleDTOMap.get(RoleType.PAPER_LURU.getRoleType()) != null) {
            Map<Long, UserInfoV2VO.XueduanDTO> xueduanDTOMap = xueduans.stream().collect(Collectors.toMap(UserInfoV2VO.XueduanDTO::getXueduanCode, v -> v));
            for (UserInfoV2VO.XueduanDTO paperLuruXueduan : userRoleDTOMap.get(RoleType.PAPER_LURU.getRoleType()).getXueduans()) {
                Optional.ofNullable(xueduanDTOMap.get(paperLuruXueduan.getXueduanCode())).map(xueduanDTO -> {
                    // A subject the stage already holds is skipped; a missing one is appended to
                    // that stage's own subject list, which belongs to the subject-manager role
                    // object.
                    Map<Long, UserInfoV2VO.SubjectDTO> subjectDTOMap = xueduanDTO.getSubjects().stream().collect(Collectors.toMap(UserInfoV2VO.SubjectDTO::getSubjectCode, v -> v));
                    for (UserInfoV2VO.SubjectDTO paperLuruSubject : paperLuruXueduan.getSubjects()) {
                        Optional.ofNullable(subjectDTOMap.get(paperLuruSubject.getSubjectCode())).orElseGet(() -> {
                            xueduanDTO.getSubjects().add(paperLuruSubject);
                            return null;
                        });
                    }
                    return xueduans;
                }).orElseGet(() -> {
                    // A stage only the entry role holds is added whole, subjects included.
                    xueduans.add(paperLuruXueduan);
                    return xueduans;
                });
            }
        }
        return xueduans.stream().collect(Collectors.toMap(UserInfoV2VO.XueduanDTO::getXueduanCode, v -> v));
    }

    /**
     * Validates a stage, an optional grade, a kemu and optional type codes against the per-token
     * catalogue and returns names. The map holds xueduan, grade (when given), kemu, subjects keyed
     * by code with their question types, and types when codes were sent. Successful results are
     * cached per combination as a Redis hash for one hour. A failure names the first missing
     * piece.
     */
    @Override
    public RestResponse<Map<String, Object>> getXueduanGradeKemuTypesMap(String xueduanCode, String gradeCode, String kemuCode, List<String> typeCodes) {
        // The catalogue is fetched before the per-combination cache is checked, so a catalogue
        // failure fails the call even when the hash below is cached.
        RestResponse<List<SectionGradeSubjectExamTypeVO>> listRestResponse = listXueduanGradeSubjectExamTypes();
        if (listRestResponse.getCode() != 0) {
            return RestResponse.fail(NewJuankuErrorCode.getErrorCode(listRestResponse.getCode()));
        }
        if (CollectionUtils.isEmpty(listRestResponse.getData())) {
            log.error("获取学段年级科目试卷类型级联数据，返回数据为空，返回：{}", JSONObject.toJSONString(listRestResponse));
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_GET_XUEDUAN_GRADE_SUBJECT_EXAMTYPE_NULL);
        }
        Map<String, Object> resultMap = new HashMap<>();
        // Type codes enter the key as their JSON array text, so order matters: codes "1","2" and
        // "2","1" are cached separately. With no type codes the slot is formatted as null.
        String cacheKey = String.format(CacheEnum.XUEDUANCODE_GRADECODE_KEMUCODE_EXAMTYPECODE.getKey(), xueduanCode, gradeCode, kemuCode, CollectionUtils.isEmpty(typeCodes) ? null : JSONObject.toJSONString(typeCodes));
        Map<String, Object> entries = redisTemplate.opsForHash().entries(cacheKey);
        // An empty hash counts as a miss; a stored result always has at least the stage and kemu
        // entries.
        if (entries.size() > 0) {
            return RestResponse.success(entries);
        }
        // A repeated stage code keeps the first entry, so a duplicated stage does not make toMap
        // throw here.
        Map<String, SectionGradeSubjectExamTypeVO> map = listRestResponse.getData().stream().collect(Collectors.toMap(SectionGradeSubjectExamTypeVO::getXueduanCode, v -> v, (v1, v2) -> v1));

        SectionGradeSubjectExamTypeVO sectionGradeSubjectExamTypeVO = map.get(xueduanCode);
        if (sectionGradeSubjectExamTypeVO == null) {
            log.error("学段：{} 数据为空", xueduanCode);
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_SECTION_NOT_EXISTS);
        }
        resultMap.put("xueduanCode", xueduanCode);
        resultMap.put("xueduanName", sectionGradeSubjectExamTypeVO.getXueduanName());
        if (StringUtils.isNotBlank(gradeCode)) {
            Map<String, String> gradeMap = sectionGradeSubjectExamTypeVO.getGrades().stream()
                    .collect(Collectors.toMap(SectionGradeSubjectExamTypeVO.GradesDTO::getGradeCode, SectionGradeSubjectExamTypeVO.GradesDTO::getGradeName));
            // The grade must be listed under the chosen stage with a non-blank name; a grade of
            // another stage fails with BUSINESS_GRADE_NOT_EXISTS.
            if (StringUtils.isBlank(gradeMap.get(gradeCode))) {
                log.error("学段：{} 下的年级：{} 数据为空", sectionGradeSubjectExamTypeVO.getXueduanName(), gradeCode);
                return RestResponse.fail(NewJuankuErrorCode.BUSINESS_GRADE_NOT_EXISTS);
            }
            resultMap.put("gradeCode", gradeCode);
            resultMap.put("gradeName", gradeMap.get(gradeCode));
        }
        Map<String, SectionGradeSubjectExamTypeVO.KemusDTO> kemusDTOMap = sectionGradeSubjectExamTypeVO.getKemus().stream()
                .collect(Collectors.toMap(SectionGradeSubjectExamTypeVO.KemusDTO::getKemuCode, v -> v, (v1, v2) -> v1, LinkedHashMap::new));
        SectionGradeSubjectExamTypeVO.KemusDTO kemusDTO = kemusDTOMap.get(kemuCode);
        // The kemu must belong to the chosen stage and carry a name; otherwise
        // BUSINESS_KEMU_NOT_EXISTS is returned and nothing is cached.
        if (kemusDTO == null || StringUtils.isBlank(kemusDTO.getKemuName())) {
            log.error("学段：{} 下的科目：{} 数据为空", sectionGradeSubjectExamTypeVO.getXueduanName(), kemuCode);
            return RestResponse.fail(NewJuankuErrorCode.BUSINESS_KEMU_NOT_EXISTS);
        }
        resultMap.put("kemuCode", kemuCode);
        resultMap.put("kemuName", kemusDTO.getKemuName());

        Map<String, SubjectQuestionListVO> subjectsMap = new LinkedHashMap<>();
        // Every subject under the kemu must have a name and at least one named question type. One
        // incomplete subject fails the whole selection, which is why getQuestionTypes leaving a
        // subject empty matters here.
        for (SectionGradeSubjectExamTypeVO.KemusDTO.SubjectsDTO subjectsDTO : kemusDTO.getSubjects()) {
            if (StringUtils.isBlank(subjectsDTO.getSubjectName())) {
                log.error("学段:{}，科目：{} 下的学科：{} 名称为空", sectionGradeSubjectExamTypeVO.getXueduanName(), kemusDTO.getKemuName(), subjectsDTO.getSubjectCode());
                return RestResponse.fail(NewJuankuErrorCode.BUSINESS_SUBJECT_NOT_EXISTS);
            }
            SubjectQuestionListVO subjectQuestionListVO = SubjectQuestionListVO.builder()
                    .subjectCode(subjectsDTO.getSubjectCode())
                    .subjectName(subjectsDTO.getSubjectName())
                    .build();
            List<SectionGradeSubjectExamTypeVO.KemusDTO.SubjectsDTO.QuestionTypDTO> questionTypes = subjectsDTO.getQuestionTypes();
            if (CollectionUtils.isEmpty(questionTypes)) {
                log.error("学段:{}，科目：{} 下的学科：{} 题型数据为空", sectionGradeSubjectExamTypeVO.getXueduanName(), kemusDTO.getKemuName(), subjectsDTO.getSubjectName());
                return RestResponse.fail(NewJuankuErrorCode.BUSINESS_QUESTIONS_NULL);
            }
            Map<String, SubjectQuestionListVO.QuestionTypDTO> questionTypDTOMap = new LinkedHashMap<>();
            for (SectionGradeSubjectExamTypeVO.KemusDTO.SubjectsDTO.QuestionTypDTO questionType : questionTypes) {
                if (StringUtils.isBlank(questionType.getQuestionTypeName())) {
                    log.error("学段:{}，科目：{} 下的学科：{} 题型:{} 名称为空", sectionGradeSubjectExamTypeVO.getXueduanName(), kemusDTO.getKemuName(), subjectsDTO.getSubjectName(), questionType.getQuestionTypeCode());
                    return RestResponse.fail(NewJuankuErrorCode.BUSINESS_QUESTION_NAME_NOT_EXISTS);
                }
                questionTypDTOMap.put(questionType.getQuestionTypeCode(), SubjectQuestionListVO.QuestionTypDTO.builder()
                        .questionTypeCode(questionType.getQuestionTypeCode())
                        .questionTypeName(questionType.getQuestionTypeName())
                        .build());
            }
            subjectQuestionListVO.setQuestionTypeMap(questionTypDTOMap);
            subjectsMap.put(subjectsDTO.getSubjectCode(), subjectQuestionListVO);
        }
        resultMap.put("subjects", subjectsMap);
        // Without type codes the result is complete at this point and is cached without a types
        // entry.
        if (CollectionUtils.isEmpty(typeCodes)) {
            redisTemplate.opsForHash().putAll(cacheKey, resultMap);
            redisTemplate.expire(cacheKey, 1, TimeUnit.HOURS);
            return RestResponse.success(resultMap);
        }
        // types holds all types of the stage, not only the requested ones. Every requested code
        // must be among them, or the call fails and nothing is cached.
        Map<String, String> typeMap = sectionGradeSubjectExamTypeVO.getTypes().stream().collect(Collectors.toMap(SectionGradeSubjectExamTypeVO.TypesDTO::getTypeCode, SectionGradeSubjectExamTypeVO.TypesDTO::getTypeName, (v1, v2) -> v1, LinkedHashMap::new));
        for (String typeCode : typeCodes) {
            if (StringUtils.isBlank(typeMap.get(typeCode))) {
                return RestResponse.fail(NewJuankuErrorCode.BUSINESS_PAPER_TYPE_NOT_EXISTS);
            }
        }
        resultMap.put("types", typeMap);
        redisTemplate.opsForHash().putAll(cacheKey, resultMap);
        redisTemplate.expire(cacheKey, 1, TimeUnit.HOURS);
        return RestResponse.success(resultMap);
    }
}
