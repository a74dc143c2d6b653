/*
 * Serves the subject-draw records that link an exam paper to each of its subjects, with a draw
 * status, a tagging state and the user who took it. Two paged listings, claimable papers and
 * papers being tagged, build one joined paper query from optional request filters plus a raw SQL
 * clause that limits rows to the caller's roles, phases and subjects; each page is then filled in
 * from batch lookups. Other methods report per-subject draw state for one paper, pick the subjects
 * a caller may tag, and finish tagging a subject. Finishing moves the paper to finished tagging
 * and awaiting audit once no untagged question is left.
 */
package com.syrirel.teach.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.github.yulichang.base.MPJBaseServiceImpl;
import com.github.yulichang.wrapper.MPJLambdaWrapper;
import com.syrirel.teach.commons.enums.CacheEnum;
import com.syrirel.teach.commons.enums.DrawEnum;
import com.syrirel.teach.commons.enums.ExamPaperSourceType;
import com.syrirel.teach.commons.enums.TaggingState;
import com.syrirel.teach.commons.enums.XunkaoCacheLock;
import com.syrirel.teach.enums.Claim;
import com.syrirel.teach.enums.MarkTeam;
import com.syrirel.teach.enums.PaperStatus;
import com.syrirel.teach.enums.RoleType;
import com.syrirel.teach.enums.SchoolType;
import com.syrirel.teach.errorcode.NewJuankuErrorCode;
import com.syrirel.teach.exception.BusinessException;
import com.syrirel.teach.mapper.ExamKemuDrawMapper;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.request.ExamPaperListReq;
import com.syrirel.teach.model.request.TagListReq;
import com.syrirel.teach.model.vo.ClaimListVO;
import com.syrirel.teach.model.vo.DrawUserDTO;
import com.syrirel.teach.model.vo.ExamKemuDrawListVO;
import com.syrirel.teach.model.vo.ExamPaperListVO;
import com.syrirel.teach.model.vo.SubjectDTO;
import com.syrirel.teach.model.vo.TagListVO;
import com.syrirel.teach.model.vo.TagSubSubjectListVO;
import com.syrirel.teach.model.vo.UserInfoV2VO;
import com.syrirel.teach.repository.model.biz.ExamKemuDrawBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperSchoolBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperStructureBiz;
import com.syrirel.teach.repository.model.biz.ExamPaperTypeBiz;
import com.syrirel.teach.service.ExamKemuDrawService;
import com.syrirel.teach.service.ExamPaperSchoolService;
import com.syrirel.teach.service.ExamPaperService;
import com.syrirel.teach.service.ExamPaperStructureRecommendService;
import com.syrirel.teach.service.ExamPaperStructureService;
import com.syrirel.teach.service.ExamPaperTypeService;
import com.syrirel.teach.service.KemuSubjectService;
import com.syrirel.teach.service.UserInfoService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Inherits list and getBaseMapper from the join service base class, so draw-table queries run
 * against ExamKemuDrawMapper, while paper queries go through examPaperService.
 */
@Service
public class ExamKemuDrawServiceImpl extends MPJBaseServiceImpl<ExamKemuDrawMapper, ExamKemuDrawBiz> implements ExamKemuDrawService {
    private static final Logger log = LoggerFactory.getLogger(ExamKemuDrawServiceImpl.class);

    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private ExamPaperService examPaperService;
    @Autowired
    private ExamPaperTypeService examPaperTypeService;
    @Autowired
    private ExamPaperSchoolService examPaperSchoolService;
    @Autowired
    private ExamPaperStructureService examPaperStructureService;
    @Autowired
    private ExamPaperStructureRecommendService examPaperStructureRecommendService;
    @Autowired
    private KemuSubjectService kemuSubjectService;


