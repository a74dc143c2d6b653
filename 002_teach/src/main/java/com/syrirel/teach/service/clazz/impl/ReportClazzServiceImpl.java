/*
 * Builds class report data (class averages, paged student transcripts, multi-exam class
 * comparisons, per-subject average tables and student score trends) from four tables that are each
 * read through their own DAO. Single-subject rows and subject-group rows live in separate tables.
 * Most methods query both and concatenate the mapped results, with single-subject rows first. Four
 * of the methods run their work inside a BizTemplate whose parameter check is empty and whose
 * process step returns the response. The transcript query is the most involved: it pages the
 * students first, fetches every row for that page's students, merges the two row kinds into one
 * list, and then attaches each student's position in the overall ordering.
 */
package com.syrirel.teach.service.clazz.impl;

import cn.hutool.json.JSONUtil;

import com.common.util.enums.SubjectNineEnum;
import com.syrirel.teach.commons.model.Pager;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.syrirel.teach.client.enums.ClassModeEnums;
import com.syrirel.teach.client.enums.ClassType;
import com.syrirel.teach.client.enums.ExamModeEnums;
import com.syrirel.teach.client.enums.GroupSubjectCode;
import com.syrirel.teach.commons.util.BizTemplate;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.Safes;
import com.syrirel.teach.feign.model.req.AnalyzeAverageClazzReq;
import com.syrirel.teach.feign.model.req.AnalyzeReportClazzReq;
import com.syrirel.teach.feign.model.req.ReportClazzReq;
import com.syrirel.teach.feign.model.req.ReportClazzV2Req;
import com.syrirel.teach.feign.model.req.StudentGradeReq;
import com.syrirel.teach.feign.model.req.StudentScoreTrendReq;
import com.syrirel.teach.feign.model.res.AnalyzeAverageClazzResp;
import com.syrirel.teach.feign.model.res.AnalyzeReportClazzResp;
import com.syrirel.teach.feign.model.res.ReportClazzResp;
import com.syrirel.teach.feign.model.res.ReportClazzV2Resp;
import com.syrirel.teach.feign.model.res.StudentGradeResp;
import com.syrirel.teach.feign.model.res.StudentScoreTrendResp;
import com.syrirel.teach.repository.dao.AdsCyfxBjClassGroupSubjectInfoDaoImpl;
import com.syrirel.teach.repository.dao.AdsCyfxBjClassSubjectInfoDaoImpl;
import com.syrirel.teach.repository.dao.AdsCyfxBjStudentInfoDaoImpl;
import com.syrirel.teach.repository.dao.AdsCyfxBjStudentListDaoImpl;
import com.syrirel.teach.repository.model.auto.AdsCyfxBjClassGroupSubjectInfo;
import com.syrirel.teach.repository.model.auto.AdsCyfxBjClassSubjectInfo;
import com.syrirel.teach.repository.model.auto.AdsCyfxBjClassSubjectInfoWenli;
import com.syrirel.teach.repository.model.auto.AdsCyfxBjStudentInfo;
import com.syrirel.teach.repository.model.auto.AdsCyfxBjStudentList;
import com.syrirel.teach.service.clazz.ReportClazzService;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @description:班级报告业务实现
 **/
@Service
public class ReportClazzServiceImpl implements ReportClazzService {

    /**
     * Per-student, per-subject rows. They are used for paging when the sort key is not a group
     * code, for the transcript rows of a page and for score trends.
     */
    @Resource
    private AdsCyfxBjStudentListDaoImpl adsCyfxBjStudentListDao;
    /**
     * Per-class, single-subject rows. They feed the multi-exam comparison and the average-score
     * table.
     */
    @Resource
    private AdsCyfxBjClassSubjectInfoDaoImpl adsCyfxBjClassSubjectInfoDao;
    /**
     * Per-class, subject-group rows. Every class-level method reads from it.
     */
    @Resource
    private AdsCyfxBjClassGroupSubjectInfoDaoImpl adsCyfxBjClassGroupSubjectInfoDao;
    /**
     * Per-student, subject-group rows. They are used for paging when the sort key is a group code,
     * for group transcript rows and for a student's chosen subject combination.
     */
    @Resource
    private AdsCyfxBjStudentInfoDaoImpl adsCyfxBjStudentInfoDao;


