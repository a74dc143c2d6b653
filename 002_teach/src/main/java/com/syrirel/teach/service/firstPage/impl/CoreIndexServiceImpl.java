/*
 * Builds dashboard summary figures for a set of schools from four data tables, one per public
 * method. Each method works on its own: it falls back to the configured schoolIds when given no
 * schools, selects the matching rows through an Example filter on school id, and sums the row
 * values into per-index-code totals. It then writes those totals, and the percentages or ratios
 * derived from them, as strings into a new view object. The only state the methods share is the
 * injected DAOs and the schoolIds setting, so they can be called in any order. The
 * teacher-development method is the one exception to the single query: it first asks its DAO for
 * the most recent year and then filters rows by that year.
 */
package com.syrirel.teach.service.firstPage.impl;

import com.alibaba.fastjson.JSON;
import com.syrirel.teach.enums.GlobalEnum;
import com.syrirel.teach.model.vo.core.ExamCoreZBVo;
import com.syrirel.teach.model.vo.core.JyCoreZBVo;
import com.syrirel.teach.model.vo.core.KnowledgeSystemVo;
import com.syrirel.teach.model.vo.core.TeacherDevelopVo;
import com.syrirel.teach.repository.dao.AdsCockpitJsfzCoreDaoImpl;
import com.syrirel.teach.repository.dao.AdsCockpitJyCoreDaoImpl;
import com.syrirel.teach.repository.dao.AdsCockpitKsCoreDaoImpl;
import com.syrirel.teach.repository.dao.AdsCockpitZyCoreDaoImpl;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzCore;
import com.syrirel.teach.repository.model.auto.AdsCockpitJsfzCoreExample;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyCore;
import com.syrirel.teach.repository.model.auto.AdsCockpitJyCoreExample;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsCore;
import com.syrirel.teach.repository.model.auto.AdsCockpitKsCoreExample;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyCore;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyCoreExample;
import com.syrirel.teach.service.firstPage.CoreIndexService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class CoreIndexServiceImpl implements CoreIndexService {
    private static final Logger log = LoggerFactory.getLogger(CoreIndexServiceImpl.class);

    /**
     * Each DAO serves one method: Jy for teaching, Zy for exam figures, Ks for entrance exams and
     * Jsfz for teacher development.
     */
    @Resource
    private AdsCockpitJyCoreDaoImpl adsCockpitJyCoreDao;

    @Resource
    private AdsCockpitZyCoreDaoImpl adsCockpitZyCoreDao;

    @Resource
    private AdsCockpitKsCoreDaoImpl adsCockpitKsCoreDao;

    @Resource
    private AdsCockpitJsfzCoreDaoImpl adsCockpitJsfzCoreDao;

    // Default school ids used when the caller passes none
    @Value("${dataShowCenter.CoreIndexServiceImpl.schoolIds:1452978925457248256,1452978994386440192}")
    private String schoolIds;

    /**
     * Totals homework, question and check counts across the schools and derives the answer-correct
     * rate from two of the summed counts.
     */
    @Override
    public ExamCoreZBVo getCoreKnowInfo(List<Long> schoolCodes) {
        ExamCoreZBVo examCoreZBVo = new ExamCoreZBVo();
        log.info("CoreIndexServiceImpl#getCoreKnowInfo params is {}", schoolCodes);

        // A null or empty list is replaced by a new list of the schoolIds; the caller's list is left
        // as it is.
        if (CollectionUtils.isEmpty(schoolCodes)) {
            // Each comma-separated piece of schoolIds goes straight to Long.parseLong, so a piece
            // with spaces or non-digits throws NumberFormatException on every call that falls back
            // to it.
            schoolCodes = Arrays.stream(schoolIds.split(",")).map(Long::parseLong).collect(Collectors.toList());
        }
        AdsCockpitZyCoreExample example = new AdsCockpitZyCoreExample();
        // The rows of all listed schools are returned together, and their values are summed below
        // regardless of which school they belong to.
        example.createCriteria().andSchoolIdIn(schoolCodes);
        List<AdsCockpitZyCore> adsCockpitZySyList = adsCockpitZyCoreDao.selectByExample(example);
        log.info("zyBZList result is {}", JSON.toJSONString(adsCockpitZySyList));

        Long zyPublish = 0L;
        Long questPublish = 0L;
        Long zyCorret = 0L;
        Long dtCorret = 0L;
        Long dtRightCorret = 0L;

        // Each row adds its day-one value to at most one total, chosen by index code; rows whose
        // code matches none of the five are ignored.
        for (AdsCockpitZyCore item : adsCockpitZySyList) {
            if (item.getIndexCode().equals(GlobalEnum.Exam_Core_ZB.TOTAL_ARRANGEMENT.getValue())) {
                // The value is stored as text, and a null or non-numeric value makes
                // Long.parseLong throw, which aborts the whole call.
                zyPublish = zyPublish + Long.parseLong(item.getDay1IndexValue());
            }else if (item.getIndexCode().equals(GlobalEnum.Exam_Core_ZB.TOTAL_QUEST.getValue())) {
                questPublish = questPublish + Long.parseLong(item.getDay1IndexValue());
            }else if (item.getIndexCode().equals(GlobalEnum.Exam_Core_ZB.TOTAL_HOMEWORK_CHECK.getValue())) {
                zyCorret = zyCorret + Long.parseLong(item.getDay1IndexValue());
            }else if (item.getIndexCode().equals(GlobalEnum.Exam_Core_ZB.TOTAL_ANSWER_CORRECT.getValue())) {
                dtRightCorret = dtRightCorret + Long.parseLong(item.getDay1IndexValue());
            }else if (item.getIndexCode().equals(GlobalEnum.Exam_Core_ZB.TOTAL_ANSWER_PERSONS.getValue())) {
                dtCorret = dtCorret + Long.parseLong(item.getDay1IndexValue());
            }
        }
        examCoreZBVo.setHomeworkPublishCount(zyPublish.toString());
        examCoreZBVo.setQuestCount(questPublish.toString());
        examCoreZBVo.setPigaiCount(zyCorret.toString());
        // The rate stays "0%" when no answer-person count was summed, which also avoids dividing
        // by zero.
        examCoreZBVo.setRightRate("0%");
        if (dtCorret != 0) {
            // Correct answers over answer persons, times 100, to one decimal: 45 of 60 gives
            // "75.0%".
            examCoreZBVo.setRightRate(String.format("%.1f", dtRightCorret.doubleValue() / dtCorret * 100.0) + "%");
        }
        return examCoreZBVo;
    }

    /**
     * Totals uploaded, read and collected resource counts and combines the two download counts,
     * all from the Jy rows for the schools.
     */
    @Override
    public JyCoreZBVo getCoreTeachingInfo(List<Long> schoolCodes) {
        JyCoreZBVo jyCoreZBVo = new JyCoreZBVo();

        log.info("CoreIndexServiceImpl#getCoreKnowInfo params is {}", schoolCodes);
        if (CollectionUtils.isEmpty(schoolCodes)) {
            schoolCodes = Arrays.stream(schoolIds.split(",")).map(Long::parseLong).collect(Collectors.toList());
        }

        AdsCockpitJyCoreExample example = new AdsCockpitJyCoreExample();
        example.createCriteria().andSchoolIdIn(schoolCodes);
        List<AdsCockpitJyCore> adsCockpitJyCoreList = adsCockpitJyCoreDao.selectByExample(example);
        log.info("adsCockpitJySyList result is {}", JSON.toJSONString(adsCockpitJyCoreList));

        Long benxiaoDown = 0L;
        Long waixiaoDown = 0L;
        Long shangjiaResource = 0L;
        Long readResource = 0L;
        Long collectResource = 0L;

        for (AdsCockpitJyCore adsCockpitJyCore : adsCockpitJyCoreList) {
            Long indexCode = adsCockpitJyCore.getIndexCode();
            // The value is parsed before the index code is checked, so every row's value must be
            // numeric, even on rows whose code matches no total.
            Long count = Long.parseLong(adsCockpitJyCore.getIndexValue1Day());
            if (indexCode.equals(GlobalEnum.JY_CORE_ZB.TOTAL_RESOURCE.getValue())) {
                shangjiaResource = shangjiaResource + count;
            }else if (indexCode.equals(GlobalEnum.JY_CORE_ZB.TOTAL_SKIM.getValue())) {
                readResource = readResource + count;
            }else if (indexCode.equals(GlobalEnum.JY_CORE_ZB.TOTAL_COLLECT.getValue())) {
                collectResource = collectResource + count;
            }else if (indexCode.equals(GlobalEnum.JY_CORE_ZB.NATIVE_DOWNLOAD.getValue())) {
                benxiaoDown = benxiaoDown + count;
            }else if (indexCode.equals(GlobalEnum.JY_CORE_ZB.OTHER_DOWNLOAD.getValue())) {
                waixiaoDown = waixiaoDown + count;
            }
        }

        jyCoreZBVo.setShajiaCount(shangjiaResource.toString());
        jyCoreZBVo.setReadCount(readResource.toString());
        jyCoreZBVo.setCollectCount(collectResource.toString());
        // The download count is the sum of the native and other download totals: 12 and 8 give
        // "20".
        jyCoreZBVo.setDownCount(String.valueOf(benxiaoDown + waixiaoDown));
        return jyCoreZBVo;
    }

    /**
     * Reports teacher, professional-teacher and student figures for the most recent year the DAO
     * finds for the schools, plus a student-per-teacher ratio and an average age.
     */
    @Override
    public TeacherDevelopVo getCoreTeacherDevelopInfo(List<Long> schoolCodes) {
        TeacherDevelopVo teacherDevelopVo = new TeacherDevelopVo();
        if (CollectionUtils.isEmpty(schoolCodes)) {
            schoolCodes = Arrays.stream(schoolIds.split(",")).map(Long::parseLong).collect(Collectors.toList());
        }
        // The year is looked up first because the row filter below needs it; only rows of that one
        // year are summed, so the figures do not add up across years.
        String year = adsCockpitJsfzCoreDao.getRecentYear(schoolCodes);
        log.info("getCoreTeacherDevelopInfo#year is {}", year);
        AdsCockpitJsfzCoreExample example = new AdsCockpitJsfzCoreExample();
        example.createCriteria().andSchoolIdIn(schoolCodes).andYearEqualTo(year);
        List<AdsCockpitJsfzCore> adsCockpitJsfzCoreList = adsCockpitJsfzCoreDao.selectByExample(example);
        log.info("getCoreTeacherDevelopInfo#adsCockpitJsfzSyList result is {}", JSON.toJSONString(adsCockpitJsfzCoreList));

        Integer teacherTotal = 0;
        // Each average-age row's value is kept here so that the number of averaged rows is known
        // for the mean below.
        List<Integer> ageTotalList = new ArrayList<>();
        Integer ageTotal = 0;
        Integer tjTeacherTotal = 0;
        Integer studentTotal = 0;

        for (AdsCockpitJsfzCore adsCockpitJsfzCore : adsCockpitJsfzCoreList) {
            Long indexCode = adsCockpitJsfzCore.getIndexCode();
            if (indexCode.equals(GlobalEnum.TEACHER_DEVELOP_COUNT.TEACHER.getValue())) {
                teacherTotal = teacherTotal + Integer.parseInt(adsCockpitJsfzCore.get1IndexValue());
            }else if (indexCode.equals(GlobalEnum.TEACHER_DEVELOP_COUNT.AVG_AGE.getValue())) {
                // The same value is parsed twice, once for the list and once for the running sum.
                ageTotalList.add(Integer.parseInt(adsCockpitJsfzCore.get1IndexValue()));
                ageTotal = ageTotal + Integer.parseInt(adsCockpitJsfzCore.get1IndexValue());
            }else if (indexCode.equals(GlobalEnum.TEACHER_DEVELOP_COUNT.STUDENT.getValue())) {
                studentTotal = studentTotal + Integer.parseInt(adsCockpitJsfzCore.get1IndexValue());
            }else if (indexCode.equals(GlobalEnum.TEACHER_DEVELOP_COUNT.PROFESSIONAL_TEACHER.getValue())) {
                tjTeacherTotal = tjTeacherTotal + Integer.parseInt(adsCockpitJsfzCore.get1IndexValue());
            }
        }
        teacherDevelopVo.setTeacherCount(teacherTotal.toString());
        teacherDevelopVo.setTjTeacherCount(tjTeacherTotal.toString());
        // Students per teacher, rounded to a whole number: 1200 students and 80 teachers give
        // "1:15".
        // Stays "1:0" when no teacher count was summed.
        teacherDevelopVo.setTsRate("1:0");
        if (teacherTotal != 0) {
            teacherDevelopVo.setTsRate("1:" + String.format("%.0f", studentTotal.doubleValue() / teacherTotal));
        }
        teacherDevelopVo.setAvgAge("0");
        if (!CollectionUtils.isEmpty(ageTotalList)) {
            // The result is a plain mean of the per-row averages, unweighted by teacher count:
            // rows of 40 and 44 give "42.0".
            teacherDevelopVo.setAvgAge(String.format("%.1f", ageTotal.doubleValue() / ageTotalList.size()));
        }
        return teacherDevelopVo;
    }

    /**
     * Sums entrance counts, pass counts at three levels and entrance times over the schools' Ks
     * rows, and turns the pass counts into rates.
     */
    @Override
    public KnowledgeSystemVo getknowledgeSystem(List<Long> schoolCodes) {
        KnowledgeSystemVo knowledgeSystemVo = new KnowledgeSystemVo();
        log.info("CoreIndexServiceImpl#getCoreKnowInfo params is {}", schoolCodes);
        if (CollectionUtils.isEmpty(schoolCodes)) {
            schoolCodes = Arrays.stream(schoolIds.split(",")).map(Long::parseLong).collect(Collectors.toList());
        }
        AdsCockpitKsCoreExample example = new AdsCockpitKsCoreExample();
        example.createCriteria().andSchoolIdIn(schoolCodes);
        List<AdsCockpitKsCore> adsCockpitJySyList = adsCockpitKsCoreDao.selectByExample(example);
        log.info("adsCockpitJySyList result is {}", JSON.toJSONString(adsCockpitJySyList));
        log.info("getknowledgeSystem#adsCockpitKsSyList result is {}", JSON.toJSONString(adsCockpitJySyList));
        Integer total = 0;
        Integer qingBeiTotal = 0;
        Integer yibenTotal = 0;
        Integer benkeTotal = 0;
        Integer lianKaoTimes = 0;
        // These fields are added as numbers without parsing, unlike the string values of the other
        // tables.
        for (AdsCockpitKsCore adsCockpitKsCore : adsCockpitJySyList) {
            lianKaoTimes = lianKaoTimes + adsCockpitKsCore.getEntranceTime();
            total = total + adsCockpitKsCore.getTotalEntranceCount();
            qingBeiTotal = qingBeiTotal + adsCockpitKsCore.getQingbeiPassCount();
            yibenTotal = yibenTotal + adsCockpitKsCore.getYibenPassCount();
            benkeTotal = benkeTotal + adsCockpitKsCore.getBenkePassCount();
        }
        // Each pass rate is a share of the summed entrance count: 30 of 600 gives "5.0%".
        // Each rate stays "0%" when no entrance count was summed.
        knowledgeSystemVo.setUptoQingBei("0%");
        knowledgeSystemVo.setUptoYiben("0%");
        knowledgeSystemVo.setUptoBenke("0%");
        if (total != 0) {
            knowledgeSystemVo.setUptoQingBei(String.format("%.1f", (qingBeiTotal.doubleValue() / total) * 100) + "%");
            knowledgeSystemVo.setUptoYiben(String.format("%.1f", (yibenTotal.doubleValue() / total) * 100) + "%");
            knowledgeSystemVo.setUptoBenke(String.format("%.1f", (benkeTotal.doubleValue() / total) * 100) + "%");
        }
        // Integer division by the number of schools queried, counting the defaulted list when none
        // was given: 7 entrance times over 2 schools gives "3". The list is never empty here,
        // because an empty one was replaced above.
        knowledgeSystemVo.setJoinScore(String.valueOf(lianKaoTimes / schoolCodes.size()));
        // Holds the raw summed entrance count, not a rate.
        knowledgeSystemVo.setReferScore(String.valueOf(total));
        return knowledgeSystemVo;
    }
}