    /**
     * Returns one page of claimable papers: undeleted, of the TIKU_MANAGE source type, with draw
     * status UN_CLAIM, matching the request filters and the caller's role scope, with source
     * school, type names and a comprehensive flag added.
     */
    @Override
    public RestResponse<List<ClaimListVO>> listExamPaperClaim(ExamPaperListReq examPaperListReq) {
        // The current user is read once here and used only to build the role clause further down.
        UserInfoV2VO userInfoV2VO = userInfoService.getUserInfoV2();
        Pager pager = new Pager();
        pager.setCurrent(examPaperListReq.getPager().getCurrent());
        pager.setPageSize(examPaperListReq.getPager().getPageSize());
        // A new formatter on each call; it parses the request's time bounds and later formats each
        // row's creation time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startDate = null;
        Date endDate = null;
        try {
            if (StringUtils.isNotBlank(examPaperListReq.getStartTime())) {
                startDate = sdf.parse(examPaperListReq.getStartTime());
            }
            if (StringUtils.isNotBlank(examPaperListReq.getEndTime())) {
                endDate = sdf.parse(examPaperListReq.getEndTime());
            }
        } catch (ParseException e) {
            // A bad time string gives an empty page with total 0 rather than an error, so a
            // malformed filter looks like "no results".
            log.error(e.getMessage(), e);
            //返回空数据
            pager.setTotal(0);
            return RestResponse.success(new ArrayList<>(), pager);
        }

        // distinct() is needed because the joins to the type and school tables can give one row
        // per matching type or school for the same paper. Those two joins, and their delFlag
        // checks, are added only when their filter is set. The comma lists are split into IN
        // lists, and creation time is selected a second time as gmtCreateV2 so that the Date
        // survives for formatting. Because drawStatus is tested in the WHERE clause, papers with
        // no draw row are dropped even though the join is a left join.
        MPJLambdaWrapper<ExamPaperBiz> lambdaWrapper = new MPJLambdaWrapper<ExamPaperBiz>().distinct()
                .select(ExamPaperBiz::getPaperId, ExamPaperBiz::getExamPaperName, ExamPaperBiz::getBelongTiku, ExamPaperBiz::getKemuName,
                        ExamPaperBiz::getXueduanName, ExamPaperBiz::getGradeName, ExamPaperBiz::getVisibleRange, ExamPaperBiz::getMarkTeam, ExamPaperBiz::getCreateName, ExamPaperBiz::getKemuCode)
                .selectAs((ExamPaperBiz::getGmtCreate), ClaimListVO::getGmtCreateV2)
                .leftJoin(ExamKemuDrawBiz.class, ExamKemuDrawBiz::getExamPaperId, ExamPaperBiz::getPaperId)
                .leftJoin(StringUtils.isNotBlank(examPaperListReq.getTypeCodes()), ExamPaperTypeBiz.class, ExamPaperTypeBiz::getPaperId, ExamPaperBiz::getPaperId)
                .leftJoin(StringUtils.isNotBlank(examPaperListReq.getSourceSchoolIds()), ExamPaperSchoolBiz.class, ExamPaperSchoolBiz::getPaperId, ExamPaperBiz::getPaperId)
                .eq(ExamPaperBiz::getDelFlag, false)
                .eq(StringUtils.isNotBlank(examPaperListReq.getTypeCodes()), ExamPaperTypeBiz::getDelFlag, false)
                .eq(StringUtils.isNotBlank(examPaperListReq.getSourceSchoolIds()), ExamPaperSchoolBiz::getDelFlag, false)
                .eq(ExamPaperBiz::getExamPaperSourceType, ExamPaperSourceType.TIKU_MANAGE.getType())
                .eq(ExamKemuDrawBiz::getDrawStatus, Claim.UN_CLAIM.getType())
                .like(StringUtils.isNotBlank(examPaperListReq.getExamPaperName()), ExamPaperBiz::getExamPaperName, examPaperListReq.getExamPaperName())
                .in(StringUtils.isNotBlank(examPaperListReq.getTypeCodes()), ExamPaperTypeBiz::getPaperTypeCode, StringUtils.split(examPaperListReq.getTypeCodes(), ",")) //试卷类型
                .in(StringUtils.isNotBlank(examPaperListReq.getBelongTikus()), ExamPaperBiz::getBelongTiku, StringUtils.split(examPaperListReq.getBelongTikus(), ","))   //所属题库
                .in(StringUtils.isNotBlank(examPaperListReq.getXueduanCodes()), ExamPaperBiz::getXueduanCode, StringUtils.split(examPaperListReq.getXueduanCodes(), ",")) //学段
                .in(StringUtils.isNotBlank(examPaperListReq.getGradeCodes()), ExamPaperBiz::getGradeCode, StringUtils.split(examPaperListReq.getGradeCodes(), ","))//年级
                .in(StringUtils.isNotBlank(examPaperListReq.getKemuCodes()), ExamPaperBiz::getKemuCode, StringUtils.split(examPaperListReq.getKemuCodes(), ","))//科目
                .in(StringUtils.isNotBlank(examPaperListReq.getSourceSchoolIds()), ExamPaperSchoolBiz::getSchoolId, StringUtils.split(examPaperListReq.getSourceSchoolIds(), ","))//来源学校
                .eq(StringUtils.isNotBlank(examPaperListReq.getSourceSchoolIds()), ExamPaperSchoolBiz::getType, SchoolType.SOURCE_SCHOOL.getType())
                .in(StringUtils.isNotBlank(examPaperListReq.getVisibleRanges()), ExamPaperBiz::getVisibleRange, StringUtils.split(examPaperListReq.getVisibleRanges(), ","))//可见范围
                .like(StringUtils.isNotBlank(examPaperListReq.getCreateName()), ExamPaperBiz::getCreateName, examPaperListReq.getCreateName())//导入人
                .ge(startDate != null, ExamPaperBiz::getGmtCreate, startDate)
                .le(endDate != null, ExamPaperBiz::getGmtCreate, endDate);
        // Adds the role clause to the same wrapper; an administrator gets no clause, and a caller
        // with no usable role makes this throw before any query runs.
        claimListRoleTypeAddXuedaunSubjects(userInfoV2VO, lambdaWrapper);
        // ClaimListVO is used as the result type and also as an ExamPaperListVO, which is why
        // getPaperId below is taken from that type.
        IPage<ClaimListVO> claimListVOIPage = this.examPaperService.selectJoinListPage(new Page<>(examPaperListReq.getPager().getCurrent(), examPaperListReq.getPager().getPageSize()), ClaimListVO.class, lambdaWrapper);
        // An empty page returns at once with the real total, which can be non-zero when the
        // requested page is past the end.
        if (claimListVOIPage.getRecords().size() == 0) {
            pager.setTotal((int) claimListVOIPage.getTotal());
            return RestResponse.success(new ArrayList<>(), pager);
        }
        // The paper ids and kemu codes of this page drive three batch lookups, so each enrichment
        // costs one call rather than one per row.
        List<Long> paperIds = claimListVOIPage.getRecords().stream().map(ExamPaperListVO::getPaperId).collect(Collectors.toList());
        Map<Long, List<ExamPaperTypeBiz>> examPaperTypeMap = examPaperTypeService.listExamPaperTypeBiz(paperIds);
        Map<Long, List<ExamPaperSchoolBiz>> examPaperSchoolMap = examPaperSchoolService.mapExamPaperSchoolByPaperIds(paperIds, SchoolType.SOURCE_SCHOOL.getType());
        Map<Long, List<SubjectDTO>> kemuSubjectsMap = kemuSubjectService.kemuSubjectsMap(claimListVOIPage.getRecords().stream().map(c -> Long.valueOf(c.getKemuCode())).collect(Collectors.toList()));
        claimListVOIPage.getRecords().forEach(claimListVO -> {
            Optional.ofNullable(examPaperSchoolMap.get(claimListVO.getPaperId())).ifPresent(examPaperSchoolBizs -> {
                // Only the first source-school row is shown when a paper has several.
                claimListVO.setSourceSchool(examPaperSchoolBizs.get(0).getSchoolName());
            });
            // Turns the selected Date into the "yyyy-MM-dd HH:mm:ss" text the response carries in
            // gmtCreate.
            claimListVO.setGmtCreate(sdf.format(claimListVO.getGmtCreateV2()));
            Optional.ofNullable(examPaperTypeMap.get(claimListVO.getPaperId())).ifPresent(examPaperTypeBizs -> {
                claimListVO.setTypeNames(examPaperTypeBizs.stream().map(ExamPaperTypeBiz::getPaperTypeName).collect(Collectors.toList()));
            });
            // A kemu that maps to more than one subject marks the paper as comprehensive. For
            // example, 3 subjects give 1 and a single subject gives 0.
            if (kemuSubjectsMap.get(Long.valueOf(claimListVO.getKemuCode())).size() > 1) {
                claimListVO.setIsComprehensive((short) 1);
            } else {
                claimListVO.setIsComprehensive((short) 0);
            }
        });
        pager.setTotal((int) claimListVOIPage.getTotal());
        return RestResponse.success(claimListVOIPage.getRecords(), pager);
    }

