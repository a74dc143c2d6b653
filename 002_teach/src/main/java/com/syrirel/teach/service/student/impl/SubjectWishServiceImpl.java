/*
 * Looks up one student's ranking rows for an exam, either per subject or per subject combination,
 * from two separate DAOs. Each method builds an anonymous BizTemplate: checkParams asserts that
 * exam id and student code are non-null, and process queries by exam id, student code and score
 * type, then maps each row into a response item. Row fields are renamed on the way, such as
 * getTotalPoints becoming totalScore or subjectScore and getLeagueCount becoming leagueRankCount.
 */
package com.syrirel.teach.service.student.impl;

import com.syrirel.teach.commons.util.BizTemplate;
import com.syrirel.teach.commons.util.Safes;
import com.syrirel.teach.commons.util.ZAssert;
import com.syrirel.teach.feign.model.req.ComboRankingReq;
import com.syrirel.teach.feign.model.req.SingleRankingReq;
import com.syrirel.teach.feign.model.res.ComboRankingResp;
import com.syrirel.teach.feign.model.res.SingleRankingResp;
import com.syrirel.teach.repository.dao.BxmlDwdDkpmDaoImpl;
import com.syrirel.teach.repository.dao.BxmlDwdZhxkzf20zPmDaoImpl;
import com.syrirel.teach.repository.model.auto.BxmlDwdDkpm;
import com.syrirel.teach.repository.model.auto.BxmlDwdZhxkzf20zPm;
import com.syrirel.teach.service.student.SubjectWishService;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * @description: sst学情实现层
 **/
@Service
public class SubjectWishServiceImpl implements SubjectWishService {
    /**
     * Source of subject-combination ranking rows, read only by queryComboRank.
     */
    @Resource
    private BxmlDwdZhxkzf20zPmDaoImpl bxmlDwdZhxkzf20zPmDao;
    /**
     * Source of single-subject ranking rows, read only by querySingleRank.
     */
    @Resource
    private BxmlDwdDkpmDaoImpl bxmlDwdDkpmDao;

    /**
     * 组合排名
     */
    @Override
    public ComboRankingResp queryComboRank(ComboRankingReq comboRankingReq) {
        return new BizTemplate<ComboRankingResp>() {
            @Override
            protected void checkParams() {
                //校验参数
                ZAssert.isTrue(Objects.nonNull(comboRankingReq.getExamId()), "考试Id不能为空");
                // Score type is not checked, so a null score type is passed straight to the DAO.
                ZAssert.isTrue(Objects.nonNull(comboRankingReq.getStudentCode()), "考生学号不能为空");
            }

            // Each combo row becomes one ComboRankingVo with group code, name and type, plus
            // class, school and league rank counts and its total points as totalScore; output
            // order follows the DAO result.
            @Override
            protected ComboRankingResp process() {
                //查询数据
                List<BxmlDwdZhxkzf20zPm> bxmlDwdZhxkzf20zPms =
                        bxmlDwdZhxkzf20zPmDao.queryComboRank(comboRankingReq.getExamId(), comboRankingReq.getStudentCode(), comboRankingReq.getScoreType());
                //封装数据并返回
                return ComboRankingResp.builder()
                        .comboRankingVos(Safes.of(bxmlDwdZhxkzf20zPms).stream().map(info ->
                                ComboRankingResp.ComboRankingVo.builder()
                                        .classRankCount(info.getClassRankingCount())
                                        .groupCode(info.getGroupCode())
                                        .groupName(info.getGroupName())
                                        .groupType(info.getGroupType())
                                        .leagueRankCount(info.getLeagueCount())
                                        .schoolRankCount(info.getSchoolRankingCount())
                                        .totalScore(info.getTotalPoints())
                                        .build()
                        ).collect(Collectors.toList())).build();

            }
        }.execute();
    }

    /**
     * 单科排名
     */
    @Override
    public SingleRankingResp querySingleRank(SingleRankingReq singleRankingReq) {
        return new BizTemplate<SingleRankingResp>() {

            @Override
            protected void checkParams() {
                //参数校验
                ZAssert.isTrue(Objects.nonNull(singleRankingReq.getExamId()), "考试Id不能为空");
                // Mirrors the checks in queryComboRank, and score type stays optional here too.
                ZAssert.isTrue(Objects.nonNull(singleRankingReq.getStudentCode()), "考生学号不能为空");
            }

            @Override
            protected SingleRankingResp process() {
                // Queried with the same three keys as the combo lookup, but against the
                // single-subject DAO.
                List<BxmlDwdDkpm> bxmlDwdDkpms =
                        bxmlDwdDkpmDao.querySingleRank(singleRankingReq.getExamId(), singleRankingReq.getStudentCode(), singleRankingReq.getScoreType());
                // One SingleRankingVo per row, carrying subject code and name, class, school and
                // league rank counts, and the row's total points as subjectScore.
                return SingleRankingResp.builder()
                        .singleRankingVos(Safes.of(bxmlDwdDkpms).stream().map(info ->
                                SingleRankingResp.SingleRankingVo.builder()
                                        .classRankCount(info.getClassRankingCount())
                                        .leagueRankCount(info.getLeagueCount())
                                        .schoolRankCount(info.getSchoolRankingCount())
                                        .subjectCode(info.getSubjectCode())
                                        .subjectName(info.getSubjectName())
                                        .subjectScore(info.getTotalPoints())
                                        .build()).collect(Collectors.toList())).build();
            }
        }.execute();
    }
}
