/*
 * Builds the exam-analysis views for a dashboard from rows read through ExamDaoImpl. Each public
 * method follows the same path: it copies the request DTO into a DAO DTO with Spring's BeanUtils
 * and fills in defaults such as the latest exam, a subject code or a rank. It then queries the DAO
 * and copies each row into a view object. Finally it reshapes the rows by grouping, numbering or
 * bucketing, and turns ratios into two-decimal percentages. The methods share no mutable state
 * apart from the injected DAO, so their call order does not matter.
 */
package com.syrirel.teach.service.exam.impl;

import com.syrirel.teach.commons.util.Safes;
import com.syrirel.teach.exam.enums.ExamLine;
import com.syrirel.teach.exam.enums.RankEnums;
import com.syrirel.teach.model.exam.dto.ContributeSubjectDto;
import com.syrirel.teach.model.exam.dto.DeviationSubjectsDto;
import com.syrirel.teach.model.exam.dto.DistributionDto;
import com.syrirel.teach.model.exam.dto.ShowCoreDto;
import com.syrirel.teach.model.exam.dto.StudentListDto;
import com.syrirel.teach.model.exam.dto.SubjectSelectionChartDto;
import com.syrirel.teach.model.exam.dto.SubjectSelectionDto;
import com.syrirel.teach.model.exam.dto.TeachingEvaluationDto;
import com.syrirel.teach.model.exam.dto.TopStudentsDto;
import com.syrirel.teach.model.exam.dto.WeakSubjectDto;
import com.syrirel.teach.model.exam.entity.ContributeSubject;
import com.syrirel.teach.model.exam.entity.SubjectSelectChart;
import com.syrirel.teach.model.exam.entity.TeachingEvaluation;
import com.syrirel.teach.model.exam.entity.TopStudent;
import com.syrirel.teach.model.exam.entity.WeakSubject;
import com.syrirel.teach.model.exam.vo.ClassScoreVo;
import com.syrirel.teach.model.exam.vo.ContributeSubjectVo;
import com.syrirel.teach.model.exam.vo.ContributeVo;
import com.syrirel.teach.model.exam.vo.DeviationSubjectsVo;
import com.syrirel.teach.model.exam.vo.DeviationVo;
import com.syrirel.teach.model.exam.vo.DistributionVo;
import com.syrirel.teach.model.exam.vo.ExamComparisonVo;
import com.syrirel.teach.model.exam.vo.ExamOverLineVo;
import com.syrirel.teach.model.exam.vo.ExamVo;
import com.syrirel.teach.model.exam.vo.PeopleOfScale;
import com.syrirel.teach.model.exam.vo.SelectionProportionVo;
import com.syrirel.teach.model.exam.vo.ShowCoreVo;
import com.syrirel.teach.model.exam.vo.SubjectSelectChartVo;
import com.syrirel.teach.model.exam.vo.SubjectSelectionChartVo;
import com.syrirel.teach.model.exam.vo.SubjectSelectionVo;
import com.syrirel.teach.model.exam.vo.TeachingEvaluationVo;
import com.syrirel.teach.model.exam.vo.TopStudentVo;
import com.syrirel.teach.model.exam.vo.TopStudentsList;
import com.syrirel.teach.model.exam.vo.TopStudentsVo;
import com.syrirel.teach.model.exam.vo.TopSubjectVo;
import com.syrirel.teach.model.exam.vo.TopWeakSubjectClassVo;
import com.syrirel.teach.model.exam.vo.TrendVo;
import com.syrirel.teach.model.exam.vo.WeakSubjectVo;
import com.syrirel.teach.model.exam.vo.WeakSubjectsVo;
import com.syrirel.teach.repository.dao.ExamDaoImpl;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsBrxk;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsCjfb;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsCore;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsJxzlpj;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsJzsBzf;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsJzsJkpm;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsXkgxd;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsXkgxdpm;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsXktbl;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsXkwllszb;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsXkzhrsfb;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsYxzh;
import com.syrirel.teach.repository.model.auto.ReportParamConfig;
import com.syrirel.teach.repository.model.exam.ContributeSubjectDaoDto;
import com.syrirel.teach.repository.model.exam.DeviationSubjectsDaoDto;
import com.syrirel.teach.repository.model.exam.DistributionDaoDto;
import com.syrirel.teach.repository.model.exam.ShowCoreDaoDto;
import com.syrirel.teach.repository.model.exam.StudentListDaoDto;
import com.syrirel.teach.repository.model.exam.SubjectSelectionChartDaoDto;
import com.syrirel.teach.repository.model.exam.SubjectSelectionDaoDto;
import com.syrirel.teach.repository.model.exam.TeachingEvaluationDaoDto;
import com.syrirel.teach.repository.model.exam.TopStudentsDaoDto;
import com.syrirel.teach.repository.model.exam.WeakSubjectDaoDto;
import com.syrirel.teach.service.exam.ExamService;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring service bean that adapts the request and view types to the DAO's query types; it holds no
 * per-request state, so one instance serves concurrent calls.
 */