    /**
     * Returns one average per administrative class for a single exam. Each row the DAO returns
     * becomes one entry, in the order the DAO gives.
     */
    @Override
    public ReportClazzResp queryReportClazz(ReportClazzReq req) {
        return new BizTemplate<ReportClazzResp>() {

            @Override
            protected void checkParams() {

            }

            @Override
            protected ReportClazzResp process() {

                // The paper type overrides the group code on the request object itself. WK forces
                // the history/politics/geography group and LK forces physics/chemistry/biology.
                // Any other paper type keeps whatever group code the caller sent, and the caller
                // sees the changed request afterwards.
                if (ClassType.WK.getType().equals(req.getPaperType())) {
                    req.setGroupCode(GroupSubjectCode.HIS_POLITICS_GEOGRAPHY.getGroupCode());
                } else if (ClassType.LK.getType().equals(req.getPaperType())){
                    req.setGroupCode(GroupSubjectCode.PHYSICS_CHEMISTRY_BIOLOGY.getGroupCode());
                }

                // The class mode is fixed to administrative classes, so classes of any other mode
                // never appear in this list.
                List<AdsCyfxBjClassGroupSubjectInfo> adsCyfxBjClassSubjectInfos =
                        adsCyfxBjClassGroupSubjectInfoDao.queryReportClazz(req.getExamId(), req.getExamMode(), req.getGradeCode(),
                                req.getPaperType(), req.getSchoolCode(), req.getGroupCode(), ClassModeEnums.ADMINISTRATION_CLASS.getMode());

                return ReportClazzResp.builder()
                        .classAverageTotalScoreList(
                                Safes.of(adsCyfxBjClassSubjectInfos).stream().map(s -> ReportClazzResp.ClazzAvgScoreVo.builder()
                                        .avgScore(s.getAvgScoreClass())
                                        .classCode(s.getClassCode())
                                        .className(s.getClassName())
                                        .build()).collect(Collectors.toList())
                        ).build();
            }
        }.execute();
    }