    /**
     * Builds the claim-list role clause. Only the first role found among subject manager, internal
     * marker and external marker is used, with the marker roles also limited to their mark team. A
     * viewer is used only when none of those three roles is present.
     */
    private void claimListRoleTypeAddXuedaunSubjects(UserInfoV2VO userInfoV2VO, MPJLambdaWrapper<ExamPaperBiz> lambdaWrapper) {
        // Keys roles by role type; Collectors.toMap throws IllegalStateException if the user has
        // two roles of the same type.
        Map<String, UserInfoV2VO.UserRoleDTO> userRoleMap = userInfoV2VO.getUserRoles().stream().collect(Collectors.toMap(UserInfoV2VO.UserRoleDTO::getRoleType, v -> v));
        //管理员可以看不限制
        if (userRoleMap.get(RoleType.ADMINISTRATOR.getRoleType()) != null) {
            // Administrators see every paper, so no clause is added.
            return;
        }
        // The outer parentheses keep the OR chain that claimSqlAppend writes from mixing with the
        // wrapper's other AND conditions.
        StringBuilder sql = new StringBuilder();
        sql.append(" ( ");
        if (userRoleMap.get(RoleType.SUBJECT_MANAGE.getRoleType()) != null) {
            claimSqlAppend(userRoleMap.get(RoleType.SUBJECT_MANAGE.getRoleType()), sql, null);
        } else if (userRoleMap.get(RoleType.QUESTION_MARKER_INTERNAL.getRoleType()) != null) {
            claimSqlAppend(userRoleMap.get(RoleType.QUESTION_MARKER_INTERNAL.getRoleType()), sql, MarkTeam.INTERNAL.getMarkTeam());
        } else if (userRoleMap.get(RoleType.QUESTION_MARKER_EXTERNAL.getRoleType()) != null) {
            claimSqlAppend(userRoleMap.get(RoleType.QUESTION_MARKER_EXTERNAL.getRoleType()), sql, MarkTeam.EXTERNAL.getMarkTeam());
        }
        // claimSqlAppend either writes at least one "xueduan_code" clause or throws. The test
        // below is therefore true only when none of the three roles matched and the text is still
        // just " (  ) ".
        sql.append(" ) ");
        if (!sql.toString().contains("xueduan_code") && !sql.toString().contains("kemu_code")) {
            if (userRoleMap.get(RoleType.VIEWER.getRoleType()) != null) {
                // Drops the empty parentheses so the viewer clause replaces them rather than
                // following them.
                sql.setLength(0);
                sql.append(" ( ");
                claimSqlAppend(userRoleMap.get(RoleType.VIEWER.getRoleType()), sql, null);
                sql.append(" ) ");
                lambdaWrapper.apply(sql.toString());
            } else {
                // A user with none of the listed roles cannot use this list at all.
                throw BusinessException.of(NewJuankuErrorCode.BUSINESS_ACCOUNT_NO_PERMISSION_OPERATION);
            }
        } else {
            lambdaWrapper.apply(sql.toString());
        }
    }

    /**
     * Appends one "(phase and subject IN list [and mark team])" group per configured phase, joined
     * by OR. It uses t for the paper table and t1 for the first joined table, which the callers
     * here make the draw table. For example, phases {2: [11,12]} and {3: [21]} with markTeam 1
     * give "( t.xueduan_code = 2 and t1.subject_code in ( 11,12 ) and t.mark_team = 1 ) or (
     * t.xueduan_code = 3 … )".
     */
    @Override
    public void claimSqlAppend(UserInfoV2VO.UserRoleDTO roleTypeDTO, StringBuilder sql, Short markTeam) {
        // A role with no phases, or a phase with no subjects, throws the same not-configured
        // error, so an empty IN list is never written.
        if (CollectionUtils.isEmpty(roleTypeDTO.getXueduans())) {
            throw BusinessException.of(NewJuankuErrorCode.BUSINESS_ACCOUNT_NOT_CONFIGURED_XUEDUAN_SUBJECT);
        }
        for (int i = 0; i < roleTypeDTO.getXueduans().size(); i++) {
            UserInfoV2VO.XueduanDTO xueduanDTO = roleTypeDTO.getXueduans().get(i);
            if (CollectionUtils.isEmpty(xueduanDTO.getSubjects())) {
                throw BusinessException.of(NewJuankuErrorCode.BUSINESS_ACCOUNT_NOT_CONFIGURED_XUEDUAN_SUBJECT);
            }
            sql.append(" ( t.xueduan_code = ").append(xueduanDTO.getXueduanCode())
                    .append(" and t1.subject_code in ( ")
                    .append(xueduanDTO.getSubjects().stream().map(subjectDTO -> String.valueOf(subjectDTO.getSubjectCode())).collect(Collectors.joining(",")))
                    .append(" ) ");
            // A null markTeam, used for subject managers and viewers, adds no mark-team condition.
            if (markTeam != null) {
                sql.append(" and t.mark_team = ").append(markTeam);
            }
            sql.append(" ) ");
            // Adds OR after every group except the last, so n phases give n-1 ORs.
            if (i < roleTypeDTO.getXueduans().size() - 1) {
                sql.append(" or ");
            }
        }
    }

