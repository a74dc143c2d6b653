/*
 * Answers three distribution reports for a school exam: shares of students by percentile band, by
 * ten-point score interval and by top-N rank. Each public method builds an anonymous BizTemplate.
 * Its checkParams widens paging for downloads. Its process narrows a multi-combination subject
 * choice to one track, fetches a page of rows from one DAO, may merge extra rows in front, and
 * maps each row into fixed buckets. The shared PartitionUtil then folds neighbouring buckets into
 * groups of getScoreSegmentEnums()/10, summing rate and count. The request is modified in place,
 * so later steps see the adjusted values.
 */
package com.syrirel.teach.service.person.impl;

import cn.hutool.json.JSONUtil;

import com.common.util.enums.SubjectChooseEnum;
import com.common.util.enums.SubjectNineEnum;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.model.Pager;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.syrirel.teach.client.enums.ExamModeEnums;
import com.syrirel.teach.client.enums.RankRuleEnums;
import com.syrirel.teach.client.enums.ScoreRankSectionEnums;
import com.syrirel.teach.client.enums.ScoreSegmentEnums;
import com.syrirel.teach.client.util.ReportRequestType;
import com.syrirel.teach.commons.util.BizTemplate;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.Safes;
import com.syrirel.teach.commons.util.ZAssert;
import com.syrirel.teach.feign.model.req.PersonInfoReq;
import com.syrirel.teach.feign.model.res.PersonRateResp;
import com.syrirel.teach.feign.model.res.SchoolScoreRankingResp;
import com.syrirel.teach.feign.model.res.ScoreSegmentResp;
import com.syrirel.teach.feign.model.res.SegmentVo;
import com.syrirel.teach.repository.dao.AdsJcfxBjgxkfstjDaoImpl;
import com.syrirel.teach.repository.dao.AdsJcfxBldtjDaoImpl;
import com.syrirel.teach.repository.dao.AdsJcfxFsdtjDaoImpl;
import com.syrirel.teach.repository.dao.AdsJcfxPmdtjDaoImpl;
import com.syrirel.teach.repository.model.auto.AdsJcfxBldtj;
import com.syrirel.teach.repository.model.auto.AdsJcfxFsdtj;
import com.syrirel.teach.repository.model.auto.AdsJcfxPmdtj;
import com.syrirel.teach.service.person.PersonService;
import com.syrirel.teach.util.DataErrorTypeEnums;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * The service keeps no per-call state. Its fields are the two fixed combination lists and the
 * injected DAOs. Each call works only on the PersonInfoReq it receives, and it rewrites that
 * object's paging and subject-choice fields as it goes.
 */
@Service
public class PersonServiceImpl implements PersonService {

    /**
     * Shared by queryScoreSegmentInfo, which logs the request and the school count, and by
     * findSubjectCode, which logs a request whose statistics type it cannot map.
     */
    private static final Logger log = LoggerFactory.getLogger(PersonServiceImpl.class);
    // 物理类选科组合
    private static final List<Integer> PHY = Lists.newArrayList(
            SubjectChooseEnum.PHYSICS_BIOLOGY_GEOGRAPHY.getCode(),
            SubjectChooseEnum.PHYSICS_BIOLOGY_POLITICS.getCode(),
            SubjectChooseEnum.PHYSICS_CHEMISTRY_BIOLOGY.getCode(),
            SubjectChooseEnum.PHYSICS_CHEMISTRY_GEOGRAPHY.getCode(),
            SubjectChooseEnum.PHYSICS_CHEMISTRY_POLITICS.getCode(),
            SubjectChooseEnum.PHYSICS_GEOGRAPHY_POLITICS.getCode()

    );

    // 历史类选科组合
    private static final List<Integer> HIS = Lists.newArrayList(
            SubjectChooseEnum.HISTORY_BIOLOGY_GEOGRAPHY.getCode(),
            SubjectChooseEnum.HISTORY_GEOGRAPHY_POLITICS.getCode(),
            SubjectChooseEnum.HISTORY_BIOLOGY_POLITICS.getCode(),
            SubjectChooseEnum.HISTORY_CHEMISTRY_BIOLOGY.getCode(),
            SubjectChooseEnum.HISTORY_CHEMISTRY_POLITICS.getCode(),
            SubjectChooseEnum.HISTORY_CHEMISTRY_GEOGRAPHY.getCode()

    );



    /**
     * Supplies top-N rank rows for querySchoolScoreRankInfo. It serves both the paged query and
     * the extra unpaged rows added when the rank type is ALIAS.
     */
    @Resource
    private AdsJcfxPmdtjDaoImpl adsJcfxPmdtjDao;
    /**
     * Supplies score-interval rows for queryScoreSegmentInfo. Its querySchoolCount decides how
     * many extra row sets are merged in front of the paged result.
     */
    @Resource
    private AdsJcfxFsdtjDaoImpl adsJcfxFsdtjDao;
    /**
     * Supplies percentile-band rows for queryPersonRateRankInfo. It serves both the paged query
     * and the extra rows added for the ALIAS rank type.
     */
    @Resource
    private AdsJcfxBldtjDaoImpl adsJcfxBldtjDao;
    @Resource
    private AdsJcfxBjgxkfstjDaoImpl adsJcfxBjgxkfstjDao;


