/*
 * Builds read-only reports on students' subject-combination choices and selection deviation, at
 * region and school level, from datamart rows. Each public method calls one DAO (the histogram
 * also calls the region config DAO), groups the rows with Collectors.groupingBy by exam code and
 * two-choose-one code or by school code, and maps each group into nested response objects made
 * with builders. Several methods wrap this in an anonymous BizTemplate whose checkParams is empty
 * and whose own process() is called at once. Calls share no state beyond the injected DAOs. Stored
 * fractions become percentages by moving the point two places and rounding up to two decimals.
 */
package com.syrirel.teach.service.official.impl;

import com.alibaba.druid.support.json.JSONUtils;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.model.Pager;
import com.syrirel.teach.client.enums.GroupSubjectCode;
import com.syrirel.teach.client.enums.SelectDevEnums;
import com.syrirel.teach.client.enums.SubjectTypeEnums;
import com.syrirel.teach.commons.util.BizTemplate;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.Safes;
import com.syrirel.teach.feign.model.req.official.OfficialCommonRequest;
import com.syrirel.teach.feign.model.req.official.SchoolCombinationDetailReq;
import com.syrirel.teach.feign.model.req.official.SelectAnalysisHistogramReq;
import com.syrirel.teach.feign.model.req.official.SelectAnalysisSchoolReq;
import com.syrirel.teach.feign.model.req.official.SelectDeviationReq;
import com.syrirel.teach.feign.model.req.official.SelectDeviationSchoolDetailReq;
import com.syrirel.teach.feign.model.req.official.SubjectSelectDistributeReq;
import com.syrirel.teach.feign.model.res.official.SchoolCombinationDetailRes;
import com.syrirel.teach.feign.model.res.official.SelectAnalysisExamRes;
import com.syrirel.teach.feign.model.res.official.SelectAnalysisHistogramRes;
import com.syrirel.teach.feign.model.res.official.SelectAnalysisSchoolRes;
import com.syrirel.teach.feign.model.res.official.SelectDeviationDetailRes;
import com.syrirel.teach.feign.model.res.official.SelectDeviationRes;
import com.syrirel.teach.feign.model.res.official.SelectDeviationSchoolDetailRes;
import com.syrirel.teach.feign.model.res.official.SubjectSelectDistributeRes;
import com.syrirel.teach.repository.dao.AdsDatamarRegionConfigDaoImpl;
import com.syrirel.teach.repository.dao.AdsDatamartRegionGroupSubjectInfoDaoImpl;
import com.syrirel.teach.repository.dao.AdsDatamartRegionRankDevAnalyDaoImpl;
import com.syrirel.teach.repository.dao.AdsDatamartSchoolGroupSubjectInfoDaoImpl;
import com.syrirel.teach.repository.dao.AdsDatamartSchoolSubjectInfoDaoImpl;
import com.syrirel.teach.repository.model.auto.AdsDatamartRegionConfig;
import com.syrirel.teach.repository.model.auto.AdsDatamartRegionGroupSubjectInfo;
import com.syrirel.teach.repository.model.auto.AdsDatamartRegionRankDevAnaly;
import com.syrirel.teach.repository.model.auto.AdsDatamartSchoolGroupSubjectInfo;
import com.syrirel.teach.repository.model.auto.AdsDatamartSchoolSubjectInfo;
import com.syrirel.teach.service.official.OfficialSubjectSelectService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

/**
 * 科目选考服务实现
 *
 */
@Service
public class OfficialSubjectSelectServiceImpl implements OfficialSubjectSelectService {

    /**
     * Written to only when the school combination query returns nothing.
     */
    private static final Logger log = LoggerFactory.getLogger(OfficialSubjectSelectServiceImpl.class);

    /**
     * Region-level combination rows; feeds the distribution, cross-city deviation, histogram and
     * online-detail reports.
     */
    @Resource
    private AdsDatamartRegionGroupSubjectInfoDaoImpl adsDatamartRegionGroupSubjectInfoDao;

    /**
     * School-level combination rows; feeds the paged school combination report and the paged
     * cross-school analysis.
     */
    @Resource
    private AdsDatamartSchoolGroupSubjectInfoDaoImpl adsDatamartSchoolGroupSubjectInfoDao;

    /**
     * Per-school, per-subject deviation counts and proportions, read page by page for the school
     * deviation report.
     */
    @Resource
    private AdsDatamartSchoolSubjectInfoDaoImpl adsDatamartSchoolSubjectInfoDao;

    /**
     * Region rank-deviation rows grouped into score segments by querySelectDeviationInfo.
     */
    @Resource
    private AdsDatamartRegionRankDevAnalyDaoImpl adsDatamartRegionRankDevAnalyDao;

    /**
     * Region config whose exam codes limit which exams the histogram report keeps.
     */
    @Resource
    private AdsDatamarRegionConfigDaoImpl adsDatamarRegionConfigDao;

