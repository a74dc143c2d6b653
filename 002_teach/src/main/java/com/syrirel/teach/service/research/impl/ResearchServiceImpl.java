/*
 * Turns pre-aggregated teaching-research rows for one school and year-term into the view objects
 * of a dashboard. Each public query builds an anonymous BizTemplate and calls execute on it. Its
 * checkParams asserts that the school code and year-term id are non-null, and its process reads
 * rows through the injected TeacherResearchDaoImpl and maps them with private helpers. The DAO is
 * the only state the queries share, and no query depends on another having run. Rates are rounded
 * with BigDecimal to two decimals, half-up, then multiplied by 100. The change, application and
 * activation queries also bound their rows by a start time derived from the current moment.
 */
package com.syrirel.teach.service.research.impl;

import com.syrirel.teach.commons.util.BizTemplate;
import com.common.util.date.DateTimeUtil;
import com.common.util.enums.SubjectNineEnum;
import com.syrirel.teach.commons.exception.BusinessException;
import com.google.common.collect.Lists;
import com.syrirel.teach.commons.util.Safes;
import com.syrirel.teach.commons.util.ZAssert;
import com.syrirel.teach.commons.util.time.DateConvertUtil;
import com.syrirel.teach.enums.DataCenterErrorCode;
import com.syrirel.teach.enums.GlobalEnum;
import com.syrirel.teach.model.vo.research.ActivationInfo;
import com.syrirel.teach.model.vo.research.ActivationVo;
import com.syrirel.teach.model.vo.research.ApplicationDetailInfo;
import com.syrirel.teach.model.vo.research.ApplicationVo;
import com.syrirel.teach.model.vo.research.ContributeRankVo;
import com.syrirel.teach.model.vo.research.ContributionVo;
import com.syrirel.teach.model.vo.research.DownloadHotTop;
import com.syrirel.teach.model.vo.research.GrowthInfo;
import com.syrirel.teach.model.vo.research.HistogramInfo;
import com.syrirel.teach.model.vo.research.PrepareDetail;
import com.syrirel.teach.model.vo.research.PrepareVo;
import com.syrirel.teach.model.vo.research.ResourceChangeInfo;
import com.syrirel.teach.model.vo.research.ResourceChangePeriodVo;
import com.syrirel.teach.model.vo.research.ResourceDistributeVo;
import com.syrirel.teach.model.vo.research.ResourceInfo;
import com.syrirel.teach.model.vo.research.ResourceTypeDistributionInfo;
import com.syrirel.teach.model.vo.research.SearchHobbyDetail;
import com.syrirel.teach.model.vo.research.SearchVo;
import com.syrirel.teach.model.vo.research.SubjectRank;
import com.syrirel.teach.model.vo.research.SubjectResourceDistributionInfo;
import com.syrirel.teach.model.vo.research.TeacherRank;
import com.syrirel.teach.model.vo.research.TeacherResearchVo;
import com.syrirel.teach.repository.dao.TeacherResearchDaoImpl;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyCore;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyJssszihyd;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyJszygxqjfb;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyJszygxzb;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyJtbktjqk;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyJyzyyyqk;
import com.syrirel.teach.repository.model.auto.AdsCockpitJySsph;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyXzrb;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyZyjsgxxq;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyZylyzb;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyZyscqk;
import com.syrirel.teach.repository.model.auto.GroupByResource;
import com.syrirel.teach.repository.model.auto.GroupBySubject;
import com.syrirel.teach.service.research.ResearchService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ResearchServiceImpl implements ResearchService {

    private static final Logger log = LoggerFactory.getLogger(ResearchServiceImpl.class);

    /**
     * Upper limit on the number of entries buildTeacherRankList returns.
     */
    private static final Integer RANK_COUNT = 5;
    /**
     * Upper limit on the number of entries buildSubjectRankList returns.
     */
    private static final Integer SUBJECT_RANK_COUNT = 3;
    /**
     * Start index used when both ranking lists are cut with subList.
     */
    private static final Integer INIT_INDEX = 0;

    /**
     * The only data source of this service; every process method reads from it and no other state
     * is kept between calls.
     */
    @Resource
    private TeacherResearchDaoImpl teacherResearchDao;


    /**
     * Returns one ResourceInfo per core indicator, keyed by the English key of the matching
     * GlobalEnum.JyCoreEnum entry.
     */
    @Override
    public TeacherResearchVo queryCoreInfo(Long schoolCode, Long yearTermId) throws BusinessException {
        return new BizTemplate<TeacherResearchVo>() {
            protected void checkParams() {
                commonParamCheck(schoolCode, yearTermId);
            }

            @Override
            protected TeacherResearchVo process() {
                List<AdsCockpitJyCore> adsCockpitJyCores = teacherResearchDao.queryCoreInfoList(schoolCode, yearTermId);

                return buildResponse(adsCockpitJyCores);
            }

            // With no rows the result has no resource map set at all, not an empty map. When two
            // rows resolve to the same enum key, the merge function keeps the later row.
            private TeacherResearchVo buildResponse(List<AdsCockpitJyCore> adsCockpitJyCores) {
                if (CollectionUtils.isEmpty(adsCockpitJyCores)) {
                    return TeacherResearchVo.builder().build();
                }
                return TeacherResearchVo.builder()
                        .resourceMap(Safes.of(adsCockpitJyCores)
                                .stream()
                                .collect(Collectors.toMap(this::generateKey, this::buildResourceInfo, (l, r) -> r))
                        ).build();
            }

            // The day, yesterday, 7-day and 30-day values arrive as strings and are parsed with
            // Integer.parseInt, so a null or non-numeric value throws NumberFormatException and
            // fails the whole query.
            private ResourceInfo buildResourceInfo(AdsCockpitJyCore core) {

                return ResourceInfo.builder()
                        .growthInfo(buildGrowthInfo(core))
                        .totalCount(Integer.parseInt(core.getIndexValue1Day()))
                        .title(GlobalEnum.JyCoreEnum.findByIndexCode(core.getIndexCode()).getTitle())
                        .build();
            }

            // The key comes from the enum matched by index code, so rows whose codes map to the
            // same enum entry collide in the map built by buildResponse.
            private String generateKey(AdsCockpitJyCore info) {
                return GlobalEnum.JyCoreEnum.findByIndexCode(info.getIndexCode()).getEn();
            }

            // Yesterday, last-7-day and last-30-day values are parsed the same way as the day
            // total.
            private GrowthInfo buildGrowthInfo(AdsCockpitJyCore adsCockpitJyCore) {
                return GrowthInfo.builder()
                        .lastDay(Integer.parseInt(adsCockpitJyCore.getYesterdayIndexValue()))
                        .lastSevenDay(Integer.parseInt(adsCockpitJyCore.getIndexValue7Day()))
                        .lastThirtyDay(Integer.parseInt(adsCockpitJyCore.getIndexValue30Day()))
                        .build();
            }
        }.execute();
    }

    /**
     * Combines two independent DAO groupings, counts per subject and counts per resource type,
     * into one response. Empty or null lists yield empty lists through Safes.of.
     */
    @Override
    public ResourceDistributeVo queryDistributeInfo(Long schoolCode, Long yearTermId) throws BusinessException {
        return new BizTemplate<ResourceDistributeVo>() {
            protected void checkParams() {
                commonParamCheck(schoolCode, yearTermId);
            }

            @Override
            protected ResourceDistributeVo process() {
                List<GroupBySubject> subjectList = teacherResearchDao.groupBySubjectCode(schoolCode, yearTermId);

                List<GroupByResource> resourceList = teacherResearchDao.groupByResource(schoolCode, yearTermId);


                return buildResult(subjectList, resourceList);
            }

            private ResourceDistributeVo buildResult(List<GroupBySubject> subjectList, List<GroupByResource> resourceList) {
                return ResourceDistributeVo.builder()
                        .subjectList(buildSubjectList(subjectList))
                        .resourceList(buildResourceList(resourceList))
                        .build();
            }

            // Keeps the DAO's row order; each group becomes a name and count pair.
            private List<ResourceTypeDistributionInfo> buildResourceList(List<GroupByResource> resourceList) {
                return Safes.of(resourceList).stream().map(groupByResource -> ResourceTypeDistributionInfo.builder()
                        .resourceName(groupByResource.getResourceName())
                        .count(groupByResource.getTotalCount())
                        .build()).collect(Collectors.toList());
            }

            // The sort value comes from SubjectNineEnum.parseCode applied to the subject code as a
            // string. The list is then ordered ascending by that sort, not by count, so subjects
            // keep a fixed display order.
            private List<SubjectResourceDistributionInfo> buildSubjectList(List<GroupBySubject> subjectList) {
                return Safes.of(subjectList).stream().map(groupBySubject -> SubjectResourceDistributionInfo.builder()
                        .subjectName(groupBySubject.getSubjectName())
                        .sort(SubjectNineEnum.parseCode(String.valueOf(groupBySubject.getSubjectCode())).getSort())
                        .count(groupBySubject.getTotalCount())
                        .build()).collect(Collectors.toList()).stream().sorted(Comparator.comparing(SubjectResourceDistributionInfo::getSort)).collect(Collectors.toList());
            }
        }.execute();
    }

    /**
     * Returns weekly resource additions with a rate of change against the previous week and a
     * per-subject breakdown for each week.
     */
    @Override
    public List<ResourceChangePeriodVo> queryResourceChangeInfo(Long schoolCode, Long yearTermId) throws BusinessException {
        return new BizTemplate<List<ResourceChangePeriodVo>>() {
            protected void checkParams() {
                commonParamCheck(schoolCode, yearTermId);
            }

            @Override
            protected List<ResourceChangePeriodVo> process() {
                // The offset here is 56, larger than the 49 used by the application and activation
                // queries. The earliest week returned is only used as the baseline for the first
                // rate and is then dropped.
                Date startTime = DateConvertUtil.findTargetWeekStartTime(LocalDateTime.now(), 56L);
                List<AdsCockpitJyZyscqk> resultList = teacherResearchDao.queryByResourceInfoBySchoolYear(schoolCode, yearTermId, startTime);

                // Returning early also keeps the later subList(1, size) from being called on an
                // empty list, which would throw IndexOutOfBoundsException.
                if (CollectionUtils.isEmpty(resultList)) {
                    return Lists.newArrayList();
                }
                return buildResult(resultList);
            }

            private List<ResourceChangePeriodVo> buildResult(List<AdsCockpitJyZyscqk> resultList) {
                // groupingBy yields a HashMap with no useful order, which is why the periods are
                // sorted by startWeek afterwards.
                Map<Date, List<AdsCockpitJyZyscqk>> groupByPeriod = Safes.of(resultList).stream().collect(Collectors.groupingBy(AdsCockpitJyZyscqk::getWeekStartDate));

                // Every row in a group shares the same week start, so taking it from the first row
                // is enough. totalCount sums the add values of all rows in that week, counting
                // null as 0.
                List<ResourceChangePeriodVo> periodVoList = Safes.of(groupByPeriod).entrySet().stream().map(period -> {
                    return ResourceChangePeriodVo.builder()
                            .title(DateConvertUtil.formatCurrentWeekStartAndEndTime(period.getKey()))

                            .totalCount(Safes.of(period.getValue()).stream().mapToLong(item -> Optional.ofNullable(item.getAddResourceValue()).orElse(NumberUtils.LONG_ZERO)).sum())
                            .resourceChangeInfo(buildChangeInfoList(period.getValue()))
                            .startWeek(period.getValue().get(0).getWeekStartDate())
                            .build();
                }).sorted(Comparator.comparing(ResourceChangePeriodVo::getStartWeek)).collect(Collectors.toList());

                // Rates must be filled in before the baseline is cut off, because each rate reads
                // the element before it.
                calculateRate(periodVoList);

                // the earliest week only serves as the baseline for the first rate
                return periodVoList.subList(1, periodVoList.size());
            }

            // Rate for element i is (current − previous) / previous, rounded to two decimals and
            // then scaled by 100, so it always ends in whole percent. For example, 40 then 50
            // gives 10/40 = 0.25, which becomes 25.00, and 3 then 4 gives 0.33, which becomes
            // 33.00. A previous total of 0 gives 0 instead of dividing. Element 0 gets no rate,
            // and it is the one removed. totalCount comes from a long sum, so it is never null.
            private void calculateRate(List<ResourceChangePeriodVo> periodVoList) {
                for (int i = 1; i < periodVoList.size(); i++) {
                    Long totalCount = periodVoList.get(i - 1).getTotalCount();
                    Long currentCount = periodVoList.get(i).getTotalCount();
                    periodVoList.get(i).setTotalRate(totalCount == 0 ? BigDecimal.ZERO : BigDecimal.valueOf(currentCount).subtract(BigDecimal.valueOf(totalCount)).divide(BigDecimal.valueOf(totalCount), 2, RoundingMode.HALF_UP).multiply(BigDecimal.valueOf(100)));
                }

            }


            // Returns one entry for every subject in SubjectNineEnum.listAllSubject except
            // UNKNOWN, so each week lists the same subjects even when it has no rows for some of
            // them. Rows repeating a subject code in the same week collapse to the last one.
            private List<ResourceChangeInfo> buildChangeInfoList(List<AdsCockpitJyZyscqk> list) {

                Map<Long, AdsCockpitJyZyscqk> groupBySubject = Safes.of(list).stream().collect(Collectors.toMap(AdsCockpitJyZyscqk::getSubjectCode, k -> k, (l, r) -> r));


                return SubjectNineEnum.listAllSubject().stream().map(info -> {

                    // UNKNOWN is mapped to null and removed by the filter further down. This check
                    // also happens before its code would be passed to Long.parseLong.
                    if (info.getCode().equalsIgnoreCase(SubjectNineEnum.UNKNOWN.getCode())) {
                        return null;
                    }

                    // Long.parseLong throws NumberFormatException if an enum code is not numeric.
                    AdsCockpitJyZyscqk change = groupBySubject.get(Long.parseLong(info.getCode()));
                    // A subject with no row that week gets the enum's name, an add value of 0 and
                    // a rate of 0.
                    if (Objects.isNull(change)) {
                        return ResourceChangeInfo.builder()
                                .subjectCode(Long.parseLong(info.getCode()))
                                .subjectName(info.getName())
                                .sort(info.getSort())
                                .addValue(NumberUtils.LONG_ZERO)
                                .resourceChangeRate(BigDecimal.ZERO)
                                .build();
                    } else {
                        // The stored resourceValue is scaled by 100 and rounded half-up to one
                        // decimal; for example, 0.1234 becomes 12.3. Null values count as 0. The
                        // name comes from the row, while the sort still comes from the enum.
                        return ResourceChangeInfo.builder()
                                .subjectCode(change.getSubjectCode())
                                .subjectName(change.getSubjectName())
                                .addValue(Optional.ofNullable(change.getAddResourceValue()).orElse(NumberUtils.LONG_ZERO))
                                .resourceChangeRate(Optional.ofNullable(change.getResourceValue()).orElse(BigDecimal.ZERO).multiply(BigDecimal.valueOf(100)).setScale(1, RoundingMode.HALF_UP))
                                .sort(info.getSort())
                                .build();
                    }
                }).filter(Objects::nonNull).sorted(Comparator.comparing(ResourceChangeInfo::getSort)).collect(Collectors.toList());
            }
        }.execute();
    }

    /**
     * Returns a histogram of teacher counts per contribution section together with the share of
     * teachers in the type-1 contribution group.
     */
    @Override
    public ContributionVo queryResourceContributeRate(Long schoolCode, Long yearTermId) throws BusinessException {
        return new BizTemplate<ContributionVo>() {
            protected void checkParams() {
                commonParamCheck(schoolCode, yearTermId);
            }

            @Override
            protected ContributionVo process() {
                List<AdsCockpitJyJszygxzb> contributeRateList = teacherResearchDao.queryTeacherResourceContributeRate(schoolCode, yearTermId);

                List<AdsCockpitJyJszygxqjfb> sectionList = teacherResearchDao.queryContributeSectionBySchoolYear(schoolCode, yearTermId);

                return buildResult(contributeRateList, sectionList);
            }

            private ContributionVo buildResult(List<AdsCockpitJyJszygxzb> contributeRateList, List<AdsCockpitJyJszygxqjfb> sectionList) {

                // One histogram bar per section row, in the order the DAO returns them.
                List<HistogramInfo> infoList = Safes.of(sectionList).stream().map(section -> HistogramInfo.builder()
                        .name(section.getResourceSection())
                        .teacherCount(section.getResourceTeacherCount())
                        .build()).collect(Collectors.toList());

                return ContributionVo.builder()
                        .resourceContributionInfo(infoList)
                        .participationRate(calculateRate(contributeRateList))
                        .build();
            }

            // The rate is the count of the row with type code 1 divided by the sum of counts over
            // all rows, rounded to two decimals and scaled by 100. For example, 30 against a total
            // of 100 gives 0.30, which becomes 30.00. If no type-1 row exists, including for an
            // empty or null list, DATA_ERROR is thrown instead of returning 0.
            private BigDecimal calculateRate(List<AdsCockpitJyJszygxzb> contributeRateList) {
                Optional<AdsCockpitJyJszygxzb> any = Safes.of(contributeRateList).stream().filter(info -> info.getResourceTeacherTypeCode() == 1).findAny();

                long totalTeachers = Safes.of(contributeRateList).stream().mapToLong(item -> Optional.ofNullable(item.getResourceNoTeacherCount()).orElse(NumberUtils.LONG_ZERO)).sum();
                // The zero-total check comes before the division so that BigDecimal.divide never
                // receives a zero divisor.
                if (any.isPresent()) {
                    if (totalTeachers == 0) {
                        return BigDecimal.ZERO;
                    }
                    Long resourceNoTeacherCount = any.get().getResourceNoTeacherCount();
                    return BigDecimal.valueOf(resourceNoTeacherCount)
                            .divide(BigDecimal.valueOf(totalTeachers), 2, RoundingMode.HALF_UP)
                            .multiply(BigDecimal.valueOf(100));
                } else {
                    throw BusinessException.of(DataCenterErrorCode.DATA_ERROR);
                }
            }
        }.execute();
    }

    /**
     * Returns, per period row, the download and upload counts and the downloads-to-uploads ratio.
     */
    @Override
    public ApplicationVo queryApplicationInfo(Long schoolCode, Long yearTermId) throws BusinessException {
        return new BizTemplate<ApplicationVo>() {
            protected void checkParams() {
                commonParamCheck(schoolCode, yearTermId);
            }

            @Override
            protected ApplicationVo process() {
                // Same offset of 49 as the activation query.
                Date startTime = DateConvertUtil.findTargetWeekStartTime(LocalDateTime.now(), 49L);

                List<AdsCockpitJyJyzyyyqk> applicationInfoList = teacherResearchDao.queryApplicationInfoBySchoolYear(schoolCode, yearTermId, startTime);

                // With no rows the result carries no histogram list at all.
                if (CollectionUtils.isEmpty(applicationInfoList)) {
                    return ApplicationVo.builder().build();
                }

                return buildResult(applicationInfoList);
            }

            private ApplicationVo buildResult(List<AdsCockpitJyJyzyyyqk> applicationInfoList) {


                // Rows are ordered by period ascending and labelled with a month-and-day pattern.
                // The rate is downloads divided by uploads, rounded to two decimals and scaled by
                // 100, so it can exceed 100; for example, 15 downloads and 4 uploads give 3.75,
                // which becomes 375.00. Zero uploads give 0.
                List<ApplicationDetailInfo> detailList = Safes.of(applicationInfoList).stream().sorted(Comparator.comparing(AdsCockpitJyJyzyyyqk::getPeriod)).map(info -> ApplicationDetailInfo.builder()
                        .timeRange(DateTimeUtil.format(info.getPeriod(), DateTimeFormatter.ofPattern("M月dd日")))
                        .downloadResourceCount(info.getResourceDowCount())
                        .uploadResourceCount(info.getResourcePutCount())
                        .rate(info.getResourcePutCount() == 0 ? BigDecimal.ZERO : BigDecimal.valueOf(info.getResourceDowCount())
                                .divide(BigDecimal.valueOf(info.getResourcePutCount()), 2, RoundingMode.HALF_UP)
                                .multiply(BigDecimal.valueOf(100)))
                        .build()).collect(Collectors.toList());

                return ApplicationVo.builder().histogramList(detailList).build();
            }
        }.execute();
    }

    /**
     * Builds three things from two DAO reads: the teacher share of resources, a teacher ranking
     * and a subject ranking.
     */
    @Override
    public ContributeRankVo queryResourceContributeInfo(Long schoolCode, Long yearTermId) throws BusinessException {

        return new BizTemplate<ContributeRankVo>() {
            protected void checkParams() {
                commonParamCheck(schoolCode, yearTermId);
            }

            @Override
            protected ContributeRankVo process() {

                List<AdsCockpitJyZylyzb> sourceRateList = teacherResearchDao.queryResourceDistribute(schoolCode, yearTermId);

                List<AdsCockpitJyZyjsgxxq> contributeInfoList = teacherResearchDao.queryContributeInfo(schoolCode, yearTermId);

                return buildResult(sourceRateList, contributeInfoList);
            }

            // The same contribution rows feed both rankings; only the share rate uses the
            // source-distribution rows.
            private ContributeRankVo buildResult(List<AdsCockpitJyZylyzb> sourceRateList, List<AdsCockpitJyZyjsgxxq> contributeInfoList) {

                ContributeRankVo vo = new ContributeRankVo();

                vo.setTeacherResourceRate(calculateRate(sourceRateList));

                vo.setTeacherRank(buildTeacherRankList(contributeInfoList));

                vo.setSubjectRank(buildSubjectRankList(contributeInfoList));

                return vo;
            }

            // Rows are grouped by subject code and the resource values in each group are summed,
            // with null counted as 0. The name is taken from the group's first row, and groups are
            // sorted by total descending. Equal totals keep the map's iteration order, because
            // sorted is stable.
            private List<SubjectRank> buildSubjectRankList(List<AdsCockpitJyZyjsgxxq> contributeInfoList) {
                Map<Long, List<AdsCockpitJyZyjsgxxq>> groupBySubject = Safes.of(contributeInfoList).stream()
                        .collect(Collectors.groupingBy(AdsCockpitJyZyjsgxxq::getSubjectCode));

                List<SubjectRank> rankList = Safes.of(groupBySubject).values().stream().map(info -> SubjectRank.builder()
                        .resourceCount(info.stream()
                                .mapToLong(item -> Optional.ofNullable(item.getResourceValue())
                                        .orElse(NumberUtils.LONG_ZERO)).sum())
                        .subjectName(info.get(0).getSubjectName())
                        .build()).sorted((o1, o2) -> o2.getResourceCount().compareTo(o1.getResourceCount())).collect(Collectors.toList());

                // Math.min keeps subList in bounds: five subjects give the top 3, while two
                // subjects give both.
                return Safes.of(rankList).subList(INIT_INDEX, Math.min(SUBJECT_RANK_COUNT, rankList.size()));
            }

            // Ranks individual rows, not summed per teacher, by resource value descending with
            // null treated as 0, and keeps at most RANK_COUNT of them.
            private List<TeacherRank> buildTeacherRankList(List<AdsCockpitJyZyjsgxxq> contributeInfoList) {


                List<AdsCockpitJyZyjsgxxq> rankList = Safes.of(contributeInfoList)
                        .stream().sorted((o1, o2) -> Optional.ofNullable(o2.getResourceValue()).orElse(NumberUtils.LONG_ZERO)
                                .compareTo(Optional.ofNullable(o1.getResourceValue()).orElse(NumberUtils.LONG_ZERO))
                        ).collect(Collectors.toList());

                // Truncation happens before mapping, so at most five builders run.
                return Safes.of(rankList).subList(INIT_INDEX, Math.min(RANK_COUNT, rankList.size())).stream().filter(Objects::nonNull).map(info -> TeacherRank.builder()
                        .resourceCount(Optional.ofNullable(info.getResourceValue()).orElse(NumberUtils.LONG_ZERO).longValue())
                        .teacherName(info.getTeacherName())
                        .subjectName(info.getSubjectName())
                        .build()).collect(Collectors.toList());
            }

            // The rate is the count of the row with share type code 2 divided by the sum of share
            // counts over all rows, rounded to two decimals and scaled by 100. For example, 12 out
            // of 48 gives 0.25, which becomes 25.00. A zero total gives 0, and a missing type-2
            // row, including for an empty list, throws DATA_ERROR.
            private BigDecimal calculateRate(List<AdsCockpitJyZylyzb> sourceRateList) {
                long totalCount = Safes.of(sourceRateList).stream().mapToLong(item -> Optional.ofNullable(item.getResourceShareCount()).orElse(NumberUtils.LONG_ZERO)).sum();

                Optional<AdsCockpitJyZylyzb> any = Safes.of(sourceRateList).stream().filter(item -> item.getResourceShareTypeCode() == 2).findAny();

                if (any.isPresent()) {
                    if (totalCount == 0) {
                        return BigDecimal.ZERO;
                    }
                    return BigDecimal.valueOf(any.get().getResourceShareCount())
                            .divide(BigDecimal.valueOf(totalCount), 2, RoundingMode.HALF_UP)
                            .multiply(BigDecimal.valueOf(100));
                } else {
                    throw BusinessException.of(DataCenterErrorCode.DATA_ERROR);
                }
            }
        }.execute();
    }

    /**
     * Returns per-week search counts per capita, bounded by the same start-time offset of 49 as
     * the application query.
     */
    @Override
    public ActivationVo queryResourceActivation(Long schoolCode, Long yearTermId) throws BusinessException {
        return new BizTemplate<ActivationVo>() {
            protected void checkParams() {
                commonParamCheck(schoolCode, yearTermId);
            }

            @Override
            protected ActivationVo process() {

                Date startTime = DateConvertUtil.findTargetWeekStartTime(LocalDateTime.now(), 49L);
                List<AdsCockpitJyJssszihyd> activationList = teacherResearchDao.queryResourceActivation(schoolCode, yearTermId, startTime);

                // With no rows the result carries no histogram list at all.
                if (CollectionUtils.isEmpty(activationList)) {
                    return ActivationVo.builder().build();
                }

                return buildResult(activationList);
            }

            // Rows are ordered by week start ascending, and each week becomes one bar labelled
            // with its formatted week range.
            private ActivationVo buildResult(List<AdsCockpitJyJssszihyd> activationList) {

                return ActivationVo.builder().histogramList(Safes.of(activationList).stream().sorted(Comparator.comparing(AdsCockpitJyJssszihyd::getStartWeekDate))
                        .map(activation -> ActivationInfo.builder()
                                .numberOfSearchesPerCapita(activation.getRetrieveCount())
                                .timeRange(DateConvertUtil.formatCurrentWeekStartAndEndTime(activation.getStartWeekDate()))
                                .build()).collect(Collectors.toList())).build();
            }
        }.execute();
    }

    /**
     * Returns lesson-preparation counts per subject; unlike the weekly queries, it has no time
     * bound.
     */
    @Override
    public PrepareVo queryPrepareInfoBySchoolYear(Long schoolCode, Long yearTermId) throws BusinessException {
        return new BizTemplate<PrepareVo>() {
            protected void checkParams() {
                commonParamCheck(schoolCode, yearTermId);
            }

            @Override
            protected PrepareVo process() {
                List<AdsCockpitJyJtbktjqk> prepareList = teacherResearchDao.queryPrepareInfoBySchoolYear(schoolCode, yearTermId);

                if (CollectionUtils.isEmpty(prepareList)) {
                    return PrepareVo.builder().build();
                }

                return buildResult(prepareList);
            }

            // Bars are ordered by the SubjectNineEnum sort of each row's subject code, so subjects
            // appear in the same fixed order as in the distribution query.
            private PrepareVo buildResult(List<AdsCockpitJyJtbktjqk> prepareList) {

                return PrepareVo.builder().histogramList(Safes.of(prepareList).stream().map(prepare -> PrepareDetail.builder()
                        .numberOfPrepare(prepare.getPrepareLessonsCount().longValue())
                        .sort(SubjectNineEnum.parseCode(String.valueOf(prepare.getSubjectCode())).getSort())
                        .subjectName(prepare.getSubjectName())
                        .build()).sorted(Comparator.comparing(PrepareDetail::getSort)).collect(Collectors.toList())).build();
            }
        }.execute();
    }

    /**
     * Unlike the other queries, this one also requires a period, which is passed unchanged to both
     * DAO reads.
     */
    @Override
    public SearchVo querySearchPreferenceInfo(Long schoolCode, Integer period, Long yearTermId) throws BusinessException {
        return new BizTemplate<SearchVo>() {
            protected void checkParams() {
                // Repeats the two checks in commonParamCheck and adds one for period.
                ZAssert.isTrue(Objects.nonNull(schoolCode), "学校编码不能为空");
                ZAssert.isTrue(Objects.nonNull(yearTermId), "学年信息不能为空");
                ZAssert.isTrue(Objects.nonNull(period), "必须指定查询周期");
            }

            @Override
            protected SearchVo process() {

                List<AdsCockpitJyXzrb> downloadHotList = teacherResearchDao.queryDownloadRankInfo(schoolCode, yearTermId, period);

                List<AdsCockpitJySsph> searchHotList = teacherResearchDao.querySearchHobbyBySchool(schoolCode, yearTermId, period);


                return buildResult(downloadHotList, searchHotList);
            }

            // The download ranking and the search-keyword list are built independently and each
            // keeps the DAO's row order.
            private SearchVo buildResult(List<AdsCockpitJyXzrb> downloadHotList, List<AdsCockpitJySsph> searchHotList) {
                return SearchVo.builder().hotTopList(Safes.of(downloadHotList).stream()
                        .map(info -> DownloadHotTop.builder()
                                .knName(info.getDownloadName())
                                .downloadCount(info.getDownloadValue())
                                .teacherName(info.getTeacherName())
                                .build()).collect(Collectors.toList()))
                        .searchHobbyDetailList(Safes.of(searchHotList).stream().map(info -> SearchHobbyDetail.builder()
                                .keyWord(info.getSelectName())
                                .count(info.getSelectValue()).build()).collect(Collectors.toList())
                        ).build();
            }
        }.execute();
    }

    /**
     * Parameter check shared by every query except querySearchPreferenceInfo, which asserts the
     * same two values inline and also requires a period.
     */
    private void commonParamCheck(Long schoolCode, Long yearTermId) {
        ZAssert.isTrue(Objects.nonNull(schoolCode), "学校编码不能为空");
        ZAssert.isTrue(Objects.nonNull(yearTermId), "学年信息不能为空");
    }
}