    /**
     * Builds the percentile-band report. Each result row carries up to ten school bands and ten
     * league bands (10%, 10%-20% … 90%-100%), merged into wider bands by the requested segment
     * width. Preconditions drawn from the dereferences below: getType, getExamMode and
     * getScoreSegmentEnums must be set. In the selective exam mode, getSubjectChooseList must also
     * be non-null, because its size is read.
     */
    @Override
    public PersonRateResp queryPersonRateRankInfo(PersonInfoReq request)
            throws BusinessException {
        // The anonymous template captures request, so every helper inside reads the same object,
        // including any rewrite made by process. The value returned here is whatever execute()
        // yields from this template.
        return new BizTemplate<PersonRateResp>() {
            /**
             * 校验请求参数
             */
            protected void checkParams() {
                // 下载默认查全部
                if (request.getType().equalsIgnoreCase(ReportRequestType.DOWNLOAD.name())) {
                    // A download asks for every row at once. An Integer.MAX_VALUE page size lets a
                    // single page hold the whole result. getType must be non-null here, because
                    // equalsIgnoreCase is called on it.
                    request.setPageSize(Integer.MAX_VALUE);
                    // Resets the page number so the single oversized page is the one fetched.
                    // Without this, a client page number above 1 would ask for a page beyond the
                    // only one that exists.
                    request.setCurrent(1);
                }
            }



            @Override
            protected PersonRateResp process() {
                /** -------------------------特殊处理： 若3+1+2类型，未筛选科目，默认只查物理or历史---------------------------**/
                if(request.getExamMode().equals(ExamModeEnums.COMPREHENSIVE_EXAM_AFTER_SELECTIVE.getModeCode()) &&
                        Objects.isNull(request.getSubjectCode()) && request.getSubjectChooseList().size() >1){
                    // 判断是物理类 还是 历史类
                    SubjectNineEnum chooseSubject = findChooseSubject(request.getSubjectChooseList());
                    // findChooseSubject returns null when the list mixes physics and history
                    // combinations, or holds codes in neither list. Such a selection is rejected
                    // with PARAM_ERROR instead of being queried. This block is reached only when
                    // no subject code is given and more than one combination is chosen. A
                    // single-combination list keeps its value.
                    if(Objects.isNull(chooseSubject)) {
                        // 非标准组合
                        throw BusinessException.of(DataErrorTypeEnums.PARAM_ERROR);
                    }
                    if(request.getSubjectChooseList().size() >1) {
                        // Replaces the multi-combination list with one fixed code chosen by track:
                        // 40 for physics and 70 otherwise. Example: [PHYSICS_CHEMISTRY_BIOLOGY,
                        // PHYSICS_BIOLOGY_GEOGRAPHY] resolves to PHYSICS and becomes [40]. Because
                        // the request itself is overwritten, both the paged query and the ALIAS
                        // query below use this one-element list.
                        request.setSubjectChooseList(chooseSubject.getCode().equalsIgnoreCase(SubjectNineEnum.PHYSICS.getCode())?
                                Lists.newArrayList(40):
                                Lists.newArrayList(70));
                    }
                }
                // Runs after the subject-choice rewrite, so findSubjectCode and the list argument
                // reflect it. This DAO takes classCode, classType, examMode in that order. The
                // score-interval and rank DAOs take examMode before classType, so arguments cannot
                // be copied between the calls unchanged.
                PagerResult<AdsJcfxBldtj> resultFromDb = adsJcfxBldtjDao.selectPageBySchoolExamId(
                        Pager.builder().pageSize(request.getPageSize()).current(request.getCurrent()).build(),
                        String.valueOf(request.getSchoolCode()),
                        request.getExamId(),
                        findSubjectCode(request),
                        request.getClassCode(),
                        request.getClassType(),
                        request.getExamMode(),
                        request.getSubjectChooseList());
                /** -------------------------特殊处理--------------------------- **/
                if(Objects.nonNull(request.getRankType()) && request.getRankType().equals(ScoreRankSectionEnums.ALIAS.getType())) {
                    // Only for the ALIAS rank type. It loads extra rows for the same school, exam,
                    // subject and choice list, with the fixed list (1, 2) and no pager. The class
                    // type is passed only for arts/sciences exams, via fillClassType.
                    List<AdsJcfxBldtj> frozenList = adsJcfxBldtjDao.querySchoolAndAliasRankInfo(String.valueOf(request.getSchoolCode()),
                            request.getExamId(),
                            findSubjectCode(request),
                            request.getSubjectChooseList(),
                            Lists.newArrayList(1, 2),fillClassType());
                    // The new list puts the extra rows first and the paged rows after them. A null
                    // or empty extra result contributes nothing. The pager is left as the paged
                    // query returned it, so total, pageSize and current still describe only the
                    // paged rows.
                    List<AdsJcfxBldtj> resultList = Lists.newArrayList();
                    if(CollectionUtils.isNotEmpty(frozenList)) {
                        resultList.addAll(frozenList);
                    }
                    resultList.addAll(resultFromDb.getResult());
                    resultFromDb.setResult(resultList);
                }

                // Converts the possibly merged rows plus the original page metadata into the
                // response.
                return buildResult(resultFromDb);
            }

            /**
             * 文理分科考试时按班级类型筛选，否则不限
             */
            private Integer fillClassType(){
                // Narrows by class type only when the exam is in arts/sciences mode. For any other
                // mode, or a null mode, null is returned, so the ALIAS query is not filtered by
                // class type.
                if(Objects.nonNull(request.getExamMode()) && request.getExamMode().equals(ExamModeEnums.COMPREHENSIVE_ARTS_SCIENCES.getModeCode())) {
                    return request.getClassType();
                }
                return null;
            }


            // Copies page metadata from the pager and maps each row to one PersonRateVo. Blank
            // class or subject ids become null. A non-numeric id makes Long.parseLong throw
            // NumberFormatException, which fails the whole response. Each row's band list comes
            // from buildRankInfoList.
            private PersonRateResp buildResult(PagerResult<AdsJcfxBldtj> resultFromDb) {
                return PersonRateResp.builder()
                        .pageSize(resultFromDb.getPager().getPageSize())
                        .current(resultFromDb.getPager().getCurrent())
                        .total(resultFromDb.getPager().getTotal())
                        .rateVoList(Safes.of(resultFromDb.getResult()).stream().map(info -> PersonRateResp.PersonRateVo.builder()
                                .classCode(StringUtils.isNotBlank(info.getClassId()) ? Long.valueOf(Long.parseLong(info.getClassId())) : null)
                                .className(info.getClassName())
                                .subjectCode(StringUtils.isNotBlank(info.getSubjectCode()) ? Long.valueOf(Long.parseLong(info.getSubjectCode())) : null)
                                .subjectName(info.getSubjectName())
                                .examCount(info.getCkrs())  // 参考人数
                                .rankInfoList(buildRankInfoList(info))
                                .build()).collect(Collectors.toList())).build();
            }

            // Chooses which band families a row gets from getRankType. With null, both school and
            // league bands are returned, school first. SCHOOL gives school bands only, and ALIAS
            // gives league bands only. Any other value leaves both lists empty, so the row gets an
            // empty band list.
            private List<PersonRateResp.PersonRateVo.RankInfo> buildRankInfoList(AdsJcfxBldtj info) {
                List<PersonRateResp.PersonRateVo.RankInfo> schoolRankList = Lists.newLinkedList();
                List<PersonRateResp.PersonRateVo.RankInfo> aliasRankList = Lists.newLinkedList();
                // Computed once per row. It is "" when no statistics rule is set, and each filler
                // then substitutes its own default prefix.
                String suffix = fillSuffix(request);
                // 默认查校排和联排两部分
                if (Objects.isNull(request.getRankType())) {
                    // 添加校排
                    fillSchoolRankList(info, schoolRankList,suffix);
                    // 添加联排
                    fillAliasRankList(info, aliasRankList,suffix);
                    // Both families go through the same merge. With segment 20, ten school bands
                    // become five merged bands, followed by five merged league bands.
                    return buildResultBySegment(schoolRankList, aliasRankList);
                }
                // 只查校排
                if(request.getRankType().equals(ScoreRankSectionEnums.SCHOOL.getType())) {
                    fillSchoolRankList(info, schoolRankList,suffix);
                }
                // 只查联排
                if(request.getRankType().equals(ScoreRankSectionEnums.ALIAS.getType())) {
                    fillAliasRankList(info, aliasRankList,suffix);
                }
                return buildResultBySegment(schoolRankList, aliasRankList);
            }

            // Appends the ten league bands in ascending order, from the top 10% to 90%-100%. The
            // order matters because PartitionUtil merges neighbouring entries. With no rule the
            // prefix defaults to "联考", giving titles such as "联考10%-20%". Null rates or counts are
            // kept as null and are treated as zero when merged.
            private void fillAliasRankList(AdsJcfxBldtj info, List<PersonRateResp.PersonRateVo.RankInfo> aliasRankList,String suffix) {
                if(StringUtils.isEmpty(suffix)) {
                    suffix = "联考";
                }
                aliasRankList.add(PersonRateResp.PersonRateVo.RankInfo.builder()
                        .rate(info.getLeagueQ10Proportion())
                        .title(suffix+"10%")
                        .count(info.getLeagueQ10Count())
                        .build());
                aliasRankList.add(PersonRateResp.PersonRateVo.RankInfo.builder()
                        .rate(info.getLeagueQ20Proportion())
                        .title(suffix+"10%-20%")
                        .count(info.getLeagueQ20Count())
                        .build());
                aliasRankList.add(PersonRateResp.PersonRateVo.RankInfo.builder()
                        .rate(info.getLeagueQ30Proportion())
                        .title(suffix+"20%-30%")
                        .count(info.getLeagueQ30Count())
                        .build());
                aliasRankList.add(PersonRateResp.PersonRateVo.RankInfo.builder()
                        .rate(info.getLeagueQ40Proportion())
                        .title(suffix+"30%-40%")
                        .count(info.getLeagueQ40Count())
                        .build());
                aliasRankList.add(PersonRateResp.PersonRateVo.RankInfo.builder()
                        .rate(info.getLeagueQ50Proportion())
                        .title(suffix+"40%-50%")
                        .count(info.getLeagueQ50Count())
                        .build());
                aliasRankList.add(PersonRateResp.PersonRateVo.RankInfo.builder()
                        .rate(info.getLeagueQ60Proportion())
                        .title(suffix+"50%-60%")
                        .count(info.getLeagueQ60Count())
                        .build());
                aliasRankList.add(PersonRateResp.PersonRateVo.RankInfo.builder()
                        .rate(info.getLeagueQ70Proportion())
                        .title(suffix+"60%-70%")
                        .count(info.getLeagueQ70Count())
                        .build());
                aliasRankList.add(PersonRateResp.PersonRateVo.RankInfo.builder()
                        .rate(info.getLeagueQ80Proportion())
                        .title(suffix+"70%-80%")
                        .count(info.getLeagueQ80Count())
                        .build());
                aliasRankList.add(PersonRateResp.PersonRateVo.RankInfo.builder()
                        .rate(info.getLeagueQ90Proportion())
                        .title(suffix+"80%-90%")
                        .count(info.getLeagueQ90Count())
                        .build());
                aliasRankList.add(PersonRateResp.PersonRateVo.RankInfo.builder()
                        .rate(info.getLeagueQ100Proportion())
                        .title(suffix+"90%-100%")
                        .count(info.getLeagueQ100Count())
                        .build());

            }

            // Does the same as fillAliasRankList for the school bands, with "校前" as the default
            // prefix. The merge relies on every band title containing at most one '-', which holds
            // for these fixed titles.
            private void fillSchoolRankList(AdsJcfxBldtj info, List<PersonRateResp.PersonRateVo.RankInfo> schoolRankList,String suffix) {
                if(StringUtils.isEmpty(suffix)) {
                    suffix = "校前";
                }
                schoolRankList.add(PersonRateResp.PersonRateVo.RankInfo.builder()
                        .rate(info.getSchoolQ10Proportion())
                        .title(suffix+"10%")
                        .count(info.getSchoolQ10Count())
                        .build());
                schoolRankList.add(PersonRateResp.PersonRateVo.RankInfo.builder()
                        .rate(info.getSchoolQ20Proportion())
                        .title(suffix+"10%-20%")
                        .count(info.getSchoolQ20Count())
                        .build());
                schoolRankList.add(PersonRateResp.PersonRateVo.RankInfo.builder()
                        .rate(info.getSchoolQ30Proportion())
                        .title(suffix+"20%-30%")
                        .count(info.getSchoolQ30Count())
                        .build());
                schoolRankList.add(PersonRateResp.PersonRateVo.RankInfo.builder()
                        .rate(info.getSchoolQ40Proportion())
                        .title(suffix+"30%-40%")
                        .count(info.getSchoolQ40Count())
                        .build());
                schoolRankList.add(PersonRateResp.PersonRateVo.RankInfo.builder()
                        .rate(info.getSchoolQ50Proportion())
                        .title(suffix+"40%-50%")
                        .count(info.getSchoolQ50Count())
                        .build());
                schoolRankList.add(PersonRateResp.PersonRateVo.RankInfo.builder()
                        .rate(info.getSchoolQ60Proportion())
                        .title(suffix+"50%-60%")
                        .count(info.getSchoolQ60Count())
                        .build());
                schoolRankList.add(PersonRateResp.PersonRateVo.RankInfo.builder()
                        .rate(info.getSchoolQ70Proportion())
                        .title(suffix+"60%-70%")
                        .count(info.getSchoolQ70Count())
                        .build());
                schoolRankList.add(PersonRateResp.PersonRateVo.RankInfo.builder()
                        .rate(info.getSchoolQ80Proportion())
                        .title(suffix+"70%-80%")
                        .count(info.getSchoolQ80Count())
                        .build());
                schoolRankList.add(PersonRateResp.PersonRateVo.RankInfo.builder()
                        .rate(info.getSchoolQ90Proportion())
                        .title(suffix+"80%-90%")
                        .count(info.getSchoolQ90Count())
                        .build());
                schoolRankList.add(PersonRateResp.PersonRateVo.RankInfo.builder()
                        .rate(info.getSchoolQ100Proportion())
                        .title(suffix+"90%-100%")
                        .count(info.getSchoolQ100Count())
                        .build());
            }

            // Merges each non-empty family and concatenates them, school before league. For
            // segment 20 or 30 the first merged title is rewritten. Example with segment 20:
            // recombinationTitle joins "校前10%" and "校前10%-20%" into "校前10%-20%", and this block
            // replaces it with "校前20%". The second group stays "校前20%-40%". Other segment widths
            // keep the joined titles.
            private List<PersonRateResp.PersonRateVo.RankInfo> buildResultBySegment(List<PersonRateResp.PersonRateVo.RankInfo> schoolRankList, List<PersonRateResp.PersonRateVo.RankInfo> aliasRankList) {
                List<PersonRateResp.PersonRateVo.RankInfo> resultList = Lists.newArrayList();
                // 得到10% 10%-20%  -> 20%
                // 得到10% 10%-20 20%-30 -> 30%
                if (CollectionUtils.isNotEmpty(schoolRankList)) {
                    List<PersonRateResp.PersonRateVo.RankInfo> rankInfos = fillSegmentVo(schoolRankList);
                    // Recomputes the prefix with the same empty-to-"校前" rule the school filler
                    // used, so the rewritten first title matches the prefix of the other merged
                    // titles.
                    String suffix = StringUtils.isEmpty(fillSuffix(request)) ? "校前" : fillSuffix(request);
                    // getScoreSegmentEnums is compared with equals, so it is a boxed value. It is
                    // later unboxed as the int segment, so it must be non-null. Example with
                    // THIRTY: the groups are 3,3,3,1 bands, the first title becomes "校前30%", and
                    // the last stays "校前90%-100%".
                    if(request.getScoreSegmentEnums().equals(ScoreSegmentEnums.TWENTY.getSegmentType())) {
                        rankInfos.get(0).setTitle(suffix + "20%");
                    } else if(request.getScoreSegmentEnums().equals(ScoreSegmentEnums.THIRTY.getSegmentType())) {
                        rankInfos.get(0).setTitle(suffix + "30%");
                    }
                    resultList.addAll(rankInfos);
                }

                if (CollectionUtils.isNotEmpty(aliasRankList)) {
                    // Repeats the school handling for league bands, with "联考" as the default
                    // prefix. With segment 20 the first league title becomes "联考20%".
                    List<PersonRateResp.PersonRateVo.RankInfo> rankInfo = fillSegmentVo(aliasRankList);
                    String suffix = StringUtils.isEmpty(fillSuffix(request)) ? "联考" : fillSuffix(request);
                    if(request.getScoreSegmentEnums().equals(ScoreSegmentEnums.TWENTY.getSegmentType())) {
                        rankInfo.get(0).setTitle(suffix + "20%");
                    } else if(request.getScoreSegmentEnums().equals(ScoreSegmentEnums.THIRTY.getSegmentType())) {
                        rankInfo.get(0).setTitle(suffix + "30%");
                    }
                    resultList.addAll(rankInfo);
                }
                return resultList;
            }

            // Folds neighbouring bands into groups of segment/10. The merged SegmentVo results are
            // then copied into fresh RankInfo objects, because recombination returns the base type
            // and the response needs RankInfo.
            public List<PersonRateResp.PersonRateVo.RankInfo> fillSegmentVo(List<PersonRateResp.PersonRateVo.RankInfo> rankInfoList) {
                return new PartitionUtil<PersonRateResp.PersonRateVo.RankInfo>() {
                    /**
                     * 重组标题
                     */
                    @Override
                    public String recombinationTitle(List<PersonRateResp.PersonRateVo.RankInfo> list) {
                        // A one-element group keeps its band title. This happens with segment 10,
                        // and for the trailing single band when segment 30 splits ten bands
                        // 3,3,3,1.
                        if(list.size() == 1) {
                            return list.get(0).getTitle();
                        }
                        // front is the first title up to its first '-'. end is the part of the
                        // last title after its first '-', or the whole last title if it has none.
                        // Example: "校前20%-30%" and "校前30%-40%" give "校前20%" and "40%", joined as
                        // "校前20%-40%".
                        String front = list.get(0).getTitle().split("-")[0];
                        String end = list.get(list.size() - 1).getTitle().split("-").length>1 ?
                                list.get(list.size() - 1).getTitle().split("-")[1] :
                                list.get(list.size() - 1).getTitle();
                        return Joiner.on("-").join(front,end);
                    }
                }.recombination(rankInfoList, request.getScoreSegmentEnums()).stream().map(info ->
                        PersonRateResp.PersonRateVo.RankInfo
                                .builder()
                                .rate(info.getRate())
                                .title(info.getTitle())
                                .count(info.getCount())
                                .build()).collect(Collectors.toList());
            }
        }.execute();
    }