    /**
     * Returns one page of papers under tagging: draw status DRAWED and paper tagging not FINISHED.
     * menuId 13 limits rows to the caller's own draws, 14 applies the role clause, and any other
     * value throws a menu error.
     */
    @Override
    public RestResponse<List<TagListVO>> listExamPaperTag(TagListReq tagListReq) {
        UserInfoV2VO userInfoV2VO = userInfoService.getUserInfoV2();
        Pager pager = new Pager();
        pager.setCurrent(tagListReq.getPager().getCurrent());
        pager.setPageSize(tagListReq.getPager().getPageSize());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date startDate = null;
        Date endDate = null;
        try {
            if (StringUtils.isNotBlank(tagListReq.getStartTime())) {
                startDate = sdf.parse(tagListReq.getStartTime());
            }
            if (StringUtils.isNotBlank(tagListReq.getEndTime())) {
                endDate = sdf.parse(tagListReq.getEndTime());
            }
        } catch (ParseException e) {
            log.error(e.getMessage(), e);
            //返回空数据
            pager.setTotal(0);
            return RestResponse.success(new ArrayList<>(), pager);
        }

        // Built like the claim query, except that it filters on drawer name through the draw
        // table's userName and selects gmtCreate directly because the rows map to ExamPaperBiz.
        MPJLambdaWrapper<ExamPaperBiz> lambdaWrapper = new MPJLambdaWrapper<ExamPaperBiz>().distinct()
                .select(ExamPaperBiz::getPaperId, ExamPaperBiz::getExamPaperName, ExamPaperBiz::getBelongTiku, ExamPaperBiz::getKemuName,
                        ExamPaperBiz::getXueduanName, ExamPaperBiz::getGradeName, ExamPaperBiz::getVisibleRange, ExamPaperBiz::getMarkTeam,
                        ExamPaperBiz::getCreateName, ExamPaperBiz::getGmtCreate, ExamPaperBiz::getKemuCode)
                .leftJoin(ExamKemuDrawBiz.class, ExamKemuDrawBiz::getExamPaperId, ExamPaperBiz::getPaperId)
                .leftJoin(StringUtils.isNotBlank(tagListReq.getTypeCodes()), ExamPaperTypeBiz.class, ExamPaperTypeBiz::getPaperId, ExamPaperBiz::getPaperId)
                .leftJoin(StringUtils.isNotBlank(tagListReq.getSourceSchoolIds()), ExamPaperSchoolBiz.class, ExamPaperSchoolBiz::getPaperId, ExamPaperBiz::getPaperId)
                .eq(ExamPaperBiz::getDelFlag, false)
                .eq(StringUtils.isNotBlank(tagListReq.getTypeCodes()), ExamPaperTypeBiz::getDelFlag, false)
                .eq(StringUtils.isNotBlank(tagListReq.getSourceSchoolIds()), ExamPaperSchoolBiz::getDelFlag, false)
                .eq(ExamPaperBiz::getExamPaperSourceType, ExamPaperSourceType.TIKU_MANAGE.getType())
                .ne(ExamPaperBiz::getTaggingState, TaggingState.FINISHED.getTaggingState())
                .eq(ExamKemuDrawBiz::getDrawStatus, DrawEnum.DRAWED.getOpType())
                .like(StringUtils.isNotBlank(tagListReq.getExamPaperName()), ExamPaperBiz::getExamPaperName, tagListReq.getExamPaperName())
                .in(StringUtils.isNotBlank(tagListReq.getTypeCodes()), ExamPaperTypeBiz::getPaperTypeCode, StringUtils.split(tagListReq.getTypeCodes(), ",")) //试卷类型
                .in(StringUtils.isNotBlank(tagListReq.getBelongTikus()), ExamPaperBiz::getBelongTiku, StringUtils.split(tagListReq.getBelongTikus(), ","))   //所属题库
                .in(StringUtils.isNotBlank(tagListReq.getXueduanCodes()), ExamPaperBiz::getXueduanCode, StringUtils.split(tagListReq.getXueduanCodes(), ",")) //学段
                .in(StringUtils.isNotBlank(tagListReq.getGradeCodes()), ExamPaperBiz::getGradeCode, StringUtils.split(tagListReq.getGradeCodes(), ","))//年级
                .in(StringUtils.isNotBlank(tagListReq.getKemuCodes()), ExamPaperBiz::getKemuCode, StringUtils.split(tagListReq.getKemuCodes(), ","))//科目
                .in(StringUtils.isNotBlank(tagListReq.getSourceSchoolIds()), ExamPaperSchoolBiz::getSchoolId, StringUtils.split(tagListReq.getSourceSchoolIds(), ","))//来源学校
                .eq(StringUtils.isNotBlank(tagListReq.getSourceSchoolIds()), ExamPaperSchoolBiz::getType, SchoolType.SOURCE_SCHOOL.getType())
                .in(StringUtils.isNotBlank(tagListReq.getVisibleRanges()), ExamPaperBiz::getVisibleRange, StringUtils.split(tagListReq.getVisibleRanges(), ","))//可见范围
                .like(StringUtils.isNotBlank(tagListReq.getDrawUser()), ExamKemuDrawBiz::getUserName, tagListReq.getDrawUser())//科目标注人
                .ge(startDate != null, ExamPaperBiz::getGmtCreate, startDate)
                .le(endDate != null, ExamPaperBiz::getGmtCreate, endDate);
        // The menu check runs after the filters are built and before the page query, so an unknown
        // menu never reaches the database.
        if (tagListReq.getMenuId().longValue() == 13L) {
            lambdaWrapper.eq(ExamKemuDrawBiz::getUserCode, userInfoV2VO.getUserId());
        } else if (tagListReq.getMenuId().longValue() == 14) {
            tagListRoleTypeAddXuedaunSubjects(userInfoV2VO, lambdaWrapper);
        } else {
            throw BusinessException.of(NewJuankuErrorCode.BUSINESS_MENUS_ERROR);
        }
        // Maps rows to ExamPaperBiz, then copies them into TagListVO below.
        IPage<ExamPaperBiz> examPaperBizIPage = this.examPaperService.selectJoinListPage(new Page<>(tagListReq.getPager().getCurrent(), tagListReq.getPager().getPageSize()), ExamPaperBiz.class, lambdaWrapper);
        if (examPaperBizIPage.getRecords().size() == 0) {
            pager.setTotal((int) examPaperBizIPage.getTotal());
            return RestResponse.success(new ArrayList<>(), pager);
        }
        List<Long> paperIds = examPaperBizIPage.getRecords().stream().map(ExamPaperBiz::getPaperId).collect(Collectors.toList());
        Map<Long, List<ExamPaperTypeBiz>> examPaperTypeMap = examPaperTypeService.listExamPaperTypeBiz(paperIds);
        Map<Long, List<ExamPaperSchoolBiz>> examPaperSchoolMap = examPaperSchoolService.mapExamPaperSchoolByPaperIds(paperIds, SchoolType.SOURCE_SCHOOL.getType());
        // One query loads every draw row for the page's papers, sorted by subject code so that
        // each paper's drawer list comes out in subject order.
        List<ExamKemuDrawBiz> kemuDrawBizs = list(new LambdaQueryWrapper<ExamKemuDrawBiz>().select(ExamKemuDrawBiz::getExamPaperId, ExamKemuDrawBiz::getSubjectCode, ExamKemuDrawBiz::getSubjectName, ExamKemuDrawBiz::getTaggingState, ExamKemuDrawBiz::getUserName).in(ExamKemuDrawBiz::getExamPaperId, paperIds).orderByAsc(ExamKemuDrawBiz::getSubjectCode));
        // The LinkedHashMap together with toList keeps that subject order inside each paper's
        // list.
        Map<Long, List<ExamKemuDrawBiz>> paperIdExamKemuDrawMap = kemuDrawBizs.stream().collect(Collectors.groupingBy(ExamKemuDrawBiz::getExamPaperId, LinkedHashMap::new, Collectors.toList()));
        List<TagListVO> examPaperListVOs = examPaperBizIPage.getRecords().stream().map(examPaperBiz -> {
            TagListVO examPaperListVO = new TagListVO();
            // Copies the properties whose names match; the fields set afterwards override or add
            // to them.
            BeanUtils.copyProperties(examPaperBiz, examPaperListVO);
            Optional.ofNullable(examPaperSchoolMap.get(examPaperBiz.getPaperId())).ifPresent(examPaperSchoolBizs -> {
                examPaperListVO.setSourceSchool(examPaperSchoolBizs.get(0).getSchoolName());
            });
            examPaperListVO.setGmtCreate(sdf.format(examPaperBiz.getGmtCreate()));
            Optional.ofNullable(examPaperTypeMap.get(examPaperBiz.getPaperId())).ifPresent(examPaperTypeBizs -> {
                examPaperListVO.setTypeNames(examPaperTypeBizs.stream().map(ExamPaperTypeBiz::getPaperTypeName).collect(Collectors.toList()));
            });
            // The per-subject drawer list is filled only when the paper's kemu code equals one of
            // these two values; for other papers drawUserList is left unset.
            if (examPaperBiz.getKemuCode().equals("100025") || examPaperBiz.getKemuCode().equals("100026")) {
                Optional.ofNullable(paperIdExamKemuDrawMap.get(examPaperBiz.getPaperId())).ifPresent(examKemuDrawBizs -> {
                    List<DrawUserDTO> drawUserList = examKemuDrawBizs.stream().map(examKemuDrawBiz -> {
                        DrawUserDTO drawUserDTO = new DrawUserDTO();
                        drawUserDTO.setDrawUser(examKemuDrawBiz.getUserName());
                        drawUserDTO.setSubjectName(examKemuDrawBiz.getSubjectName());
                        // Tagging state is narrowed with shortValue to the short used by
                        // DrawUserDTO.
                        drawUserDTO.setTaggingState(examKemuDrawBiz.getTaggingState().shortValue());
                        return drawUserDTO;
                    }).collect(Collectors.toList());
                    examPaperListVO.setDrawUserList(drawUserList);
                });
            }
            return examPaperListVO;
        }).collect(Collectors.toList());
        pager.setTotal((int) examPaperBizIPage.getTotal());
        return RestResponse.success(examPaperListVOs, pager);
    }