@Service
public class ExamServiceImpl implements ExamService {
    private static final Logger log = LoggerFactory.getLogger(ExamServiceImpl.class);
    private static final String EXAM_NAME = "%d/%d月份联考";

    @Resource
    private ExamDaoImpl examDao;

    @Override
    public ShowCoreVo core(ShowCoreDto showCoreDto) {
        ShowCoreDaoDto showCoreDaoDto = new ShowCoreDaoDto();
        BeanUtils.copyProperties(showCoreDto, showCoreDaoDto);
        AdsCockpitKsCore core = examDao.core(showCoreDaoDto);
        // With no row, an empty built view is returned, so callers get an object with unset fields
        // rather than null.
        if (Objects.isNull(core)) {
            return ShowCoreVo.builder().build();
        }
        ShowCoreVo list = ShowCoreVo.builder().build();
        // The row is copied first so that the arithmetic below works on the view's own fields;
        // only properties with matching names and types are carried over.
        BeanUtils.copyProperties(core, list);
        // Reducing by the greatest common divisor turns, for example, 6 and 4 into gcd 2 and a
        // ratio of 3:2.
        int gcd = gcd(list.getWlRatio(), list.getLsRatio());
        // gcd returns 0 only when both counts are 0, and that case would divide by zero, so both
        // sides are set to 0 instead.
        if (gcd == 0) {
            list.setWlRatio(NumberUtils.INTEGER_ZERO);
            list.setLsRatio(NumberUtils.INTEGER_ZERO);
        } else {
            list.setWlRatio(list.getWlRatio() / gcd);
            list.setLsRatio(list.getLsRatio() / gcd);
        }
        // movePointRight(2) scales a fraction to a percentage, and setScale rounds it half-up to
        // two places: 0.12345 becomes 12.345 and then 12.35. The same conversion is applied to
        // each of the six rate fields.
        list.setAvgEntrance(list.getAvgEntrance().movePointRight(2).
                setScale(2, RoundingMode.HALF_UP));
        list.setTbAvgRate(list.getTbAvgRate().movePointRight(2).
                setScale(2, RoundingMode.HALF_UP));
        list.setQingbeiAvgRate(list.getQingbeiAvgRate().movePointRight(2).
                setScale(2, RoundingMode.HALF_UP));
        list.setYibenAvgRate(list.getYibenAvgRate().movePointRight(2).
                setScale(2, RoundingMode.HALF_UP));
        list.setBenkeAvgRate(list.getBenkeAvgRate().movePointRight(2).
                setScale(2, RoundingMode.HALF_UP));
        list.setZhuankeAvgRate(list.getZhuankeAvgRate().movePointRight(2).
                setScale(2, RoundingMode.HALF_UP));
        return list;
    }

    /**
     * Euclid's algorithm, recursive: gcd(6, 4) calls gcd(4, 2), then gcd(2, 0), which returns 2.
     * When b is 0 the result is a, so gcd(0, 0) is 0 and gcd(0, 5) is 5.
     */
    static int gcd(int a, int b) {
        if (b == 0) {
            return a;
        }
        return gcd(b, a % b);
    }