    /**
     * 组合类型分布(总校)
     *
     * @param request SubjectSelectDistributeReq
     */
    @Override
    public SubjectSelectDistributeRes querySelectDistributeInfo(final SubjectSelectDistributeReq request) throws BusinessException {
        // The anonymous template's process() does the work: it reads the region rows for the
        // office, year-term, term and subject, then maps them in buildResult.
        return new BizTemplate<SubjectSelectDistributeRes>() {
            protected void checkParams() {

            }

            @Override
            protected SubjectSelectDistributeRes process() {
                // The office code becomes a string by concatenation, while termId is narrowed to
                // int with intValue before the DAO call.
                List<AdsDatamartRegionGroupSubjectInfo> selectList = adsDatamartRegionGroupSubjectInfoDao.querySubjectInfoList(
                        request.getOfficialCode() + "",
                        request.getTermApiInfo().getYearTermId(),
                        request.getTermApiInfo().getTermId().intValue(),
                        request.getSubjectCode());
                // With no rows, the builder's defaults are returned, so totals and the list stay
                // unset rather than zero.
                if (CollectionUtils.isEmpty(selectList)) {
                    return SubjectSelectDistributeRes.builder().build();
                }
                return buildResult(selectList);
            }

            private SubjectSelectDistributeRes buildResult(final List<AdsDatamartRegionGroupSubjectInfo> selectList) {
                // This list serves only to add up the persons; the response list below is mapped
                // again from the same rows with the same fields.
                List<SubjectSelectDistributeRes.DistributeVo> distributeVoList = Safes.of(selectList).stream().map(info ->
                            SubjectSelectDistributeRes.DistributeVo.builder()
                                    .persons(info.getTakeFillNum())
                                    .rate(info.getTakeFillRate())
                                    .subjectChooseType(info.getGroupSubjectCode().intValue())
                                    .build()
                        ).collect(Collectors.toList());
                // The total is the sum of takeFillNum over all rows, e.g. rows with 120 and 80
                // persons give 200.
                Long totalPersons = 0L;
                for (SubjectSelectDistributeRes.DistributeVo distributeVo : distributeVoList) {
                    totalPersons += distributeVo.getPersons();
                }

                // totalRate is fixed at 100 whatever the row rates add up to; each row's rate is
                // the stored takeFillRate copied as is.
                return SubjectSelectDistributeRes.builder()
                                .officialCode(request.getOfficialCode())
                                .totalPersons(totalPersons)
                                .totalRate(BigDecimal.valueOf(100L))
                                .distributeVos(Safes.of(selectList).stream().map(info ->
                                        SubjectSelectDistributeRes.DistributeVo.builder()
                                                .persons(info.getTakeFillNum())
                                                .rate(info.getTakeFillRate())
                                                .subjectChooseType(info.getGroupSubjectCode().intValue())
                                                .build()
                                        ).collect(Collectors.toList()))
                                .build();
            }
        }.process();
    }

    /**
     * 组合类型分布(校级)
     *
     * @param request SchoolCombinationDetailReq
     */
    @Override
    public SchoolCombinationDetailRes querySchoolCombinationDetail(final SchoolCombinationDetailReq request) throws BusinessException {
        // Pages through school combination rows and nests them as school, then combination, in the
        // response.
        return new BizTemplate<SchoolCombinationDetailRes>() {

            protected void checkParams() {

            }

            @Override
            protected SchoolCombinationDetailRes process() {
                // The DAO does the paging, so the grouping below only ever sees one page of rows.
                PagerResult<AdsDatamartSchoolGroupSubjectInfo> pageResult = queryFromDB();
                // A null page or an empty page is logged with the request as JSON and returns an
                // empty response, leaving the pager fields unset as well.
                if (Objects.isNull(pageResult) || CollectionUtils.isEmpty(pageResult.getResult())) {
                    log.error("没有查询到任何结果 -> {}", JSONUtils.toJSONString(request));
                    return SchoolCombinationDetailRes.builder().build();
                }
                return buildResult(pageResult);
            }

            private PagerResult<AdsDatamartSchoolGroupSubjectInfo> queryFromDB() {
                // A null office code goes to the DAO as null, unlike the distribution query, which
                // always passes a string.
                return adsDatamartSchoolGroupSubjectInfoDao.querySchoolDetail(
                        Objects.nonNull(request.getOfficialCode()) ? String.valueOf(request.getOfficialCode()) : null,
                        request.getSubjectCode(),
                        request.getTermApiInfo().getYearTermId(),
                        request.getTermApiInfo().getTermId(),
                        Pager.builder()
                                .pageSize(request.getPageSize())
                                .current(request.getCurrent())
                                .build()
                );
            }

            // Page size, current page and total come from the pager the DAO returns, not from the
            // request.
            private SchoolCombinationDetailRes buildResult(final PagerResult<AdsDatamartSchoolGroupSubjectInfo> subjectList) {
                return SchoolCombinationDetailRes.builder()
                        .officialCode(request.getOfficialCode())
                        .schoolInfoList(buildSchoolDetailList(new ArrayList<>(subjectList.getResult())))
                        .pageSize(subjectList.getPager().getPageSize())
                        .current(subjectList.getPager().getCurrent())
                        .total(subjectList.getPager().getTotal())
                        .build();
            }

            private List<SchoolCombinationDetailRes.SchoolInfo> buildSchoolDetailList(final List<AdsDatamartSchoolGroupSubjectInfo> subjectList) {
                // groupingBy puts the groups in a hash map, so school order need not match the DB
                // row order; a row with a null school code makes groupingBy throw
                // NullPointerException.
                Map<Long, List<AdsDatamartSchoolGroupSubjectInfo>> groupBySchoolCode = Safes.of(subjectList).stream().collect(Collectors.groupingBy(AdsDatamartSchoolGroupSubjectInfo::getSchoolCode));
                // Every group holds at least one row, so the school name is read from the first
                // row of its group.
                return Safes.of(groupBySchoolCode).entrySet().stream().map(info ->
                        SchoolCombinationDetailRes.SchoolInfo.builder()
                                .schoolCode(info.getKey())
                                .schoolName(info.getValue().get(0).getSchoolName())
                                .combinationInfoList(buildCombinationList(info.getValue()))
                                .build()
                        ).collect(Collectors.toList());
            }

            // One entry per row of the school; a null groupSubjectNum stays null in total instead
            // of becoming zero.
            private List<SchoolCombinationDetailRes.SchoolInfo.CombinationInfo> buildCombinationList(final List<AdsDatamartSchoolGroupSubjectInfo> infoList) {
                return Safes.of(infoList).stream().map(info ->
                        SchoolCombinationDetailRes.SchoolInfo.CombinationInfo.builder()
                                .groupSubjectCode(info.getGroupSubjectCode())
                                .groupSubjectName(info.getGroupSubjectName())
                                .total(Objects.nonNull(info.getGroupSubjectNum()) ? Long.valueOf(info.getGroupSubjectNum().longValue()) : null)
                                .build()
                        ).collect(Collectors.toList());
            }
        }.process();
    }

