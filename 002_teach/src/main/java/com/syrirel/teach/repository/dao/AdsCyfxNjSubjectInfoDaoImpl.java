/*
 * Looks up grade-level subject info rows for an exam and school, optionally narrowed by class type
 * and by group and three-one-two subject codes. Each null argument drops its filter.
 */
package com.syrirel.teach.repository.dao;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.syrirel.teach.repository.mapper.auto.AdsCyfxNjSubjectInfoMapper;
import com.syrirel.teach.repository.model.auto.AdsCyfxNjSubjectInfo;
import java.util.List;
import javax.annotation.Resource;
import org.springframework.stereotype.Repository;

@Repository
public class AdsCyfxNjSubjectInfoDaoImpl {

    @Resource
    private AdsCyfxNjSubjectInfoMapper mapper;

    /**
     * subjectCode is matched against group_subject_code. With all five arguments null the query
     * returns the whole table.
     */
    public List<AdsCyfxNjSubjectInfo> queryByExamCodeSchoolCodeClassTypeSubjectCode(Long examCode, Long schoolCode, Integer classType, String subjectCode, String threeOneTwoSubjectCode) {
        return mapper.selectList(new QueryWrapper<AdsCyfxNjSubjectInfo>()
                .eq(examCode != null, "exam_code", examCode)
                .eq(schoolCode != null, "school_code", schoolCode)
                .eq(classType != null, "class_type", classType)
                .eq(subjectCode != null, "group_subject_code", subjectCode)
                .eq(threeOneTwoSubjectCode != null, "three_one_two_subject_code", threeOneTwoSubjectCode));
    }
}