    @Override
    public DistributionVo distribution(DistributionDto distributionDto) {
        DistributionDaoDto distributionDaoDto = new DistributionDaoDto();
        BeanUtils.copyProperties(distributionDto, distributionDaoDto);
        if (distributionDaoDto.getSubjectCode() == null ) {
            // 默认查总分
            distributionDaoDto.setSubjectCode(100000L);
        }
        // The exam is filled in only after the subject default, because selectExam receives the
        // DTO with the subject already set. If no exam is found, examId stays null and the later
        // queries run without it.
        if (distributionDaoDto.getExamId() == null) {
            // 默认查最近一次
            AdsCockpitKsCjfb adsCockpitKsCjfb = examDao.selectExam(distributionDaoDto);
            if (adsCockpitKsCjfb != null) {
                ExamVo examVo = new ExamVo();
                BeanUtils.copyProperties(adsCockpitKsCjfb, examVo);
                distributionDaoDto.setExamId(examVo.getExamId());
            }
        }

        DistributionVo distributionVo = new DistributionVo();
        // Score lines are read only for the total-score code. copyProperties runs after the three
        // explicit setters, so any identically named property in the config also gets copied over.
        if (distributionDaoDto.getSubjectCode().equals(100000L)) {
            // 全科
            ReportParamConfig reportParamConfig = examDao.scoreLine(distributionDaoDto);
            distributionVo.setQinBeiLine(reportParamConfig.getQingbeiLineScore());
            distributionVo.setFirstLine(reportParamConfig.getFirstUndergraduateScore());
            distributionVo.setBenKenLine(reportParamConfig.getSecondUndergraduateScore());
            BeanUtils.copyProperties(reportParamConfig, distributionVo);
        }
        // The start score comes from the ExamLine enum, while the end score comes from the data's
        // full score below.
        distributionVo.setStartScore(ExamLine.START_SCORE.getCode());
        List<AdsCockpitKsCjfb> distributions = examDao.distribution(distributionDaoDto);
        List<PeopleOfScale> peopleOfScales = new ArrayList<>();
        Safes.of(distributions).forEach(distribution -> {
            PeopleOfScale peopleOfScale = new PeopleOfScale();
            BeanUtils.copyProperties(distribution, peopleOfScale);
            peopleOfScales.add(peopleOfScale);
        });
        // When the distribution is empty, a new empty view is returned, and the score lines and
        // start score set above are discarded with it.
        if (CollectionUtils.isEmpty(peopleOfScales)) {
            return DistributionVo.builder().build();
        }
        // 查看最近年月
        List<AdsCockpitKsCjfb> adsCockpitKsCjfbs = examDao.selectYearTerm(distributionDaoDto);
        List<ExamVo> examVos = new ArrayList<>();
        Safes.of(adsCockpitKsCjfbs).forEach(adsCockpitKsCjfb -> {
            ExamVo examVo = new ExamVo();
            BeanUtils.copyProperties(adsCockpitKsCjfb, examVo);
            examVos.add(examVo);
        });
        distributionVo.setList(examVos);

        // One count per 20-point bucket, from 20 up to the first row's full score. A full score of
        // 100 gives buckets 20, 40, 60, 80 and 100; if rows exist only for 40 and 100, the list is
        // [0, n40, 0, 0, n100].
        List<Integer> reportHistogramDtoList = new ArrayList<>();
        for (int i = 20; i <= peopleOfScales.get(0).getFullScore(); i += 20) {
            boolean flag = false;
            for (PeopleOfScale peopleOfScale : peopleOfScales) {
                // onAScale is an Integer compared with the boxed loop value, so a row matches only
                // when its upper bound equals the bucket exactly. Bounds that are not multiples of
                // 20 are never counted.
                if (peopleOfScale.getOnAScale().equals(i)) {
                    reportHistogramDtoList.add(peopleOfScale.getNumOfPeople());
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                reportHistogramDtoList.add(0);
            }
        }
        // The size check always passes here because the empty case has already returned, so the
        // end score is always the first row's full score.
        distributionVo.setEndScore(peopleOfScales.size() > 0 ? peopleOfScales.get(0).getFullScore() : null);
        // The average is reported only for a single subject; for the total score it stays unset.
        if (!distributionDaoDto.getSubjectCode().equals(100000L)) {
            distributionVo.setAvgScore(peopleOfScales.size() > 0 ? peopleOfScales.get(0).getAvgScore() : null);
        }
        distributionVo.setReportHistogramDtoList(reportHistogramDtoList);

        return distributionVo;
    }

    @Override
    public TopStudentsList topStudents(TopStudentsDto topStudentsDto) {
        List<TopStudentsVo> examComparisonList = new ArrayList<>();
        TopStudentsDaoDto topStudentsDaoDto = new TopStudentsDaoDto();
        BeanUtils.copyProperties(topStudentsDto, topStudentsDaoDto);
        // With no exam given, the most recent exam for the filter is used; that exam ID is then
        // also the filter for picking the first student.
        if (topStudentsDaoDto.getExamId() == null) {
            AdsCockpitKsJzsJkpm adsCockpitKsJzsJkpm = examDao.selectRecentExam(topStudentsDaoDto);
            examDao.selectRecentExam(topStudentsDaoDto);
            if (adsCockpitKsJzsJkpm != null) {
                ExamVo examVo = new ExamVo();
                BeanUtils.copyProperties(adsCockpitKsJzsJkpm, examVo);
                topStudentsDaoDto.setExamId(examVo.getExamId());
            }
        }

        // With no student given, the first student that the DAO ranks for this exam is shown.
        if (topStudentsDaoDto.getStudentId() == null) {
            AdsCockpitKsJzsJkpm adsCockpitKsJzsJkpm = examDao.selectFirstStudent(topStudentsDaoDto);
            if (adsCockpitKsJzsJkpm != null) {
                TopStudent topStudent = new TopStudent();
                BeanUtils.copyProperties(adsCockpitKsJzsJkpm, topStudent);
                topStudentsDaoDto.setStudentId(topStudent.getStudentId());
            }
        }
        List<AdsCockpitKsJzsBzf> adsCockpitKsJzsBzfs = examDao.topStudents(topStudentsDaoDto);
        List<TopStudent> topStudents = new ArrayList<>();
        Safes.of(adsCockpitKsJzsBzfs).forEach(adsCockpitKsJzsBzf -> {
            TopStudent topStudent = new TopStudent();
            BeanUtils.copyProperties(adsCockpitKsJzsBzf, topStudent);
            topStudents.add(topStudent);
        });
        // groupingBy rejects null keys, so every row needs a subject name. It returns a HashMap,
        // so the order of subjects in the output does not follow query order; within each subject,
        // rows keep the DAO's order.
        Map<String, List<TopStudent>> listMap = Safes.of(topStudents).stream().
                collect(Collectors.groupingBy(TopStudent::getSubjectName));
        listMap.forEach((k, v) -> {
            TopStudentsVo topStudentsVo = new TopStudentsVo();
            topStudentsVo.setSubjectName(k);
            List<TrendVo> list = new ArrayList<>();
            for (TopStudent topStudent : v) {
                TrendVo trendVo = new TrendVo();
                trendVo.setExamId(topStudent.getExamId());
                trendVo.setExamName(topStudent.getExamName());
                trendVo.setScore(topStudent.getStandardScore());
                list.add(trendVo);
            }
            topStudentsVo.setSubjectList(list);
            examComparisonList.add(topStudentsVo);
        });

        TopStudentsList topStudentsList = new TopStudentsList();
        topStudentsList.setExamComparisonList(examComparisonList);
        return topStudentsList;
    }

    @Override
    public List<TopStudentVo> topStudentList(StudentListDto studentListDto) {
        StudentListDaoDto topStudentsDaoDto = new StudentListDaoDto();
        BeanUtils.copyProperties(studentListDto, topStudentsDaoDto);
        if (topStudentsDaoDto.getExamId() == null) {
            AdsCockpitKsJzsJkpm adsCockpitKsJzsJkpm = examDao.selectRecent(topStudentsDaoDto);
            if (adsCockpitKsJzsJkpm != null) {
                ExamVo examVo = new ExamVo();
                BeanUtils.copyProperties(adsCockpitKsJzsJkpm, examVo);
                topStudentsDaoDto.setExamId(examVo.getExamId());
            }
        }
        List<AdsCockpitKsJzsJkpm> adsCockpitKsJzsJkpms = examDao.topStudentList(topStudentsDaoDto);
        List<TopStudentVo> topStudentVos = new ArrayList<>();
        Safes.of(adsCockpitKsJzsJkpms).forEach(adsCockpitKsJzsJkpm -> {
            TopStudentVo topStudentVo = new TopStudentVo();
            BeanUtils.copyProperties(adsCockpitKsJzsJkpm, topStudentVo);
            // The explicit setters run after copyProperties, so the student ID and the joint-exam
            // school rank always win over any same-named fields copied from the row.
            topStudentVo.setStudentCode(adsCockpitKsJzsJkpm.getStudentId());
            topStudentVo.setSchoolRank(adsCockpitKsJzsJkpm.getJkSchoolRank());
            topStudentVos.add(topStudentVo);
        });

        return topStudentVos;
    }

    @Override
    public SubjectSelectionVo subjectSelection(SubjectSelectionDto subjectSelectionDto) {
        SubjectSelectionDaoDto subjectSelectionDaoDto = new SubjectSelectionDaoDto();
        BeanUtils.copyProperties(subjectSelectionDto, subjectSelectionDaoDto);

        List<AdsCockpitKsXktbl> adsCockpitKsXktbls = examDao.subjectSelection(subjectSelectionDaoDto);
        List<SelectionProportionVo> selectionProportionVos = new ArrayList<>();
        Safes.of(adsCockpitKsXktbls).forEach(adsCockpitKsXktbl -> {
            SelectionProportionVo selectionProportionVo = new SelectionProportionVo();
            BeanUtils.copyProperties(adsCockpitKsXktbl, selectionProportionVo);
            selectionProportionVos.add(selectionProportionVo);
        });
        // The index is advanced inside the body, so each row is labelled with its 1-based
        // position: the first row gets ordinal 1, the second 2, and so on. These labels follow DAO
        // order, not the exam IDs.
        for (int i = 0; i < selectionProportionVos.size(); ) {
            SelectionProportionVo selectionProportionVo = selectionProportionVos.get(i);
            selectionProportionVo.setFillRate(selectionProportionVo.getFillRate().movePointRight(2).
                    setScale(2, RoundingMode.HALF_UP));
            selectionProportionVo.setExamName("第" + (++i) + "次联考");
        }
        // 物理，历史类占比
        List<AdsCockpitKsXkwllszb> adsCockpitKsXkwllszbs = examDao.selectSubject(subjectSelectionDaoDto);
        List<SelectionProportionVo> selectionProportionVoList = new ArrayList<>();
        Safes.of(adsCockpitKsXkwllszbs).forEach(adsCockpitKsXkwllszb -> {
            SelectionProportionVo selectionProportionVo = new SelectionProportionVo();
            BeanUtils.copyProperties(adsCockpitKsXkwllszb, selectionProportionVo);
            selectionProportionVoList.add(selectionProportionVo);
        });
        // A nested scan matches the shares to each row by exam ID. A row with no matching exam
        // keeps whatever values copyProperties gave it, and if an exam ID appears twice, the last
        // match wins.
        for (SelectionProportionVo selectionProportionVo : selectionProportionVos) {
            for (SelectionProportionVo proportionVo : selectionProportionVoList) {
                if (selectionProportionVo.getExamId().equals(proportionVo.getExamId())) {
                    selectionProportionVo.setHistoryPeople(proportionVo.getHistoryPeople().
                            movePointRight(2).setScale(2, RoundingMode.HALF_UP));
                    selectionProportionVo.setPhysicsPeople(proportionVo.getPhysicsPeople().
                            movePointRight(2).setScale(2, RoundingMode.HALF_UP));
                }
            }
        }

        SubjectSelectionVo subjectSelectionVo = new SubjectSelectionVo();
        subjectSelectionVo.setList(selectionProportionVos);
        return subjectSelectionVo;
    }

    @Override
    public SubjectSelectChartVo subjectSelectionChart(SubjectSelectionChartDto subjectSelectionChartDto) {
        SubjectSelectionChartDaoDto subjectSelectionChartDaoDto = new SubjectSelectionChartDaoDto();
        BeanUtils.copyProperties(subjectSelectionChartDto, subjectSelectionChartDaoDto);
        List<AdsCockpitKsXkzhrsfb> adsCockpitKsXkwllszbs = examDao.subjectSelectionChart(subjectSelectionChartDaoDto);
        List<SubjectSelectChart> list = new ArrayList<>();
        Safes.of(adsCockpitKsXkwllszbs).forEach(adsCockpitKsXkwllszb -> {
            SubjectSelectChart subjectSelectChart = new SubjectSelectChart();
            BeanUtils.copyProperties(adsCockpitKsXkwllszb, subjectSelectChart);
            list.add(subjectSelectChart);
        });
        // Rows are grouped by group code in a HashMap, so the order of groups is not fixed. An
        // empty result returns an empty view with no comparison list.
        Map<Integer, List<SubjectSelectChart>> map = Safes.of(list).stream().
                collect(Collectors.groupingBy(SubjectSelectChart::getGroupCode));
        if (CollectionUtils.isEmpty(map)) {
            return new SubjectSelectChartVo();
        }
        List<SubjectSelectionChartVo> studentList = new ArrayList<>();
        map.forEach((k, v) -> {
            SubjectSelectionChartVo subjectSelectionChartVo = new SubjectSelectionChartVo();
            subjectSelectionChartVo.setSubjectMixCode(k);
            // The group name is taken from the first row of the group; every group has at least
            // one row, so get(0) is always present.
            subjectSelectionChartVo.setSubjectName(Safes.of(v).get(0).getGroupName());

            List<ExamOverLineVo> examOverLineVos = new ArrayList<>();
            // The counter restarts for each group, so labels run 考1, 考2 and so on in the DAO's row
            // order within that group, and the score field carries the number of people.
            int i = 1;
            for (SubjectSelectChart subjectSelectChart : v) {
                ExamOverLineVo examOverLineVo = new ExamOverLineVo();
                examOverLineVo.setExamName("考" + i++);
                examOverLineVo.setExamId(subjectSelectChart.getExamId());
                examOverLineVo.setScore(subjectSelectChart.getNumOfPeople());
                examOverLineVos.add(examOverLineVo);
            }
            subjectSelectionChartVo.setSubjectList(examOverLineVos);
            studentList.add(subjectSelectionChartVo);
        });
        SubjectSelectChartVo subjectSelectChartVo = new SubjectSelectChartVo();
        subjectSelectChartVo.setExamComparisonList(studentList);
        return subjectSelectChartVo;
    }

    @Override
    public DeviationVo deviationSubjects(DeviationSubjectsDto deviationSubjectsDto) {
        DeviationSubjectsDaoDto deviationSubjectsDaoDto = new DeviationSubjectsDaoDto();
        BeanUtils.copyProperties(deviationSubjectsDto, deviationSubjectsDaoDto);

        if (deviationSubjectsDaoDto.getExamId() == null) {
            AdsCockpitKsYxzh adsCockpitKsYxzh = examDao.selectExam(deviationSubjectsDaoDto);
            if (adsCockpitKsYxzh != null) {
                ExamVo examVo = new ExamVo();
                BeanUtils.copyProperties(adsCockpitKsYxzh, examVo);
                deviationSubjectsDaoDto.setExamId(examVo.getExamId());
            }
        }
        // The group type defaults to 1 when not given; the exam default above is resolved before
        // this, using the DTO as it stood then.
        if (deviationSubjectsDaoDto.getGroupType() == null) {
            deviationSubjectsDaoDto.setGroupType(1);
        }

        List<AdsCockpitKsYxzh> adsCockpitKsYxzhs = examDao.deviationSubjects(deviationSubjectsDaoDto);
        List<DeviationSubjectsVo> deviationSubjectsVos = new ArrayList<>();
        Safes.of(adsCockpitKsYxzhs).forEach(adsCockpitKsYxzh -> {
            DeviationSubjectsVo deviationSubjectsVo = new DeviationSubjectsVo();
            BeanUtils.copyProperties(adsCockpitKsYxzh, deviationSubjectsVo);
            deviationSubjectsVos.add(deviationSubjectsVo);
        });
        // As in subjectSelection, the index is incremented inside the body, so each row's number
        // is its 1-based position in DAO order.
        for (int i = 0; i < deviationSubjectsVos.size(); ) {
            DeviationSubjectsVo vo = deviationSubjectsVos.get(i);
            vo.setNo(++i);
        }

        // The exam list is queried with the same filled-in DTO, including the defaulted exam ID
        // and group type.
        List<AdsCockpitKsYxzh> adsCockpitKsYxzhs1 = examDao.selectExams(deviationSubjectsDaoDto);
        List<ExamVo> examVos = new ArrayList<>();
        Safes.of(adsCockpitKsYxzhs1).forEach(adsCockpitKsYxzh -> {
            ExamVo examVo = new ExamVo();
            BeanUtils.copyProperties(adsCockpitKsYxzh, examVo);
            examVos.add(examVo);
        });
        DeviationVo distributionVo = new DeviationVo();
        distributionVo.setList(deviationSubjectsVos);
        distributionVo.setExamList(examVos);

        return distributionVo;
    }

    @Override
    public ContributeSubjectVo contributeSubject(ContributeSubjectDto contributeSubjectDto) {
        ContributeSubjectDaoDto contributeSubjectDaoDto = new ContributeSubjectDaoDto();
        BeanUtils.copyProperties(contributeSubjectDto, contributeSubjectDaoDto);

        ContributeSubjectVo contributeSubjectVo = new ContributeSubjectVo();

        // With no rank given, the top-university line is used.
        if (contributeSubjectDaoDto.getRank() == null) {
            contributeSubjectDaoDto.setRank(RankEnums.QINBEI_LINE.getCode());
        }
        // The rank selects the cutoff code as a string. Only the top-university and second-tier
        // codes are matched explicitly; any other rank value falls through to the first-tier line.
        if (RankEnums.QINBEI_LINE.getCode().equals(contributeSubjectDaoDto.getRank())){
            // 清北
            contributeSubjectDaoDto.setCutoffCode(RankEnums.QINBEI_LINE.getCode().toString());
        }else if (RankEnums.SECOND_LINE.getCode().equals(contributeSubjectDaoDto.getRank())) {
            // 二本
            contributeSubjectDaoDto.setCutoffCode(RankEnums.SECOND_LINE.getCode().toString());
        }else {
            // 一本
            contributeSubjectDaoDto.setCutoffCode(RankEnums.FIRST_LINE.getCode().toString());
        }

        List<AdsCockpitKsXkgxd> adsCockpitKsXkgxds = examDao.contributeSubject(contributeSubjectDaoDto);
        List<ContributeSubject> list = new ArrayList<>();
        Safes.of(adsCockpitKsXkgxds).forEach(adsCockpitKsXkgxd -> {
            ContributeSubject contributeSubject = new ContributeSubject();
            BeanUtils.copyProperties(adsCockpitKsXkgxd, contributeSubject);
            list.add(contributeSubject);
        });
        // Rows are grouped by subject code, and the subject name is taken from the first row of
        // each group. An empty result returns before the top-three query runs, so top3 stays
        // unset.
        Map<Integer, List<ContributeSubject>> collect = Safes.of(list).stream().
                collect(Collectors.groupingBy(ContributeSubject::getSubjectCode));
        if (CollectionUtils.isEmpty(collect)) {
            return contributeSubjectVo;
        }
        List<ExamComparisonVo> examComparisonVos = new ArrayList<>();
        collect.forEach((k, v) -> {
            ExamComparisonVo examComparisonVo = new ExamComparisonVo();
            examComparisonVo.setSubjectName(Safes.of(v).get(0).getSubjectName());
            List<ContributeVo> contributeVos = new ArrayList<>();
            for (ContributeSubject contributeSubject : v) {
                ContributeVo contributeVo = new ContributeVo();
                // The contribution degree is a fraction that is converted to a two-decimal
                // percentage, so 0.256 becomes 25.60.
                contributeVo.setScore(contributeSubject.getContributionDegree().movePointRight(2).
                        setScale(2, RoundingMode.HALF_UP));
                contributeVo.setExamId(contributeSubject.getExamId());
                contributeVo.setExamName(contributeSubject.getExamName());
                contributeVos.add(contributeVo);
            }
            examComparisonVo.setSubjectList(contributeVos);
            examComparisonVo.setSubjectName(Safes.of(v).get(0).getSubjectName());
            examComparisonVos.add(examComparisonVo);
        });
        contributeSubjectVo.setExamComparisonVoList(examComparisonVos);

        List<AdsCockpitKsXkgxdpm> adsCockpitKsXkgxdpms = examDao.selectTop3(contributeSubjectDaoDto);
        List<TopSubjectVo> top3 = new ArrayList<>();
        Safes.of(adsCockpitKsXkgxdpms).forEach(adsCockpitKsXkgxdpm -> {
            TopSubjectVo topSubjectVo = new TopSubjectVo();
            BeanUtils.copyProperties(adsCockpitKsXkgxdpm, topSubjectVo);
            // The raw contribution degree is copied into the diff field here and converted to a
            // percentage in the pass below. It is rounded once only, so the two steps together
            // equal the single conversion used above.
            topSubjectVo.setContributeSubjectDiff(adsCockpitKsXkgxdpm.getContributionDegree());
            top3.add(topSubjectVo);
        });
        Safes.of(top3).forEach(topSubjectVo -> {
            topSubjectVo.setContributeSubjectDiff(topSubjectVo.getContributeSubjectDiff().movePointRight(2).
                    setScale(2, RoundingMode.HALF_UP));
        });
        contributeSubjectVo.setTop3(top3);

        return contributeSubjectVo;
    }

    @Override
    public TeachingEvaluationVo teachingEvaluation(TeachingEvaluationDto teachingEvaluationDto) {
        TeachingEvaluationDaoDto teachingEvaluationDaoDto = new TeachingEvaluationDaoDto();
        BeanUtils.copyProperties(teachingEvaluationDto, teachingEvaluationDaoDto);
        if (teachingEvaluationDaoDto.getExamId() == null) {
            AdsCockpitKsJxzlpj adsCockpitKsJxzlpj = examDao.queryLastExam(teachingEvaluationDaoDto);
            if (adsCockpitKsJxzlpj != null) {
                ExamVo examVo = new ExamVo();
                BeanUtils.copyProperties(adsCockpitKsJxzlpj, examVo);
                teachingEvaluationDaoDto.setExamId(examVo.getExamId());
            }
        }
        // With no subject given, code 100001 is queried.
        if (teachingEvaluationDaoDto.getSubjectCode() == null) {
            teachingEvaluationDaoDto.setSubjectCode(100001L);
        }
        List<AdsCockpitKsJxzlpj> adsCockpitKsJxzlpjs = examDao.teachingEvaluation(teachingEvaluationDaoDto);
        List<TeachingEvaluation> evaluations = new ArrayList<>();
        Safes.of(adsCockpitKsJxzlpjs).forEach(adsCockpitKsJxzlpj -> {
            TeachingEvaluation teachingEvaluation = new TeachingEvaluation();
            BeanUtils.copyProperties(adsCockpitKsJxzlpj, teachingEvaluation);
            evaluations.add(teachingEvaluation);
        });

        TeachingEvaluationVo evaluationVo = new TeachingEvaluationVo();
        if (CollectionUtils.isEmpty(evaluations)) {
            return evaluationVo;
        }
        List<ClassScoreVo> classScoreVos = new ArrayList<>();
        for (TeachingEvaluation teachingEvaluation : evaluations) {
            ClassScoreVo classScoreVo = new ClassScoreVo();
            classScoreVo.setClassAverageScore(teachingEvaluation.getAvgScore());
            classScoreVo.setClassCode(teachingEvaluation.getClassId());
            classScoreVo.setClassName(teachingEvaluation.getClassName());
            classScoreVo.setSubjectTeacher(teachingEvaluation.getSubjectTeachTeacherName());
            classScoreVos.add(classScoreVo);
        }
        evaluationVo.setClassScoreList(classScoreVos);
        // The grade average is read from the first row only; the rows are non-empty at this point,
        // so the null branch is never taken.
        evaluationVo.setLeagueAverageScore(evaluations.size() > 0 ? evaluations.get(0).getNjAvgScore() : null);
        List<AdsCockpitKsJxzlpj> adsCockpitKsJxzlpjs1 = examDao.queryExams(teachingEvaluationDaoDto);
        List<ExamVo> list = new ArrayList<>();
        Safes.of(adsCockpitKsJxzlpjs1).forEach(adsCockpitKsJxzlpj -> {
            ExamVo examVo = new ExamVo();
            BeanUtils.copyProperties(adsCockpitKsJxzlpj, examVo);
            list.add(examVo);
        });
        evaluationVo.setList(list);
        return evaluationVo;
    }

    @Override
    public WeakSubjectsVo weakSubject(WeakSubjectDto weakSubjectDto) {
        WeakSubjectDaoDto weakSubjectDaoDto = new WeakSubjectDaoDto();
        BeanUtils.copyProperties(weakSubjectDto, weakSubjectDaoDto);
        if (weakSubjectDaoDto.getExamId() == null) {
            AdsCockpitKsBrxk adsCockpitKsBrxk = examDao.queryLastExam2(weakSubjectDaoDto);
            if (adsCockpitKsBrxk != null) {
                ExamVo examVo = new ExamVo();
                BeanUtils.copyProperties(adsCockpitKsBrxk, examVo);
                weakSubjectDaoDto.setExamId(examVo.getExamId());
            }
        }
        List<AdsCockpitKsBrxk> adsCockpitKsBrxks = examDao.weakSubject(weakSubjectDaoDto);
        List<WeakSubject> weakSubjects = new ArrayList<>();
        Safes.of(adsCockpitKsBrxks).forEach(adsCockpitKsBrxk -> {
            WeakSubject weakSubject = new WeakSubject();
            BeanUtils.copyProperties(adsCockpitKsBrxk, weakSubject);
            weakSubjects.add(weakSubject);
        });
        // Rows are grouped by subject name into a HashMap, so the order of subjects is not fixed,
        // and a null subject name would make groupingBy throw.
        Map<String, List<WeakSubject>> map = Safes.of(weakSubjects).stream().
                collect(Collectors.groupingBy(WeakSubject::getSubjectName));
        ArrayList<WeakSubjectVo> list = new ArrayList<>();
        map.forEach((k, v) -> {
            WeakSubjectVo weakSubjectVo = new WeakSubjectVo();
            weakSubjectVo.setSubjectName(k);
            List<TopWeakSubjectClassVo> topWeakSubjectClassVos = new ArrayList<>();
            // The break comes after the add, so indices 0, 1 and 2 are kept: a subject with five
            // classes yields three and one with two yields two. Which classes come first depends
            // on the DAO's order.
            for (int i = 0; i<v.size(); i++) {
                TopWeakSubjectClassVo topWeakSubjectClassVo = new TopWeakSubjectClassVo();
                topWeakSubjectClassVo.setClassName(Safes.of(v).get(i).getClassName());
                // The gap is only rounded half-up to two places and not moved to a percentage,
                // unlike the rates elsewhere in this class.
                topWeakSubjectClassVo.setAvgVariance(Safes.of(v).get(i).getDiffAvg().setScale(2, RoundingMode.HALF_UP));
                topWeakSubjectClassVos.add(topWeakSubjectClassVo);
                if (i>=2) {
                    break;
                }
            }
            weakSubjectVo.setTopList(topWeakSubjectClassVos);
            list.add(weakSubjectVo);
        });

        WeakSubjectsVo weakSubjectsVo = new WeakSubjectsVo();
        weakSubjectsVo.setList(list);
        return weakSubjectsVo;
    }


}