    /**
     * Scope for the tagging list: administrators get no clause, subject managers take precedence
     * over viewers, and neither marker role grants access here. The same permission error is
     * thrown when no usable role is found.
     */
    private void tagListRoleTypeAddXuedaunSubjects(UserInfoV2VO userInfoV2VO, MPJLambdaWrapper<ExamPaperBiz> lambdaWrapper) {
        Map<String, UserInfoV2VO.UserRoleDTO> userRoleMap = userInfoV2VO.getUserRoles().stream().collect(Collectors.toMap(UserInfoV2VO.UserRoleDTO::getRoleType, v -> v));
        //管理员可以看不限制
        if (userRoleMap.get(RoleType.ADMINISTRATOR.getRoleType()) != null) {
            return;
        }
        StringBuilder sql = new StringBuilder();
        // A single clause with no mark team is built, wrapped in parentheses for the same
        // precedence reason as in the claim list.
        if (userRoleMap.get(RoleType.SUBJECT_MANAGE.getRoleType()) != null) {
            sql.append(" ( ");
            claimSqlAppend(userRoleMap.get(RoleType.SUBJECT_MANAGE.getRoleType()), sql, null);
            sql.append(" ) ");
            lambdaWrapper.apply(sql.toString());
        } else if (userRoleMap.get(RoleType.VIEWER.getRoleType()) != null) {
            sql.append(" ( ");
            claimSqlAppend(userRoleMap.get(RoleType.VIEWER.getRoleType()), sql, null);
            sql.append(" ) ");
            lambdaWrapper.apply(sql.toString());
        } else {
            throw BusinessException.of(NewJuankuErrorCode.BUSINESS_ACCOUNT_NO_PERMISSION_OPERATION);
        }
    }


    /**
     * Lists one paper's draw rows with id, subject and a draw status adjusted for the caller. An
     * undrawn subject that falls outside the caller's subjects for the paper's mark team is
     * reported as drawn.
     */
    @Override
    public RestResponse<List<ExamKemuDrawListVO>> listExamKemuDrawByPaperId(Long paperId) {
        //试卷标注科目信息
        List<ExamKemuDrawBiz> examKemuDrawBizs = list(new LambdaQueryWrapper<ExamKemuDrawBiz>()
                .select(ExamKemuDrawBiz::getSubjectCode, ExamKemuDrawBiz::getSubjectName, ExamKemuDrawBiz::getDrawStatus, ExamKemuDrawBiz::getId)
                .eq(ExamKemuDrawBiz::getExamPaperId, paperId));
        //获取markTeam
        ExamPaperBiz examPaperBiz = examPaperService.getOne(new LambdaQueryWrapper<ExamPaperBiz>().select(ExamPaperBiz::getMarkTeam).eq(ExamPaperBiz::getPaperId, paperId));
        // Each row's status is worked out on its own; addSubjects reloads the user info on every
        // call, so it runs once per undrawn row.
        return RestResponse.success(examKemuDrawBizs.stream().map(examKemuDrawBiz -> {
            ExamKemuDrawListVO examKemuDrawListVO = new ExamKemuDrawListVO();
            examKemuDrawListVO.setDrawId(examKemuDrawBiz.getId());
            examKemuDrawListVO.setSubjectCode(examKemuDrawBiz.getSubjectCode());
            examKemuDrawListVO.setSubjectName(examKemuDrawBiz.getSubjectName());
            // Compares the numeric values, so the Short status and the enum's value match across
            // types.
            if (examKemuDrawBiz.getDrawStatus().shortValue() == DrawEnum.UN_DRAW.getOpType().longValue()) {
                //未接手
                if (this.addSubjects(examPaperBiz.getMarkTeam()).contains(Long.valueOf(examKemuDrawListVO.getSubjectCode()))) {
                    // Example: the caller's subjects are [11,12]. An undrawn row for 11 stays
                    // undrawn, while an undrawn row for 21 is sent back as DRAWED.
                    examKemuDrawListVO.setDrawStatus(examKemuDrawBiz.getDrawStatus().shortValue());
                } else {
                    examKemuDrawListVO.setDrawStatus(DrawEnum.DRAWED.getOpType().shortValue());
                }
            } else {
                examKemuDrawListVO.setDrawStatus(examKemuDrawBiz.getDrawStatus().shortValue());
            }
            return examKemuDrawListVO;
        }).collect(Collectors.toList()));
    }

