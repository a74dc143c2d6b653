/*
 * Fetches score-segment rows that match an optional set of filters taken from one parameter
 * object. It sorts them by score ascending and maps each row into a ScoreSegmentVo carrying five
 * fields.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.AdsSingleOnScaleSubjectInfoMapper;
import com.syrirel.teach.repository.model.auto.AdsSingleOnScaleSubjectInfo;
import com.syrirel.teach.repository.model.biz.ScoreSegmentParam;
import com.syrirel.teach.repository.model.biz.ScoreSegmentVo;
import java.util.List;
import java.util.stream.Collectors;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsSingleOnScaleSubjectInfoDaoImpl {

    @Resource
    private AdsSingleOnScaleSubjectInfoMapper mapper;

    /**
     * 分数段人数：按条件筛选的各分数段行
     */
    public List<ScoreSegmentVo> querySingleScore(ScoreSegmentParam param) {
        // param must be non-null, while each of its fields adds a condition only when non-null.
        // The region code from param is matched against the region_type column. The score is
        // turned into a string through String.valueOf, and the ascending order runs the list from
        // the lowest segment up. Columns not copied in the builder do not reach the result.
        return mapper.selectList(new QueryWrapper<AdsSingleOnScaleSubjectInfo>()
                .eq(param.getExamId() != null, "exam_id", param.getExamId())
                .eq(param.getExamMode() != null, "exam_mode", param.getExamMode())
                .eq(param.getSchoolCode() != null, "school_code", param.getSchoolCode())
                .eq(param.getClassCode() != null, "class_code", param.getClassCode())
                .eq(param.getClassType() != null, "class_type", param.getClassType())
                .eq(param.getAreaCode() != null, "area_code", param.getAreaCode())
                .eq(param.getRegionCode() != null, "region_type", param.getRegionCode())
                .eq(param.getIsComprehensiveScore() != null, "is_comprehensive_score", param.getIsComprehensiveScore())
                .eq(param.getSubjectCode() != null, "subject_code", param.getSubjectCode())
                .orderByAsc("score"))
                .stream().map(row -> ScoreSegmentVo.builder()
                        .score(String.valueOf(row.getScore()))
                        .persons(row.getPersons())
                        .fullScore(row.getFullScore())
                        .twoChooseOneCode(row.getTwoChooseOneCode())
                        .twoChooseOneName(row.getTwoChooseOneName())
                        .build())
                .collect(Collectors.toList());
    }
}