    /**
     * Returns one page of transcript rows plus paging data and, for post-selection comprehensive
     * exams, each student's chosen subject group. The page of students is chosen first, and all
     * subject rows for only those students are fetched afterwards.
     */
    @Override
    public StudentGradeResp queryStudentGradeBook(StudentGradeReq req) {
        return new BizTemplate<StudentGradeResp>() {
            @Override
            protected void checkParams() {

            }

            @Override
            protected StudentGradeResp process() {
                // Maps each student code to its position in the overall ordering. sortByRank fills
                // it, and the rank step further down reads it.
                HashMap<Long, Integer> map = new HashMap<>();
                PagerResult<AdsCyfxBjStudentList> adsCyfxBjStudents;
                // The sort key is a group code when orderBy, turned into a string, equals the code
                // of any GroupSubjectCode value. For example, ordering by a combined-group total
                // selects the group table for paging.
                boolean groupFlag = Arrays.stream(GroupSubjectCode.values())
                        .anyMatch(groupSubjectCode -> groupSubjectCode.getGroupCode().equals(String.valueOf(req.getOrderBy())));
                List<Long> studentCodes;

                if (groupFlag) {
                    // Pages students by their group score. Only the student codes and the pager
                    // are kept from this result.
                    PagerResult<AdsCyfxBjStudentInfo> adsCyfxBjGroupPageStudent = adsCyfxBjStudentInfoDao.queryRankStudent(req.getExamMode(),
                            req.getPaperType(), req.getExamId(), req.getSchoolCode(), req.getGradeCode(), req.getClassCodes(),
                            req.getOrder(), req.getOrderBy(), req.getOrderRange(), req.getPageNum(), req.getPageSize(),
                            req.getTwoChooseOneSubjectCode());
                    // The page's own rows are dropped here. Full rows for these codes are queried
                    // again below, so this list only decides which students appear and in what
                    // order.
                    studentCodes = Safes.of(adsCyfxBjGroupPageStudent.getResult()).stream().map(AdsCyfxBjStudentInfo::getStudentCode).collect(Collectors.toList());

                    // An empty page ends the request early with an empty transcript and no pager
                    // values.
                    if (sortByRank(studentCodes, map))
                        return StudentGradeResp.builder()
                                .transcriptPageInfo(StudentGradeResp.TranscriptPageInfo.builder().build()).build();
                    // A fresh result that carries only a copy of the pager. Its result list stays
                    // unset because only getPager() is read from it later.
                    adsCyfxBjStudents = new PagerResult<AdsCyfxBjStudentList>().setPager(Pager.builder()
                            .current(adsCyfxBjGroupPageStudent.getPager().getCurrent())
                            .pageSize(adsCyfxBjGroupPageStudent.getPager().getPageSize())
                            .total(adsCyfxBjGroupPageStudent.getPager().getTotal()).build());
                } else {
                    // Pages students from the per-subject table with the same filters and ordering
                    // arguments as the group branch.
                    adsCyfxBjStudents = adsCyfxBjStudentListDao.queryRankStudent(
                            req.getExamMode(), req.getPaperType(), req.getExamId(), req.getSchoolCode(),
                            req.getGradeCode(), req.getClassCodes(), req.getOrder(), req.getOrderBy(), req.getOrderRange(),
                            req.getPageNum(), req.getPageSize(), req.getTwoChooseOneSubjectCode());

                    studentCodes = Safes.of(adsCyfxBjStudents.getResult()).stream().map(AdsCyfxBjStudentList::getStudentCode).collect(Collectors.toList());

                    if (sortByRank(studentCodes, map))
                        return StudentGradeResp.builder()
                                .transcriptPageInfo(StudentGradeResp.TranscriptPageInfo.builder().build()).build();
                }

                // Fetches every per-subject row of the page's students, limited to the requested
                // subject codes. It can return several rows per student.
                List<AdsCyfxBjStudentList> adsCyfxBjStudentList = adsCyfxBjStudentListDao.queryStudentList(req.getExamMode(), req.getPaperType(), req.getExamId(), req.getSchoolCode(), req.getGradeCode(), req.getClassCodes(), studentCodes, req.getSubjectCodeList(),
                        req.getTwoChooseOneSubjectCode());

                // Fetches the group rows for the same students. The subject codes come from
                // findSubjectCode and not always from the request.
                List<AdsCyfxBjStudentInfo> adsCyfxBjStudentInfoList = adsCyfxBjStudentInfoDao.queryGroupStudentList(req.getExamMode(), req.getPaperType(), req.getExamId(), req.getSchoolCode(), req.getGradeCode(),
                        req.getClassCodes(), studentCodes, findSubjectCode(), req.getTwoChooseOneSubjectCode());

                //合并基础数据
                buildResult(adsCyfxBjStudentInfoList, adsCyfxBjStudentList);

                // buildResult appends into adsCyfxBjStudentList, so the DAO must return a
                // non-null, modifiable list. After the merge, this test is true only when both
                // queries returned nothing.
                if (adsCyfxBjStudentList.isEmpty() && adsCyfxBjStudentInfoList.isEmpty())
                    return StudentGradeResp.builder()
                            .transcriptPageInfo(StudentGradeResp.TranscriptPageInfo.builder().build()).build();
                // Both stay empty unless the exam mode is post-selection comprehensive.
                // getExamMode() must be non-null because equals is called on it.
                Map<Long, AdsCyfxBjStudentInfo> groupSubjectMap = Maps.newHashMap();
                List<StudentGradeResp.StudentSelectGroupInfo> studentSelectGroupInfos = Lists.newArrayList();
                //判断模式
                if (req.getExamMode().equals(ExamModeEnums.COMPREHENSIVE_EXAM_AFTER_SELECTIVE.getModeCode())) {
                    //查询学生选科
                    List<AdsCyfxBjStudentInfo> groupList = adsCyfxBjStudentInfoDao.queryStudentChooseSubject(req.getExamId(), req.getSchoolCode(), studentCodes);
                    // In the map built next, a student with two choice rows keeps the later one
                    // through the (l, r) -> r merge, so each student yields exactly one group
                    // entry.
                    logger.info("queryStudentGradeBook groupList -> {}", JSONUtil.toJsonStr(groupList));
                    //转化一下
                    groupSubjectMap = Safes.of(groupList).stream().collect(Collectors.toMap(AdsCyfxBjStudentInfo::getStudentCode, k -> k, (l, r) -> r));
                    //组合名称
                    studentSelectGroupInfos = buildStudentSelectGroupName(groupSubjectMap);
                    logger.info("queryStudentGradeBook studentSelectGroupInfos -> {}", JSONUtil.toJsonStr(studentSelectGroupInfos));
                }


                // Converts the merged rows one for one. A student therefore appears once per
                // subject or group row, not once per student.
                List<StudentGradeResp.StudentListResp> studentListResps = buildStudentListResps(adsCyfxBjStudentList);


                // The rank written here is the student's position in the whole ordered list, not a
                // school or class rank. Every subject row of one student gets the same rank. Rows
                // whose student code is not in the map get null.
                studentListResps.forEach(studentListResp -> studentListResp.setRank(map.get(studentListResp.getStudentCode())));

                // pages is a ceiling division of the total by the requested page size, which must
                // be non-zero. For example, a total of 25 with size 10 gives 25 / 10 + 1 = 3, and
                // a total of 20 gives exactly 2. curNum and total come straight from the chosen
                // pager.
                StudentGradeResp build = StudentGradeResp.builder()
                        .transcriptPageInfo(StudentGradeResp.TranscriptPageInfo.builder()
                                .curNum(adsCyfxBjStudents.getPager().getCurrent())
                                .total(adsCyfxBjStudents.getPager().getTotal())
                                .pages(adsCyfxBjStudents.getPager().getTotal() % req.getPageSize() != 0 ? adsCyfxBjStudents.getPager().getTotal() / req.getPageSize() + 1 : adsCyfxBjStudents.getPager().getTotal() / req.getPageSize())
                                .list(studentListResps)
                                .build()).groupInfoList(studentSelectGroupInfos).build();

                logger.info("queryStudentGradeBook result -> {}", JSONUtil.toJsonStr(build));

                return build;
            }

            // In post-selection comprehensive mode the group subject codes are the three fixed
            // ones listed here, whatever the request asks for. In every other mode the request's
            // own subject code list is used.
            private List<String> findSubjectCode(){
                if (req.getExamMode().equals(ExamModeEnums.COMPREHENSIVE_EXAM_AFTER_SELECTIVE.getModeCode())) {
                    return Lists.newArrayList("0", "30", "31");
                }
                return req.getSubjectCodeList();
            }

            // Emits one entry per student key. The group code becomes a string, and a missing code
            // stays null instead of becoming "null". The entries follow HashMap iteration order,
            // not the page order.
            private List<StudentGradeResp.StudentSelectGroupInfo> buildStudentSelectGroupName(Map<Long, AdsCyfxBjStudentInfo> groupSubjectMap) {
                return Safes.of(groupSubjectMap).entrySet().stream().map(info -> StudentGradeResp.StudentSelectGroupInfo.builder()
                        .groupSubjectName(info.getValue().getMixSubjectName())
                        .groupSubjectCode(Objects.nonNull(info.getValue().getMixSubjectCode()) ? info.getValue().getMixSubjectCode() + "" : null)
                        .studentCode(info.getKey()).build()).collect(Collectors.toList());
            }

            // Replaces every missing field with a neutral value, so the response never carries
            // nulls from these rows. Text becomes "", codes become 0L, ranks become 0 and scores
            // become a zero BigDecimal.
            private List<StudentGradeResp.StudentListResp> buildStudentListResps(List<AdsCyfxBjStudentList> adsCyfxBjStudentList) {
                return Safes.of(adsCyfxBjStudentList).stream().map(info -> StudentGradeResp.StudentListResp.builder()
                        .studentName(Optional.ofNullable(info.getStudentName()).orElse(""))
                        .studentCode(Optional.ofNullable(info.getStudentCode()).orElse(0L))
                        .className(Optional.ofNullable(info.getClassName()).orElse(""))
                        .classCode(Optional.ofNullable(info.getClassCode()).orElse(0L))
                        .examRegistrationNo(Optional.ofNullable(info.getCandidateNumber()).orElse(""))
                        .classRank(Optional.ofNullable(info.getRankClass()).orElse(0))
                        .schoolRank(Optional.ofNullable(info.getRankSchool()).orElse(0))
                        .leagueRank(Optional.ofNullable(info.getRankJoin()).orElse(0))
                        .subjectCode(Optional.ofNullable(info.getSubjectCode()).orElse(""))
                        .subjectName(Optional.ofNullable(info.getSubjectName()).orElse(""))
                        .score(Optional.ofNullable(info.getTotalScore()).orElse(new BigDecimal(0)))
                        .classAverageScore(Optional.ofNullable(info.getAvgScoreClass()).orElse(new BigDecimal(0)))
                        .schoolAverageScore(Optional.ofNullable(info.getAvgScoreSchool()).orElse(new BigDecimal(0))).build()).collect(Collectors.toList());
            }

            // Fills the map with each student's 1-based position in the ordered list, counted from
            // the page's first position. Returns true only when the page holds no students, and the
            // map is then left untouched.
            private boolean sortByRank(List<Long> studentCodes, HashMap<Long, Integer> map) {
                // first is the number of positions before this page, with pageNum counted from 1.
                // For example, page 1 gives 0 and page 3 of size 20 gives 40.
                int i = 0;
                int first = (req.getPageNum() - 1) * req.getPageSize();
                while (i < studentCodes.size()) {
                    // The index is read and then incremented before the value is taken, so ranks
                    // start at first + 1. For example, [501, 502, 503] on page 2 of size 3 gives
                    // {501=4, 502=5, 503=6}. A duplicate code keeps its later position.
                    map.put(studentCodes.get(i++), first + i);
                }

                if (CollectionUtils.isEmpty(studentCodes)) {
                    return true;
                }
                return false;
            }
        }.execute();
    }