    /**
     * Gathers the subject codes the caller's roles allow for a paper of the given mark team. An
     * administrator's subjects are returned alone. Otherwise the subject manager's subjects come
     * first, followed by the internal-marker subjects when markTeam is INTERNAL, or else the
     * external-marker subjects when markTeam is EXTERNAL.
     */
    private List<Long> addSubjects(Short markTeam) {
        List<Long> subjectCodes = new ArrayList<>();
        UserInfoV2VO userInfoV2 = userInfoService.getUserInfoV2();
        // Same role-type map as in the list methods, with the same exception when a role type
        // repeats.
        Map<String, UserInfoV2VO.UserRoleDTO> userRoleMap = userInfoV2.getUserRoles().stream().collect(Collectors.toMap(UserInfoV2VO.UserRoleDTO::getRoleType, v -> v));
        if (userRoleMap.get(RoleType.ADMINISTRATOR.getRoleType()) != null) {
            userRoleMap.get(RoleType.ADMINISTRATOR.getRoleType()).getXueduans().forEach(xueduanDTO -> {
                subjectCodes.addAll(xueduanDTO.getSubjects().stream().map(UserInfoV2VO.SubjectDTO::getSubjectCode).collect(Collectors.toList()));
            });
            return subjectCodes;
        }
        // No return here, so a subject manager who is also a matching marker gets both sets of
        // subjects and may get duplicate codes.
        if (userRoleMap.get(RoleType.SUBJECT_MANAGE.getRoleType()) != null) {
            userRoleMap.get(RoleType.SUBJECT_MANAGE.getRoleType()).getXueduans().forEach(xueduanDTO -> {
                subjectCodes.addAll(xueduanDTO.getSubjects().stream().map(UserInfoV2VO.SubjectDTO::getSubjectCode).collect(Collectors.toList()));
            });
        }
        // Objects.equals lets a null markTeam match neither marker team without throwing.
        if (userRoleMap.get(RoleType.QUESTION_MARKER_INTERNAL.getRoleType()) != null && Objects.equals(markTeam, MarkTeam.INTERNAL.getMarkTeam())) {
            userRoleMap.get(RoleType.QUESTION_MARKER_INTERNAL.getRoleType()).getXueduans().forEach(xueduanDTO -> {
                subjectCodes.addAll(xueduanDTO.getSubjects().stream().map(UserInfoV2VO.SubjectDTO::getSubjectCode).collect(Collectors.toList()));
            });
            return subjectCodes;
        }
        if (userRoleMap.get(RoleType.QUESTION_MARKER_EXTERNAL.getRoleType()) != null && Objects.equals(markTeam, MarkTeam.EXTERNAL.getMarkTeam())) {
            userRoleMap.get(RoleType.QUESTION_MARKER_EXTERNAL.getRoleType()).getXueduans().forEach(xueduanDTO -> {
                subjectCodes.addAll(xueduanDTO.getSubjects().stream().map(UserInfoV2VO.SubjectDTO::getSubjectCode).collect(Collectors.toList()));
            });
            return subjectCodes;
        }
        // Reached when no marker branch applied; the list holds subject-manager codes or nothing.
        return subjectCodes;
    }

    /**
     * Returns the subjects the caller may tag on one paper and whether the paper's kemu code is
     * one of the two comprehensive values. Menus 13 and 15 give the caller's own draws, 14 and 16
     * give drawn subjects within the caller's role subjects, and any other menu gives an empty
     * list.
     */
    @Override
    public TagSubSubjectListVO tagSubjects(Long menuId, Long paperId) {
        UserInfoV2VO userInfoV2 = userInfoService.getUserInfoV2();
        TagSubSubjectListVO tagSubSubjectListVO = new TagSubSubjectListVO();
        List<SubjectDTO> subSubjects = new ArrayList<>();
        // menuId is a Long, so == with an int literal unboxes it, and a null menuId would throw
        // NullPointerException.
        if (menuId == 13 || menuId == 15) {
            List<ExamKemuDrawBiz> examKemuDrawBizs = this.list(new LambdaQueryWrapper<ExamKemuDrawBiz>().select(ExamKemuDrawBiz::getSubjectCode, ExamKemuDrawBiz::getSubjectName).eq(ExamKemuDrawBiz::getExamPaperId, paperId).eq(ExamKemuDrawBiz::getUserCode, userInfoV2.getUserId()));
            subSubjects.addAll(examKemuDrawBizs.stream().map(examKemuDrawBiz -> {
                SubjectDTO subjectDTO = new SubjectDTO();
                subjectDTO.setSubjectCode(Long.valueOf(examKemuDrawBiz.getSubjectCode()));
                subjectDTO.setSubjectName(examKemuDrawBiz.getSubjectName());
                return subjectDTO;
            }).collect(Collectors.toList()));
        } else if (menuId == 14 || menuId == 16) {
            // Role subjects come from the structure service, not from addSubjects, so no mark-team
            // rule is applied here.
            List<Long> subjectCodes = examPaperStructureService.addRoleOfSubjects(userInfoV2);
            List<ExamKemuDrawBiz> examKemuDrawBizs = listKemuDrawByPaperId(paperId);
            // Only DRAWED rows count; undrawn subjects are left out even when they fall within the
            // caller's role subjects.
            examKemuDrawBizs.stream().filter(examKemuDrawBiz -> examKemuDrawBiz.getDrawStatus().equals(DrawEnum.DRAWED.getOpType()) && subjectCodes.contains(Long.valueOf(examKemuDrawBiz.getSubjectCode()))).forEach(examKemuDrawBiz -> {
                SubjectDTO subjectDTO = new SubjectDTO();
                subjectDTO.setSubjectCode(Long.valueOf(examKemuDrawBiz.getSubjectCode()));
                subjectDTO.setSubjectName(examKemuDrawBiz.getSubjectName());
                subSubjects.add(subjectDTO);
            });
        }
        tagSubSubjectListVO.setSubSubjects(subSubjects);
        // Only the kemu code is selected, since it alone decides the comprehensive flag.
        ExamPaperBiz examPaperBiz = this.examPaperService.getOne(new LambdaQueryWrapper<ExamPaperBiz>().select(ExamPaperBiz::getKemuCode).eq(ExamPaperBiz::getPaperId, paperId));
        if (examPaperBiz.getKemuCode().equals("100025") || examPaperBiz.getKemuCode().equals("100026")) {
            tagSubSubjectListVO.setIsComprehensive((short) 1);
        } else {
            tagSubSubjectListVO.setIsComprehensive((short) 0);
        }
        return tagSubSubjectListVO;
    }

