/*
 * Serves the homework report dashboard by reading precomputed report rows and reshaping them into
 * view objects. Most public methods build a filter from school, school year, grade and sometimes
 * period or subject, query one report table through its mapper, copy rows into view objects with
 * Spring BeanUtils and wrap the result in RestResponse.success. Some methods also reshape the
 * rows: they place rows into fixed slots by indicator name or code, average rates across rows,
 * group by subject and knowledge point, or sort by a numeric class name. Two methods validate
 * their arguments and run inside a BizTemplate. The last method runs two ranking queries
 * concurrently and joins their results.
 */
package com.syrirel.teach.service.work.impl;

import com.syrirel.teach.commons.util.BizTemplate;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.commons.util.Safes;
import com.syrirel.teach.commons.util.ZAssert;
import com.syrirel.teach.enums.GlobalEnum;
import com.syrirel.teach.model.vo.work.AdsCockpitZyBjjyfszylsqkVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyBjzylsqkVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyClassRankVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyCoreBaseItermVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyCoreBaseVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyCoreExVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyCoreVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyGlyjItermVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyGlyjVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyKnRankVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyXkzsdzwqkVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyZsdfgqkVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyZsdzwfxBaseVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyZsdzwfxItermVo;
import com.syrirel.teach.model.vo.work.AdsCockpitZyZsdzwfxVo;
import com.syrirel.teach.model.vo.work.AdsFormVo;
import com.syrirel.teach.model.vo.work.HomeworkImpletationInfo;
import com.syrirel.teach.model.vo.work.SuggestInfo;
import com.syrirel.teach.model.vo.work.SummaryInfo;
import com.syrirel.teach.repository.mapper.auto.AdsCockpitZyBjjyfszylsqkMapper;
import com.syrirel.teach.repository.mapper.auto.AdsCockpitZyBjzylsqkMapper;
import com.syrirel.teach.repository.mapper.auto.AdsCockpitZyClassRankExMapper;
import com.syrirel.teach.repository.mapper.auto.AdsCockpitZyCoreMapper;
import com.syrirel.teach.repository.mapper.auto.AdsCockpitZyGlyjMapper;
import com.syrirel.teach.repository.mapper.auto.AdsCockpitZyKnRankExMapper;
import com.syrirel.teach.repository.mapper.auto.AdsCockpitZyXkjyfszylsqkMapper;
import com.syrirel.teach.repository.mapper.auto.AdsCockpitZyXkzsdzwqkMapper;
import com.syrirel.teach.repository.mapper.auto.AdsCockpitZyXkzylsqkMapper;
import com.syrirel.teach.repository.mapper.auto.AdsCockpitZyZsdfgqkMapper;
import com.syrirel.teach.repository.mapper.auto.AdsCockpitZyZsdzwfxMapper;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyBjjyfszylsqkExample;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyBjzylsqkExample;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyClassRank;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyCore;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyCoreExample;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyGlyj;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyGlyjExample;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyKnRank;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyXkjyfszylsqkExample;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyXkzsdzwqkExample;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyXkzylsqkExample;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyZsdfgqkExample;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyZsdzwfx;
import com.syrirel.teach.repository.model.auto.AdsCockpitZyZsdzwfxExample;
import com.syrirel.teach.service.work.WorkService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.SneakyThrows;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class WorkServiceImpl implements WorkService {

    /**
     * One core table holds many indicators per school, term and grade. summaryDisplay and
     * applicationInfo both read it but ask for different index codes.
     */
    @Resource
    private AdsCockpitZyCoreMapper adsCockpitZyCoreMapper;
    @Resource
    private AdsCockpitZyGlyjMapper adsCockpitZyGlyjMapper;
    /**
     * These are the class-level and subject-level progress tables. workProcessMonitor picks one of
     * them by the query type.
     */
    @Resource
    private AdsCockpitZyBjzylsqkMapper adsCockpitZyBjzylsqkMapper;
    @Resource
    private AdsCockpitZyXkzylsqkMapper adsCockpitZyXkzylsqkMapper;
    /**
     * These are the class and subject tables for suggested homework, read by workSuggestMonitor
     * with the same class-or-other switch.
     */
    @Resource
    private AdsCockpitZyBjjyfszylsqkMapper adsCockpitZyBjjyfszylsqkMapper;
    @Resource
    private AdsCockpitZyXkjyfszylsqkMapper adsCockpitZyXkjyfszylsqkMapper;
    /**
     * Knowledge point coverage, per-subject mastery and per-class mastery tables, read by the
     * three knowledge point methods in that order.
     */
    @Resource
    private AdsCockpitZyZsdfgqkMapper adsCockpitZyZsdfgqkMapper;
    @Resource
    private AdsCockpitZyXkzsdzwqkMapper adsCockpitZyXkzsdzwqkMapper;
    @Resource
    private AdsCockpitZyZsdzwfxMapper adsCockpitZyZsdzwfxMapper;
    /**
     * The two Ex mappers expose custom query methods that take schoolCode, yeartermId, type and
     * subjectCode directly. Only knowledgeMasterAnalysisForm uses them.
     */
    @Resource
    private AdsCockpitZyClassRankExMapper adsCockpitZyClassRankExMapper;
    @Resource
    private AdsCockpitZyKnRankExMapper adsCockpitZyKnRankExMapper;

    /**
    * @Description  报告简介里面的查询：作业安排/布置情况
    */
    @Override
    public RestResponse<AdsCockpitZyCoreVo> summaryDisplay(Long schoolCode, String gradeCode, Long yeartermId) {
        // Each of these filters is optional: a null school or term, or a blank grade, drops that
        // condition. With all three absent, the query matches the four indicators below across
        // every school, term and grade.
        AdsCockpitZyCoreExample example = new AdsCockpitZyCoreExample();
        AdsCockpitZyCoreExample.Criteria criteria = example.createCriteria();
        if (schoolCode != null) {
            criteria.andSchoolIdEqualTo(schoolCode);
        }
        if (Objects.nonNull(yeartermId)) {
            criteria.andYeartermIdEqualTo(yeartermId);
        }
        if (StringUtils.isNotBlank(gradeCode)) {
            // Long.valueOf throws NumberFormatException for a non-numeric grade code such as "G7".
            // A blank code skips this condition instead of failing.
            criteria.andGradeIdEqualTo(Long.valueOf(gradeCode));
        }
        List<Long> indexCodeList = new ArrayList<>();
        // Enum values pass through toString and Long.parseLong, so each must print as a plain
        // integer. This limits the query to four indicators.
        indexCodeList.add(Long.parseLong(GlobalEnum.Exam_Core_ZB.TOTAL_ARRANGEMENT.getValue().toString()));
        indexCodeList.add(Long.parseLong(GlobalEnum.Exam_Core_ZB.TOTAL_QUEST.getValue().toString()));
        indexCodeList.add(Long.parseLong(GlobalEnum.Exam_Core_ZB.TOTAL_HOMEWORK_CHECK.getValue().toString()));
        indexCodeList.add(Long.parseLong(GlobalEnum.Exam_Core_ZB.AVG_CORRECT_RATE.getValue().toString()));
        criteria.andIndexCodeIn(indexCodeList);
        // 获取mapper的值
        AdsCockpitZyCoreVo coreVo = new AdsCockpitZyCoreVo();
        // Rows are matched back to slots by index name against the enum descriptions, not by index
        // code. If two rows share a name, for example the same indicator for two grades when
        // gradeCode is blank, the later row replaces the earlier slot. An indicator with no row
        // leaves its slot null.
        List<AdsCockpitZyCore> coreList = adsCockpitZyCoreMapper.selectByExample(example);
        coreList.forEach(c -> {
            if (GlobalEnum.Exam_Core_ZB.TOTAL_ARRANGEMENT.getDesc().equals(c.getIndexName())) {
                AdsCockpitZyCoreExVo vo = new AdsCockpitZyCoreExVo();
                // copyProperties fills the VO properties whose names and types match the row's. VO
                // properties the row lacks stay at their defaults.
                BeanUtils.copyProperties(c, vo);
                coreVo.setWorkVo(vo);
            }
            if (GlobalEnum.Exam_Core_ZB.TOTAL_QUEST.getDesc().equals(c.getIndexName())) {
                AdsCockpitZyCoreExVo vo = new AdsCockpitZyCoreExVo();
                BeanUtils.copyProperties(c, vo);
                coreVo.setQuestionVo(vo);
            }
            if (GlobalEnum.Exam_Core_ZB.TOTAL_HOMEWORK_CHECK.getDesc().equals(c.getIndexName())) {
                AdsCockpitZyCoreExVo vo = new AdsCockpitZyCoreExVo();
                BeanUtils.copyProperties(c, vo);
                coreVo.setCheckVo(vo);
            }
            if (GlobalEnum.Exam_Core_ZB.AVG_CORRECT_RATE.getDesc().equals(c.getIndexName())) {
                AdsCockpitZyCoreExVo vo = new AdsCockpitZyCoreExVo();
                BeanUtils.copyProperties(c, vo);
                coreVo.setRightVo(vo);
            }
        });
        return RestResponse.success(coreVo);
    }

    /**
     * @Description 报告简介里面的查询：管理预警
     */
    @Override
    public RestResponse<AdsCockpitZyGlyjVo> managementAlert(Long schoolCode, String gradeCode,  Long period, Long yeartermId) {
        // The anonymous BizTemplate supplies checkParams and process, and both read the method's
        // parameters captured by the anonymous class.
        return new BizTemplate<RestResponse<AdsCockpitZyGlyjVo>>() {

            protected void checkParams() {
                // All four values are required here, unlike in summaryDisplay, where they are
                // optional filters. The grade must also be numeric, because buildExample parses it
                // with Long.valueOf.
                ZAssert.isTrue(Objects.nonNull(schoolCode), "学校ID不能为空");
                ZAssert.isTrue(StringUtils.isNotBlank(gradeCode), "年级不能为空");
                ZAssert.isTrue(Objects.nonNull(period), "查询范围不能为空");
                ZAssert.isTrue(Objects.nonNull(yeartermId), "学年不能为空");
            }

            @Override
            protected RestResponse<AdsCockpitZyGlyjVo> process() {
                AdsCockpitZyGlyjVo vo = new AdsCockpitZyGlyjVo();
                List<AdsCockpitZyGlyj> glyjList = adsCockpitZyGlyjMapper.selectByExample(buildExample());
                // groupingBy throws NullPointerException if any row has a null index name. It
                // returns a HashMap with no set iteration order, which is harmless because each
                // name feeds its own fixed slot.
                Map<String, List<AdsCockpitZyGlyj>> listMap = glyjList.stream().collect(Collectors.groupingBy(AdsCockpitZyGlyj::getIndexName));
                listMap.forEach((k, v) -> {
                    // Group names other than these three are ignored.
                    if (k.equals(GlobalEnum.EXAM_ALERT_ZY.TOTAL_ARRANGEMENT.getDesc())) {
                        AdsCockpitZyGlyjItermVo obj = new AdsCockpitZyGlyjItermVo();
                        // Every row of a group is copied onto the same object, so for a group of
                        // two rows the second row's value wins for each copied property, nulls
                        // included.
                        v.forEach(c -> {
                            BeanUtils.copyProperties(c, obj);
                        });
                        vo.setFulfilVo(obj);
                    }
                    if (k.equals(GlobalEnum.EXAM_ALERT_ZY.TOTAL_QUEST.getDesc())) {
                        AdsCockpitZyGlyjItermVo obj = new AdsCockpitZyGlyjItermVo();
                        v.forEach(c -> {
                            BeanUtils.copyProperties(c, obj);
                        });
                        vo.setEffectVo(obj);
                    }
                    if (k.equals(GlobalEnum.EXAM_ALERT_ZY.TOTAL_HOMEWORK_CHECK.getDesc())) {
                        AdsCockpitZyGlyjItermVo obj = new AdsCockpitZyGlyjItermVo();
                        v.forEach(c -> {
                            BeanUtils.copyProperties(c, obj);
                        });
                        vo.setErrorVo(obj);
                    }
                });
                return RestResponse.success(vo);
            }

            private AdsCockpitZyGlyjExample buildExample() {
                AdsCockpitZyGlyjExample example = new AdsCockpitZyGlyjExample();
                // Only rows whose enable flag equals ABLE are read, and the period code must match
                // exactly.
                example.createCriteria()
                        .andSchoolIdEqualTo(schoolCode)
                        .andYeartermIdEqualTo(yeartermId)
                        .andGradeIdEqualTo(Long.valueOf(gradeCode))
                        .andPeriodCodeEqualTo(period)
                        .andIsEnableEqualTo(GlobalEnum.ENABLE_CONFIG.ABLE.getValue());
                return example;
            }
        }.execute();
    }

    /**
     * @Description 作业报告：报告简介理面的查询：应用整体情况
     */
    @Override
    public RestResponse<AdsCockpitZyCoreBaseVo> applicationInfo(Long schoolCode, String gradeCode, Long yeartermId) {
        // These are the same optional filters as in summaryDisplay, so null or blank arguments
        // widen the query instead of failing.
        AdsCockpitZyCoreExample example = new AdsCockpitZyCoreExample();
        AdsCockpitZyCoreExample.Criteria criteria = example.createCriteria();
        if (schoolCode != null) {
            criteria.andSchoolIdEqualTo(schoolCode);
        }
        if (Objects.nonNull(yeartermId)) {
            criteria.andYeartermIdEqualTo(yeartermId);
        }
        if (StringUtils.isNotBlank(gradeCode)) {
            criteria.andGradeIdEqualTo(Long.valueOf(gradeCode));
        }
        List<Long> indexCodeList = new ArrayList<>();
        indexCodeList.add(Long.parseLong(GlobalEnum.Exam_Core_ZB.STUDENT_COVERED_RATE.getValue().toString()));
        indexCodeList.add(Long.parseLong(GlobalEnum.Exam_Core_ZB.CLASS_COVERED_RATE.getValue().toString()));
        indexCodeList.add(Long.parseLong(GlobalEnum.Exam_Core_ZB.TEACHER_COVERED_RATE.getValue().toString()));
        criteria.andIndexCodeIn(indexCodeList);
        // 获取mapper的值
        AdsCockpitZyCoreBaseVo vo = new AdsCockpitZyCoreBaseVo();
        // Rows are matched by index code rather than by name here, and a row with a null index
        // code throws NullPointerException. Each slot takes its display name from the enum
        // description and its value from the row's day-1 value.
        adsCockpitZyCoreMapper.selectByExample(example).forEach(c -> {
            if (c.getIndexCode().equals(GlobalEnum.Exam_Core_ZB.STUDENT_COVERED_RATE.getValue())) {
                AdsCockpitZyCoreBaseItermVo obj = new AdsCockpitZyCoreBaseItermVo();
                obj.setIndexName(GlobalEnum.Exam_Core_ZB.STUDENT_COVERED_RATE.getDesc());
                obj.setIndexValue(c.getDay1IndexValue());
                vo.setStudentVo(obj);
            }
            if (c.getIndexCode().equals(GlobalEnum.Exam_Core_ZB.CLASS_COVERED_RATE.getValue())) {
                AdsCockpitZyCoreBaseItermVo obj = new AdsCockpitZyCoreBaseItermVo();
                obj.setIndexName(GlobalEnum.Exam_Core_ZB.CLASS_COVERED_RATE.getDesc());
                obj.setIndexValue(c.getDay1IndexValue());
                vo.setClassVo(obj);
            }
            if (c.getIndexCode().equals(GlobalEnum.Exam_Core_ZB.TEACHER_COVERED_RATE.getValue())) {
                AdsCockpitZyCoreBaseItermVo obj = new AdsCockpitZyCoreBaseItermVo();
                obj.setIndexName(GlobalEnum.Exam_Core_ZB.TEACHER_COVERED_RATE.getDesc());
                obj.setIndexValue(c.getDay1IndexValue());
                vo.setTeacherVo(obj);
            }
        });
        return RestResponse.success(vo);
    }

    /**
     * @Description  作业报告：作业进程监控：表格信息
     */
    @Override
    public RestResponse<HomeworkImpletationInfo> workProcessMonitor(Long schoolCode, String gradeCode, Long period, Integer type, Long yeartermId) {
        return new BizTemplate<RestResponse<HomeworkImpletationInfo>>() {

            protected void checkParams() {
                // Spring's Assert.isTrue throws IllegalArgumentException carrying the message when
                // the condition is false.
                Assert.isTrue(Objects.nonNull(schoolCode), "学校ID不能为空");
                Assert.isTrue(StringUtils.isNotBlank(gradeCode), "年级编码不能为空");
                Assert.isTrue(Objects.nonNull(period), "周期类型不能为空");
                Assert.isTrue(Objects.nonNull(type), "查询类型不能为空");
                Assert.isTrue(Objects.nonNull(yeartermId), "学年信息不能为空");
            }

            @Override
            protected RestResponse<HomeworkImpletationInfo> process() {
                HomeworkImpletationInfo info = new HomeworkImpletationInfo();
                List<AdsCockpitZyBjzylsqkVo> resultList = new ArrayList<>();
                SummaryInfo summaryInfo = new SummaryInfo();
                // A lambda can't reassign a captured local, so the last-seen grade total lives in
                // an AtomicReference and the rates go into lists filled inside forEach. The
                // default "0" is reported when the query returns no rows.
                AtomicReference<String> njAssignCount = new AtomicReference<>("0");
                List<Double> submitRateList = new ArrayList<>();
                List<Double> avgCorrectingRateList = new ArrayList<>();
                // 班级
                if (GlobalEnum.Exam_Query_Type.CLASS.getValue().equals(type)) {
                    Safes.of(adsCockpitZyBjzylsqkMapper.selectByExample(buildClassExample())).forEach(c -> {
                        AdsCockpitZyBjzylsqkVo vo = new AdsCockpitZyBjzylsqkVo();
                        BeanUtils.copyProperties(c, vo);
                        // Class names are parsed to integers so the sort below is numeric: "10"
                        // comes after "9" rather than between "1" and "2". A name that isn't a
                        // plain integer throws NumberFormatException.
                        vo.setClassNum(Integer.valueOf(c.getClassName()));
                        resultList.add(vo);
                        // Double.valueOf throws NullPointerException for a null rate and
                        // NumberFormatException for non-numeric text, and either failure aborts
                        // the whole request.
                        submitRateList.add(Double.valueOf(c.getBjSubmitProprotion()));
                        avgCorrectingRateList.add(Double.valueOf(c.getBjCheckProprotion()));
                        // 只取了最后一个。没毛病
                        njAssignCount.set(c.getNjAssignCount());
                    });
                    // The sort runs after every row is collected. The rate lists keep query order,
                    // which doesn't change their averages.
                    resultList.sort(Comparator.comparing(AdsCockpitZyBjzylsqkVo::getClassNum));
                }
                // 学科
                else{
                    Safes.of(adsCockpitZyXkzylsqkMapper.selectByExample(buildSubjectExample())).forEach(c -> {
                        AdsCockpitZyBjzylsqkVo vo = new AdsCockpitZyBjzylsqkVo();
                        // Subject rows are mapped by hand onto the Bj-named fields, so both
                        // branches return the same VO shape. classNum stays unset and this list
                        // keeps query order. The chained calls rely on each setter returning the
                        // VO.
                        vo.setBjAssignCount(c.getSubjectAssignCount())
                                .setSubjectName(c.getSubjectName())
                                .setBjAssignProprotion(c.getSubjectAssignProprotion())
                                .setBjSubmitCount(c.getSubjectSubmitCount())
                                .setBjSubmitProprotion(c.getSubjectSubmitProprotion())
                                .setBjCheckCount(c.getSubjectCheckCount())
                                .setBjCheckProprotion(c.getSubjectCheckProprotion());
                        submitRateList.add(Double.valueOf(c.getSubjectSubmitProprotion()));
                        avgCorrectingRateList.add(Double.valueOf(c.getSubjectCheckProprotion()));
                        // 只取了最后一个。没毛病
                        njAssignCount.set(c.getNjAssignCount());
                        resultList.add(vo);
                    });
                }
                summaryInfo.setNjAssignCount(njAssignCount.get());
                // Plain mean of the per-row submit rates, not weighted by class or subject size:
                // rows of 80 and 90 give "85.0". With no rows the string becomes "0.0".
                double submitRateSum = submitRateList.stream().mapToDouble(Double::doubleValue).sum();
                summaryInfo.setSubmitRate(String.valueOf(submitRateList.isEmpty() ? 0 : submitRateSum / submitRateList.size()));
                double avgCorrectingRateSum = avgCorrectingRateList.stream().mapToDouble(Double::doubleValue).sum();
                // The check rates are averaged the same plain way: rows of 70 and 100 give "85.0".
                summaryInfo.setAvgCorrectingRate(String.valueOf(avgCorrectingRateList.isEmpty() ? 0 : avgCorrectingRateSum / avgCorrectingRateList.size()));
                info.setSummaryInfo(summaryInfo);
                info.setDetailList(resultList);
                return RestResponse.success(info);
            }

            // buildSubjectExample and buildClassExample apply the same five conditions to their
            // own tables. Both parse gradeCode, so it must be numeric.
            private AdsCockpitZyXkzylsqkExample buildSubjectExample() {
                AdsCockpitZyXkzylsqkExample example = new AdsCockpitZyXkzylsqkExample();
                example.createCriteria()
                        .andSchoolIdEqualTo(schoolCode)
                        .andYeartermIdEqualTo(yeartermId)
                        .andGradeIdEqualTo(Long.valueOf(gradeCode))
                        .andPeriodCodeEqualTo(period)
                        .andIsEnableEqualTo(GlobalEnum.ENABLE_CONFIG.ABLE.getValue());
                return example;
            }

            private AdsCockpitZyBjzylsqkExample buildClassExample() {
                AdsCockpitZyBjzylsqkExample example = new AdsCockpitZyBjzylsqkExample();
                example.createCriteria()
                        .andSchoolIdEqualTo(schoolCode)
                        .andYeartermIdEqualTo(yeartermId)
                        .andGradeIdEqualTo(Long.valueOf(gradeCode))
                        .andPeriodCodeEqualTo(period)
                        .andIsEnableEqualTo(GlobalEnum.ENABLE_CONFIG.ABLE.getValue());
                return example;
            }
        }.execute();
    }

    /**
     * @Description 作业报告：作业进程监控：建议布置作业
     */
    @Override
    public RestResponse<SuggestInfo> workSuggestMonitor(Long schoolCode, String gradeCode, Integer type, Long yeartermId,Integer period) {
        // Unlike workProcessMonitor, nothing is validated here. Null or blank filters are dropped,
        // and a null type reads the subject table because equals is called on the enum value.
        SuggestInfo info = new SuggestInfo();
        List<AdsCockpitZyBjjyfszylsqkVo> resultList = new ArrayList<>();
        // This holder accumulates the sum of every row's proportion, since a lambda can't add to a
        // local double.
        AtomicReference<Double> proprotion = new AtomicReference<>((double) 0);
        // 班级
        if (GlobalEnum.Exam_Query_Type.CLASS.getValue().equals(type)) {
            AdsCockpitZyBjjyfszylsqkExample example = new AdsCockpitZyBjjyfszylsqkExample();
            AdsCockpitZyBjjyfszylsqkExample.Criteria criteria = example.createCriteria();
            if (schoolCode != null) {
                criteria.andSchoolIdEqualTo(schoolCode);
            }
            if (Objects.nonNull(yeartermId)) {
                criteria.andYeartermIdEqualTo(yeartermId);
            }
            if (StringUtils.isNotBlank(gradeCode)) {
                criteria.andGradeIdEqualTo(Long.valueOf(gradeCode));
            }
            // period arrives as an Integer and is widened to long for the period code condition.
            if(period!=null){
                criteria.andPeriodCodeEqualTo(period.longValue());
            }
            // 获取mapper的值
            adsCockpitZyBjjyfszylsqkMapper.selectByExample(example).forEach(c -> {
                AdsCockpitZyBjjyfszylsqkVo vo = new AdsCockpitZyBjjyfszylsqkVo();
                BeanUtils.copyProperties(c, vo);
                // The class name is read from the copied VO and parsed for numeric sorting, as in
                // workProcessMonitor. A non-integer name throws NumberFormatException.
                vo.setClassNum(Integer.valueOf(vo.getClassName()));
                // parseDouble throws NullPointerException for a null proportion and
                // NumberFormatException for non-numeric text, failing the request.
                proprotion.set(proprotion.get() + Double.parseDouble(c.getProprotion()));
                resultList.add(vo);
            });
            resultList.sort(Comparator.comparing(AdsCockpitZyBjjyfszylsqkVo::getClassNum));
        }else {
            AdsCockpitZyXkjyfszylsqkExample example = new AdsCockpitZyXkjyfszylsqkExample();
            AdsCockpitZyXkjyfszylsqkExample.Criteria criteria = example.createCriteria();
            if (schoolCode != null) {
                criteria.andSchoolIdEqualTo(schoolCode);
            }
            if (Objects.nonNull(yeartermId)) {
                criteria.andYeartermIdEqualTo(yeartermId);
            }
            if (StringUtils.isNotBlank(gradeCode)) {
                criteria.andGradeIdEqualTo(Long.valueOf(gradeCode));
            }
            if(period!=null){
                criteria.andPeriodCodeEqualTo(period.longValue());
            }
            adsCockpitZyXkjyfszylsqkMapper.selectByExample(example).forEach(
                    c -> {
                        AdsCockpitZyBjjyfszylsqkVo vo = new AdsCockpitZyBjjyfszylsqkVo();
                        // Subject rows are copied into the class VO type, so only properties with
                        // matching names are filled. classNum stays null and the list is not
                        // sorted.
                        BeanUtils.copyProperties(c, vo);
                        proprotion.set(proprotion.get() + Double.parseDouble(c.getProprotion()));
                        resultList.add(vo);
                    }
            );
        }
        // 全部个数相加除以总个数得到平局值
        info.setAvgFinishedRate(resultList.isEmpty() ? 0 : proprotion.get()/resultList.size());
        // The average above is a plain mean over rows: proportions 60 and 90 give 75.0. No rows
        // gives 0 instead of dividing by zero.
        info.setDetailList(resultList);
        return RestResponse.success(info);
    }


    /**
     * @Description 知识点分布覆盖率监控
     */
    @Override
    public RestResponse<List<AdsCockpitZyZsdfgqkVo>> knowledgePointCoverageMonitor(Long schoolCode, String gradeCode, Long yeartermId) {
        // Unlike the progress methods, this query has no period filter. Rows come back one VO each
        // in query order with no sorting, and no rows gives an empty list.
        AdsCockpitZyZsdfgqkExample example = new AdsCockpitZyZsdfgqkExample();
        AdsCockpitZyZsdfgqkExample.Criteria criteria = example.createCriteria();
        List<AdsCockpitZyZsdfgqkVo> result = new ArrayList<>();
        if (schoolCode != null) {
            criteria.andSchoolIdEqualTo(schoolCode);
        }
        if (Objects.nonNull(yeartermId)) {
            criteria.andYeartermIdEqualTo(yeartermId);
        }
        if (StringUtils.isNotBlank(gradeCode)) {
            criteria.andGradeIdEqualTo(Long.valueOf(gradeCode));
        }
        adsCockpitZyZsdfgqkMapper.selectByExample(example).forEach(
                c -> {
                    AdsCockpitZyZsdfgqkVo vo = new AdsCockpitZyZsdfgqkVo();
                    BeanUtils.copyProperties(c, vo);
                    result.add(vo);
                }
        );
        return RestResponse.success(result);
    }

    /**
     * @Description 知识点掌握情况：表格信息
     */
    @Override
    public RestResponse<List<AdsCockpitZyXkzsdzwqkVo>> knowledgeMasterInfo(Long schoolCode, String gradeCode, Long yeartermId) {
        // Same shape: optional filters, one copied VO per row in query order, no aggregation.
        AdsCockpitZyXkzsdzwqkExample example = new AdsCockpitZyXkzsdzwqkExample();
        AdsCockpitZyXkzsdzwqkExample.Criteria criteria = example.createCriteria();
        if (schoolCode != null) {
            criteria.andSchoolIdEqualTo(schoolCode);
        }
        if (Objects.nonNull(yeartermId)) {
            criteria.andYeartermIdEqualTo(yeartermId);
        }
        if (StringUtils.isNotBlank(gradeCode)) {
            criteria.andGradeIdEqualTo(Long.valueOf(gradeCode));
        }
        List<AdsCockpitZyXkzsdzwqkVo> result = new ArrayList<>();
        adsCockpitZyXkzsdzwqkMapper.selectByExample(example).forEach(
                c -> {
                    AdsCockpitZyXkzsdzwqkVo vo = new AdsCockpitZyXkzsdzwqkVo();
                    BeanUtils.copyProperties(c, vo);
                    result.add(vo);
                }
        );
        return RestResponse.success(result);
    }

    /**
     * @Description 知识点掌握情况：班级知识点掌握情况分析
     */
    @Override
    public RestResponse<AdsCockpitZyZsdzwfxBaseVo> knowledgeMasterAnalysis(Long schoolCode, String gradeCode, String subjectCode, Long yeartermId) {
        AdsCockpitZyZsdzwfxExample example = new AdsCockpitZyZsdzwfxExample();
        AdsCockpitZyZsdzwfxExample.Criteria criteria = example.createCriteria();
        if (schoolCode != null) {
            criteria.andSchoolIdEqualTo(schoolCode);
        }
        if (Objects.nonNull(yeartermId)) {
            criteria.andYeartermIdEqualTo(yeartermId);
        }
        if (StringUtils.isNotBlank(gradeCode)) {
            criteria.andGradeIdEqualTo(Long.valueOf(gradeCode));
        }
        if (StringUtils.isNotBlank(subjectCode)) {
            // The subject code is optional but, when given, must be numeric for Long.valueOf.
            criteria.andSubjectIdEqualTo(Long.valueOf(subjectCode));
        }
        // The ascending order holds only within each group until the class sort below replaces it.
        // The groups themselves come out of a HashMap in no set order.
        example.setOrderByClause("have_to_learn_proprotion ASC");
        AdsCockpitZyZsdzwfxBaseVo data = new AdsCockpitZyZsdzwfxBaseVo();
        List<AdsCockpitZyZsdzwfxVo> resultData = new ArrayList<>();
        List<AdsCockpitZyZsdzwfx> result = adsCockpitZyZsdzwfxMapper.selectByExample(example);
        // 这里有两个字段进行了分组
        Map<String, List<AdsCockpitZyZsdzwfx>> map = result.stream().collect(Collectors.groupingBy(c -> c.getSubjectName()+"_"+c.getKnowledgePointName()));
        map.forEach((k, v) -> {
            // The limit of 2 splits only at the first underscore, so underscores inside the
            // knowledge point name survive: "Math_a_b" gives "Math" and "a_b".
            String[] key = k.split("_", 2);
            AdsCockpitZyZsdzwfxVo vo = new AdsCockpitZyZsdzwfxVo();
            vo.setSubjectName(key[0])
                    .setKnowledgePointName(key[1]);
            List<AdsCockpitZyZsdzwfxItermVo> classList = new ArrayList<>();
            v.forEach(c -> {
                AdsCockpitZyZsdzwfxItermVo itermVo = new AdsCockpitZyZsdzwfxItermVo();
                BeanUtils.copyProperties(c, itermVo);
                // The class name is converted to a number so that the class list sorts
                // numerically. A non-integer name throws NumberFormatException.
                itermVo.setClassNum(Integer.valueOf(itermVo.getClassName()));
                // Fractions become percentages rounded to two places with HALF_UP: 0.12345 gives
                // 12.35. A null proportion throws NullPointerException.
                BigDecimal multiply =itermVo.getHaveToLearnProprotion().multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);
                itermVo.setHaveToLearnProprotion(multiply);
                classList.add(itermVo);
            });
            classList.sort(Comparator.comparing(AdsCockpitZyZsdzwfxItermVo::getClassNum));
            vo.setClassList(classList);
            resultData.add(vo);
        });
        data.setList(resultData);
        return RestResponse.success(data);
    }

    @SneakyThrows
    @Override
    public RestResponse<AdsFormVo> knowledgeMasterAnalysisForm(Long schoolCode, String yeartermId, Integer type, String subjectCode) {
        // supplyAsync without an executor runs on the common ForkJoinPool, so the two ranking
        // queries run concurrently with each other. The request thread waits for them only in the
        // get calls below.
        CompletableFuture<List<AdsCockpitZyClassRankVo>> classRankList = CompletableFuture.supplyAsync(() -> {
            List<AdsCockpitZyClassRankVo> rankVos = new ArrayList<>();
            List<AdsCockpitZyClassRank> result;
            //班级
            if (GlobalEnum.Exam_Query_Type.CLASS.getValue().equals(type)) {
                 result = adsCockpitZyClassRankExMapper.getDataListGroupClassName(schoolCode, yeartermId, type, subjectCode);
            } else {
                //学科
                result = adsCockpitZyClassRankExMapper.getDataListGroupKnMasterRate(schoolCode, yeartermId, type, subjectCode);
            }
            result.forEach(
                    c -> {
                        AdsCockpitZyClassRankVo vo = new AdsCockpitZyClassRankVo();
                        BeanUtils.copyProperties(c, vo);
                        // Both ratios are fractions rounded to two places with HALF_UP, not
                        // percentages: 7 correct of 9 completed gives 0.78. A completed or total
                        // count of zero gives a ratio of 0, and a null count
                        // throws NullPointerException on longValue.
                        BigDecimal divide = vo.getSimilarExerciseCompleted().longValue() == 0 ? BigDecimal.ZERO : new BigDecimal(vo.getSimilarExerciseCorrect().longValue()).divide(new BigDecimal(vo.getSimilarExerciseCompleted().longValue()), 2, RoundingMode.HALF_UP);
                        vo.setSuggestQuestionCorrectRate(divide.doubleValue());
                        // The completion ratio is completed over total: 1 of 3 gives 0.33. A zero
                        // total gives 0.
                        BigDecimal bigDecimal = vo.getSimilarExerciseTotal().longValue() == 0 ? BigDecimal.ZERO : new BigDecimal(vo.getSimilarExerciseCompleted().longValue()).divide(new BigDecimal(vo.getSimilarExerciseTotal().longValue()), 2, RoundingMode.HALF_UP);
                        vo.setSuggestCompletedRate(bigDecimal.doubleValue());
                        rankVos.add(vo);
                    }
            );
            return rankVos;
        });
        CompletableFuture<List<AdsCockpitZyKnRankVo>> cockpitList = CompletableFuture.supplyAsync(() -> {
            List<AdsCockpitZyKnRankVo> adsCockpitZyKnRankVos = new ArrayList<>();
            List<AdsCockpitZyKnRank> dataList;
            //班级
            if (GlobalEnum.Exam_Query_Type.CLASS.getValue().equals(type)) {
                 // The choice of query by type mirrors the class ranking above: CLASS uses the
                 // descending list, and any other type the list ordered by mastery rate.
                 dataList = adsCockpitZyKnRankExMapper.getDataListDesc(schoolCode, yeartermId, type, subjectCode);
            } else {
                //学科
                dataList = adsCockpitZyKnRankExMapper.getDataListByKnMasterRate(schoolCode, yeartermId, type, subjectCode);
            }
            dataList.forEach(
                    c -> {
                        AdsCockpitZyKnRankVo vo = new AdsCockpitZyKnRankVo();
                        BeanUtils.copyProperties(c, vo);
                        // Same two ratios as the class ranking: 7 correct of 9 completed gives
                        // 0.78, and 9 completed of 12 in total gives 0.75. A zero divisor gives a
                        // ratio of 0.
                        BigDecimal divide = vo.getSimilarExerciseCompleted().longValue() == 0 ? BigDecimal.ZERO : new BigDecimal(vo.getSimilarExerciseCorrect().longValue()).divide(new BigDecimal(vo.getSimilarExerciseCompleted().longValue()), 2, RoundingMode.HALF_UP);
                        vo.setSuggestQuestionCorrectRate(divide.doubleValue());
                        BigDecimal bigDecimal = vo.getSimilarExerciseTotal().longValue() == 0 ? BigDecimal.ZERO : new BigDecimal(vo.getSimilarExerciseCompleted().longValue()).divide(new BigDecimal(vo.getSimilarExerciseTotal().longValue()), 2, RoundingMode.HALF_UP);
                        vo.setSuggestCompletedRate(bigDecimal.doubleValue());
                        adsCockpitZyKnRankVos.add(vo);
                    }
            );
            return adsCockpitZyKnRankVos;
        });
        // The combined future from allOf is discarded. The two get calls below do the waiting,
        // knowledge point list first, so both queries have finished before the form is built.
        CompletableFuture.allOf(classRankList,cockpitList);
        AdsFormVo adsFormVo = new AdsFormVo();
        adsFormVo.setAdsCockpitZyKnRankVos(cockpitList.get());
        adsFormVo.setAdsCockpitZyClassRankVos(classRankList.get());
        return RestResponse.success(adsFormVo);
    }
}