    /**
     * Reshapes each group row into the per-subject row type and appends it in place to the second
     * list, after the existing rows. The group code and name fill the subject code and name
     * fields. Only the fields listed here are copied, so, for example, the exam name and standard
     * score stay unset on these rows.
     */
    private void buildResult(List<AdsCyfxBjStudentInfo> adsCyfxBjStudentInfoList, List<AdsCyfxBjStudentList> adsCyfxBjStudentList) {
        adsCyfxBjStudentList.addAll(Safes.of(adsCyfxBjStudentInfoList).stream().map(info ->
                AdsCyfxBjStudentList.builder().candidateNumber(info.getCandidateNumber()).classCode(info.getClassCode())
                        .className(info.getClassName()).rankClass(info.getRankClass()).rankSchool(info.getRankSchool())
                        .rankJoin(info.getRankJoin()).subjectCode(info.getGroupSubjectCode()).subjectName(info.getGroupSubjectName())
                        .studentCode(info.getStudentCode()).studentName(info.getStudentName()).totalScore(info.getTotalScore())
                        .avgScoreClass(info.getAvgScoreClass()).avgScoreSchool(info.getAvgScoreSchool()).build()
        ).collect(Collectors.toList()));
    }

    /**
     * Compares class results across several exams. Single-subject class rows come first, then
     * group rows, all in one flat list that is not grouped by exam.
     */
    @Override
    public AnalyzeReportClazzResp analyzeReportClazzListByExamIds(AnalyzeReportClazzReq req) {
        return new BizTemplate<AnalyzeReportClazzResp>() {
            @Override
            protected void checkParams() {

            }

            @Override
            protected AnalyzeReportClazzResp process() {

                List<AdsCyfxBjClassSubjectInfoWenli> adsCyfxBjClassSubjectInfos = adsCyfxBjClassSubjectInfoDao.querySingleInfoWithOutGroup(req.getExamIds(),
                        req.getSubjectCode(), req.getSchoolCode(), req.getClazzCode());

                List<AdsCyfxBjClassGroupSubjectInfo> adsCyfxBjClassGroupSubjectInfos = adsCyfxBjClassGroupSubjectInfoDao.analyzeReportClazzListByExamIds(req.getExamIds(), req.getExamMode(), req.getSubjectCode(), req.getGradeCode(), req.getPaperType(), req.getSchoolCode(), req.getClazzCode());

                // In both mappings, clazzAvgScore takes the school average and examAvgScore takes
                // the joint average, while avgScore is the class's own average.
                List<AnalyzeReportClazzResp.DataVo> collect = Safes.of(adsCyfxBjClassSubjectInfos).stream().map(info -> AnalyzeReportClazzResp.DataVo.builder()
                        .classCode(info.getClassCode()).className(info.getClassName()).examId(info.getExamCode())
                        .examName(info.getExamName()).standardScore(info.getStandardScore())
                        .subjectCode(info.getSubjectCode()).subjectName(info.getSubjectName())
                        .avgScore(info.getAvgScoreClass()).clazzAvgScore(info.getAvgScoreSchool())
                        .examAvgScore(info.getAvgScoreJoin()).build()).collect(Collectors.toList());
                // Group rows report their group code and name as the subject, so callers see
                // groups and single subjects side by side in one list.
                collect.addAll(adsCyfxBjClassGroupSubjectInfos.stream().map(info -> AnalyzeReportClazzResp.DataVo.builder()
                        .classCode(info.getClassCode()).className(info.getClassName()).examId(info.getExamCode())
                        .examName(info.getExamName()).standardScore(info.getStandardScore())
                        .subjectCode(info.getGroupSubjectCode()).subjectName(info.getGroupSubjectName())
                        .avgScore(info.getAvgScoreClass()).clazzAvgScore(info.getAvgScoreSchool())
                        .examAvgScore(info.getAvgScoreJoin()).build()).collect(Collectors.toList()));
                return AnalyzeReportClazzResp.builder().dataList(collect).build();
            }
        }.execute();
    }