    /**
     * Batch form of tagSubjects for many papers at once, keyed by paper id. Only DRAWED rows are
     * loaded, so under menus 13 and 15 only the caller's drawn subjects appear. Every requested
     * paper gets an entry, even one with no draw rows.
     */
    @Override
    public Map<Long, TagSubSubjectListVO> tagSubjectMap(Long menuId, List<Long> paperIds) {
        UserInfoV2VO userInfoV2 = userInfoService.getUserInfoV2();
        // One query covers every requested paper, and grouping by paper id below replaces one
        // query per paper.
        List<ExamKemuDrawBiz> examKemuDrawBizs = list(new LambdaQueryWrapper<ExamKemuDrawBiz>()
                .select(ExamKemuDrawBiz::getId, ExamKemuDrawBiz::getSubjectCode, ExamKemuDrawBiz::getSubjectName, ExamKemuDrawBiz::getDrawStatus,
                        ExamKemuDrawBiz::getTaggingState, ExamKemuDrawBiz::getUserCode, ExamKemuDrawBiz::getUserName, ExamKemuDrawBiz::getExamPaperId)
                .in(ExamKemuDrawBiz::getExamPaperId, paperIds).eq(ExamKemuDrawBiz::getDrawStatus, DrawEnum.DRAWED.getOpType()));
        Map<Long, List<ExamKemuDrawBiz>> examKemuDrawBizMap = examKemuDrawBizs.stream().collect(Collectors.groupingBy(ExamKemuDrawBiz::getExamPaperId));
        // The paper ids are passed through a HashSet so that a repeated id appears once in the IN
        // list.
        List<ExamPaperBiz> examPaperBizs = examPaperService.list(new LambdaQueryWrapper<ExamPaperBiz>().select(ExamPaperBiz::getKemuCode, ExamPaperBiz::getPaperId).in(ExamPaperBiz::getPaperId, new HashSet<>(paperIds)));
        Map<Long, String> examPaperMap = examPaperBizs.stream().collect(Collectors.toMap(ExamPaperBiz::getPaperId, ExamPaperBiz::getKemuCode));
        Map<Long, TagSubSubjectListVO> tagSubSubjectListVOMap = new HashMap<>();
        // A working list is reused for every paper and cleared at the top of each pass.
        List<SubjectDTO> subSubjects = new ArrayList<SubjectDTO>();
        for (Long paperId : paperIds) {
            TagSubSubjectListVO tagSubSubjectListVO = new TagSubSubjectListVO();
            tagSubSubjectListVOMap.put(paperId, tagSubSubjectListVO);
            subSubjects.clear();
            if (menuId == 13 || menuId == 15) {
                Optional.ofNullable(examKemuDrawBizMap.get(paperId)).ifPresent(drawList -> {
                    subSubjects.addAll(drawList.stream().filter(examKemuDrawBiz -> examKemuDrawBiz.getUserCode().equals(userInfoV2.getUserId())).map(examKemuDrawBiz -> {
                        SubjectDTO subjectDTO = new SubjectDTO();
                        subjectDTO.setSubjectCode(Long.valueOf(examKemuDrawBiz.getSubjectCode()));
                        subjectDTO.setSubjectName(examKemuDrawBiz.getSubjectName());
                        return subjectDTO;
                    }).collect(Collectors.toList()));
                });
            } else if (menuId == 14 || menuId == 16) {
                // The role subjects are looked up again on each pass even though the user does not
                // change.
                List<Long> subjectCodes = examPaperStructureService.addRoleOfSubjects(userInfoV2);
                Optional.ofNullable(examKemuDrawBizMap.get(paperId)).ifPresent(drawList -> {
                    drawList.stream().filter(examKemuDrawBiz -> subjectCodes.contains(Long.valueOf(examKemuDrawBiz.getSubjectCode())))
                            .forEach(examKemuDrawBiz -> {
                                SubjectDTO subjectDTO = new SubjectDTO();
                                subjectDTO.setSubjectCode(Long.valueOf(examKemuDrawBiz.getSubjectCode()));
                                subjectDTO.setSubjectName(examKemuDrawBiz.getSubjectName());
                                subSubjects.add(subjectDTO);
                            });
                });
            }
            // each paper gets its own copy, the working list is reused across iterations
            tagSubSubjectListVO.setSubSubjects(new ArrayList<>(subSubjects));
            // Uses the kemu code loaded for the paper; the flag rule is the same as in
            // tagSubjects.
            String kemuCode = examPaperMap.get(paperId);
            if (kemuCode.equals("100025") || kemuCode.equals("100026")) {
                tagSubSubjectListVO.setIsComprehensive((short) 1);
            } else {
                tagSubSubjectListVO.setIsComprehensive((short) 0);
            }
        }
        return tagSubSubjectListVOMap;
    }

