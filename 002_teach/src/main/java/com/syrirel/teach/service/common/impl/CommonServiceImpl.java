/*
 * Builds option lists for grade, subject, school, exam and term selectors. The grade and subject
 * lists are fixed in code from GlobalEnum, while schools, exams and terms come from the cockpit
 * entrance DAO. School ids are read from a comma-separated configuration string that defaults to
 * two ids when the property is unset. Exams and terms are drawn from the same rows for the given
 * schools and grade. Each call builds fresh lists and logs the raw DAO rows as JSON before mapping
 * them, so nothing is shared between calls apart from the injected DAO and the configured string.
 */
package com.syrirel.teach.service.common.impl;

import com.alibaba.fastjson.JSON;
import com.syrirel.teach.commons.util.Safes;
import com.syrirel.teach.enums.GlobalEnum;
import com.syrirel.teach.model.vo.common.CommonInfoVo;
import com.syrirel.teach.model.vo.common.ExamAndTearmVo;
import com.syrirel.teach.model.vo.common.GradeInfo;
import com.syrirel.teach.model.vo.common.SchoolInfoVo;
import com.syrirel.teach.model.vo.common.SubjectInfo;
import com.syrirel.teach.repository.dao.AdsCockpitEntranceDaoImpl;
import com.syrirel.teach.repository.model.biz.AdsCockpitBizEntrance;
import com.syrirel.teach.service.common.CommonService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class CommonServiceImpl implements CommonService {

    private static final Logger log = LoggerFactory.getLogger(CommonServiceImpl.class);

    @Resource
    AdsCockpitEntranceDaoImpl adsCockpitEntranceDao;


    /**
     * 学校id
     */
    @Value("${dataShowCenter.CoreIndexServiceImpl.schoolIds:1452978925457248256,1452978994386440192}")
    private String schoolIds;

    /**
     * 获取年级科目信息
     * @return
     */
    @Override
    public CommonInfoVo getCommonInfo() {
        // A new object is assembled on every call, so a caller that modifies the returned lists
        // does not affect later results.
        CommonInfoVo commonInfoVo = new CommonInfoVo();
        List<SubjectInfo> subjectList = new ArrayList<>();
        List<GradeInfo> gradeList = new ArrayList<>();
        // Subjects are added in this fixed order, nine in all, each taking its code and display
        // name from the matching SUBJECT_CODE constant; this list order is the order callers see.
        SubjectInfo subject1Info = new SubjectInfo();
        subject1Info.setSubjectCode(GlobalEnum.SUBJECT_CODE.CHINESE.getValue());
        subject1Info.setSubjectName(GlobalEnum.SUBJECT_CODE.CHINESE.getDesc());
        subjectList.add(subject1Info);
        SubjectInfo subject2Info = new SubjectInfo();
        subject2Info.setSubjectCode(GlobalEnum.SUBJECT_CODE.MATH.getValue());
        subject2Info.setSubjectName(GlobalEnum.SUBJECT_CODE.MATH.getDesc());
        subjectList.add(subject2Info);
        SubjectInfo subject3Info = new SubjectInfo();
        subject3Info.setSubjectCode(GlobalEnum.SUBJECT_CODE.PHYSICS.getValue());
        subject3Info.setSubjectName(GlobalEnum.SUBJECT_CODE.PHYSICS.getDesc());
        subjectList.add(subject3Info);
        SubjectInfo subject4Info = new SubjectInfo();
        subject4Info.setSubjectCode(GlobalEnum.SUBJECT_CODE.CHEMISTRY.getValue());
        subject4Info.setSubjectName(GlobalEnum.SUBJECT_CODE.CHEMISTRY.getDesc());
        subjectList.add(subject4Info);
        SubjectInfo subject5Info = new SubjectInfo();
        subject5Info.setSubjectCode(GlobalEnum.SUBJECT_CODE.BIOLOGY.getValue());
        subject5Info.setSubjectName(GlobalEnum.SUBJECT_CODE.BIOLOGY.getDesc());
        subjectList.add(subject5Info);
        SubjectInfo subject6Info = new SubjectInfo();
        subject6Info.setSubjectCode(GlobalEnum.SUBJECT_CODE.HISTORY.getValue());
        subject6Info.setSubjectName(GlobalEnum.SUBJECT_CODE.HISTORY.getDesc());
        subjectList.add(subject6Info);
        SubjectInfo subject7Info = new SubjectInfo();
        subject7Info.setSubjectCode(GlobalEnum.SUBJECT_CODE.POLITICS.getValue());
        subject7Info.setSubjectName(GlobalEnum.SUBJECT_CODE.POLITICS.getDesc());
        subjectList.add(subject7Info);
        SubjectInfo subject8Info = new SubjectInfo();
        subject8Info.setSubjectCode(GlobalEnum.SUBJECT_CODE.GEOGRAPHY.getValue());
        subject8Info.setSubjectName(GlobalEnum.SUBJECT_CODE.GEOGRAPHY.getDesc());
        subjectList.add(subject8Info);
        SubjectInfo subject9Info = new SubjectInfo();
        subject9Info.setSubjectCode(GlobalEnum.SUBJECT_CODE.ENGLISH.getValue());
        subject9Info.setSubjectName(GlobalEnum.SUBJECT_CODE.ENGLISH.getDesc());
        subjectList.add(subject9Info);
        commonInfoVo.setSubjectList(subjectList);

        // Only the three GRADE_ENUM values GAOONE, GAOTWO and GAOTHREE are offered, in that order.
        GradeInfo grade1Info = new GradeInfo();
        grade1Info.setGradeCode(GlobalEnum.GRADE_ENUM.GAOONE.getValue());
        grade1Info.setGradeName(GlobalEnum.GRADE_ENUM.GAOONE.getDesc());
        gradeList.add(grade1Info);
        GradeInfo grade2Info = new GradeInfo();
        grade2Info.setGradeCode(GlobalEnum.GRADE_ENUM.GAOTWO.getValue());
        grade2Info.setGradeName(GlobalEnum.GRADE_ENUM.GAOTWO.getDesc());
        gradeList.add(grade2Info);
        GradeInfo grade3Info = new GradeInfo();
        grade3Info.setGradeCode(GlobalEnum.GRADE_ENUM.GAOTHREE.getValue());
        grade3Info.setGradeName(GlobalEnum.GRADE_ENUM.GAOTHREE.getDesc());
        gradeList.add(grade3Info);
        commonInfoVo.setGradeList(gradeList);
        return commonInfoVo;
    }

    /**
     * 查配置的学校信息
     *
     * @return
     */
    @Override
    public List<SchoolInfoVo> getSchoolInfos() {
        List<SchoolInfoVo> schoolInfoVoList = new ArrayList<>();
        // The string is split on commas with no trimming, so a configured value such as "1, 2"
        // makes Long.parseLong throw NumberFormatException on " 2".
        List<String> reasonListCode = Arrays.asList(schoolIds.split(","));
        List<Long> schoolCodes = new ArrayList<>();
        reasonListCode.stream().forEach(item -> {
            // Every id is parsed before the query, so one bad entry aborts the method before any
            // database access.
            schoolCodes.add(Long.valueOf(Long.parseLong(item)));
        });
        //按学校id查学校信息
        List<AdsCockpitBizEntrance> adsCockpitBizEntranceList = adsCockpitEntranceDao.selectSchoolInfo(schoolCodes);
        log.info("adsCockpitBizEntranceList is {}", JSON.toJSONString(adsCockpitBizEntranceList));
        Safes.of(adsCockpitBizEntranceList).forEach(item -> {
            SchoolInfoVo schoolInfoVo = new SchoolInfoVo();
            // The row's schoolId becomes the view's schoolCode, and only the id and name are
            // copied.
            schoolInfoVo.setSchoolCode(item.getSchoolId());
            schoolInfoVo.setSchoolName(item.getSchoolName());
            schoolInfoVoList.add(schoolInfoVo);
        });
        return schoolInfoVoList;
    }

    /**
     * 查学校考试及学期信息
     * @return
     */
    @Override
    public ExamAndTearmVo getExamAndTearmInfos(List<Long> schoolIds,Long gradeCode) {
        ExamAndTearmVo examAndTearmVo = new ExamAndTearmVo();
        List<ExamAndTearmVo.tearmInfoVo> tearmInfoVoList = new ArrayList<>();
        List<ExamAndTearmVo.examInfoVo> examInfoVoList = new ArrayList<>();
        // Each row pairs one exam with one term, so the same exam or term can appear on many rows;
        // the loop below expects a non-null list.
        List<AdsCockpitBizEntrance> adsCockpitBizEntranceList = adsCockpitEntranceDao.selectExamInfo(schoolIds,gradeCode);
        log.info("adsCockpitBizEntranceList is {}", JSON.toJSONString(adsCockpitBizEntranceList));
        // LinkedHashMap removes duplicates by id while keeping first-seen order, but a later row
        // with the same id replaces the name. For rows (exam 1, term 10), (exam 1, term 11) and
        // (exam 2, term 10), the result is exams [1, 2] and terms [10, 11].
        Map<Long,String> examMap = new LinkedHashMap<>();
        Map<Long,String> tearmMap = new LinkedHashMap<>();
        for (AdsCockpitBizEntrance adsCockpitBizEntrance : adsCockpitBizEntranceList) {
            examMap.put(adsCockpitBizEntrance.getExamId(),adsCockpitBizEntrance.getExamName());
            tearmMap.put(adsCockpitBizEntrance.getYeartermId(),adsCockpitBizEntrance.getYeartremName());
        }
        // The exam and term lists are built independently, so their lengths and positions do not
        // line up, and index i of one says nothing about index i of the other.
        for (Map.Entry<Long,String> map : examMap.entrySet()  ) {
            ExamAndTearmVo.examInfoVo examInfoVo1 = new ExamAndTearmVo.examInfoVo();
            examInfoVo1.setExamId(map.getKey());
            examInfoVo1.setExamName(map.getValue());
            examInfoVoList.add(examInfoVo1);
        }
        examAndTearmVo.setExamInfoVoList(examInfoVoList);

        for (Map.Entry<Long,String> map : tearmMap.entrySet()  ) {
            ExamAndTearmVo.tearmInfoVo tearmInfoVo1 = new ExamAndTearmVo.tearmInfoVo();
            tearmInfoVo1.setYeartermId(map.getKey());
            tearmInfoVo1.setYeartremName(map.getValue());
            tearmInfoVoList.add(tearmInfoVo1);
        }
        examAndTearmVo.setTearmInfoVoList(tearmInfoVoList);
        // With no matching rows, both lists are empty rather than null.
        return examAndTearmVo;
    }
}
