/*
 * Builds statistics for the logged-in user's school: operation-log counts over a date range, a
 * dashboard of personal and school-wide counts, and the distribution of on-shelf papers by xueduan
 * and by subject. The current user is fetched from UserInfoService on each call, and its school id
 * is passed to every query. The two dashboard methods start their mapper queries as
 * CompletableFutures on one private thread pool and then wait on each result in turn. Any failure
 * while waiting is logged, and the partly filled view object is still returned as success.
 */
package com.syrirel.teach.service.impl;

import com.syrirel.teach.commons.enums.LutiState;
import com.syrirel.teach.commons.enums.TaggingState;
import com.syrirel.teach.commons.util.RestResponse;
import com.syrirel.teach.model.vo.BasicDataStatisticsVO;
import com.syrirel.teach.model.vo.SubjectDistributionPapersOnShelvesDTO;
import com.syrirel.teach.model.vo.UserInfoVO;
import com.syrirel.teach.model.vo.XueduanDistributionPapersOnShelvesVO;
import com.syrirel.teach.repository.mapper.biz.ExamPaperBizMapper;
import com.syrirel.teach.repository.mapper.biz.ExamPaperOpLogBizMapper;
import com.syrirel.teach.repository.mapper.biz.ExamPaperStructureBizMapper;
import com.syrirel.teach.repository.mapper.biz.ExamPaperStructureRecommendBizMapper;
import com.syrirel.teach.repository.model.auto.ExamPaperExample;
import com.syrirel.teach.repository.model.dto.CountDTO;
import com.syrirel.teach.service.CountService;
import com.syrirel.teach.service.ExamPaperService;
import com.syrirel.teach.service.UserInfoService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CountServiceImpl implements CountService {

    private static final Logger log = LoggerFactory.getLogger(CountServiceImpl.class);

    /**
     * Shared by every call on this bean. Core size is the processor count and the maximum is two
     * more. Because the queue is bounded at 3000, the extra threads are created only once the
     * queue is full, and they end after five idle minutes. If both the queue and the maximum are
     * full, the default policy rejects the task and supplyAsync throws RejectedExecutionException
     * in the caller.
     */
    final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
            Runtime.getRuntime().availableProcessors()
            , Runtime.getRuntime().availableProcessors() + 2
            , 5L
            , TimeUnit.MINUTES
            , new LinkedBlockingQueue<>(3000)
    );


    @Autowired
    private ExamPaperOpLogBizMapper examPaperOpLogBizMapper;


    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private ExamPaperBizMapper examPaperBizMapper;

    @Autowired
    private ExamPaperStructureBizMapper examPaperStructureBizMapper;

    @Autowired
    private ExamPaperService examPaperService;

    @Autowired
    private ExamPaperStructureRecommendBizMapper examPaperStructureRecommendBizMapper;

    @Override
    public List<CountDTO> opCount(CountDTO countDTO) {
        // The school id always comes from the current user and overwrites any value the caller set
        // on the DTO.
        UserInfoVO userInfo = userInfoService.getUserInfo();
        countDTO.setSchoolId(userInfo.getSchoolId());

        // The dates are reduced to yyyy-MM-dd strings, so the time of day is dropped. A new
        // SimpleDateFormat is built each time because that class is not thread-safe. A null date
        // leaves its string field unchanged.
        if (countDTO.getStartTime() != null) {
            countDTO.setStartTimeStr(new SimpleDateFormat("yyyy-MM-dd").format(countDTO.getStartTime()));
        }

        if (countDTO.getEndTime() != null) {
            countDTO.setEndTimeStr(new SimpleDateFormat("yyyy-MM-dd").format(countDTO.getEndTime()));
        }

        return examPaperOpLogBizMapper.countOpLogs(countDTO);
    }


    /**
     * 根据当前登录用户,非正式组卷得到当前用户的基础数据统计信息
     */
    @Override
    public RestResponse basicDataStatisticsVo() {
        UserInfoVO userInfo = userInfoService.getUserInfo();

        BasicDataStatisticsVO basicDataStatisticsVO = new BasicDataStatisticsVO();

        basicDataStatisticsVO.setHeadPortrait("");

        basicDataStatisticsVO.setName(userInfo.getName());

        basicDataStatisticsVO.setIdentityType(userInfo.getIdentityType());

        // The boolean picks which count is made. false feeds the in-progress fields and true feeds
        // the finished ones, so the same two mapper methods cover all four luti and tagging
        // figures for this user in this school.
        CompletableFuture<Long> lutiInProgressNumbersFuture = CompletableFuture.supplyAsync(
                () -> examPaperStructureBizMapper.countUserLuti(userInfo.getUserId(), false, userInfo.getSchoolId())
                , threadPoolExecutor);

        CompletableFuture<Long> taggingInProgressNumbersFuture = CompletableFuture.supplyAsync(
                () -> examPaperStructureBizMapper.countUserTagging(userInfo.getUserId(), false, userInfo.getSchoolId())
                , threadPoolExecutor);


        CompletableFuture<Long> lutiFinishNumbersFuture = CompletableFuture.supplyAsync(
                () -> examPaperStructureBizMapper.countUserLuti(userInfo.getUserId(), true, userInfo.getSchoolId())
                , threadPoolExecutor);

        CompletableFuture<Long> taggingFinishNumbersFuture = CompletableFuture.supplyAsync(
                () -> examPaperStructureBizMapper.countUserTagging(userInfo.getUserId(), true, userInfo.getSchoolId())
                , threadPoolExecutor);


        // Counts the non-deleted papers this user created in the school with preciseTeach false.
        CompletableFuture<Long> createExamPaperNumbersFuture = CompletableFuture.supplyAsync(() -> {
            ExamPaperExample examPaperExample = new ExamPaperExample();
            ExamPaperExample.Criteria criteria = examPaperExample.createCriteria();
            criteria.andCreateUserEqualTo(userInfo.getUserId());
            criteria.andSchoolIdEqualTo(userInfo.getSchoolId());
            criteria.andPreciseTeachEqualTo(false);
            criteria.andDelFlagEqualTo(false);
            return examPaperBizMapper.countByExample(examPaperExample);
        }, threadPoolExecutor);

        // The teacher count is used only when the response code is 0. Any other code gives 0
        // instead of failing the whole dashboard.
        CompletableFuture<Integer> allUserNumbersFuture = CompletableFuture.supplyAsync(() -> {
            RestResponse restResponse = userInfoService.countTeachersBySchoolId(userInfo.getSchoolId());
            if (restResponse.getCode() != 0) {
                return 0;
            }
            return (Integer) restResponse.getData();

        }, threadPoolExecutor);

        // School-wide, not limited to the user: counts the non-deleted papers that are on shelf.
        CompletableFuture<Long> shangjiaExamPaperNumbersFuture = CompletableFuture.supplyAsync(() -> {
            ExamPaperExample examPaperExample = new ExamPaperExample();
            ExamPaperExample.Criteria criteria = examPaperExample.createCriteria();
            criteria.andSchoolIdEqualTo(userInfo.getSchoolId());
            criteria.andDelFlagEqualTo(false);
            criteria.andShangjiaStateEqualTo(true);
            return examPaperBizMapper.countByExample(examPaperExample);
        }, threadPoolExecutor);


        // Same as the on-shelf count, but both luti and tagging must also be FINISHED.
        CompletableFuture<Long> lutiExamPaperNumbersFuture = CompletableFuture.supplyAsync(() -> {
            ExamPaperExample examPaperExample = new ExamPaperExample();
            ExamPaperExample.Criteria criteria = examPaperExample.createCriteria();
            criteria.andSchoolIdEqualTo(userInfo.getSchoolId());
            criteria.andDelFlagEqualTo(false);
            criteria.andShangjiaStateEqualTo(true);
            criteria.andLutiStateEqualTo(LutiState.FINISHED.getLutiState());
            criteria.andTaggingStateEqualTo(TaggingState.FINISHED.getTaggingState());
            return examPaperBizMapper.countByExample(examPaperExample);
        }, threadPoolExecutor);

        // The two mapper counts run one after the other in this task and are added. For example,
        // 120 from papers and 30 from recommendations give 150.
        CompletableFuture<Long> questionNumbersFuture = CompletableFuture.supplyAsync(() -> {

            long questionNumbers = examPaperBizMapper.countQuestionNumbers(userInfo.getSchoolId());
            questionNumbers += examPaperStructureRecommendBizMapper.countQuestionNumbers(userInfo.getSchoolId());
            return questionNumbers;
        }, threadPoolExecutor);


        // The futures already run in parallel, so these blocking gets wait about as long as the
        // slowest task. The gets run in listed order. If one throws, it arrives wrapped in
        // ExecutionException and the later setters are skipped. For example, a failure in the
        // fifth future leaves the first four fields set and the rest at their defaults.
        try {
            basicDataStatisticsVO.setLutiInProgress(lutiInProgressNumbersFuture.get());

            basicDataStatisticsVO.setTaggingInProgress(taggingInProgressNumbersFuture.get());

            basicDataStatisticsVO.setLutiFinish(lutiFinishNumbersFuture.get());

            basicDataStatisticsVO.setTaggingFinish(taggingFinishNumbersFuture.get());

            basicDataStatisticsVO.setCreatePaperNumber(createExamPaperNumbersFuture.get());

            basicDataStatisticsVO.setTotalNumberUsers(allUserNumbersFuture.get());

            basicDataStatisticsVO.setAlreadyOnShelfExamPaper(shangjiaExamPaperNumbersFuture.get());

            basicDataStatisticsVO.setAlreadyLutiExamPaper(lutiExamPaperNumbersFuture.get());

            basicDataStatisticsVO.setTotalNumberQuestions(questionNumbersFuture.get());

        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }

        // Returned as success even after a caught failure, so callers cannot tell a full result
        // from a partial one.
        return RestResponse.success(basicDataStatisticsVO);
    }


    /**
     * 根据当前登录用户的学校Id,得到学段和科目的在架试卷分布数据
     */
    @Override
    public RestResponse xueduanDistributionPapersOnShelvesVo() {
        UserInfoVO userInfo = userInfoService.getUserInfo();

        // The xueduan rows and the subject rows are queried at the same time. The subject future
        // keeps running while the xueduan proportions are computed.
        CompletableFuture<List<XueduanDistributionPapersOnShelvesVO.XueduanDistributionPapersOnShelvesDTO>> xueduanDistributionFuture = CompletableFuture.supplyAsync(
                () -> examPaperBizMapper.listXueduanDistributionPapersOnShelve(userInfo.getSchoolId())
                , threadPoolExecutor
        );
        CompletableFuture<List<SubjectDistributionPapersOnShelvesDTO>> subjectDistributionFuture = CompletableFuture.supplyAsync(
                () -> examPaperBizMapper.listSubjectDistributionPapersOnShelvesDtoV2(userInfo.getSchoolId())
                , threadPoolExecutor
        );


        XueduanDistributionPapersOnShelvesVO xueduanDistributionPapersOnShelvesVO = new XueduanDistributionPapersOnShelvesVO();
        try {
            List<XueduanDistributionPapersOnShelvesVO.XueduanDistributionPapersOnShelvesDTO> xueduanDistributionPapersOnShelvesDTOS = xueduanDistributionFuture.get();
            //总数
            int sum = xueduanDistributionPapersOnShelvesDTOS.stream().mapToInt(XueduanDistributionPapersOnShelvesVO.XueduanDistributionPapersOnShelvesDTO::getNumberPapersOnShelves).sum();
            for (XueduanDistributionPapersOnShelvesVO.XueduanDistributionPapersOnShelvesDTO xueduanDistributionPapersOnShelvesDTO : xueduanDistributionPapersOnShelvesDTOS) {
                //比例
                double proportion = new BigDecimal(xueduanDistributionPapersOnShelvesDTO.getNumberPapersOnShelves().intValue() / (double) sum).setScale(2, RoundingMode.HALF_UP).doubleValue();
                xueduanDistributionPapersOnShelvesDTO.setProportion(proportion);
            }
            xueduanDistributionPapersOnShelvesVO.setXueduanDistributionPapersOnShelves(xueduanDistributionPapersOnShelvesDTOS);
            List<SubjectDistributionPapersOnShelvesDTO> subjectDistributionPapersOnShelvesDTOS = subjectDistributionFuture.get();
            // LinkedHashMap keeps the subjects in the order they first appear in the mapper rows,
            // so the output follows that order.
            Map<Long, List<SubjectDistributionPapersOnShelvesDTO>> map = subjectDistributionPapersOnShelvesDTOS.stream()
                    .collect(Collectors.groupingBy(SubjectDistributionPapersOnShelvesDTO::getSubjectCode, LinkedHashMap::new, Collectors.toList()));

            List<XueduanDistributionPapersOnShelvesVO.SubjectDistributionPapersOnShelvesDTO> subjectDistributionPapersOnShelves = new ArrayList<>();
            // Each subject code becomes one entry. Its name comes from ExamPaperService, its total
            // is the sum of its rows, and its per-xueduan breakdown follows row order. For
            // example, math rows of 4 and 6 give a total of 10 with two breakdown entries.
            map.forEach((subjectCode, subjectDtos) -> {
                XueduanDistributionPapersOnShelvesVO.SubjectDistributionPapersOnShelvesDTO dto = new XueduanDistributionPapersOnShelvesVO.SubjectDistributionPapersOnShelvesDTO();
                dto.setSubjectName(examPaperService.getSubjectName(subjectCode));
                dto.setNumberPapersOnShelves(subjectDtos.stream().mapToInt(SubjectDistributionPapersOnShelvesDTO::getNumber).sum());

                List<XueduanDistributionPapersOnShelvesVO.SubjectDistributionPapersOnShelvesDTO.XueduanNumbersDTO> xueduanNumbersDTOS = subjectDtos.stream().map(subjectDistributionPapersOnShelvesDTO -> {
                    XueduanDistributionPapersOnShelvesVO.SubjectDistributionPapersOnShelvesDTO.XueduanNumbersDTO xueduanNumbersDTO = new XueduanDistributionPapersOnShelvesVO.SubjectDistributionPapersOnShelvesDTO.XueduanNumbersDTO();
                    xueduanNumbersDTO.setXueduanName(subjectDistributionPapersOnShelvesDTO.getXueduanName());
                    xueduanNumbersDTO.setNumber(subjectDistributionPapersOnShelvesDTO.getNumber());

                    return xueduanNumbersDTO;
                }).collect(Collectors.toList());
                dto.setXueduanNumbers(xueduanNumbersDTOS);
                subjectDistributionPapersOnShelves.add(dto);

            });
            // If a failure occurred earlier, the view can hold the xueduan list without this
            // subject list.
            xueduanDistributionPapersOnShelvesVO.setSubjectDistributionPapersOnShelves(subjectDistributionPapersOnShelves);

        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }


        return RestResponse.success(xueduanDistributionPapersOnShelvesVO);
    }


}