    /**
     * Finishes tagging for the given subjects of one paper inside one transaction, under the
     * cache-lock annotation keyed by the listed expressions.
     */
    @Override
    @Transactional
    @XunkaoCacheLock(type = CacheEnum.DRAW_EXAM_PAPER, structureId = "#subjectCodes", userId = "#allUser")
    public RestResponse<String> kemesDrawFinish(Long paperId, List<Long> subjectCodes) {
        // Only the ids of the matching draw rows are needed; an empty subjectCodes list or no
        // matching rows finishes nothing and still returns success.
        List<ExamKemuDrawBiz> examKemuDrawBizs = this.list(new LambdaQueryWrapper<ExamKemuDrawBiz>().select(ExamKemuDrawBiz::getId).eq(ExamKemuDrawBiz::getExamPaperId, paperId).in(ExamKemuDrawBiz::getSubjectCode, subjectCodes));
        examKemuDrawBizs.forEach(examKemuDrawBiz -> {
            RestResponse<String> restResponse = this.kemeDrawFinish(examKemuDrawBiz.getId());
            // The first failing subject stops the loop by throwing with that subject's message, so
            // the caller gets one error and not a partial success.
            if (restResponse.getCode() != 0) {
                throw BusinessException.of(restResponse.getMsg());
            }
        });
        return RestResponse.success("");
    }

    /**
     * Marks one draw row finished after three checks, each returning a failure message rather than
     * throwing: the row is not already finished, the mapper finds no untagged question for this
     * draw, and none of the subject's structure recommendations is untagged. After the update, if
     * the mapper counts no untagged question left, the paper becomes finished tagging and awaiting
     * audit.
     */
    private RestResponse<String> kemeDrawFinish(Long drawId) {
        ExamKemuDrawBiz examKemuDrawBiz = getBaseMapper().getExamPaperStructureByDrawId(drawId);
        // The stored state is a Long, so the enum value is converted to a Long before equals;
        // comparing against a different boxed type would never match.
        if (examKemuDrawBiz.getTaggingState().equals(Long.valueOf(TaggingState.FINISHED.getTaggingState().byteValue()))) {
            return RestResponse.fail("当前科目标注已完成，无法更新");
        }
        if (getBaseMapper().countDrawNoTaggingQuestions(drawId).intValue() > 0) {
            return RestResponse.fail("部分题目的标注尚未完成");
        }
        // Structures are picked by paper and by this draw's subject, and their ids feed the
        // recommendation check.
        List<ExamPaperStructureBiz> structureBizs = this.examPaperStructureService.list(new LambdaQueryWrapper<ExamPaperStructureBiz>().select(ExamPaperStructureBiz::getQuestionId, ExamPaperStructureBiz::getStructureId).eq(ExamPaperStructureBiz::getPaperId, examKemuDrawBiz.getExamPaperId()).eq(ExamPaperStructureBiz::getSubjectCode, examKemuDrawBiz.getSubjectCode()));
        if (examPaperStructureRecommendService.countDrawNoTaggingQuestions(structureBizs.stream().map(ExamPaperStructureBiz::getStructureId).collect(Collectors.toList())).intValue() > 0) {
            return RestResponse.fail("部分推荐试题标注尚未完成");
        }
        // The paper-level check runs only after this draw's own state is updated, so the row just
        // finished counts as done.
        getBaseMapper().updateDrawFinish(drawId);
        //统计科目下是否还有未标注的题目
        if (getBaseMapper().countNoTaggingQuesiton(drawId).intValue() < 1) {
            // The user is loaded only when the paper is about to change, to record who changed it.
            UserInfoV2VO userInfoV2 = userInfoService.getUserInfoV2();
            //更新试卷的标注状态为已完成 ，试卷的状态为待审核
            examPaperService.update(new LambdaUpdateWrapper<ExamPaperBiz>().eq(ExamPaperBiz::getPaperId, examKemuDrawBiz.getExamPaperId())
                    .set(ExamPaperBiz::getTaggingState, TaggingState.FINISHED.getTaggingState())
                    .set(ExamPaperBiz::getPaperStatus, PaperStatus.WAIT_AUDIT.getStatus())
                    .set(ExamPaperBiz::getGmtModified, new Date())
                    .set(ExamPaperBiz::getUpdateUser, userInfoV2.getUserId())
                    .set(ExamPaperBiz::getUpdateName, userInfoV2.getName())
                    .eq(ExamPaperBiz::getPaperId, examKemuDrawBiz.getExamPaperId())
            );
        }
        return RestResponse.success("");
    }

    /**
     * Subject codes drawn by the given user on the given paper, turned into Longs; an empty list
     * when there are none.
     */
    @Override
    public List<Long> getSubjectCodes(Long paperId, Long userId) {
        List<ExamKemuDrawBiz> examKemuDrawBizs = list(new LambdaQueryWrapper<ExamKemuDrawBiz>()
                .select(ExamKemuDrawBiz::getSubjectCode)
                .eq(ExamKemuDrawBiz::getExamPaperId,paperId)
                .eq(ExamKemuDrawBiz::getUserCode,userId));
        return examKemuDrawBizs.stream().map(examKemuDrawBiz -> Long.valueOf(examKemuDrawBiz.getSubjectCode())).collect(Collectors.toList());
    }

    /**
     * All draw rows of one paper with the columns that tagSubjects reads, including status and
     * drawer.
     */
    @Override
    public List<ExamKemuDrawBiz> listKemuDrawByPaperId(Long paperId) {
        return list(new LambdaQueryWrapper<ExamKemuDrawBiz>()
                .select(ExamKemuDrawBiz::getId,
                        ExamKemuDrawBiz::getSubjectCode,
                        ExamKemuDrawBiz::getSubjectName,
                        ExamKemuDrawBiz::getDrawStatus,
                        ExamKemuDrawBiz::getTaggingState,
                        ExamKemuDrawBiz::getUserCode,
                        ExamKemuDrawBiz::getUserName)
                .eq(ExamKemuDrawBiz::getExamPaperId, paperId));
    }

    /**
     * Creates the paper's draw rows through the mapper's bulk insert and returns the mapper's int
     * result.
     */
    @Override
    public int saveList(Long paperId) {
        return getBaseMapper().insertListDraw(paperId);
    }


}