    /**
     * Builds a class-by-subject average table for one exam. Each class gets padding rows for any
     * main subject it lacks, and then group rows are appended without padding. Unlike most methods
     * here, it runs directly and not inside a BizTemplate.
     */
    @Override
    public AnalyzeAverageClazzResp averageScoreAnalysis(AnalyzeAverageClazzReq req) {

        List<AdsCyfxBjClassSubjectInfo> adsCyfxBjClassSubjectInfos = adsCyfxBjClassSubjectInfoDao
                .averageScoreAnalysis(req.getExamId(), req.getExamMode(), req.getSubjectCode(),
                        req.getGradeCode(), req.getPaperType(), req.getSchoolCode(), req.getTwoChooseOneCode());

        List<AdsCyfxBjClassGroupSubjectInfo> adsCyfxBjClassGroupSubjectInfos =
                adsCyfxBjClassGroupSubjectInfoDao.averageScoreAnalysis(req.getExamId(), req.getExamMode(), req.getGradeCode(), req.getPaperType(),
                        req.getSchoolCode(), req.getSubjectCode(), req.getTwoChooseOneCode());
        List<AnalyzeAverageClazzResp.AverageScoreVo> collect = Safes.of(adsCyfxBjClassSubjectInfos).stream()
                .map(info -> AnalyzeAverageClazzResp.AverageScoreVo.builder()
                        .subjectName(info.getSubjectName())
                        .subjectCode(info.getSubjectCode())
                        .scoreDiff(info.getAvgScoreClaschDiff())
                        .schoolAverageScore(info.getAvgScoreSchool())
                        .leagueAverageScore(info.getAvgScoreJoin())
                        .examineeCount(info.getTakeExamNum())
                        .className(info.getClassName())
                        .classCode(info.getClassCode())
                        .classAverageScore(info.getAvgScoreClass())
                        .build()).collect(Collectors.toList());

        // These are the main subject codes every class should show, with the UNKNOWN entry
        // excluded by its id.
        List<String> subjectCodeList = SubjectNineEnum.listMainSubject().stream().filter(info -> !info.getId().equals(SubjectNineEnum.UNKNOWN.getId()))
                .map(SubjectNineEnum::getCode).collect(Collectors.toList());

        // The grouping is taken before any padding is added. Padding rows appended to collect
        // therefore never enter this map, and the loop below never sees them.
        Map<Long, List<AnalyzeAverageClazzResp.AverageScoreVo>> groupByClass = Safes.of(collect).stream()
                .collect(Collectors.groupingBy(AnalyzeAverageClazzResp.AverageScoreVo::getClassCode));
        for (Map.Entry<Long, List<AnalyzeAverageClazzResp.AverageScoreVo>> classMap : Safes.of(groupByClass).entrySet()) {
            List<AnalyzeAverageClazzResp.AverageScoreVo> scoreList = classMap.getValue();
            Set<String> existSubjectCodeSet = Safes.of(scoreList).stream().map(AnalyzeAverageClazzResp.AverageScoreVo::getSubjectCode).collect(Collectors.toSet());
            List<String> notExistSubjectCode = Lists.newArrayList();
            for (String s : subjectCodeList) {
                // Set.add returns true only when the code was absent, so this works as a
                // membership test. The set also grows, so a code repeated in subjectCodeList is
                // padded only once. For example, a class with {"1","2"} and main codes
                // ["1","2","3"] pads only "3".
                boolean add = existSubjectCodeSet.add(s);
                if (add) {
                    notExistSubjectCode.add(s);
                }
            }
            // groupingBy creates a key only for a class that has at least one row, so this
            // Optional always holds a value and get() below always finds one.
            Optional<AnalyzeAverageClazzResp.AverageScoreVo> any = classMap.getValue().stream().findAny();
            //补充不存在的科目
            if (!CollectionUtils.isEmpty(notExistSubjectCode)) {
                for (String subjectCode : notExistSubjectCode) {
                    // A padding row carries the subject, class code and a class name taken from
                    // any row of that class. Its scores, averages and examinee count are left
                    // null.
                    collect.add(AnalyzeAverageClazzResp.AverageScoreVo.builder()
                            .subjectName(SubjectNineEnum.parseCode(subjectCode).getName())
                            .subjectCode(subjectCode)
                            .scoreDiff(null)
                            .schoolAverageScore(null)
                            .className(any.get().getClassName())
                            .classCode(classMap.getKey())
                            .build());
                }
            }
        }

        // Group rows are added last and are never padded. A class missing a group simply has no
        // row for it.
        collect.addAll(adsCyfxBjClassGroupSubjectInfos.stream()
                .map(info -> AnalyzeAverageClazzResp.AverageScoreVo.builder()
                        .subjectName(info.getGroupSubjectName())
                        .subjectCode(info.getGroupSubjectCode())
                        .scoreDiff(info.getAvgScoreClaschDiff())
                        .schoolAverageScore(info.getAvgScoreSchool())
                        .leagueAverageScore(info.getAvgScoreJoin())
                        .examineeCount(info.getTakeExamNum())
                        .className(info.getClassName())
                        .classCode(info.getClassCode())
                        .classAverageScore(info.getAvgScoreClass())
                        .build()).collect(Collectors.toList()));

        return AnalyzeAverageClazzResp.builder().classAverageScoreList(collect).build();
    }