    /**
     * Builds the score-interval report. Each row gets fifteen ten-point intervals up to 150, plus
     * more for the two exam modes handled in buildSegmentList, and these are merged by segment
     * width. It has the same download paging and subject-choice narrowing as the percentile
     * report. Before mapping, it may prepend rows fetched without a pager, depending on how many
     * schools the exam has.
     */
    @Override
    public ScoreSegmentResp queryScoreSegmentInfo(PersonInfoReq request)
            throws BusinessException {
        // Logs the whole request through its toString before any field is changed.
        log.info("*****queryScoreSegmentInfo*****{}",request);
        return new BizTemplate<ScoreSegmentResp>() {
            /**
             * 校验请求参数
             */
            protected void checkParams() {
                // 下载默认查全部
                if (request.getType().equalsIgnoreCase(ReportRequestType.DOWNLOAD.name())) {
                    request.setPageSize(Integer.MAX_VALUE);
                    request.setCurrent(1);
                }
            }

            @Override
            protected ScoreSegmentResp process() {
                /** -------------------------特殊处理： 若3+1+2类型，未筛选科目，默认只查物理or历史---------------------------**/
                if(request.getExamMode().equals(ExamModeEnums.COMPREHENSIVE_EXAM_AFTER_SELECTIVE.getModeCode()) &&
                        Objects.isNull(request.getSubjectCode()) && request.getSubjectChooseList().size() >1){
                    // 判断是物理类 还是 历史类
                    SubjectNineEnum chooseSubject = findChooseSubject(request.getSubjectChooseList());
                    if(Objects.isNull(chooseSubject)) {
                        // 非标准组合
                        throw BusinessException.of(DataErrorTypeEnums.PARAM_ERROR);
                    }

                    // This is the same track-to-code rewrite as in the percentile report, as an
                    // explicit if/else: 40 for physics, otherwise 70. It mutates the request seen
                    // by every later query.
                    if(chooseSubject.getCode().equalsIgnoreCase(SubjectNineEnum.PHYSICS.getCode())) {
                        request.setSubjectChooseList(Lists.newArrayList(40));
                    } else {
                        request.setSubjectChooseList(Lists.newArrayList(70));
                    }
                }

                // The paged fetch for the requested school and class, with the fixed list [0] as
                // its eighth argument. This DAO takes examMode before classType.
                PagerResult<AdsJcfxFsdtj> resultFromDb = adsJcfxFsdtjDao.selectPageBySchoolExamId(
                        Pager.builder().pageSize(request.getPageSize()).current(request.getCurrent()).build(),
                        String.valueOf(request.getSchoolCode()),
                        request.getExamId(),
                        findSubjectCode(request),
                        request.getClassCode(),
                        request.getExamMode(),
                        request.getClassType(),
                        Lists.newArrayList(0),
                        request.getSubjectChooseList());
                // An empty page returns a response built with no fields. In that case
                // querySchoolCount and the extra fetches are skipped, and no page metadata is
                // returned, even when the page number is simply past the end.
                if(resultFromDb.getResult().isEmpty()) {
                    return ScoreSegmentResp.builder().build();
                }
                // Counts by exam id alone. The count decides which extra row sets are fetched. The
                // log line below records the exam id together with the count.
                int count = adsJcfxFsdtjDao.querySchoolCount(request.getExamId());
                log.info("******querySchoolCount*****{},{}",request.getExamId(),count);
                // Collects the extra rows, which are placed before the paged rows in the final
                // result.
                List<AdsJcfxFsdtj> allData = new ArrayList<>();
                /************************** 特殊处理 考试多个联校 ************************/
                if(count > 1) {
                    // With more than one school, two unpaged fetches run. The first has no school
                    // or class filter and the fixed list [1]. The second is for this school with
                    // [2]. Example: a count of 3 adds both sets. A count of 1 adds only the school
                    // set. A count of 0 adds nothing, and only the paged rows are mapped.
                    PagerResult<AdsJcfxFsdtj> resultFromDb1 = adsJcfxFsdtjDao.selectPageBySchoolExamId(null,
                            null,
                            request.getExamId(),
                            findSubjectCode(request),
                            null,
                            request.getExamMode(),
                            request.getClassType(),
                            Lists.newArrayList(1), request.getSubjectChooseList());
                    if(!resultFromDb1.getResult().isEmpty()) {
                        allData.addAll(resultFromDb1.getResult());
                    }
                    PagerResult<AdsJcfxFsdtj> resultFromDb2 = adsJcfxFsdtjDao.selectPageBySchoolExamId(null,
                            String.valueOf(request.getSchoolCode()),
                            request.getExamId(),
                            findSubjectCode(request),
                            null,
                            request.getExamMode(),
                            request.getClassType(),
                            Lists.newArrayList(2), request.getSubjectChooseList());
                    if(!resultFromDb2.getResult().isEmpty()) {
                        allData.addAll(resultFromDb2.getResult());
                    }
                } else if(count == 1) {
                    // In the single-school case only the school-level set with [2] is fetched. Any
                    // class filter is dropped because the class argument is null.
                    PagerResult<AdsJcfxFsdtj> resultFromDb2 = adsJcfxFsdtjDao.selectPageBySchoolExamId(null,
                            String.valueOf(request.getSchoolCode()),
                            request.getExamId(),
                            findSubjectCode(request),
                            null,
                            request.getExamMode(),
                            request.getClassType(),
                            Lists.newArrayList(2), request.getSubjectChooseList());
                    if(!resultFromDb2.getResult().isEmpty()) {
                        allData.addAll(resultFromDb2.getResult());
                    }
                }
                // The paged rows go last. The pager still carries the paged query's total, so the
                // extra rows are not counted in total or pageSize.
                allData.addAll(resultFromDb.getResult());
                resultFromDb.setResult(allData);
                return buildResult(resultFromDb);
            }

            // Maps each row to a ScoreSegmentVo. Unlike the percentile and rank builders, a blank
            // class id becomes 0L here instead of null. Blank subject ids still become null, and
            // non-numeric ids throw NumberFormatException.
            private ScoreSegmentResp buildResult(PagerResult<AdsJcfxFsdtj> resultFromDb) {
                return ScoreSegmentResp.builder()
                        .pageSize(resultFromDb.getPager().getPageSize())
                        .current(resultFromDb.getPager().getCurrent())
                        .total(resultFromDb.getPager().getTotal())
                        .segmentVoList(Safes.of(resultFromDb.getResult()).stream().map(info ->
                                ScoreSegmentResp.ScoreSegmentVo
                                        .builder()
                                        .subjectCode(StringUtils.isNotBlank(info.getSubjectCode()) ?
                                                Long.valueOf(Long.parseLong(info.getSubjectCode())) : null)
                                        .subjectName(info.getSubjectName())
                                        .classCode(StringUtils.isNotBlank(info.getClassId()) ? Long.parseLong(info.getClassId()) : 0L)
                                        .className(info.getClassName())
                                        .examCount(info.getCkrs())
                                        .segmentInfoList(buildSegmentList(info))
                                        .build())
                                .collect(Collectors.toList())).build();
            }

            // Lists intervals in ascending order, which the merge depends on. Every mode gets
            // fifteen intervals, [0,10] to [140,150]. Arts/sciences mode adds fifteen more up to
            // [290,300], for 30 in total. Selective mode adds sixty more up to [740,750], for 75
            // in total. Each interval carries the row's proportion and count for that range.
            private List<ScoreSegmentResp.ScoreSegmentVo.SegmentInfo> buildSegmentList(AdsJcfxFsdtj info) {
                List<ScoreSegmentResp.ScoreSegmentVo.SegmentInfo> resultList = Lists.newArrayList();
                resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                        .rate(info.getNew010Proportion())
                        .count(info.getNew010Count())
                        .title("[0,10]")
                        .build());
                resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                        .rate(info.getNew1020Proportion())
                        .count(info.getNew1020Count())
                        .title("[10,20]")
                        .build());
                resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                        .rate(info.getNew2030Proportion())
                        .count(info.getNew2030Count())
                        .title("[20,30]")
                        .build());
                resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                        .rate(info.getNew3040Proportion())
                        .count(info.getNew3040Count())
                        .title("[30,40]")
                        .build());
                resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                        .rate(info.getNew4050Proportion())
                        .count(info.getNew4050Count())
                        .title("[40,50]")
                        .build());
                resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                        .rate(info.getNew5060Proportion())
                        .count(info.getNew5060Count())
                        .title("[50,60]")
                        .build());
                resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                        .rate(info.getNew6070Proportion())
                        .count(info.getNew6070Count())
                        .title("[60,70]")
                        .build());
                resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                        .rate(info.getNew7080Proportion())
                        .count(info.getNew7080Count())
                        .title("[70,80]")
                        .build());
                resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                        .rate(info.getNew8090Proportion())
                        .count(info.getNew8090Count())
                        .title("[80,90]")
                        .build());
                resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                        .rate(info.getNew90100Proportion())
                        .count(info.getNew90100Count())
                        .title("[90,100]")
                        .build());
                resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                        .rate(info.getNew100110Proportion())
                        .count(info.getNew100110Count())
                        .title("[100,110]")
                        .build());
                resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                        .rate(info.getNew110120Proportion())
                        .count(info.getNew110120Count())
                        .title("[110,120]")
                        .build());
                resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                        .rate(info.getNew120130Proportion())
                        .count(info.getNew120130Count())
                        .title("[120,130]")
                        .build());
                resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                        .rate(info.getNew130140Proportion())
                        .count(info.getNew130140Count())
                        .title("[130,140]")
                        .build());
                resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                        .rate(info.getNew140150Proportion())
                        .count(info.getNew140150Count())
                        .title("[140,150]")
                        .build());
                // process has already called getExamMode().equals before this point, so the mode
                // is non-null here. The second mode block below therefore omits the null check.
                if(Objects.nonNull(request.getExamMode()) && request.getExamMode().equals(ExamModeEnums.COMPREHENSIVE_ARTS_SCIENCES.getModeCode())) {
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew150160Proportion())
                            .count(info.getNew150160Count())
                            .title("[150,160]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew160170Proportion())
                            .count(info.getNew160170Count())
                            .title("[160,170]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew170180Proportion())
                            .count(info.getNew170180Count())
                            .title("[170,180]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew180190Proportion())
                            .count(info.getNew180190Count())
                            .title("[180,190]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew190200Proportion())
                            .count(info.getNew190200Count())
                            .title("[190,200]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew200210Proportion())
                            .count(info.getNew200210Count())
                            .title("[200,210]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew210220Proportion())
                            .count(info.getNew210220Count())
                            .title("[210,220]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew220230Proportion())
                            .count(info.getNew220230Count())
                            .title("[220,230]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew230240Proportion())
                            .count(info.getNew230240Count())
                            .title("[230,240]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew240250Proportion())
                            .count(info.getNew240250Count())
                            .title("[240,250]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew250260Proportion())
                            .count(info.getNew250260Count())
                            .title("[250,260]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew260270Proportion())
                            .count(info.getNew260270Count())
                            .title("[260,270]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew270280Proportion())
                            .count(info.getNew270280Count())
                            .title("[270,280]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew280290Proportion())
                            .count(info.getNew280290Count())
                            .title("[280,290]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew290300Proportion())
                            .count(info.getNew290300Count())
                            .title("[290,300]")
                            .build());
                }
                // Selective-exam intervals continue from 150 up to 750. Whether they are appended
                // depends only on the exam mode, not on the chosen track or subject.
                if(request.getExamMode().equals(ExamModeEnums.COMPREHENSIVE_EXAM_AFTER_SELECTIVE.getModeCode())) {
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew150160Proportion())
                            .count(info.getNew150160Count())
                            .title("[150,160]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew160170Proportion())
                            .count(info.getNew160170Count())
                            .title("[160,170]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew170180Proportion())
                            .count(info.getNew170180Count())
                            .title("[170,180]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew180190Proportion())
                            .count(info.getNew180190Count())
                            .title("[180,190]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew190200Proportion())
                            .count(info.getNew190200Count())
                            .title("[190,200]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew200210Proportion())
                            .count(info.getNew200210Count())
                            .title("[200,210]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew210220Proportion())
                            .count(info.getNew210220Count())
                            .title("[210,220]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew220230Proportion())
                            .count(info.getNew220230Count())
                            .title("[220,230]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew230240Proportion())
                            .count(info.getNew230240Count())
                            .title("[230,240]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew240250Proportion())
                            .count(info.getNew240250Count())
                            .title("[240,250]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew250260Proportion())
                            .count(info.getNew250260Count())
                            .title("[250,260]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew260270Proportion())
                            .count(info.getNew260270Count())
                            .title("[260,270]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew270280Proportion())
                            .count(info.getNew270280Count())
                            .title("[270,280]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew280290Proportion())
                            .count(info.getNew280290Count())
                            .title("[280,290]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew290300Proportion())
                            .count(info.getNew290300Count())
                            .title("[290,300]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew300310Proportion())
                            .count(info.getNew300310Count())
                            .title("[300,310]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew310320Proportion())
                            .count(info.getNew310320Count())
                            .title("[310,320]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew320330Proportion())
                            .count(info.getNew320330Count())
                            .title("[320,330]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew330340Proportion())
                            .count(info.getNew330340Count())
                            .title("[330,340]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew340350Proportion())
                            .count(info.getNew340350Count())
                            .title("[340,350]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew350360Proportion())
                            .count(info.getNew350360Count())
                            .title("[350,360]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew360370Proportion())
                            .count(info.getNew360370Count())
                            .title("[360,370]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew370380Proportion())
                            .count(info.getNew370380Count())
                            .title("[370,380]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew380390Proportion())
                            .count(info.getNew380390Count())
                            .title("[380,390]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew390400Proportion())
                            .count(info.getNew390400Count())
                            .title("[390,400]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew400410Proportion())
                            .count(info.getNew400410Count())
                            .title("[400,410]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew410420Proportion())
                            .count(info.getNew410420Count())
                            .title("[410,420]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew420430Proportion())
                            .count(info.getNew420430Count())
                            .title("[420,430]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew430440Proportion())
                            .count(info.getNew430440Count())
                            .title("[430,440]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew440450Proportion())
                            .count(info.getNew440450Count())
                            .title("[440,450]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew450460Proportion())
                            .count(info.getNew450460Count())
                            .title("[450,460]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew460470Proportion())
                            .count(info.getNew460470Count())
                            .title("[460,470]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew470480Proportion())
                            .count(info.getNew470480Count())
                            .title("[470,480]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew480490Proportion())
                            .count(info.getNew480490Count())
                            .title("[480,490]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew490500Proportion())
                            .count(info.getNew490500Count())
                            .title("[490,500]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew500510Proportion())
                            .count(info.getNew500510Count())
                            .title("[500,510]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew510520Proportion())
                            .count(info.getNew510520Count())
                            .title("[510,520]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew520530Proportion())
                            .count(info.getNew520530Count())
                            .title("[520,530]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew530540Proportion())
                            .count(info.getNew530540Count())
                            .title("[530,540]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew540550Proportion())
                            .count(info.getNew540550Count())
                            .title("[540,550]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew550560Proportion())
                            .count(info.getNew550560Count())
                            .title("[550,560]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew560570Proportion())
                            .count(info.getNew560570Count())
                            .title("[560,570]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew570580Proportion())
                            .count(info.getNew570580Count())
                            .title("[570,580]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew580590Proportion())
                            .count(info.getNew580590Count())
                            .title("[580,590]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew590600Proportion())
                            .count(info.getNew590600Count())
                            .title("[590,600]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew600610Proportion())
                            .count(info.getNew600610Count())
                            .title("[600,610]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew610620Proportion())
                            .count(info.getNew610620Count())
                            .title("[610,620]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew620630Proportion())
                            .count(info.getNew620630Count())
                            .title("[620,630]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew630640Proportion())
                            .count(info.getNew630640Count())
                            .title("[630,640]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew640650Proportion())
                            .count(info.getNew640650Count())
                            .title("[640,650]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew650660Proportion())
                            .count(info.getNew650660Count())
                            .title("[650,660]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew660670Proportion())
                            .count(info.getNew660670Count())
                            .title("[660,670]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew670680Proportion())
                            .count(info.getNew670680Count())
                            .title("[670,680]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew680690Proportion())
                            .count(info.getNew680690Count())
                            .title("[680,690]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew690700Proportion())
                            .count(info.getNew690700Count())
                            .title("[690,700]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew700710Proportion())
                            .count(info.getNew700710Count())
                            .title("[700,710]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew710720Proportion())
                            .count(info.getNew710720Count())
                            .title("[710,720]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew720730Proportion())
                            .count(info.getNew720730Count())
                            .title("[720,730]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew730740Proportion())
                            .count(info.getNew730740Count())
                            .title("[730,740]")
                            .build());
                    resultList.add(ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                            .rate(info.getNew740750Proportion())
                            .count(info.getNew740750Count())
                            .title("[740,750]")
                            .build());
                }

                // Merges intervals by segment width. Example with segment 30 over 15 intervals:
                // five groups titled [0,30], [30,60] … [120,150]. With 75 intervals and segment 20
                // there are 38 groups, and the last is the single [740,750]. The merged values are
                // then copied into fresh SegmentInfo objects.
                return new PartitionUtil<ScoreSegmentResp.ScoreSegmentVo.SegmentInfo>() {
                    /**
                     * 重组标题
                     */
                    @Override
                    public String recombinationTitle(List<ScoreSegmentResp.ScoreSegmentVo.SegmentInfo> list) {
                        if(list.size() == 1) {
                            return list.get(0).getTitle();
                        }
                        // Each interval title has exactly one comma. The merged title keeps the
                        // start of the first interval and the end of the last. Example: "[0,10]"
                        // and "[10,20]" split into "[0" and "20]", giving "[0,20]".
                        return list.get(0).getTitle().split(",")[0] + "," + list.get(list.size()-1).getTitle().split(",")[1];
                    }
                }.recombination(resultList ,request.getScoreSegmentEnums())
                        .stream().map(segmentVo -> ScoreSegmentResp.ScoreSegmentVo.SegmentInfo.builder()
                                .rate(segmentVo.getRate())
                                .title(segmentVo.getTitle())
                                .count(segmentVo.getCount())
                                .build()).collect(Collectors.toList());
            }

        }.execute();
    }

    /**
     * Builds the top-N rank report. Each row carries school and league counts for the top 10
     * through top 100, merged by segment width. It shares download paging and track narrowing with
     * the other reports. The statistics rule also filters the database queries here, not only the
     * title prefix.
     */
    @Override
    public SchoolScoreRankingResp querySchoolScoreRankInfo(
            PersonInfoReq request) throws BusinessException {
        return new BizTemplate<SchoolScoreRankingResp>() {
            /**
             * 校验请求参数
             */
            protected void checkParams() {
                // 下载默认查全部
                if (request.getType().equalsIgnoreCase(ReportRequestType.DOWNLOAD.name())) {
                    request.setPageSize(Integer.MAX_VALUE);
                    request.setCurrent(1);
                }
            }

            @Override
            protected SchoolScoreRankingResp process() {
                /** -------------------------特殊处理： 若3+1+2类型，未筛选科目，默认只查物理or历史---------------------------**/
                if(request.getExamMode().equals(ExamModeEnums.COMPREHENSIVE_EXAM_AFTER_SELECTIVE.getModeCode()) &&
                        Objects.isNull(request.getSubjectCode()) && request.getSubjectChooseList().size() >1){
                    // 判断是物理类 还是 历史类
                    SubjectNineEnum chooseSubject = findChooseSubject(request.getSubjectChooseList());
                    if(Objects.isNull(chooseSubject)) {
                        // 非标准组合
                        throw BusinessException.of(DataErrorTypeEnums.PARAM_ERROR);
                    }

                    if(chooseSubject.getCode().equalsIgnoreCase(SubjectNineEnum.PHYSICS.getCode())) {
                        request.setSubjectChooseList(Lists.newArrayList(40));
                    } else {
                        request.setSubjectChooseList(Lists.newArrayList(70));
                    }
                }
                // The paged rank fetch. It passes getStatisticsRule as the last argument, which
                // the other two reports do not send to their DAOs.
                PagerResult<AdsJcfxPmdtj> resultFromDb = adsJcfxPmdtjDao.selectPageBySchoolExamId(
                        Pager.builder().pageSize(
                                request.getPageSize()).current(request.getCurrent()).build(),
                        String.valueOf(request.getSchoolCode()),
                        request.getExamId(),
                        findSubjectCode(request),
                        request.getClassCode(),
                        request.getExamMode(),
                        request.getClassType(),
                        request.getSubjectChooseList(),
                        request.getStatisticsRule());
                // 特殊处理 排名都要算出来
                /***************************************  特殊处理 ***************************************/
                if(Objects.nonNull(request.getRankType()) && request.getRankType().equals(ScoreRankSectionEnums.ALIAS.getType())) {
                    // Only for the ALIAS rank type. This extra rank query takes the fixed list (1,
                    // 2) as its first argument, followed by school, exam, subject, choice list,
                    // rule and class type.
                    List<AdsJcfxPmdtj> frozenList = adsJcfxPmdtjDao.querySchoolAndAliasRankInfo(
                            Lists.newArrayList(1,2),
                            String.valueOf(request.getSchoolCode()),
                            request.getExamId(),
                            findSubjectCode(request),
                            request.getSubjectChooseList(),
                            request.getStatisticsRule(),
                            fillClassType(request));
                    // Inside the ALIAS branch, an empty page returns a bare response even when the
                    // extra query found rows. The check runs after that query. Outside this
                    // branch, an empty page still goes through buildResult with its page metadata.
                    if(resultFromDb.getResult().isEmpty()) {
                        return SchoolScoreRankingResp.builder().build();
                    }
                    // As in the percentile report, the extra rows come first and the paged rows
                    // follow. The pager totals describe only the paged rows.
                    List<AdsJcfxPmdtj> resultList = Lists.newArrayList();
                    if(CollectionUtils.isNotEmpty(frozenList)) {
                        resultList.addAll(frozenList);
                    }
                    resultList.addAll(resultFromDb.getResult());
                    resultFromDb.setResult(resultList);
                }
                /***************************************  特殊处理 ***************************************/
                return buildResult(resultFromDb);
            }

            // The parameter shadows the captured request, but the caller passes that same object.
            // There is no null check on the exam mode, because process has already dereferenced
            // it. Any mode other than arts/sciences yields null, meaning no class-type filter.
            private Integer fillClassType(PersonInfoReq request) {
                if(request.getExamMode().equals(ExamModeEnums.COMPREHENSIVE_ARTS_SCIENCES.getModeCode())) {
                    return request.getClassType();
                }
                return null;
            }

            // Maps each row to a SchoolScoreRankVo. Blank class or subject ids become null, and
            // non-numeric ids throw NumberFormatException. The page metadata is copied from the
            // pager after the rows are set.
            private SchoolScoreRankingResp buildResult(PagerResult<AdsJcfxPmdtj> resultFromDb) {
                return SchoolScoreRankingResp.builder()
                        .rankVoList(Safes.of(resultFromDb.getResult()).stream().map(info ->
                                SchoolScoreRankingResp.SchoolScoreRankVo.builder()
                                        .classCode(StringUtils.isNotBlank(info.getClassId()) ? Long.valueOf(Long.parseLong(info.getClassId())) : null)
                                        .className(info.getClassName())
                                        .examCount(info.getCkrs())
                                        .subjectCode(StringUtils.isNotBlank(info.getSubjectCode()) ? Long.valueOf(Long.parseLong(info.getSubjectCode())) : null)
                                        .subjectName(info.getSubjectName())
                                        .rankInfoList(buildRankInfoList(info))
                                        .build()).collect(Collectors.toList()))
                        .pageSize(resultFromDb.getPager().getPageSize())
                        .current(resultFromDb.getPager().getCurrent())
                        .total(resultFromDb.getPager().getTotal())
                        .build();
            }

            // Chooses rank families the same way as the percentile report. With a null rank type,
            // school then league is returned. SCHOOL or ALIAS selects one family. Any other value
            // gives an empty list. The rule suffix is computed once per row.
            private List<SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo> buildRankInfoList(AdsJcfxPmdtj info) {
                String suffix = fillSuffix(request);
                List<SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo> schoolRank = Lists.newArrayList();
                List<SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo> aliasRank = Lists.newArrayList();
                // 若不指定只要返回两种类型的排名
                if (Objects.isNull(request.getRankType())) {
                    // 校排
                    fillSchoolRankList(info,suffix, schoolRank);
                    // 联排
                    fillAliasRankList(info, suffix,aliasRank);
                    return buildSegmentResult(schoolRank, aliasRank);
                }
                if(request.getRankType().equals(ScoreRankSectionEnums.SCHOOL.getType())) {
                    // 校排
                    fillSchoolRankList(info,suffix, schoolRank);
                }

                if(request.getRankType().equals(ScoreRankSectionEnums.ALIAS.getType())) {
                    // 联排
                    fillAliasRankList(info,suffix, aliasRank);
                }

                return buildSegmentResult(schoolRank, aliasRank);
            }


            // Appends ten league rank entries, top 10 through top 100. With no rule the default
            // prefix is "联考前", giving "联考前10名". With a rule set, the prefix becomes "前" or "后", as
            // in "前10名".
            private void fillAliasRankList(AdsJcfxPmdtj info, String suffix,
                                           List<SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo> aliasRank) {
                if(StringUtils.isEmpty(suffix)) {
                    suffix = "联考前";
                }
                aliasRank.add(SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo.builder()
                        .rate(info.getLeagueQ10Proportion())
                        .count(info.getLeagueQ10Count())
                        .title(suffix+"10名")
                        .build());
                aliasRank.add(SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo.builder()
                        .rate(info.getLeagueQ20Proportion())
                        .count(info.getLeagueQ20Count())
                        .title(suffix+"20名")
                        .build());
                aliasRank.add(SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo.builder()
                        .rate(info.getLeagueQ30Proportion())
                        .count(info.getLeagueQ30Count())
                        .title(suffix+"30名")
                        .build());
                aliasRank.add(SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo.builder()
                        .rate(info.getLeagueQ40Proportion())
                        .count(info.getLeagueQ40Count())
                        .title(suffix+"40名")
                        .build());
                aliasRank.add(SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo.builder()
                        .rate(info.getLeagueQ50Proportion())
                        .count(info.getLeagueQ50Count())
                        .title(suffix+"50名")
                        .build());
                aliasRank.add(SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo.builder()
                        .rate(info.getLeagueQ60Proportion())
                        .count(info.getLeagueQ60Count())
                        .title(suffix+"60名")
                        .build());
                aliasRank.add(SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo.builder()
                        .rate(info.getLeagueQ70Proportion())
                        .count(info.getLeagueQ70Count())
                        .title(suffix+"70名")
                        .build());
                aliasRank.add(SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo.builder()
                        .rate(info.getLeagueQ80Proportion())
                        .count(info.getLeagueQ80Count())
                        .title(suffix+"80名")
                        .build());
                aliasRank.add(SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo.builder()
                        .rate(info.getLeagueQ90Proportion())
                        .count(info.getLeagueQ90Count())
                        .title(suffix+"90名")
                        .build());
                aliasRank.add(SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo.builder()
                        .rate(info.getLeagueQ100Proportion())
                        .count(info.getLeagueQ100Count())
                        .title(suffix+"100名")
                        .build());
            }

            // Does the same as fillAliasRankList for school ranks, with "校前" as the default
            // prefix, giving "校前10名" … "校前100名".
            private void fillSchoolRankList(AdsJcfxPmdtj info,String suffix,  List<SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo> schoolRank) {
                if(StringUtils.isEmpty(suffix)) {
                    suffix = "校前";
                }
                schoolRank.add(SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo.builder()
                        .rate(info.getSchoolQ10Proportion())
                        .count(info.getSchoolQ10Count())
                        .title(suffix+"10名")
                        .build());
                schoolRank.add(SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo.builder()
                        .rate(info.getSchoolQ20Proportion())
                        .count(info.getSchoolQ20Count())
                        .title(suffix+"20名")
                        .build());
                schoolRank.add(SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo.builder()
                        .rate(info.getSchoolQ30Proportion())
                        .count(info.getSchoolQ30Count())
                        .title(suffix+"30名")
                        .build());
                schoolRank.add(SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo.builder()
                        .rate(info.getSchoolQ40Proportion())
                        .count(info.getSchoolQ40Count())
                        .title(suffix+"40名")
                        .build());
                schoolRank.add(SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo.builder()
                        .rate(info.getSchoolQ50Proportion())
                        .count(info.getSchoolQ50Count())
                        .title(suffix+"50名")
                        .build());
                schoolRank.add(SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo.builder()
                        .rate(info.getSchoolQ60Proportion())
                        .count(info.getSchoolQ60Count())
                        .title(suffix+"60名")
                        .build());
                schoolRank.add(SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo.builder()
                        .rate(info.getSchoolQ70Proportion())
                        .count(info.getSchoolQ70Count())
                        .title(suffix+"70名")
                        .build());
                schoolRank.add(SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo.builder()
                        .rate(info.getSchoolQ80Proportion())
                        .count(info.getSchoolQ80Count())
                        .title(suffix+"80名")
                        .build());
                schoolRank.add(SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo.builder()
                        .rate(info.getSchoolQ90Proportion())
                        .count(info.getSchoolQ90Count())
                        .title(suffix+"90名")
                        .build());
                schoolRank.add(SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo.builder()
                        .rate(info.getSchoolQ100Proportion())
                        .count(info.getSchoolQ100Count())
                        .title(suffix+"100名")
                        .build());
            }



            // Merges each non-empty family, school first. No title is rewritten here, because the
            // merged title is already the last entry's title.
            private List<SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo> buildSegmentResult( List<SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo> schoolRank,
                                                                                                  List<SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo> aliasRank) {
                List<SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo> resultList = Lists.newArrayList();
                if(CollectionUtils.isNotEmpty(schoolRank)) {
                    resultList.addAll(fillSegmentVo(schoolRank));
                }
                if(CollectionUtils.isNotEmpty(aliasRank)) {
                    resultList.addAll(fillSegmentVo(aliasRank));
                }
                return resultList;
            }

            // Groups neighbouring rank entries by segment width and copies the merged results back
            // into RankingInfo objects.
            public List<SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo> fillSegmentVo(List<SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo> rankInfoList) {
                return new PartitionUtil<SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo>(){
                    /**
                     * 重组标题
                     */
                    @Override
                    public String recombinationTitle(List<SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo> list) {
                        // A merged group takes its last entry's title. Example with segment 20:
                        // "校前10名" and "校前20名" become "校前20名". With segment 30 the groups are
                        // 3,3,3,1, and the last is "校前100名".
                        return list.get(list.size()-1).getTitle();
                    }
                }.recombination(rankInfoList, request.getScoreSegmentEnums()).stream().map(segmentVo ->
                        SchoolScoreRankingResp.SchoolScoreRankVo.RankingInfo
                                .builder()
                                .rate(segmentVo.getRate())
                                .title(segmentVo.getTitle())
                                .count(segmentVo.getCount())
                                .build()).collect(Collectors.toList());
            }



        }.execute();
    }



    /**
     * A generic merger for any SegmentVo subtype, which gives it rate, count and title accessors.
     * Callers supply only the title rule as an anonymous subclass. As a static nested class it
     * cannot read a request; the segment width comes in as an argument.
     */
    public static abstract class PartitionUtil<V extends SegmentVo>{
        /**
         * 重组标题
         */
        public abstract String recombinationTitle(List<V> list);

        /**
         * Returns one SegmentVo per group, in input order. An empty input list yields an empty
         * result.
         */
        public List<SegmentVo> recombination(List<V> values, int segment) {
            // Only multiples of 10 pass. Zero and negative multiples pass this check but give a
            // partition size of 0 or less, which Guava's Lists.partition rejects with
            // IllegalArgumentException.
            ZAssert.isTrue(segment%10==0, "分段必须是10的倍数");
            // The group size is segment/10; because the segment is a multiple of 10 the division
            // is exact. Example: 20 gives groups of 2. Lists.partition yields consecutive
            // non-empty sublists, and only the last may be shorter, so 10 items with size 3 give
            // 3,3,3,1.
            List<List<V>> partition = Lists.partition(values, BigDecimal.valueOf(segment).divideToIntegralValue(BigDecimal.valueOf(10)).intValue());

            return Safes.of(partition).stream().map(list -> {
                // A fresh accumulator per group, so no totals leak from one group to the next.
                SegmentVo result = SegmentVo.builder().build();
                Safes.of(list).forEach(segmentVo -> {
                    // The rate starts at zero on the first element, and null element rates are
                    // skipped. A group whose rates are all null therefore reports 0 instead of
                    // null. Example: 0.12 and 0.08 sum to 0.20.
                    BigDecimal rate = Objects.isNull(result.getRate()) ? BigDecimal.ZERO : result.getRate();
                    result.setRate(rate);
                    if(Objects.nonNull(segmentVo.getRate())) {
                        result.setRate(result.getRate().add(segmentVo.getRate()));
                    }
                    // Count is accumulated the same way as rate. The ternary mixes int 0 with
                    // Long, so the value is unboxed to long and re-boxed, and a null count starts
                    // at 0L. Example: 5 and null give 5.
                    Long count = Objects.isNull(result.getCount()) ? 0 : result.getCount();
                    result.setCount(count);
                    if(Objects.nonNull(segmentVo.getCount())) {
                        result.setCount(result.getCount() + segmentVo.getCount());
                    }
                    // The title depends only on the whole group, so computing it on every element
                    // gives the same value each time. The group is never empty, so the title is
                    // always set.
                    result.setTitle(recombinationTitle(list));
                });
                return result;
            }).collect(Collectors.toList());
        }
    }

    /**
     * Resolves the subject filter. Outside selective mode, the given subject code is returned as
     * text, or null when absent. In selective mode, an explicit subject code wins. Otherwise the
     * statistics type picks a fixed code, and an unknown type logs the request and throws
     * PARAM_ERROR.
     */
    private String findSubjectCode(PersonInfoReq request) {
        if (!request.getExamMode().equals(ExamModeEnums.COMPREHENSIVE_EXAM_AFTER_SELECTIVE.getModeCode())) {
            return Objects.isNull(request.getSubjectCode()) ? null : String.valueOf(request.getSubjectCode());
        }

        // 3+1+2
        if (Objects.nonNull(request.getSubjectCode())) {
            return String.valueOf(request.getSubjectCode());
        }
        // Without a subject code, selective mode cannot choose a code unless a statistics type is
        // given. The assertion stops a null type before the switch would unbox it.
        ZAssert.isTrue(Objects.nonNull(request.getStatisticsType()), "3+1+2选科后考试分析必须指定统计类型");
        switch (request.getStatisticsType()) {
            case 1:
                // 1-视统考 选科编号:0
                return String.valueOf(0);
            case 2:
                // 2-物理类成绩 选科编号：30
                return String.valueOf(30);
            case 3:
                // 3-历史类成绩 选科编号：31
                return String.valueOf(31);
            // Any type other than 1, 2 or 3 is logged as JSON (via hutool) and rejected, so every
            // report call fails rather than querying with no subject.
            default:
                log.error("统计类型不匹配 ，request -> {}",JSONUtil.toJsonStr(request));
                throw BusinessException.of(DataErrorTypeEnums.PARAM_ERROR);
        }
    }


    /**
     * Gives the title prefix: "" when no rule is set, "前" for the ASE rule, and "后" for any other
     * rule. The empty result tells the callers to use their own defaults such as "校前" or "联考".
     */
    private String fillSuffix(PersonInfoReq req) {
        String suffix = "";
        if(Objects.isNull(req.getStatisticsRule())){
            return suffix;
        }
        if(req.getStatisticsRule().equals(RankRuleEnums.ASE.getRule())) {
            suffix = "前";
        } else {
            suffix = "后";
        }
        return suffix;
    }


    /**
     * Classifies the chosen combinations as a track. A null or empty list gives null. The physics
     * track is returned when every code is in the physics list, and the history track when every
     * code is in the history list. Any mix or unknown code gives null, which callers turn into
     * PARAM_ERROR. Repeated codes do not change the outcome, since containsAll ignores
     * multiplicity.
     */
    private SubjectNineEnum findChooseSubject(List<Integer> chooseSubjectList){
        if(CollectionUtils.isEmpty(chooseSubjectList)) {
            return null;
        }
        if(PHY.containsAll(chooseSubjectList)) {
            return SubjectNineEnum.PHYSICS;
        }
        if(HIS.containsAll(chooseSubjectList)){
            return SubjectNineEnum.HISTORY;
        }
        return null;
    }
}