    /**
     * 选科偏离度
     *
     * @param req 查询请求
     * @return SelectDeviationRes 概览结果
     */
    @Override
    public SelectDeviationRes querySelectDeviationInfo(SelectDeviationReq req) throws BusinessException {
        // Builds the score-segment overview of selection deviation for an exam and grade.
        return new BizTemplate<SelectDeviationRes>() {
            protected void checkParams() {

            }

            @Override
            protected SelectDeviationRes process() {
                // The DAO takes its arguments in the order diffExamId, gradeCode, officialCode,
                // termId, yearTermId; unlike the other region queries, termId comes before
                // yearTermId.
                List<AdsDatamartRegionRankDevAnaly> list = adsDatamartRegionRankDevAnalyDao.queryGroupPerson(
                        req.getDiffExamId(),
                        req.getGradeCode(),
                        req.getOfficialCode(),
                        req.getTermApiInfo().getTermId(),
                        req.getTermApiInfo().getYearTermId());
                // No empty check: an empty row list yields an empty selectVoList beside the office
                // code.
                return SelectDeviationRes.builder()
                        .officialCode(req.getOfficialCode())
                        .selectVoList(buildResult(list))
                        .build();
            }
        }.process();
    }


    /**
     * Groups the rows by exam code and then by two-choose-one code, and makes one SelectVo per
     * pair, whose segments are that pair's rows.
     */
    private List<SelectDeviationRes.SelectVo> buildResult(final List<AdsDatamartRegionRankDevAnaly> list) {
        Map<Long, Map<String, List<AdsDatamartRegionRankDevAnaly>>> collect = list
                .stream().collect(Collectors.groupingBy(AdsDatamartRegionRankDevAnaly::getExamCode,
                        Collectors.groupingBy(AdsDatamartRegionRankDevAnaly::getTwoChooseOneCode)));
        List<SelectDeviationRes.SelectVo> selectVos = new ArrayList<>();
        Safes.of(collect).forEach((k, v) -> Safes.of(v).forEach((subjectCode, b) -> {
            // The exam id comes from the outer group key; the other fields are filled inside the
            // per-row loop.
            SelectDeviationRes.SelectVo build = SelectDeviationRes.SelectVo.builder().examId(k).build();
            // Each pass of this loop sets the same fields from the group's first row and the whole
            // group, so the result equals doing it once.
            Safes.of(b).forEach(info -> {
                build.setExamName(Safes.of(b).get(0).getExamName());
                build.setSubjectCode(Safes.of(b).get(0).getTwoChooseOneCode());
                build.setSubjectName(SubjectTypeEnums.parseType(Safes.of(b).get(0).getTwoChooseOneCode()).getDesc());
                // One segment per row: start is onScaleType and persons is onScaleNum, and both
                // must be non-null for longValue to work.
                build.setSegmentList(Safes.of(b).stream().map(re ->
                        SelectDeviationRes.SelectVo.ScoreSegmentVo.builder()
                                .start(re.getOnScaleType().longValue())
                                .persons(re.getOnScaleNum().longValue())
                                .build()).collect(Collectors.toList()));
            });
            // Added once per exam and code pair, after the inner loop ends.
            selectVos.add(build);
        }));
        return selectVos;
    }