    /**
     * Returns one student's scores per subject across the current exam and the comparison exams.
     * Per-subject rows come first, then group rows. Each score is the row's standard score.
     */
    @Override
    public StudentScoreTrendResp studentScoreTrends(StudentScoreTrendReq req) {


        List<AdsCyfxBjStudentList> adsCyfxBjStudentListList = adsCyfxBjStudentListDao
                .queryStudentScore(req.getClazzCode(), req.getComparisonExamList(), req.getExamId(), req.getExamMode(), req.getGradeCode(), req.getPaperType(), req.getSchoolCode(), req.getStudentCode(), req.getSubjectCodes(), req.getTwoChooseOneCode());

        List<AdsCyfxBjStudentInfo> adsCyfxBjStudentInfoList = adsCyfxBjStudentInfoDao
                .queryGroupStudentScore(req.getClazzCode(), req.getComparisonExamList(), req.getExamId(), req.getExamMode(), req.getGradeCode(), req.getPaperType(), req.getSchoolCode(), req.getStudentCode(), req.getSubjectCodes(), req.getTwoChooseOneCode());

        List<StudentScoreTrendResp.SubjectScoreVo> subjectScoreVos = Safes.of(adsCyfxBjStudentListList).stream()
                .map(info -> StudentScoreTrendResp.SubjectScoreVo.builder().subjectName(info.getSubjectName())
                        .subjectCode(info.getSubjectCode()).examName(info.getExamName()).examId(info.getExamCode())
                        .score(info.getStandardScore()).build()).collect(Collectors.toList());
        subjectScoreVos.addAll(Safes.of(adsCyfxBjStudentInfoList).stream().map(info ->
                StudentScoreTrendResp.SubjectScoreVo.builder().score(info.getStandardScore())
                        .examId(info.getExamCode()).examName(info.getExamName())
                        .subjectName(info.getGroupSubjectName()).subjectCode(info.getGroupSubjectCode()).build()).collect(Collectors.toList()));

        // An empty result is returned as null rather than as an empty list, so callers must handle
        // a missing list.
        return StudentScoreTrendResp.builder().subjectScoreVos(CollectionUtils.isEmpty(subjectScoreVos) ? null : subjectScoreVos).build();
    }


