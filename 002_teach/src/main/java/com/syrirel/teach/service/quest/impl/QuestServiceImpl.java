/*
 * Turns pre-aggregated report tables into the view objects behind a school teaching dashboard.
 * Each public method builds a criteria example from the request DTO (school, year-term, grade,
 * subject or exam type, depending on the method) and runs one query through its own injected DAO.
 * It then maps the rows in memory into view objects, adding sums, ratios, formatted percentage
 * strings and sort orders. The methods keep no shared mutable state beyond the injected DAOs, so
 * each call stands alone. The class score query is the exception: it wraps its work in an
 * anonymous BizTemplate subclass whose hooks adjust paging, read one page of class rows, expand
 * each row into a fixed list of per-question scores and enrich those entries from a second DAO.
 */
package com.syrirel.teach.service.quest.impl;

import com.alibaba.fastjson.JSON;
import com.syrirel.teach.commons.exception.BusinessException;
import com.syrirel.teach.commons.model.Pager;
import com.google.common.collect.Lists;
import com.syrirel.teach.client.util.ReportRequestType;
import com.syrirel.teach.commons.util.BizTemplate;
import com.syrirel.teach.commons.util.PagerResult;
import com.syrirel.teach.commons.util.Safes;
import com.syrirel.teach.enums.GlobalEnum;
import com.syrirel.teach.exam.dto.QuestBaseRequestDto;
import com.syrirel.teach.exam.dto.QuestExamTrendDto;
import com.syrirel.teach.exam.dto.QuestRightRateDto;
import com.syrirel.teach.feign.model.req.BaseScoreDetailReq;
import com.syrirel.teach.feign.model.res.BaseScoreDetailResp;
import com.syrirel.teach.model.vo.quest.ClassicQuestDistributeVo;
import com.syrirel.teach.model.vo.quest.CorrectTateVo;
import com.syrirel.teach.model.vo.quest.ExamPercentVo;
import com.syrirel.teach.model.vo.quest.KnowledgePointVo;
import com.syrirel.teach.model.vo.quest.PaperTotalAndReferRateVo;
import com.syrirel.teach.model.vo.quest.QuestKnowledgeCoverVo;
import com.syrirel.teach.model.vo.quest.QuestResourceDistributeVo;
import com.syrirel.teach.model.vo.quest.QuestResourceRateVo;
import com.syrirel.teach.model.vo.quest.ShuaTiDevelopVo;
import com.syrirel.teach.repository.dao.AdsJcfxBjdflmxChooseDoDaoImpl;
import com.syrirel.teach.repository.dao.AdsJcfxBjdflmxDaoImpl;
import com.syrirel.teach.repository.dao.AdsQuestClassicDaoImpl;
import com.syrirel.teach.repository.dao.AdsQuestClassicExercisesDaoImpl;
import com.syrirel.teach.repository.dao.AdsQuestExCorrectDaoImpl;
import com.syrirel.teach.repository.dao.AdsQuestExCountDaoImpl;
import com.syrirel.teach.repository.dao.AdsQuestHisHardnessDaoImpl;
import com.syrirel.teach.repository.dao.AdsQuestHisKnDistributeDaoImpl;
import com.syrirel.teach.repository.dao.AdsQuestKnDaoImpl;
import com.syrirel.teach.repository.dao.AdsQuestRepositoryDaoImpl;
import com.syrirel.teach.repository.model.auto.AdsJcfxBjdflmx;
import com.syrirel.teach.repository.model.auto.AdsJcfxBjdflmxChooseDo;
import com.syrirel.teach.repository.model.auto.AdsQuestClassic;
import com.syrirel.teach.repository.model.auto.AdsQuestClassicExample;
import com.syrirel.teach.repository.model.auto.AdsQuestClassicExercises;
import com.syrirel.teach.repository.model.auto.AdsQuestClassicExercisesExample;
import com.syrirel.teach.repository.model.auto.AdsQuestExCorrect;
import com.syrirel.teach.repository.model.auto.AdsQuestExCorrectExample;
import com.syrirel.teach.repository.model.auto.AdsQuestExCount;
import com.syrirel.teach.repository.model.auto.AdsQuestExCountExample;
import com.syrirel.teach.repository.model.auto.AdsQuestHisHardness;
import com.syrirel.teach.repository.model.auto.AdsQuestHisHardnessExample;
import com.syrirel.teach.repository.model.auto.AdsQuestHisKnDistribute;
import com.syrirel.teach.repository.model.auto.AdsQuestHisKnDistributeExample;
import com.syrirel.teach.repository.model.auto.AdsQuestKn;
import com.syrirel.teach.repository.model.auto.AdsQuestKnExample;
import com.syrirel.teach.repository.model.auto.AdsQuestRepository;
import com.syrirel.teach.repository.model.auto.AdsQuestRepositoryExample;
import com.syrirel.teach.service.quest.QuestService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class QuestServiceImpl implements QuestService {
    private static final Logger log = LoggerFactory.getLogger(QuestServiceImpl.class);

    /**
     * Knowledge coverage rows per subject; read only by getQuestKnowledgeCoverVo.
     */
    @Resource
    private AdsQuestKnDaoImpl adsQuestKnDao;

    /**
     * Question-count rows per sub source; read only by getQuestResourceDistribute.
     */
    @Resource
    private AdsQuestRepositoryDaoImpl adsQuestRepositoryDao;

    /**
     * Paper count and participation rows per subject and exam type; read only by
     * getExamPaperTotalAndrate.
     */
    @Resource
    private AdsQuestExCountDaoImpl adsQuestExCountDao;

    /**
     * Correct-rate rows per exam; read only by getRightRateChange.
     */
    @Resource
    private AdsQuestExCorrectDaoImpl adsQuestExCorrectDao;

    /**
     * Historical hardness rows per entrance exam year; read only by getExamTrend.
     */
    @Resource
    private AdsQuestHisHardnessDaoImpl adsQuestHisHardnessDao;
    /**
     * Historical knowledge distribution rows; read only by getKnowledgePoint.
     */
    @Resource
    private AdsQuestHisKnDistributeDaoImpl adsQuestHisKnDistributeDao;

    /**
     * Counts per repository type; read only by getClassicQuestDistribute.
     */
    @Resource
    private AdsQuestClassicDaoImpl adsQuestClassicDao;

    /**
     * Exercise progress rows per subject and class; read only by getShuaTiDevelop.
     */
    @Resource
    private AdsQuestClassicExercisesDaoImpl adsQuestClassicExercisesDao;

    /**
     * Paged class score rows; read only inside the process hook of queryClassScoreInfoList.
     */
    @Resource
    private AdsJcfxBjdflmxDaoImpl adsJcfxBjdflmxDao;

    /**
     * Selected-question rows; read only by fillQuestionNumber to enrich the score entries built
     * from adsJcfxBjdflmxDao rows.
     */
    @Resource
    private AdsJcfxBjdflmxChooseDoDaoImpl adsJcfxBjdflmxChooseDoDao;


    /**
     * Returns one entry per coverage row for the requested school and term, in the order the DAO
     * returns them. No subject grouping or sorting is applied. When nothing matches, the result is
     * an empty list rather than default entries.
     */
    @Override
    public List<QuestKnowledgeCoverVo> getQuestKnowledgeCoverVo(QuestBaseRequestDto questBaseRequestDto) {

        log.info("QuestServiceImpl#getQuestKnowledgeCoverVo param is {}", JSON.toJSONString(questBaseRequestDto));
        List<QuestKnowledgeCoverVo> questKnowledgeCoverVoList = new ArrayList<>();
        AdsQuestKnExample example = new AdsQuestKnExample();
        // The term criterion comes from getTearmId on the DTO. Changing which getter feeds
        // andYeartermIdEqualTo changes which term's rows are shown.
        example.createCriteria().andSchoolIdEqualTo(questBaseRequestDto.getSchoolId()).andYeartermIdEqualTo(questBaseRequestDto.getTearmId());
        List<AdsQuestKn> adsCockpitQuestKnList = adsQuestKnDao.selectByExample(example);
        log.info("QuestServiceImpl#adsCockpitQuestKnList is {}", JSON.toJSONString(adsCockpitQuestKnList));
        //todo 值为空需要给默认值
        if (CollectionUtils.isEmpty(adsCockpitQuestKnList)) {
            return questKnowledgeCoverVoList;
        }
        adsCockpitQuestKnList.stream().forEach(item -> {

            // Null totals fall back to 0, so the toString calls below cannot throw on a row whose
            // count column is empty.
            Long totalKn = Optional.ofNullable(item.getTotalKn()).filter(Objects::nonNull).orElse(0L);
            QuestKnowledgeCoverVo questKnowledgeCoverVo = new QuestKnowledgeCoverVo();
            questKnowledgeCoverVo.setSubjectName(item.getSubjectName());
            totalKn = Optional.ofNullable(item.getTotalKn()).filter(Objects::nonNull).orElse(0L);
            questKnowledgeCoverVo.setKnowledgeTotal(totalKn.toString());
            // A null covered count becomes 0. It is stored as a plain string and also reused as
            // the numerator text in knowledgeSituation.
            Long coveredKn = Optional.ofNullable(item.getCoveredKn()).filter(Objects::nonNull).orElse(0L);
            questKnowledgeCoverVo.setKnowledgeCover(coveredKn.toString());
            // A null rate becomes zero. coverRate keeps the raw fraction as a string (for example
            // "0.375"), while knowledgeSituation below scales it to a percentage.
            BigDecimal coveredKnRate = Optional.ofNullable(item.getCoveredKnRate()).filter(Objects::nonNull).orElse(new BigDecimal(0.0));
            questKnowledgeCoverVo.setCoverRate(coveredKnRate.toString());
            // Combines the covered count and the rate as a percent with two decimals. For example,
            // coveredKn 12 and rate 0.375 give "12/37.50%". String.format uses the JVM default
            // locale, so the decimal separator follows that locale.
            questKnowledgeCoverVo.setKnowledgeSituation(coveredKn + "/" + String.format("%.2f", coveredKnRate.doubleValue() * 100) + "%");
            questKnowledgeCoverVoList.add(questKnowledgeCoverVo);

        });
        return questKnowledgeCoverVoList;
    }

    /**
     * Splits the school's question bank for the term into four fixed buckets, each starting at
     * count 0. Every response therefore carries all four entries, in the order jiaofuCollect,
     * zizhuQuest, paperCollect, other, whatever rows exist.
     */
    @Override
    public QuestResourceDistributeVo getQuestResourceDistribute(QuestBaseRequestDto questBaseRequestDto) {
        log.info("QuestServiceImpl#getQuestTeacherContribute param is {}", JSON.toJSONString(questBaseRequestDto));
        QuestResourceDistributeVo questTeacherContributeVo = new QuestResourceDistributeVo();
        List<QuestResourceRateVo> questResourceRateVoList = new ArrayList<>();
        //教材自主题
        QuestResourceRateVo zizhuQuest = new QuestResourceRateVo();
        zizhuQuest.setNum(0L);
        //教辅题
        QuestResourceRateVo jiaofuCollect = new QuestResourceRateVo();
        jiaofuCollect.setNum(0L);
        //历年试卷
        QuestResourceRateVo paperCollect = new QuestResourceRateVo();
        paperCollect.setNum(0L);

        //其他
        QuestResourceRateVo other = new QuestResourceRateVo();
        other.setNum(0L);

        AdsQuestRepositoryExample example = new AdsQuestRepositoryExample();
        example.createCriteria().andSchoolIdEqualTo(questBaseRequestDto.getSchoolId()).andYeartermIdEqualTo(questBaseRequestDto.getTearmId());
        // Rows are matched on school and term only. Each row is expected to carry one sub source
        // and its count.
        List<AdsQuestRepository> adsQuestRepositoryList = adsQuestRepositoryDao.selectByExample(example);
        log.info("QuestServiceImpl#adsCockpitQuestContributeQuestList is {}", JSON.toJSONString(adsQuestRepositoryList));

        Long total = 0L;
        // Each row's subSource picks the bucket it fills. A second row with the same sub source
        // replaces the earlier count, but both still add to the total.
        for (AdsQuestRepository adsQuestRepository : adsQuestRepositoryList) {

            String subSource = adsQuestRepository.getSubSource();
            // EXAM fills paperCollect, SELF fills zizhuQuest, TEXTBOOK fills jiaofuCollect and
            // OTHER fills other. A row with any other sub source fills no bucket.
            if (GlobalEnum.SUB_SOURCE.EXAM.getValue().equals(subSource)) {
                paperCollect.setNum(adsQuestRepository.getTotalCount());
            } else if (GlobalEnum.SUB_SOURCE.SELF.getValue().equals(subSource)) {
                zizhuQuest.setNum(adsQuestRepository.getTotalCount());
            } else if (GlobalEnum.SUB_SOURCE.TEXTBOOK.getValue().equals(subSource)) {
                jiaofuCollect.setNum(adsQuestRepository.getTotalCount());
            } else if (GlobalEnum.SUB_SOURCE.OTHER.getValue().equals(subSource)) {
                other.setNum(adsQuestRepository.getTotalCount());
            }

            // The total sums every row, including rows whose sub source matched no bucket. In that
            // case the four percentages add up to less than 1.
            total = total + adsQuestRepository.getTotalCount();
        }
        questTeacherContributeVo.setTotal(total);
        // With a zero total, every percent is set to "0" explicitly. Dividing 0.0 by 0 would give
        // NaN and format as "NaN". This branch also sets the names and keeps the same list order
        // as the normal path.
        if (0L == total) {
            //0.教辅题
            jiaofuCollect.setPercent("0");
            jiaofuCollect.setName(GlobalEnum.QUEST_RESOURCE.JFCOLLECT.getValue());
            questResourceRateVoList.add(jiaofuCollect);

            //1.自主题
            zizhuQuest.setPercent("0");
            zizhuQuest.setName(GlobalEnum.QUEST_RESOURCE.ZZQUEST.getValue());
            questResourceRateVoList.add(zizhuQuest);

            //2.历年试卷
            paperCollect.setPercent("0");
            paperCollect.setName(GlobalEnum.QUEST_RESOURCE.PAPERCOLLECT.getValue());
            questResourceRateVoList.add(paperCollect);

            //3.其他
            other.setPercent("0");
            other.setName(GlobalEnum.QUEST_RESOURCE.OTHER.getValue());
            questResourceRateVoList.add(other);
            questTeacherContributeVo.setQuestResourceRateVoList(questResourceRateVoList);
            return questTeacherContributeVo;
        }

        //0.教辅题
        jiaofuCollect.setPercent(String.format("%.4f", jiaofuCollect.getNum().doubleValue() / total));
        jiaofuCollect.setName(GlobalEnum.QUEST_RESOURCE.JFCOLLECT.getValue());
        questResourceRateVoList.add(jiaofuCollect);

        //1.自主题
        zizhuQuest.setPercent(String.format("%.4f", zizhuQuest.getNum().doubleValue() / total));
        zizhuQuest.setName(GlobalEnum.QUEST_RESOURCE.ZZQUEST.getValue());
        questResourceRateVoList.add(zizhuQuest);

        //2.历年试卷
        paperCollect.setPercent(String.format("%.4f", paperCollect.getNum().doubleValue() / total));
        paperCollect.setName(GlobalEnum.QUEST_RESOURCE.PAPERCOLLECT.getValue());
        // other is computed before paperCollect is added to the list. The response order depends
        // only on the add calls, so it stays jiaofuCollect, zizhuQuest, paperCollect, other.
        other.setPercent(String.format("%.4f", other.getNum().doubleValue() / total));
        other.setName(GlobalEnum.QUEST_RESOURCE.OTHER.getValue());
        questResourceRateVoList.add(paperCollect);

        //3.其他
        questResourceRateVoList.add(other);
        questTeacherContributeVo.setQuestResourceRateVoList(questResourceRateVoList);
        return questTeacherContributeVo;
    }

    /**
     * Builds two views from the same rows. The first is per-subject paper counts for three exam
     * types, sorted by subject code. The second is one participation rate per exam type, summed
     * across all subjects.
     */
    @Override
    public PaperTotalAndReferRateVo getExamPaperTotalAndrate(QuestBaseRequestDto questBaseRequestDto) {
        /**
         * 试卷数量以及试卷参考率
         */
        log.info("QuestServiceImpl#getExamPaperTotalAndrate param is {}", JSON.toJSONString(questBaseRequestDto));
        AdsQuestExCountExample example = new AdsQuestExCountExample();
        // The grade id is converted with toString because the table stores the grade code as a
        // string. A null grade id throws here before any query runs.
        example.createCriteria().andSchoolIdEqualTo(questBaseRequestDto.getSchoolId()).andYeartermIdEqualTo(questBaseRequestDto.getTearmId()).andGradeCodeEqualTo
                (questBaseRequestDto.getGradeId().toString());
        List<AdsQuestExCount> adsQuestExCountList = adsQuestExCountDao.selectByExample(example);
        log.info("getExamPaperTotalAndrate#adsQuestExCountList is {}", JSON.toJSONString(adsQuestExCountList));
        PaperTotalAndReferRateVo paperTotalAndReferRateVo = new PaperTotalAndReferRateVo();
        // With no rows, the returned object has neither paperCount nor cankaoRate set.
        if (CollectionUtils.isEmpty(adsQuestExCountList)) {
            return paperTotalAndReferRateVo;
        }
        // Grouping uses a HashMap, so subject order here is unspecified, which is why the list is
        // sorted afterwards. Collectors.groupingBy throws on a null subject code.
        Map<String, List<AdsQuestExCount>> listMap = adsQuestExCountList.stream().collect(Collectors.groupingBy(AdsQuestExCount::getSubjectCode));
        List<PaperTotalAndReferRateVo.paper_total> paperCountList = new ArrayList<>();
        for (Map.Entry<String, List<AdsQuestExCount>> map : listMap.entrySet()) {
            PaperTotalAndReferRateVo.paper_total paper_total1 = new PaperTotalAndReferRateVo.paper_total();
            // The subject code key must parse as an int. A non-numeric code throws
            // NumberFormatException and aborts the whole call.
            paper_total1.setSubjectCode(Integer.parseInt(map.getKey()));
            paper_total1.setSubjectName(GlobalEnum.SUBJECT_CODE.fromType(Integer.parseInt(map.getKey())).getDesc());
            List<AdsQuestExCount> adsQuestExCounts = map.getValue();
            // Within one subject, each exam type sets one count field. A repeated exam type
            // overwrites the earlier row, and types outside ORDINARY, WEEK and MONTH leave no
            // trace. A type with no row leaves its field unset.
            adsQuestExCounts.stream().forEach(item -> {
                String examType1 = item.getExamType();
                if (GlobalEnum.EXAM_TYPE.ORDINARY.getValue().equals(examType1)) {
                    paper_total1.setWeiCe(item.getExPaperCount());
                } else if (GlobalEnum.EXAM_TYPE.WEEK.getValue().equals(examType1)) {
                    paper_total1.setZhouKao(item.getExPaperCount());
                } else if (GlobalEnum.EXAM_TYPE.MONTH.getValue().equals(examType1)) {
                    paper_total1.setYueKao(item.getExPaperCount());
                }

            });

            paperCountList.add(paper_total1);

        }
        // Sorts ascending by the numeric subject code, giving a stable subject order for the
        // response.
        List<PaperTotalAndReferRateVo.paper_total> result = paperCountList.stream().sorted(Comparator.comparing(PaperTotalAndReferRateVo
                .paper_total::getSubjectCode)).collect(Collectors.toList());
        paperTotalAndReferRateVo.setPaperCount(result);

        //封装参考率
        Long weice = 0L;
        Long zhoukao = 0L;
        Long yuekao = 0L;

        Long weiceTotal = 0L;
        Long zhoukaoTotal = 0L;
        Long yuekaoTotal = 0L;

        for (AdsQuestExCount adsQuestExCount : adsQuestExCountList) {

            String examType = adsQuestExCount.getExamType();
            if (GlobalEnum.EXAM_TYPE.ORDINARY.getValue().equals(examType)) {
                weice = weice + adsQuestExCount.getNumberOfEx();
                weiceTotal = weiceTotal + adsQuestExCount.getTotalInSchool();
            } else if (GlobalEnum.EXAM_TYPE.WEEK.getValue().equals(examType)) {
                zhoukao = zhoukao + adsQuestExCount.getNumberOfEx();
                zhoukaoTotal = zhoukaoTotal + adsQuestExCount.getTotalInSchool();
            } else if (GlobalEnum.EXAM_TYPE.MONTH.getValue().equals(examType)) {
                yuekao = yuekao + adsQuestExCount.getNumberOfEx();
                yuekaoTotal = yuekaoTotal + adsQuestExCount.getTotalInSchool();
            }
        }
        PaperTotalAndReferRateVo.refer_rate cankaoRate = new PaperTotalAndReferRateVo.refer_rate();
        // Each rate is the summed participants over the summed school totals, with three decimals.
        // For example, 45 over 50 gives "0.900". A zero denominator leaves that field null instead
        // of producing NaN.
        if (weiceTotal != 0) {
            cankaoRate.setWeiCe(String.format("%.3f", weice.doubleValue() / weiceTotal));
        }
        if (zhoukaoTotal != 0) {
            cankaoRate.setZhouKao(String.format("%.3f", zhoukao.doubleValue() / zhoukaoTotal));
        }
        if (yuekaoTotal != 0) {
            cankaoRate.setYueKao(String.format("%.3f", yuekao.doubleValue() / yuekaoTotal));
        }
        paperTotalAndReferRateVo.setCankaoRate(cankaoRate);
        return paperTotalAndReferRateVo;
    }

    @Override
    public List<CorrectTateVo> getRightRateChange(QuestRightRateDto questRightRateDto) {
        /**
         * 本届考试正确率趋势(暂时根据id排序)
         */
        log.info("QuestServiceImpl#getRightRateChange param is {}", JSON.toJSONString(questRightRateDto));
        AdsQuestExCorrectExample example = new AdsQuestExCorrectExample();
        // Grade and subject codes go through toString to match the string columns. A null grade id
        // or subject code throws before the query.
        example.createCriteria().andSchoolIdEqualTo(questRightRateDto.getSchoolId()).andYeartermIdEqualTo(questRightRateDto.getTearmId()).andGradeCodeEqualTo
                (questRightRateDto.getGradeId().toString()).andSubjectCodeEqualTo(questRightRateDto.getSubjectCode().toString()).andExamTypeEqualTo
                (questRightRateDto.getExamType());
        List<AdsQuestExCorrect> adsQuestExCorrectList = adsQuestExCorrectDao.selectByExample(example);
        log.info("getExamPaperTotalAndrate#adsQuestExCorrectList is {}", JSON.toJSONString(adsQuestExCorrectList));
        List<CorrectTateVo> correctTateVoList = new ArrayList<>();
        // With no rows, an empty list is returned.
        if (CollectionUtils.isEmpty(adsQuestExCorrectList)) {
            return correctTateVoList;
        }

        // The rows are sorted by id ascending because no time column is used. For example, ids 7,
        // 3, 5 become 3, 5, 7 and receive labels 第1次, 第2次, 第3次.
        adsQuestExCorrectList = adsQuestExCorrectList.stream().sorted(Comparator.comparing(x -> x.getId())).collect(Collectors.toList());
        int i = 0;
        for (AdsQuestExCorrect adsQuestExCorrect : adsQuestExCorrectList) {
            CorrectTateVo correctTateVo = new CorrectTateVo();
            i = i + 1;
            // The label counts from 1 in the sorted order, so it depends only on position and not
            // on the id values.
            correctTateVo.setTime("第" + i + "次");
            // The row's correct rate is copied unchanged into the questCount field of the view.
            correctTateVo.setQuestCount(adsQuestExCorrect.getCorrectRate());

            correctTateVoList.add(correctTateVo);
        }
        return correctTateVoList;
    }

    /**
     * Returns the historical hardness per entrance exam year for a subject and science flag. The
     * criteria include no school or term, so every school gets the same series.
     */
    @Override
    public List<ExamPercentVo> getExamTrend(QuestExamTrendDto questExamTrendDto) {
        /**
         * 本届考试比往年考试难度
         */
        log.info("QuestServiceImpl#getExamTrend param is {}", JSON.toJSONString(questExamTrendDto));

        AdsQuestHisHardnessExample example = new AdsQuestHisHardnessExample();
        // The subject code is converted with toString. subjectType is matched against the
        // isScience column as is.
        example.createCriteria().andSubjectCodeEqualTo(questExamTrendDto.getSubjectCode().toString()).andIsScienceEqualTo(questExamTrendDto.getSubjectType());
        List<AdsQuestHisHardness> adsQuestHisHardnessList = adsQuestHisHardnessDao.selectByExample(example);
        log.info("getExamTrend#adsQuestHisHardnessList is {}", JSON.toJSONString(adsQuestHisHardnessList));
        List<ExamPercentVo> examPercentVoList = new ArrayList<>();

        // With no rows, an empty list is returned.
        if (CollectionUtils.isEmpty(adsQuestHisHardnessList)) {
            return examPercentVoList;
        }
        adsQuestHisHardnessList.stream().forEach(item -> {
            ExamPercentVo examPercentVo = new ExamPercentVo();
            examPercentVo.setYear(item.getEntraceExYear());
            examPercentVo.setPercent(item.getHardRate());
            examPercentVoList.add(examPercentVo);

        });
        // Entries are sorted ascending by year, so the trend reads oldest to newest. Two rows for
        // the same year both stay in the list.
        return examPercentVoList.stream().sorted(Comparator.comparing(ExamPercentVo::getYear)).collect(Collectors.toList());
    }

    /**
     * Returns historical knowledge-point distributions grouped by entrance exam year, newest year
     * first. The list is wrapped in a map under the key "list".
     */
    @Override
    public Map<String, List<KnowledgePointVo>> getKnowledgePoint(QuestExamTrendDto questExamTrendDto) {

        log.info("QuestServiceImpl#getKnowledgePoint param is {}", JSON.toJSONString(questExamTrendDto));
        Map<String, List<KnowledgePointVo>> map = new HashMap<>();
        List<KnowledgePointVo> knowledgePointVoList = new ArrayList<>();
        AdsQuestHisKnDistributeExample example = new AdsQuestHisKnDistributeExample();
        example.createCriteria().andSubjectCodeEqualTo(questExamTrendDto.getSubjectCode().toString()).andIsScienceEqualTo(questExamTrendDto.getSubjectType());
        List<AdsQuestHisKnDistribute> adsQuestHisKnDistributeList = adsQuestHisKnDistributeDao.selectByExample(example);
        log.info("getKnowledgePoint#adsQuestHisKnDistributeList is {}", JSON.toJSONString(adsQuestHisKnDistributeList));

        if (CollectionUtils.isEmpty(adsQuestHisKnDistributeList)) {

            // Even with no data, the "list" key is present with an empty list, so callers can read
            // the key without a null check.
            map.put("list", knowledgePointVoList);
            return map;
        }

        // Grouping by year uses a HashMap, so year order is only fixed by the reverse sort below.
        // A null year makes groupingBy throw.
        Map<Integer, List<AdsQuestHisKnDistribute>> listMap = adsQuestHisKnDistributeList.stream().collect(Collectors.groupingBy(AdsQuestHisKnDistribute::getEntraceExYear));
        for (Map.Entry<Integer, List<AdsQuestHisKnDistribute>> maps : listMap.entrySet()) {

            KnowledgePointVo knowledgePointVo = new KnowledgePointVo();
            knowledgePointVo.setYear(maps.getKey());
            List<AdsQuestHisKnDistribute> mapsValue = maps.getValue();

            List<KnowledgePointVo.knowledge> knowledgeList = new ArrayList<>();
            // Within a year, knowledge points keep the DAO's row order. No sort is applied to
            // knowledgeList.
            mapsValue.stream().forEach(item -> {

                KnowledgePointVo.knowledge knowledge1 = new KnowledgePointVo.knowledge();
                knowledge1.setTitleName(item.getKnName());
                // A null rate becomes zero. The value is scaled to a percent with one decimal, so
                // 0.256 becomes "25.6%".
                BigDecimal knRate = Optional.ofNullable(item.getKnRate()).filter(Objects::nonNull).orElse(new BigDecimal(0.0));
                knowledge1.setTitleValue(String.format("%.1f", knRate.doubleValue() * 100) + "%");

                knowledgeList.add(knowledge1);

            });
            knowledgePointVo.setKnowledgeList(knowledgeList);
            knowledgePointVoList.add(knowledgePointVo);
        }

        // Sorts descending by year, so the most recent exam year comes first in the response.
        List<KnowledgePointVo> result = knowledgePointVoList.stream().sorted(Comparator.comparing(KnowledgePointVo::getYear).reversed()).collect(Collectors
                .toList());
        map.put("list", result);

        return map;
    }

    /**
     * Splits the school's term and grade question counts into three fixed entries: putong,
     * jingdian and teacher. The names come from the QUEST_TYPE descriptions. Every branch returns
     * all three entries in that order.
     */
    @Override
    public ClassicQuestDistributeVo getClassicQuestDistribute(QuestBaseRequestDto questBaseRequestDto) {
        log.info("QuestServiceImpl#getClassicQuestDistribute param is {}", JSON.toJSONString(questBaseRequestDto));
        ClassicQuestDistributeVo classicQuestDistributeVo = new ClassicQuestDistributeVo();
        AdsQuestClassicExample example = new AdsQuestClassicExample();
        example.createCriteria().andSchoolIdEqualTo(questBaseRequestDto.getSchoolId()).andYeartermIdEqualTo(questBaseRequestDto.getTearmId()).andGradeCodeEqualTo
                (questBaseRequestDto.getGradeId().toString());
        List<AdsQuestClassic> adsQuestClassicList = adsQuestClassicDao.selectByExample(example);
        log.info("getClassicQuestDistribute is {}", JSON.toJSONString(adsQuestClassicList));
        Long total = 0L;
        List<QuestResourceRateVo> questResourceVoList = new ArrayList<>();
        //普通题
        QuestResourceRateVo putongQuestVo = new QuestResourceRateVo();
        putongQuestVo.setName(GlobalEnum.QUEST_TYPE.NOMAL.getDesc());
        putongQuestVo.setNum(0L);
        //经典题
        QuestResourceRateVo jingdianQuestVo = new QuestResourceRateVo();
        jingdianQuestVo.setName(GlobalEnum.QUEST_TYPE.TOP.getDesc());
        jingdianQuestVo.setNum(0L);
        //名师名题
        QuestResourceRateVo teacherQuestVo = new QuestResourceRateVo();
        teacherQuestVo.setName(GlobalEnum.QUEST_TYPE.TEACHER.getDesc());
        teacherQuestVo.setNum(0L);

        //数据都不存在的时候的展示
        if (CollectionUtils.isEmpty(adsQuestClassicList)) {
            classicQuestDistributeVo.setTotal(0L);
            putongQuestVo.setPercent("0");
            questResourceVoList.add(putongQuestVo);
            jingdianQuestVo.setPercent("0");
            questResourceVoList.add(jingdianQuestVo);
            teacherQuestVo.setPercent("0");
            questResourceVoList.add(teacherQuestVo);
            classicQuestDistributeVo.setQuestResourceVoList(questResourceVoList);
            return classicQuestDistributeVo;
        }
        // Each row's repositoryType selects the entry it fills. A repeated type overwrites the
        // earlier count, while the total still adds both. Unmatched types add only to the total.
        for (AdsQuestClassic adsQuestClassic : adsQuestClassicList) {
            String repositoryType = adsQuestClassic.getRepositoryType();
            if (GlobalEnum.QUEST_TYPE.NOMAL.getValue().equals(repositoryType)) {
                putongQuestVo.setNum(adsQuestClassic.getClassicCount());
            } else if (GlobalEnum.QUEST_TYPE.TOP.getValue().equals(repositoryType)) {
                jingdianQuestVo.setNum(adsQuestClassic.getClassicCount());
            } else if (GlobalEnum.QUEST_TYPE.TEACHER.getValue().equals(repositoryType)) {
                teacherQuestVo.setNum(adsQuestClassic.getClassicCount());
            }
            total = total + adsQuestClassic.getClassicCount();
        }
        classicQuestDistributeVo.setTotal(total);

        // A zero total after summing gives "0" percents, which avoids "NaN" strings from 0.0
        // divided by 0.
        if (0L == total) {
            putongQuestVo.setPercent("0");
            questResourceVoList.add(putongQuestVo);
            jingdianQuestVo.setPercent("0");
            questResourceVoList.add(jingdianQuestVo);
            teacherQuestVo.setPercent("0");
            questResourceVoList.add(teacherQuestVo);
            classicQuestDistributeVo.setQuestResourceVoList(questResourceVoList);
            return classicQuestDistributeVo;
        }

        // The Optional guards against a null count copied from a row into the entry. The percent
        // is the share of the total with four decimals, so 20 of 80 gives "0.2500".
        Long putongNum = Optional.ofNullable(putongQuestVo.getNum()).filter(Objects::nonNull).orElse(0L);
        putongQuestVo.setPercent(String.format("%.4f", putongNum.doubleValue() / total));
        questResourceVoList.add(putongQuestVo);

        Long jingDianNum = Optional.ofNullable(jingdianQuestVo.getNum()).filter(Objects::nonNull).orElse(0L);
        jingdianQuestVo.setPercent(String.format("%.4f", jingDianNum.doubleValue() / total));
        questResourceVoList.add(jingdianQuestVo);

        Long teacherQuestNum = Optional.ofNullable(teacherQuestVo.getNum()).filter(Objects::nonNull).orElse(0L);
        teacherQuestVo.setPercent(String.format("%.4f", teacherQuestNum.doubleValue() / total));
        questResourceVoList.add(teacherQuestVo);
        classicQuestDistributeVo.setQuestResourceVoList(questResourceVoList);

        return classicQuestDistributeVo;
    }

    /**
     * Reports exercise progress twice from the same rows: once grouped by subject and once grouped
     * by class name. Each list is sorted by its numeric key.
     */
    @Override
    public ShuaTiDevelopVo getShuaTiDevelop(QuestBaseRequestDto questBaseRequestDto) {
        log.info("QuestServiceImpl#getShuaTiDevelop param is {}", JSON.toJSONString(questBaseRequestDto));
        ShuaTiDevelopVo shuaTiDevelopVo = new ShuaTiDevelopVo();
        AdsQuestClassicExercisesExample example = new AdsQuestClassicExercisesExample();
        example.createCriteria().andSchoolIdEqualTo(questBaseRequestDto.getSchoolId()).andYeartermIdEqualTo(questBaseRequestDto.getTearmId()).andGradeCodeEqualTo
                (questBaseRequestDto.getGradeId().toString());
        List<AdsQuestClassicExercises> adsQuestClassicExercisesList = adsQuestClassicExercisesDao.selectByExample(example);
        log.info("adsQuestClassicExercisesList is {}", JSON.toJSONString(adsQuestClassicExercisesList));
        // With no rows, the returned object has neither list set.
        if (CollectionUtils.isEmpty(adsQuestClassicExercisesList)) {
            return shuaTiDevelopVo;
        }

        // A subject's percent sums exercisedCount and totalCount over all of its rows, across
        // classes, before dividing.
        Map<String, List<AdsQuestClassicExercises>> listMap = adsQuestClassicExercisesList.stream().collect(Collectors.groupingBy(AdsQuestClassicExercises::getSubjectCode));
        List<ShuaTiDevelopVo.subjectProcess> subjectProcessList = new ArrayList<>();
        for (Map.Entry<String, List<AdsQuestClassicExercises>> maps : listMap.entrySet()) {

            ShuaTiDevelopVo.subjectProcess subjectProcess1 = new ShuaTiDevelopVo.subjectProcess();
            // The subject code must parse as an int. Otherwise the call fails with
            // NumberFormatException.
            subjectProcess1.setSubjectCode(Integer.parseInt(maps.getKey()));
            subjectProcess1.setSubjectName(GlobalEnum.SUBJECT_CODE.fromType(Integer.parseInt(maps.getKey())).getDesc());
            List<AdsQuestClassicExercises> mapsValue = maps.getValue();
            Long totalCount = 0L;
            Long exercisedCount = 0L;
            for (AdsQuestClassicExercises adsQuestClassicExercises : mapsValue) {
                totalCount = totalCount + adsQuestClassicExercises.getTotalCount();
                exercisedCount = exercisedCount + adsQuestClassicExercises.getExercisedCount();
            }
            //封装
            subjectProcess1.setPercent("0");
            if (totalCount != 0) {
                subjectProcess1.setPercent(String.format("%.1f", exercisedCount.doubleValue() / totalCount * 100) + "%");
            }
            subjectProcessList.add(subjectProcess1);
        }

        if (!CollectionUtils.isEmpty(subjectProcessList)) {
            // Sorts by the numeric subject code, giving the same subject order used by
            // getExamPaperTotalAndrate.
            subjectProcessList = subjectProcessList.stream().sorted(Comparator.comparing(ShuaTiDevelopVo.subjectProcess::getSubjectCode)).collect(Collectors.toList());

        }
        shuaTiDevelopVo.setSubjectProcessList(subjectProcessList);

        // The same rows are regrouped by class name, so each class sums across all subjects. This
        // grouping is independent of the subject pass above.
        Map<String, List<AdsQuestClassicExercises>> list1Map = adsQuestClassicExercisesList.stream().collect(Collectors.groupingBy(AdsQuestClassicExercises::getClassName));
        List<ShuaTiDevelopVo.classProcess> classProcessList = new ArrayList<>();
        for (Map.Entry<String, List<AdsQuestClassicExercises>> maps : list1Map.entrySet()) {
            ShuaTiDevelopVo.classProcess classProcess1 = new ShuaTiDevelopVo.classProcess();
            // The class name must be numeric because it is stored as an int. Sorting then orders
            // "10" after "9" instead of comparing the strings.
            classProcess1.setClassName(Integer.parseInt(maps.getKey()));
            List<AdsQuestClassicExercises> mapsValue = maps.getValue();
            Long exercisedCount = 0L;
            Long totalCount = 0L;
            for (AdsQuestClassicExercises adsQuestClassicExercises : mapsValue) {
                totalCount = totalCount + adsQuestClassicExercises.getTotalCount();
                exercisedCount = exercisedCount + adsQuestClassicExercises.getExercisedCount();
            }
            //封装
            classProcess1.setPercent("0");
            // The same zero guard and one-decimal percent formatting apply here as in the subject
            // pass.
            if (totalCount != 0) {
                classProcess1.setPercent(String.format("%.1f", exercisedCount.doubleValue() / totalCount * 100) + "%");
            }
            classProcessList.add(classProcess1);

        }
        List<ShuaTiDevelopVo.classProcess> result = classProcessList.stream().sorted(Comparator.comparing(ShuaTiDevelopVo.classProcess::getClassName)).collect
                (Collectors.toList());
        shuaTiDevelopVo.setClassProcessList(result);

        return shuaTiDevelopVo;
    }

    /**
     * Returns one page of class score details. The work is done by the hooks of an anonymous
     * BizTemplate, and execute returns the result that process produces.
     */
    @Override
    public BaseScoreDetailResp queryClassScoreInfoList(BaseScoreDetailReq req) throws BusinessException {
        return new BizTemplate<BaseScoreDetailResp>() {
            // For a download request, the page size becomes Integer.MAX_VALUE and the page becomes
            // 1, so a single page holds every matching row. The comparison is against the enum
            // constant's name, ignoring case.
            protected void checkParams() {
                if (req.getType().equalsIgnoreCase(ReportRequestType.DOWNLOAD.name())) {
                    req.setPageSize(Integer.MAX_VALUE);
                    req.setCurrent(1);
                }
            }

            @Override
            protected BaseScoreDetailResp process() {
                // The filters are passed straight through to the DAO. The subject code is turned
                // into null rather than the string "null" that String.valueOf gives for a null
                // object.
                PagerResult<AdsJcfxBjdflmx> resultFromDao = adsJcfxBjdflmxDao.selectPageBySchoolExamId(
                        Pager.builder().pageSize(req.getPageSize()).current(req.getCurrent()).build(), String.valueOf(req.getSchoolCode()),
                        req.getExamId(), Objects.nonNull(req.getSubjectCode()) ? String.valueOf(req.getSubjectCode()) : null, req.getClassCode(),
                        req.getExamMode(), req.getClassType());
                // An empty page returns a response built without a detail list or any paging
                // fields.
                if(resultFromDao.getResult().isEmpty()){
                    return BaseScoreDetailResp.builder()
                            .build();
                }
                return buildResult(resultFromDao);
            }

            // Maps each class row to a detail entry and copies the page size, total and current
            // page from the DAO's pager. A blank class id becomes 0, and the subject code must
            // parse as a long.
            private BaseScoreDetailResp buildResult(PagerResult<AdsJcfxBjdflmx> resultFromDao) {
                return BaseScoreDetailResp.builder()
                        .detailVoList(Safes.of(resultFromDao.getResult()).stream()
                                .map(info -> BaseScoreDetailResp.BaseScoreDetailVo.builder()
                                        .classCode(StringUtils.isNotBlank(info.getClassId()) ? Long.parseLong(info.getClassId()) : 0L)
                                        .subjectCode(Long.parseLong(info.getSubjectCode()))
                                        .subjectName(info.getSubjectName())
                                        .className(info.getClassName())
                                        .scoreList(fillQuestionNumber(buildScoreList(info),
                                                info.getClassId(), info.getSubjectCode(), info.getSchoolId(), info.getExamId()))
                                        .subjectiveScore(info.getZgtdfl())
                                        .objectiveScore(info.getKgtdfl())
                                        .avgScore(info.getPjdfl())
                                        .build()).collect(Collectors.toList()))
                        .pageSize(resultFromDao.getPager().getPageSize())
                        .total(resultFromDao.getPager().getTotal())
                        .current(resultFromDao.getPager().getCurrent())
                        .build();
            }

            // Marks score entries whose scoreTitleCode equals a selected-question id, and attaches
            // that question's numbers and score rates. The entries are changed in place, and the
            // same list is returned.
            private List<BaseScoreDetailResp.BaseScoreDetailVo.ScoreList> fillQuestionNumber(
                    List<BaseScoreDetailResp.BaseScoreDetailVo.ScoreList> scoreList, String classId,
                    String subjectCode, String schoolCode, Long examId) {
                // The row's schoolId is passed as the school code. The query covers just this one
                // class, wrapped in a single-element list.
                List<AdsJcfxBjdflmxChooseDo> adsJcfxBjdflmxChooseDos = adsJcfxBjdflmxChooseDoDao.querySelectedQuestion(schoolCode, examId, Lists.newArrayList(classId), subjectCode);
                // With no selected-question rows, the score list is returned unchanged and no
                // entry is marked.
                if(CollectionUtils.isEmpty(adsJcfxBjdflmxChooseDos)){return scoreList;}
                // Rows are grouped by question id, so a question with several chosen sub-questions
                // yields several SelectedQuestionInfo items.
                Map<String, List<AdsJcfxBjdflmxChooseDo>> groupByQuestion = adsJcfxBjdflmxChooseDos.stream()
                        .collect(Collectors.groupingBy(AdsJcfxBjdflmxChooseDo::getQuestionId));
                Safes.of(scoreList).forEach(info -> {
                    String questionId = info.getScoreTitleCode();
                    // The lookup uses the question name held in scoreTitleCode. An entry whose
                    // name matches no question id is left as buildScoreList created it.
                    List<AdsJcfxBjdflmxChooseDo> chooseList = groupByQuestion.get(questionId);
                    if(!CollectionUtils.isEmpty(chooseList)){
                        info.setIsSelectedQuestion(Boolean.TRUE);
                        info.setSelectedQuestionInfoList(Safes.of(chooseList).stream().map(choose -> BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.SelectedQuestionInfo.builder()
                                .questionNumber(choose.getQuestionNum())
                                .scoreRate(choose.getDfl())
                                .build()).collect(Collectors.toList()));
                    }
                });
                return scoreList;
            }

            // Always produces exactly 70 entries: columns 1 through 60, then 101 through 110. Each
            // pairs getDflN as the score with getQuestionNameN as the title code, in that order.
            // Empty slots are kept, so every row has the same length.
            private List<BaseScoreDetailResp.BaseScoreDetailVo.ScoreList> buildScoreList(AdsJcfxBjdflmx info) {
                List<BaseScoreDetailResp.BaseScoreDetailVo.ScoreList> resultList = Lists.newArrayList();
                // The list order is the column order. Positions 0 to 59 hold columns 1 to 60, and
                // fillQuestionNumber matches by title code rather than by position.
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl1())
                        .scoreTitleCode(info.getQuestionName1())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl2())
                        .scoreTitleCode(info.getQuestionName2())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl3())
                        .scoreTitleCode(info.getQuestionName3())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl4())
                        .scoreTitleCode(info.getQuestionName4())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl5())
                        .scoreTitleCode(info.getQuestionName5())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl6())
                        .scoreTitleCode(info.getQuestionName6())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl7())
                        .scoreTitleCode(info.getQuestionName7())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl8())
                        .scoreTitleCode(info.getQuestionName8())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl9())
                        .scoreTitleCode(info.getQuestionName9())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl10())
                        .scoreTitleCode(info.getQuestionName10())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl11())
                        .scoreTitleCode(info.getQuestionName11())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl12())
                        .scoreTitleCode(info.getQuestionName12())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl13())
                        .scoreTitleCode(info.getQuestionName13())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl14())
                        .scoreTitleCode(info.getQuestionName14())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl15())
                        .scoreTitleCode(info.getQuestionName15())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl16())
                        .scoreTitleCode(info.getQuestionName16())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl17())
                        .scoreTitleCode(info.getQuestionName17())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl18())
                        .scoreTitleCode(info.getQuestionName18())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl19())
                        .scoreTitleCode(info.getQuestionName19())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl20())
                        .scoreTitleCode(info.getQuestionName20())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl21())
                        .scoreTitleCode(info.getQuestionName21())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl22())
                        .scoreTitleCode(info.getQuestionName22())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl23())
                        .scoreTitleCode(info.getQuestionName23())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl24())
                        .scoreTitleCode(info.getQuestionName24())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl25())
                        .scoreTitleCode(info.getQuestionName25())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl26())
                        .scoreTitleCode(info.getQuestionName26())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl27())
                        .scoreTitleCode(info.getQuestionName27())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl28())
                        .scoreTitleCode(info.getQuestionName28())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl29())
                        .scoreTitleCode(info.getQuestionName29())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl30())
                        .scoreTitleCode(info.getQuestionName30())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl31())
                        .scoreTitleCode(info.getQuestionName31())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl32())
                        .scoreTitleCode(info.getQuestionName32())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl33())
                        .scoreTitleCode(info.getQuestionName33())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl34())
                        .scoreTitleCode(info.getQuestionName34())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl35())
                        .scoreTitleCode(info.getQuestionName35())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl36())
                        .scoreTitleCode(info.getQuestionName36())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl37())
                        .scoreTitleCode(info.getQuestionName37())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl38())
                        .scoreTitleCode(info.getQuestionName38())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl39())
                        .scoreTitleCode(info.getQuestionName39())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl40())
                        .scoreTitleCode(info.getQuestionName40())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl41())
                        .scoreTitleCode(info.getQuestionName41())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl42())
                        .scoreTitleCode(info.getQuestionName42())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl43())
                        .scoreTitleCode(info.getQuestionName43())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl44())
                        .scoreTitleCode(info.getQuestionName44())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl45())
                        .scoreTitleCode(info.getQuestionName45())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl46())
                        .scoreTitleCode(info.getQuestionName46())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl47())
                        .scoreTitleCode(info.getQuestionName47())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl48())
                        .scoreTitleCode(info.getQuestionName48())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl49())
                        .scoreTitleCode(info.getQuestionName49())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl50())
                        .scoreTitleCode(info.getQuestionName50())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl51())
                        .scoreTitleCode(info.getQuestionName51())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl52())
                        .scoreTitleCode(info.getQuestionName52())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl53())
                        .scoreTitleCode(info.getQuestionName53())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl54())
                        .scoreTitleCode(info.getQuestionName54())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl55())
                        .scoreTitleCode(info.getQuestionName55())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl56())
                        .scoreTitleCode(info.getQuestionName56())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl57())
                        .scoreTitleCode(info.getQuestionName57())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl58())
                        .scoreTitleCode(info.getQuestionName58())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl59())
                        .scoreTitleCode(info.getQuestionName59())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl60())
                        .scoreTitleCode(info.getQuestionName60())
                        .build());
                // The numbering jumps from 60 to 101. Columns 61 to 100 are not read, and the
                // final ten entries come from 101 to 110.
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl101())
                        .scoreTitleCode(info.getQuestionName101())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl102())
                        .scoreTitleCode(info.getQuestionName102())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl103())
                        .scoreTitleCode(info.getQuestionName103())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl104())
                        .scoreTitleCode(info.getQuestionName104())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl105())
                        .scoreTitleCode(info.getQuestionName105())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl106())
                        .scoreTitleCode(info.getQuestionName106())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl107())
                        .scoreTitleCode(info.getQuestionName107())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl108())
                        .scoreTitleCode(info.getQuestionName108())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl109())
                        .scoreTitleCode(info.getQuestionName109())
                        .build());
                resultList.add(BaseScoreDetailResp.BaseScoreDetailVo.ScoreList.builder()
                        .score(info.getDfl110())
                        .scoreTitleCode(info.getQuestionName110())
                        .build());
                // The returned list is mutable, which fillQuestionNumber relies on when it updates
                // the entries in place.
                return resultList;
            }
        }.execute();
    }
}