    /**
     * (跨地市)选考偏离度
     *
     * @param req 查询请求
     * @return SelectDeviationDetailRes 概览结果
     */
    @Override
    public SelectDeviationDetailRes querySelectDeviationExamDetailInfo(OfficialCommonRequest req) throws BusinessException {
        // Reports, per exam and per two-choose-one subject, how many students fall below, above or
        // level with the expected selection.
        return new BizTemplate<SelectDeviationDetailRes>() {
            protected void checkParams() {

            }

            @Override
            protected SelectDeviationDetailRes process() {
                // The DAO takes gradeCode, officialCode, yearTermId, termId in that order.
                List<AdsDatamartRegionGroupSubjectInfo> list = adsDatamartRegionGroupSubjectInfoDao.querySubjectDeviationList(
                  req.getGradeCode(),
                  req.getOfficialCode(),
                  req.getTermApiInfo().getYearTermId(),
                  req.getTermApiInfo().getTermId());
                return buildDeviationResult(list);
            }
        }.process();
    }

    /**
     * Drops rows whose two-choose-one code is the no-subject type, then groups by exam and code;
     * each exam becomes one ExamDetailInfo holding one SubjectDetailInfo per code.
     */
    private SelectDeviationDetailRes buildDeviationResult(final List<AdsDatamartRegionGroupSubjectInfo> list) {
        List<SelectDeviationDetailRes.ExamDetailInfo> detailInfos = new ArrayList<>();
        Map<Long, Map<String, List<AdsDatamartRegionGroupSubjectInfo>>> collect = list.stream().filter(info -> !SubjectTypeEnums.NO_SUBJECT_TYPE.getType().equals(info.getTwoChooseOneCode()))
                .collect(Collectors.groupingBy(AdsDatamartRegionGroupSubjectInfo::getExamCode, Collectors.groupingBy(AdsDatamartRegionGroupSubjectInfo::getTwoChooseOneCode)));
        Safes.of(collect).forEach((examId, v) -> {

            // One entry per exam; its name and persons are set inside the code loop.
            SelectDeviationDetailRes.ExamDetailInfo build = SelectDeviationDetailRes.ExamDetailInfo.builder().build();
            build.setExamId(examId);
            // This list is shared by every code of the same exam and gathers one subject detail
            // per code.
            List<SelectDeviationDetailRes.ExamDetailInfo.SubjectDetailInfo> detailList = new ArrayList<>();
            Safes.of(v).forEach((subjectCode, values) -> {
                // Exam name and persons are rewritten for every code, so the values kept come from
                // the first row of whichever code the hash map visits last.
                build.setExamName(Safes.of(values).get(0).getExamName());
                build.setPersons(Safes.of(values).get(0).getTakeFillNum());
                // 按偏离类型去重
                List<AdsDatamartRegionGroupSubjectInfo> infos = values.stream()
                                .collect(Collectors.collectingAndThen(
                                        Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(AdsDatamartRegionGroupSubjectInfo::getSelectDev))), ArrayList::new));
                // The TreeSet keeps one row per selectDev value, the first one met, in selectDev
                // order; a null selectDev throws when compared. Subject code and name come from
                // the first kept row.
                detailList.add(adaptType(SelectDeviationDetailRes.ExamDetailInfo.SubjectDetailInfo.builder()
                                .subjectCode(infos.get(0).getTwoChooseOneCode())
                                .subjectName(infos.get(0).getTwoChooseOneName()).build(), infos));
                // Setting the same list reference again each time keeps the exam pointing at the
                // full list once the loop ends.
                build.setDetailList(detailList);
            });
            detailInfos.add(build);
        });
        // The office code comes from the first raw row, even a filtered-out one, and is null when
        // the DAO returned nothing.
        return SelectDeviationDetailRes.builder()
                .officialCode(CollectionUtils.isEmpty(list) ? null : list.get(0).getOrgCode())
                .examDetailList(detailInfos).build();
    }

    /**
     * Puts each deduplicated row into one of three slots: LT goes to lessThenInfo, GT to
     * greaterThenInfo, and any other value, null included, to equalThenInfo. A null rate becomes 0
     * and a null count 0. A rate of 0.12345 becomes 12.345 after movePointRight(2), and
     * RoundingMode.UP gives 12.35; 0.12341 also gives 12.35 because UP rounds away from zero. If
     * several other values reach the equal slot, the last in sort order is kept.
     */
    private SelectDeviationDetailRes.ExamDetailInfo.SubjectDetailInfo adaptType(final SelectDeviationDetailRes.ExamDetailInfo.SubjectDetailInfo subjectDetailInfo,
                                                                                final List<AdsDatamartRegionGroupSubjectInfo> infos) {
        infos.forEach(info -> {
            if (SelectDevEnums.LT.getType().equals(info.getSelectDev())) {
                subjectDetailInfo.setLessThenInfo(SelectDeviationDetailRes.ExamDetailInfo.SubjectDetailInfo.RateDetailInfo.builder()
                        .rate(Optional.ofNullable(info.getSelectDevRate()).map(r -> r.movePointRight(2)
                                .setScale(2, RoundingMode.UP)).orElse(new BigDecimal(0)))
                        .persons(Optional.ofNullable(info.getSelectDevNum()).orElse(0L)).build());
            } else if (SelectDevEnums.GT.getType().equals(info.getSelectDev())) {
                subjectDetailInfo.setGreaterThenInfo(SelectDeviationDetailRes.ExamDetailInfo.SubjectDetailInfo.RateDetailInfo.builder()
                        .rate(Optional.ofNullable(info.getSelectDevRate()).map(r -> r.movePointRight(2).setScale(2, RoundingMode.UP)).orElse(new BigDecimal(0)))
                        .persons(Optional.ofNullable(info.getSelectDevNum()).orElse(0L)).build());
            } else {
                subjectDetailInfo.setEqualThenInfo(SelectDeviationDetailRes.ExamDetailInfo.SubjectDetailInfo.RateDetailInfo.builder()
                        .rate(Optional.ofNullable(info.getSelectDevRate()).map(r -> r.movePointRight(2).setScale(2, RoundingMode.UP)).orElse(new BigDecimal(0)))
                        .persons(Optional.ofNullable(info.getSelectDevNum()).orElse(0L)).build());
            }
        });
        return subjectDetailInfo;
    }

    /**
     * 选科偏离度-校级选考
     * @param request 请求参数
     * @return SelectDeviationSchoolDetailRes
     */
    @Override
    public SelectDeviationSchoolDetailRes querySelectDeviationSchoolDetailInfo(final SelectDeviationSchoolDetailReq request) throws BusinessException {
        // Only history and physics subject types are asked for, and the DAO gets them as the
        // filter list.
        List<String> list = new ArrayList<>();
        list.add(SubjectTypeEnums.HISTORY_TYPE.getType());
        list.add(SubjectTypeEnums.PHYSICS_TYPE.getType());
        // Paged by the request's current page and page size, using getTermInfo rather than the
        // getTermApiInfo the other methods use.
        PagerResult<AdsDatamartSchoolSubjectInfo> pagerResult = adsDatamartSchoolSubjectInfoDao.querySchoolDetailByPage(
                String.valueOf(request.getOfficialCode()),
                request.getTermInfo().getYearTermId(),
                request.getTermInfo().getTermId(),
                request.getExamCode(),
                Pager.builder().current(request.getCurrent()).pageSize(request.getPageSize()).build(),
                list);
        // Groups the page's rows by school code; a null result list is treated as empty by
        // Safes.of.
        Map<Long, List<AdsDatamartSchoolSubjectInfo>> collect = Safes.of(pagerResult.getResult()).stream().collect(Collectors.groupingBy(AdsDatamartSchoolSubjectInfo::getSchoolCode));
        List<SelectDeviationSchoolDetailRes.ExamDetailInfo> detailList = new ArrayList<>();
        // Per school, the name and the exam-taker count come from the first row, and each row
        // becomes one subject with three deviation buckets.
        collect.forEach((schoolCode, v) -> {
            SelectDeviationSchoolDetailRes.ExamDetailInfo build = SelectDeviationSchoolDetailRes.ExamDetailInfo.builder()
                    .schoolCode(schoolCode)
                    .schoolName(v.get(0).getSchoolName())
                    .persons(v.get(0).getTakeExamNum().longValue())
                    .detailList(v.stream().map(info -> SelectDeviationSchoolDetailRes.ExamDetailInfo.SubjectDetailInfo.builder()
                            .subjectCode(info.getSubjectCode())
                            .subjectName(info.getSubjectName())
                            .equalThenInfo(SelectDeviationSchoolDetailRes.ExamDetailInfo.SubjectDetailInfo.RateDetailInfo.builder()
                                    .persons(ObjectUtils.isEmpty(info.getIsEqualToTheNum()) ? 0L : Long.valueOf(info.getIsEqualToTheNum().intValue()).longValue())
                                    .rate(ObjectUtils.isEmpty(info.getIsEqualToTheProportion()) ? new BigDecimal(0) : info.getIsEqualToTheProportion().movePointRight(2).setScale(2,
                                            RoundingMode.UP)).build())
                            .greaterThenInfo(SelectDeviationSchoolDetailRes.ExamDetailInfo.SubjectDetailInfo.RateDetailInfo.builder()
                                    .persons(ObjectUtils.isEmpty(info.getIsGreaterThanNum()) ? 0L : Long.valueOf(info.getIsGreaterThanNum().intValue()).longValue())
                                    .rate(ObjectUtils.isEmpty(info.getIsGreaterThanProportion()) ? new BigDecimal(0) : info.getIsGreaterThanProportion().movePointRight(2).setScale(2,
                                            RoundingMode.UP)).build())
                            .lessThenInfo(SelectDeviationSchoolDetailRes.ExamDetailInfo.SubjectDetailInfo.RateDetailInfo.builder()
                                    .persons(ObjectUtils.isEmpty(info.getLessThanNum()) ? 0L : Long.valueOf(info.getLessThanNum().intValue()).longValue())
                                    .rate(ObjectUtils.isEmpty(info.getLessThanProportion()) ? new BigDecimal(0) : info.getLessThanProportion().movePointRight(2).setScale(2,
                                            RoundingMode.UP)).build()).build()).collect(Collectors.toList())).build();
            detailList.add(build);
        });
        // Current page and page size are echoed from the request, while total comes from the DAO's
        // pager.
        return SelectDeviationSchoolDetailRes.builder().officialCode(request.getOfficialCode())
                .examDetailList(detailList)
                .current(request.getCurrent())
                .pageSize(request.getPageSize())
                .total(pagerResult.getPager().getTotal())
                .build();
    }

    /**
     * 选科分析分布图， 分holding、choice两种类型
     *
     * @param request 请求参数
     * @return SelectAnalysisHistogramRes
     */
    @Override
    public SelectAnalysisHistogramRes querySelectAnalysisHistogramInfo(final SelectAnalysisHistogramReq request) throws BusinessException {
        // A present subjectType is rewritten on the request itself: the physics-chemistry-biology
        // group code becomes the physics type, and every other non-null value becomes the history
        // type. A null subjectType is passed on unchanged.
        if (!ObjectUtils.isEmpty(request.getSubjectType())) {
            if (String.valueOf(request.getSubjectType()).equals(GroupSubjectCode.PHYSICS_CHEMISTRY_BIOLOGY.getGroupCode())) {
                request.setSubjectType(Long.parseLong(SubjectTypeEnums.PHYSICS_TYPE.getType()));
            } else {
                request.setSubjectType(Long.parseLong(SubjectTypeEnums.HISTORY_TYPE.getType()));
            }
        }
        // The DAO takes officialCode, gradeCode, scoreLineType, termId, yearTermId, the exam id
        // list and subjectType, in that order.
        List<AdsDatamartRegionGroupSubjectInfo> infoList = adsDatamartRegionGroupSubjectInfoDao.queryGroupElectiveSubjects(
          request.getOfficialCode(),
          request.getGradeCode(),
          request.getScoreLineType(),
          request.getTermApiInfo().getTermId(),
          request.getTermApiInfo().getYearTermId(),
          request.getExamId(), request.getSubjectType());

        // Narrows the rows to exams named in the region config before grouping.
        List<AdsDatamartRegionGroupSubjectInfo> adsDatamartRegionGroupSubjectInfos =
                getAdsDatamartRegionGroupSubjectInfos(request.getExamId(),
                        request.getGradeCode(), request.getOfficialCode(),
                        request.getTermApiInfo().getYearTermId(),
                        request.getTermApiInfo().getTermId(), infoList);
        // Unlike the deviation and online reports, no-subject rows are not filtered out here
        // before grouping.
        Map<Long, Map<String, List<AdsDatamartRegionGroupSubjectInfo>>> collect1 = adsDatamartRegionGroupSubjectInfos
                .stream().collect(Collectors.groupingBy(AdsDatamartRegionGroupSubjectInfo::getExamCode
                        , Collectors.groupingBy(AdsDatamartRegionGroupSubjectInfo::getTwoChooseOneCode)));
        List<SelectAnalysisHistogramRes.SubjectChooseInfo> chooseList = new ArrayList<>();
        // One SubjectChooseInfo is built per exam and two-choose-one code.
        collect1.forEach((examId, v) -> v.forEach((twoChooseOneCode, subjectInfos) -> {
            // Exam name and subject name come from the first row of the group; the group is never
            // empty.
            SelectAnalysisHistogramRes.SubjectChooseInfo builder = SelectAnalysisHistogramRes.SubjectChooseInfo.builder().build();
            builder.setExamId(examId);
            builder.setExamName(subjectInfos.get(0).getExamName());
            builder.setSubjectCode(twoChooseOneCode);
            builder.setSubjectName(subjectInfos.get(0).getTwoChooseOneName());
            // Each row of the group becomes one histogram bar.
            builder.setDetailInfoList(buildGroupSubjectResult(subjectInfos));
            chooseList.add(builder);
        }));
        return SelectAnalysisHistogramRes.builder().officialCode(request.getOfficialCode()).chooseList(chooseList).build();
    }

    /**
     * The requested exam ids only decide the branch: when they are null or empty, rows are kept
     * only for the first configured exam; otherwise rows are kept for any configured exam. With no
     * configured exams and an empty request list, examCode.get(0) throws IndexOutOfBoundsException
     * as soon as a row is tested.
     */
    private List<AdsDatamartRegionGroupSubjectInfo> getAdsDatamartRegionGroupSubjectInfos(final List<Long> examIds,
                                                                                          final Long gradeCode,
                                                                                          final String officialCode,
                                                                                          final Long yearTermId,
                                                                                          final Integer termId,
                                                                                          final List<AdsDatamartRegionGroupSubjectInfo> regionGroupSubjectInfos) {
        List<Long> examCode = adsDatamarRegionConfigDao.queryElectiveSubjectExam(gradeCode, officialCode, yearTermId, termId).stream().map(AdsDatamartRegionConfig::getExamCode).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(examIds)) {
            return regionGroupSubjectInfos.stream().filter(info -> examCode.get(0).equals(info.getExamCode())).collect(Collectors.toList());
        } else {
            return regionGroupSubjectInfos.stream().filter(info -> examCode.contains(info.getExamCode())).collect(Collectors.toList());
        }
    }

    /**
     * onlineRate is groupUpLineNum divided by twoChooseOneCodeNum at scale 4 with rounding mode 4
     * (ROUND_HALF_UP), left as a fraction, e.g. 37 / 120 = 0.308333 gives 0.3083. A zero divisor
     * throws ArithmeticException, a null count throws NumberFormatException through new
     * BigDecimal("null"), and a non-numeric two-choose-one code fails Integer.valueOf.
     */
    private List<SelectAnalysisHistogramRes.SubjectChooseInfo.SubjectChooseDetailInfo> buildGroupSubjectResult(final List<AdsDatamartRegionGroupSubjectInfo> v) {

        return v.stream().map(info -> SelectAnalysisHistogramRes.SubjectChooseInfo.SubjectChooseDetailInfo.builder()
                .subjectChooseType(Integer.valueOf(info.getTwoChooseOneCode()))
                .onlinePersons(info.getGroupUpLineNum())
                .onlineRate(new BigDecimal(String.valueOf(info.getGroupUpLineNum())).divide(
                        new BigDecimal(String.valueOf(info.getTwoChooseOneCodeNum())), 4, 4))
                .subjectCode(String.valueOf(info.getGroupSubjectCode())).subjectName(info.getGroupSubjectName()).build()).collect(Collectors.toList());
    }

    /**
     * 填报上线率， 分holding、choice两种类型
     *
     * @param request 请求参数
     * @return SelectAnalysisExamRes
     */
    @Override
    public SelectAnalysisExamRes querySelectExamOnlineDetailInfo(final SelectAnalysisHistogramReq request) throws BusinessException {
        // The DAO takes officialCode, gradeCode, scoreLineType, termId, yearTermId; the request's
        // exam ids and subject type are not used here.
        List<AdsDatamartRegionGroupSubjectInfo> list = adsDatamartRegionGroupSubjectInfoDao.queryOnlinePersons(
          request.getOfficialCode(),
          request.getGradeCode(),
          request.getScoreLineType(),
          request.getTermApiInfo().getTermId(),
          request.getTermApiInfo().getYearTermId());
        return buildSelectOnlineResult(list);
    }

    /**
     * Two passes. The first builds, per exam, running totals of groupUpLineNum: each code group
     * gets one AtomicReference, and every row of that group adds a single-entry map that points at
     * that same reference, keyed as history when the code is the history type and as physics for
     * any other code. After the loop, each map holds its group's full sum. The second pass gives
     * each output row the total whose key equals its own code.
     */
    private SelectAnalysisExamRes buildSelectOnlineResult(final List<AdsDatamartRegionGroupSubjectInfo> list) {
        Map<Long, Map<String, List<AdsDatamartRegionGroupSubjectInfo>>> collect = list.stream().filter(info -> !SubjectTypeEnums.NO_SUBJECT_TYPE.getType().equals(info.getTwoChooseOneCode())).
                collect(Collectors.groupingBy(AdsDatamartRegionGroupSubjectInfo::getExamCode, Collectors.groupingBy(AdsDatamartRegionGroupSubjectInfo::getTwoChooseOneCode)));
        Map<Long, List<Map<String, AtomicReference<Long>>>> map = new HashMap<>();
        collect.forEach((examId, v) -> {
            List<Map<String, AtomicReference<Long>>> arrayList = new ArrayList<>();
            v.forEach((twoChooseType, subjectInfoList) -> {
                // New counters per code group, so each exam and code pair sums on its own; a null
                // groupUpLineNum counts as 0.
                AtomicReference<Long> hisNum = new AtomicReference<>(0L);
                AtomicReference<Long> phyNum = new AtomicReference<>(0L);
                if (SubjectTypeEnums.HISTORY_TYPE.getType().equals(twoChooseType)) {
                    subjectInfoList.forEach(info -> {
                        hisNum.updateAndGet(n -> n + Optional.ofNullable(info.getGroupUpLineNum()).orElse(0L));
                        Map<String, AtomicReference<Long>> hashMap = new HashMap<>();
                        hashMap.put(SubjectTypeEnums.HISTORY_TYPE.getType(), hisNum);
                        arrayList.add(hashMap);
                        // Put once per row, but always the same list for the exam, so the last put
                        // changes nothing.
                        map.put(examId, arrayList);
                    });
                } else {
                    subjectInfoList.forEach(info -> {
                        phyNum.updateAndGet(n -> n + Optional.ofNullable(info.getGroupUpLineNum()).orElse(0L));
                        Map<String, AtomicReference<Long>> hashMap = new HashMap<>();
                        hashMap.put(SubjectTypeEnums.PHYSICS_TYPE.getType(), phyNum);
                        arrayList.add(hashMap);
                        map.put(examId, arrayList);
                    });
                }
            });
        });
        // One output row per kept input row, in DB order, with the same no-subject filter as the
        // grouping, so every exam looked up below has an entry in map.
        SelectAnalysisExamRes build = SelectAnalysisExamRes.builder().chooseList(
                Safes.of(list).stream().filter(info -> !SubjectTypeEnums.NO_SUBJECT_TYPE.getType().equals(info.getTwoChooseOneCode())).
                        map(info -> SelectAnalysisExamRes.SubjectChooseInfo.builder()
                        .examId(info.getExamCode())
                        .examName(info.getExamName())
                        .groupSubjectCode(String.valueOf(info.getGroupSubjectCode()))
                        .groupSubjectName(info.getGroupSubjectName())
                        .groupType(info.getTwoChooseOneCode())
                        .onLinePerson(Optional.ofNullable(info.getGroupUpLineNum()).orElse(0L).intValue()).build()).collect(Collectors.toList())).build();
        // E.g. history rows with 30 and 50 online share one reference worth 80, so both rows get
        // totalPerson 80. A row whose code is neither the history nor the physics type keeps
        // totalPerson unset.
        for (SelectAnalysisExamRes.SubjectChooseInfo subjectChooseInfo : build.getChooseList()) {
            for (Map<String, AtomicReference<Long>> stringAtomicReferenceMap : map.get(subjectChooseInfo.getExamId())) {
                stringAtomicReferenceMap.forEach((k, v) -> {
                    if (k.equals(subjectChooseInfo.getGroupType())) {
                        subjectChooseInfo.setTotalPerson(v.get().intValue());
                    }
                });
            }
        }
        return build;
    }

    /**
     * (跨校)选考偏离度
     *
     * @param request 请求参数
     * @return SelectAnalysisSchoolRes 概览结果
     */
    @Override
    public SelectAnalysisSchoolRes querySchoolAnalysisInfo(final SelectAnalysisSchoolReq request) throws BusinessException {
        // The DAO takes examId, officialCode, the pager and scoreLineType; its result list is used
        // without a null check.
        PagerResult<AdsDatamartSchoolGroupSubjectInfo> list = adsDatamartSchoolGroupSubjectInfoDao.querySubjectDetailInfo(request.getExamId(), request.getOfficialCode(),
          Pager.builder().pageSize(request.getPageSize()).current(request.getCurrent()).build(), request.getScoreLineType());
        // Groups the page by school code in a hash map, so school order need not follow the DB row
        // order.
        Map<Long, List<AdsDatamartSchoolGroupSubjectInfo>> collect = list.getResult().stream().collect(Collectors.groupingBy(AdsDatamartSchoolGroupSubjectInfo::getSchoolCode));
        // Paging fields are taken from the DAO's pager.
        return SelectAnalysisSchoolRes.builder().officialCode(request.getOfficialCode())
                .subjectChooseInfoList(buildSchoolResult(collect))
                .current(list.getPager().getCurrent())
                .pageSize(list.getPager().getPageSize())
                .total(list.getPager().getTotal())
                .build();
    }

    /**
     * One entry per school, with the school code turned into a string and the name taken from the
     * first row; each row becomes a group entry whose null twoChooseOneCodeNum counts as 0, while
     * numOnline is passed as is.
     */
    private List<SelectAnalysisSchoolRes.SubjectChooseInfo> buildSchoolResult(final Map<Long, List<AdsDatamartSchoolGroupSubjectInfo>> collect) {
        List<SelectAnalysisSchoolRes.SubjectChooseInfo> subjectChooseInfoList = new ArrayList<>();
        collect.forEach((k, v) -> {
            SelectAnalysisSchoolRes.SubjectChooseInfo subjectChooseInfo = new SelectAnalysisSchoolRes.SubjectChooseInfo();
            subjectChooseInfo.setSchoolCode(String.valueOf(k));
            subjectChooseInfo.setSchoolName(v.get(0).getSchoolName());
            subjectChooseInfo.setGroupSubjectInfos(v.stream().map(info -> SelectAnalysisSchoolRes.SubjectChooseInfo.GroupSubjectInfo.builder()
                    .groupSubjectCode(info.getGroupSubjectCode())
                    .groupSubjectName(info.getGroupSubjectName())
                    .personNum(Optional.ofNullable(info.getTwoChooseOneCodeNum()).orElse(0L))
                    .groupType(info.getSelectSubjectCode())
                    .onlinePeople(info.getNumOnline()).build()).collect(Collectors.toList()));
            subjectChooseInfoList.add(subjectChooseInfo);
        });
        return subjectChooseInfoList;
    }
}