    /**
     * Returns class averages like queryReportClazz, but the filters (class type, subject,
     * three-one-two subject code and class mode) come directly from the request. No group code is
     * derived from the paper type here.
     */
    @Override
    public ReportClazzV2Resp queryReportClazzV2(ReportClazzV2Req req) {
        return new BizTemplate<ReportClazzV2Resp>() {

            @Override
            protected void checkParams() {

            }

            @Override
            protected ReportClazzV2Resp process() {


                List<AdsCyfxBjClassGroupSubjectInfo> adsCyfxBjClassSubjectInfos =
                        adsCyfxBjClassGroupSubjectInfoDao.queryByExamCodeSchoolCodeClassTypeSubjectCode(req.getExamCode(),
                                req.getSchoolCode(), req.getClassType(), req.getSubjectCode(), req.getThreeOneTwoSubjectCode(), req.getClassMode());

                return ReportClazzV2Resp.builder()
                        .classAverageTotalScoreList(
                                Safes.of(adsCyfxBjClassSubjectInfos).stream().map(s -> ReportClazzV2Resp.ClazzAvgScoreVo.builder()
                                        .avgScore(s.getAvgScoreClass())
                                        .classCode(s.getClassCode())
                                        .className(s.getClassName())
                                        .build()).collect(Collectors.toList())
                        ).build();
            }
        }.execute();
    }
}
